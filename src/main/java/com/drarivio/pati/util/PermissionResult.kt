/*
 * The three answers Unity can receive, in a fixed order.
 */
package com.drarivio.pati.util

/** The answer to a permission request; Unity receives its ordinal. */
enum class PermissionResult {
    /**
     * Ordinals follow declaration order (0, 1, 2), so reordering constants or inserting new ones
     * changes what Unity gets.
     */
    GRANTED,
    /** Denied this time; the system may ask again. */
    REJECT,
    /** Denied with "don't ask again": only the app settings can grant it now. */
    NO_REMIND
}
