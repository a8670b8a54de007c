/*
 * Callbacks that a reward video player calls for one ad; onPlayClosed also passes completeShow.
 */
package app.thirdparty.sdk.reward.video.callback

/** What a reward video player reports while one ad plays: start, end, close, error, idle, completion. */
interface RewardPlayCallback {
    fun onPlayStart()
    fun onPlayClosed(completeShow: Boolean)
    fun onPlayEnd()
    fun onPlayError(error: String?)
    fun onPlayIdle()
    fun onPlayCompleted()
}
