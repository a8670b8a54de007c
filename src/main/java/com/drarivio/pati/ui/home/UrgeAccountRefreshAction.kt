/*
 * Calls the fragment's reward video timer from a suspend context.
 */
package com.drarivio.pati.ui.home

internal class UrgeAccountRefreshAction(private val fragment: HomeFragment) {

    suspend fun execute() {
        fragment.runRewardVideoTimer()
    }
}
