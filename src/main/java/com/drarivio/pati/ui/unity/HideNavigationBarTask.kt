/*
 * Switches the given activity into immersive mode through NavigationBarTools, hiding the
 * navigation bar.
 */
package com.drarivio.pati.ui.unity

import com.drarivio.pati.utils.NavigationBarTools

internal suspend fun hideNavigationBarTask(that: UnityPlayerActivity) {
    NavigationBarTools.setImmersiveMode(that)
}
