package app.common.core.utils

import common.lib.base.util.RongCallbacks
import kotlinx.coroutines.CancellableContinuation

object RongImHelper {
    /** Resumes with whether the messages were deleted; a failure resumes with an exception. */
    class DeleteMessagesCallback(continuation: CancellableContinuation<Boolean>) :
        RongCallbacks.ResultCallback<Boolean>(continuation)
}
