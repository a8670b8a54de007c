/*
 * An event carrying one integer, height, to its subscribers.
 */
package app.common.core.event

class KeyboardHeightEvent(val height: Int)
