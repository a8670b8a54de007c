package com.drarivio.pati.ui.album

/**
 * Implemented by the host of a fragment so that the fragment can notify it of interactions.
 */
interface OnFragmentInteractionListener {

    /**
     * Callback for when a view has been clicked.
     */
    fun onClick()

}
