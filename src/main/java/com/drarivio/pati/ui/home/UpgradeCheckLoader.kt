package com.drarivio.pati.ui.home

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first

private suspend fun HomeFragment.UpgradeCheckLoader() {
    // upgradeCheckBean takes priority; a non-null value returns before the second source is read.
    viewModelOf.upgradeCheckBean.asFlow().first()?.run {
        onUpgradeCheck(this)
        return
    }
    viewModelOf.upgradeCheckBean_2.first()?.run {
        onUpgradeCheck(this)
    } ?: refreshInviteStatus()
}
