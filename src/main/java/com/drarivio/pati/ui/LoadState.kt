/*
 * Names the two load states that list screens compare against.
 */
package com.drarivio.pati.ui

/** Where a list's loading stands: NOT_SET before any load, CANCEL once the screen drops it. */
enum class LoadState {
    NOT_SET,
    CANCEL,
}
