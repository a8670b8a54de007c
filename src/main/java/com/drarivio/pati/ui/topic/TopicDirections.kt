/*
 * Builds the navigation action from a show to its topic's page, carrying the source page and the
 * topic id.
 */
package com.drarivio.pati.ui.topic

import android.os.Bundle
import androidx.navigation.NavDirections
import com.drarivio.pati.R

/** Where a show posted from a topic's page leaves for, in the form Safe Args generates: that topic's moments. */
object TopicDirections {
    /**
     * As a data class, two directions with the same values compare equal.
     */
    private data class ToTopic(val sourcePage: String?, val topicId: Long) : NavDirections {
        override fun getActionId(): Int = R.id.action_fantastic_to_topic

        /**
         * These keys must match the argument names the topic page reads.
         */
        override fun getArguments(): Bundle = Bundle().apply {
            putString("sourcePage", sourcePage)
            putLong("topicId", topicId)
        }
    }

    fun toTopic(sourcePage: String?, topicId: Long): NavDirections = ToTopic(sourcePage, topicId)
}
