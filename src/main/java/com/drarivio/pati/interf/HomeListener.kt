/*
 * Callback that asks the implementer to select the home item at a position.
 */
package com.drarivio.pati.interf

interface HomeListener {

    fun setHomeCurrentItem(pos: Int)

}
