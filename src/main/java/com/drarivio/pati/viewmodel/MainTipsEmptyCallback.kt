/*
 * A no-argument callback object that does nothing when invoked.
 */
package com.drarivio.pati.viewmodel

object MainTipsEmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
