package com.drarivio.pati.ui.unity

import app.core.common.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showSaveFailToast() {
    // Fixed toast text for a failed save; the cause is not shown.
    ToastUtils.show("保存失败")
}
