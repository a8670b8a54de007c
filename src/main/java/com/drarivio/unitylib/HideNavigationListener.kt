/*
 * Listener told, through one Boolean callback, whether navigation should be hidden.
 */
package com.drarivio.unitylib

interface HideNavigationListener {

    fun onHide(hide: Boolean)

}
