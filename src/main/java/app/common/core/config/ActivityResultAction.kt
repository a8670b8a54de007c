/*
 * Codes start at 1, one above each ordinal, so match on code, not on ordinal: ACTION_TO_UPDATE has
 * ordinal 5 and code 6.
 */
package app.common.core.config

/**
 * What a Unity screen asks MainActivity to do on its return (result 174, extra
 * "INTENT_FLAG_ACTION").
 */
enum class ActivityResultAction(val code: Int) {
    ACTION_TO_TASK(1),
    ACTION_TO_SURPRISE_BOX(2),
    ACTION_TO_QUIT_PARTY(3),
    ACTION_TO_TIME_SWITCH_ROOM(4),
    ACTION_TO_CREATE_ROOM(5),
    ACTION_TO_UPDATE(6)
}
