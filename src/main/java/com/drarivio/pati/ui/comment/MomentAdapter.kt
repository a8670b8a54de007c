/*
 * Feeds moments to a RecyclerView through BaseAdapter's submitList diffing. getItemViewType sends
 * moments with a non-blank video to VIDEO holders. Both holders inflate item_moment and bind by
 * showing or hiding its panels, and each holder is the click listener for its views. The listener
 * is shared state: holders read adapter.listener at each event, so setting a new one redirects
 * clicks, image taps and onBind without a rebind.
 */
package com.drarivio.pati.ui.comment

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.ext.loadImage
import com.drarivio.pati.model.Moment
import com.drarivio.pati.view.MomentListImageContainer

/**
 * The moments of a feed list: type 1 a user's or everyone's list, 2 a topic's (which hides the
 * topic on each moment). A moment with a video (types 3 and 4) gets a [VideoContentViewHolder],
 * whose [VideoContentViewHolder.controller] the list plays in; the others show their pictures.
 * Taps on a moment's views go to the listener's onViewClick, a picture to onImageClick, and each
 * bound moment to onBind.
 */
class MomentAdapter(val type: Int, listener: Listener) : BaseAdapter<Moment, MomentAdapter.MomentViewHolder>() {

    /**
     * Adds to BaseAdapter.Listener a picture tap carrying both positions, and a hook that fires
     * for each moment bound and for each moment the exposure listener finds shown.
     */
    interface Listener : BaseAdapter.Listener {
        fun onImageClick(itemPosition: Int, imagePosition: Int)

        fun onBind(data: Moment)
    }

    /**
     * The JVM names keep its accessors apart from BaseAdapter's own setListener. Setting it also
     * hands it to BaseAdapter, so the two stay the same.
     */
    var listener: Listener = listener
        @JvmName("getMomentListener") get
        @JvmName("setMomentListener") set(value) {
            field = value
            setListener(value)
        }

    /** The moments shown. */
    var items: List<Moment>
        get() = getCurrentItems()
        set(value) = submitList(value)

    init {
        // The constructor argument bypasses the property setter, so BaseAdapter gets it here.
        setListener(listener)
    }

    /**
     * A null or blank video gives type 0, so a video of only spaces counts as no video.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position).video.isNullOrBlank()) 0 else VIDEO

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_moment, parent, false)
        // Both types share one layout; only the holder class differs.
        return if (viewType == VIDEO) VideoContentViewHolder(view, this) else MomentViewHolder(view, this)
    }

    /**
     * Moments are the same row when their ids match; the row is rebound only when equals reports a
     * change.
     */
    override fun isSameItem(oldData: Moment, newData: Moment) = oldData.id == newData.id

    override fun isContentSame(oldData: Moment, newData: Moment) = oldData == newData

    /**
     * Reports, when the list comes to rest, each moment of which at least [percent] per cent shows
     * (to onBind).
     */
    fun exposureListener(percent: Int): RecyclerView.OnScrollListener? = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val shown = Rect()
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val holder = recyclerView.getChildViewHolder(child) as? MomentViewHolder ?: continue
                // The visible share is tested in whole numbers. For example, a 400 px row with 300
                // px showing passes for percent 75 (30000 >= 30000) and fails for 80. Rows of zero
                // height or wholly off screen are skipped.
                if (child.height > 0 && child.getLocalVisibleRect(shown) && shown.height() * 100 >= child.height * percent) {
                    // A holder whose moment was cleared on recycle reports nothing.
                    holder.moment?.let { listener.onBind(it) }
                }
            }
        }
    }

    open class MomentViewHolder(itemView: View, private val adapter: MomentAdapter) : BaseAdapter.ViewHolder<Moment>(itemView) {
        /**
         * Set on bind and cleared on recycle, so it names the shown moment only while the holder
         * is in use.
         */
        var moment: Moment? = null
            private set
        private val personalImage: ImageView = itemView.findViewById(R.id.personalImage)
        private val name: TextView = itemView.findViewById(R.id.name)
        private val text: TextView = itemView.findViewById(R.id.momentText)
        private val images: MomentListImageContainer = itemView.findViewById(R.id.imageContainer)
        protected val videoView: ConstraintLayout = itemView.findViewById(R.id.videoView)
        private val topicPanel: View = itemView.findViewById(R.id.topicPanel)
        private val topicTitle: TextView = itemView.findViewById(R.id.topicTitle)
        private val likeText: TextView = itemView.findViewById(R.id.likeText)
        private val commentText: TextView = itemView.findViewById(R.id.commentText)

        init {
            // Each of these views reports its clicks to this holder.
            for (id in intArrayOf(R.id.momentPanel, R.id.personalImage, R.id.likeText, R.id.commentText, R.id.shareBtn, R.id.topicPanel, R.id.playBtn, R.id.videoView)) {
                itemView.findViewById<View>(id).setOnClickListener(this)
            }
            images.listener = object : MomentListImageContainer.Listener {
                // adapterPosition is read at tap time, so it stays right after inserts or moves;
                // it is -1 if the row was removed.
                override fun onImageClick(index: Int) = adapter.listener.onImageClick(adapterPosition, index)
            }
        }

        override fun bind(data: Moment) {
            moment = data
            personalImage.loadImage(data.user?.icon)
            name.text = data.user?.name
            text.text = data.text
            text.visibility = if (data.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Blank picture URLs are dropped before the container gets them.
            val pictures = data.images?.filter { it.isNotBlank() }
            images.urlList = pictures
            // Pictures show only when there is no video, so a moment with both shows the video
            // panel alone.
            images.visibility = if (data.video.isNullOrBlank() && !pictures.isNullOrEmpty()) View.VISIBLE else View.GONE
            videoView.visibility = if (data.video.isNullOrBlank()) View.GONE else View.VISIBLE
            // A topic's own list (type 2) hides the topic on its moments.
            topicPanel.visibility = if (data.topic != null && adapter.type != 2) View.VISIBLE else View.GONE
            topicTitle.text = data.topic?.title
            // The liked state picks the string, and both strings get likeCount as their argument.
            likeText.text = itemView.context.getString(if (data.liked) R.string.moment_liked else R.string.moment_like, data.likeCount)
            commentText.text = itemView.context.getString(R.string.moment_comment, data.commentCount)
            // Every bind reports the moment, so onBind also fires when a row is rebound after a
            // diff.
            adapter.listener.onBind(data)
        }

        override fun onRecycled() {
            moment = null
        }
    }

    /** A moment with a video: its cover, loading indicator and play button over the player view. */
    class VideoContentViewHolder(itemView: View, adapter: MomentAdapter) : MomentViewHolder(itemView, adapter) {
        /**
         * Wraps the video panel of the shared layout; the list drives its playback from outside.
         */
        val controller = VideoViewHolder(videoView)

        override fun bind(data: Moment) {
            super.bind(data)
            // Each bind resets the controller to the cover with the play button, so a reused
            // holder starts from the cover rather than from the last video's playback.
            controller.bindImage(data.videoCover)
            controller.setCoverVisible(true)
            controller.showPlayButton()
        }
    }

    companion object {
        const val VIDEO = 1
    }
}
