/*
 * Shows a fixed toast saying the item was saved to the album.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showSaveSuccessToast() {
    ToastUtils.show("成功保存至相册")
}
