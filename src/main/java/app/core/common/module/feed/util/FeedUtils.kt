package app.core.common.module.feed.util

/** Helpers for the picture list of a feed or feedback, which ends in one "add a picture" slot. */
object FeedUtils {

    /** The "add a picture" slot is the entry with no path (the empty string). */
    fun isAddPlaceholder(path: String?): Boolean = path.isNullOrEmpty()
}
