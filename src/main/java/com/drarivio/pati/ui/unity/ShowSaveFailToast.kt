/*
 * Shows a fixed toast through ToastUtils saying a save failed.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showSaveFailToast() {
    ToastUtils.show("保存失败")
}
