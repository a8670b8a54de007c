/*
 * Integer codes for the three ways a share can end.
 */
package app.main.base.ui.share

/** How a share ended, as ShareOutcome.status() reports it. */
object ShareStatus {
    const val SUCCESS = 0
    const val CANCEL = 1
    const val FAIL = 2
}
