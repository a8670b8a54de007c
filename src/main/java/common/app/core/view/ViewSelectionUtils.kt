/*
 * One process-wide flag that any cell may set.
 */
package common.app.core.view

/**
 * Keeps the selection state that a list cell last reported, so the latest selected state can be
 * read back after binding.
 */
object ViewSelectionUtils {

    /**
     * All callers share this field, so it keeps only the latest report.
     */
    var lastSelected: Boolean = false
        private set

    fun onSelectedChanged(selected: Boolean) {
        lastSelected = selected
    }
}
