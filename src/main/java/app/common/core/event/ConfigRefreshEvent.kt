/*
 * An event with no data; subscribers react to its type alone.
 */
package app.common.core.event

class ConfigRefreshEvent
