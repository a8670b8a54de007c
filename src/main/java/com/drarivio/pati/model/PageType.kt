/*
 * joinChatRoom logs a constant by its name, so renaming one changes that log line; the declaration
 * order fixes each ordinal().
 */
package com.drarivio.pati.model

/** The page or entrance a room, user page or H5 page is opened from, as the stats record it. */
enum class PageType {
    PAGE_UNKNOWN,
    PAGE_PUSH,
    PAGE_H5_INSIDE,
    PAGE_H5_EXTERNAL,
    PAGE_START_REMINDER,
    PAGE_MATCHING,
    PAGE_NOVICE_GUIDANCE,
    PAGE_CHAT_ROOM_CARD,
    PAGE_CREATE_UNITY,
    PAGE_REGISTRATION,
    PAGE_ABNORMAL_EXIT,
    CONVERSATION,
    FRIEND_PLAY
}
