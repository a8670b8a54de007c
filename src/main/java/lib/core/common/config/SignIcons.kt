/*
 * The map is empty and never changed, so every lookup misses.
 */
package lib.core.common.config

/**
 * Icons shown before a user's sign, keyed by the sign text. A sign with no entry is shown without
 * an icon.
 */
object SignIcons {

    private val iconMap: Map<String, Int> = emptyMap()

    fun getIconMap(): Map<String, Int> = iconMap
}
