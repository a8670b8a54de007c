/*
 * Turns taps in the topic list into navigation through the TopicListFragment's controller. Each
 * bundle carries the current destination's label as sourcePage.
 */
package com.drarivio.pati.ui.topic

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.drarivio.pati.R
import com.drarivio.pati.model.TopicListBean

/** A tapped topic opens its moments; a tapped moment of a topic's row opens that moment. */
class TopicListListener(private val fragment: TopicListFragment) : TopicHotListFragment.viewListener {

    /**
     * Read on every tap, so it names the destination current at that moment; with no destination,
     * the label becomes the string "null".
     */
    private val sourcePage get() = fragment.findNavController().currentDestination?.label.toString()

    override fun onViewClick(position: Int, data: TopicListBean, view: View) {
        // A row without a topic ignores the tap.
        val topic = data.topic ?: return
        fragment.findNavController().navigate(R.id.action_topic_list_to_topic,
            bundleOf("sourcePage" to sourcePage, "topicId" to topic.id, "topic" to topic))
    }

    override fun onMomentClick(adapterPosition: Int, momentPosition: Int, data: TopicListBean) {
        // An index outside the moments, or a row with no moments, ignores the tap.
        val moment = data.moments?.getOrNull(momentPosition) ?: return
        fragment.findNavController().navigate(R.id.action_topic_list_to_moment_detail,
            bundleOf("sourcePage" to sourcePage, "momentId" to moment.id))
    }
}
