/*
 * An event with no fields: its type alone carries the message.
 */
package common.lib.base.event

class AppForegroundEvent
