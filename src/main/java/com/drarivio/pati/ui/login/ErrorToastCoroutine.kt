/*
 * Shows a toast for a registration failure, with a message built from the error and the entered
 * name.
 */
package com.drarivio.pati.ui.login

import com.drarivio.pati.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.ErrorToastCoroutine(
    fragmentInstance: NameAndBirthInputFragment,
    error: Exception,
    name: String
) {
        // A null message from the fragment means no toast is shown.
        fragmentInstance.getErrorMessage(error, name)?.let { ToastUtils.show(it) }
}
