/*
 * Carries the topic moment page's arguments through a Bundle. The topic defaults to a Topic built
 * from topicId, so it is never null.
 */
package com.drarivio.pati.ui.topic

import android.os.Bundle
import androidx.navigation.NavArgs
import com.drarivio.pati.model.Topic

/**
 * The topicDetailPage (TopicMomentListFragment) arguments of nav_graph: the topic (an opener that
 * has only its id passes a Topic of that id), its id, and a moment to scroll to.
 */
data class TopicMomentListFragmentArgs(
    val sourcePage: String? = null,
    val topicId: Long = 0L,
    val topic: Topic = Topic(topicId),
    val momentId: Long = 0L
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("sourcePage", this.sourcePage)
        __outBundle.putLong("topicId", this.topicId)
        // Topic is written as a Serializable and must stay one to round-trip.
        __outBundle.putSerializable("topic", this.topic)
        __outBundle.putLong("momentId", this.momentId)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopicMomentListFragmentArgs {
            bundle.classLoader = TopicMomentListFragmentArgs::class.java.classLoader
            // Read first, so a bundle without a topic gets Topic(topicId), matching the
            // constructor default. A missing topicId or momentId reads as 0.
            val topicId = bundle.getLong("topicId", 0L)
            return TopicMomentListFragmentArgs(
                if (bundle.containsKey("sourcePage")) bundle.getString("sourcePage") else null,
                topicId,
                bundle.getSerializable("topic") as Topic? ?: Topic(topicId),
                bundle.getLong("momentId", 0L)
            )
        }
    }
}
