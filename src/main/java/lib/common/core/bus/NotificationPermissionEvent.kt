/*
 * An immutable event carrying one flag, read through isGranted.
 */
package lib.common.core.bus

class NotificationPermissionEvent(private val granted: Boolean) {
    fun isGranted(): Boolean = granted
}
