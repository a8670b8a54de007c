/*
 * Implementations decide how the popup appears; its holder only calls show and dismiss.
 */
package com.drarivio.pati.page.profile.video.handler

/** A reward popup that the home screen holds while it is shown, so it can close it. */
interface RewardCallback {
    fun show()

    fun dismiss()
}
