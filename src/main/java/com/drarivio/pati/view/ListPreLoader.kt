package com.drarivio.pati.view

import android.widget.AbsListView

import androidx.compose.runtime.internal.StabilityInferred

import coil.ImageLoader
import coil.request.Disposable

import f.app.base.request.PreloadRequestBuilder

import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * Preloads images for the items ahead of the scroll direction of an [AbsListView].
 *
 * @param T The type of items used to represent the data displayed in the list.
 */
@StabilityInferred(parameters = 0)
class ListPreLoader<T>(private val imageLoader: ImageLoader, private val preloadModelProvider: PreLoadModelProvider<T>, private val maxPreload: Int) : AbsListView.OnScrollListener {
    /**
     * windowStart and windowEnd bound the positions already preloaded, so a further scroll in the
     * same direction only requests the new ones.
     */
    private var windowEnd = 0
    private var windowStart = 0
    private var totalCount = 0
    private val pool: DisposableQueue

    private var lastFirstVisible = -1
    private var scrollingDown = true


    /**
     * Provides the items to preload and the request builders that load them.
     *
     * @param U The type of items used to represent the data to preload.
     */
    interface PreLoadModelProvider<U> {
        /**
         * Returns a list of items that may be requested in the future.
         *
         * @param position the adapter position of the item that should be preloaded.
         */
        fun getPreloadItems(position: Int): List<U>

        /**
         * Returns a [PreloadRequestBuilder] capable of loading the given item, or null to skip it.
         *
         * @param item A non-null item that was returned for a position from
         * [getPreloadItems]
         */
        fun getPreloadRequestBuilder(item: U): PreloadRequestBuilder?
    }

    /**
     * A fixed size queue that disposes old [Disposable]s in FIFO order to make way for new ones.
     */
    class DisposableQueue constructor(private val maxSize: Int) {
        val disposables = ArrayDeque<Disposable>(maxSize)

        fun disposeAll() {
            for (disposable in disposables) {
                disposable.dispose()
            }
            disposables.clear()
        }

        /**
         * Adds the given [Disposable] to the queue and disposes the oldest one if the queue is full.
         */
        fun addDisposable(disposable: Disposable) {
            var previous: Disposable? = null
            // Evicts only once the queue holds more than maxSize, so up to maxSize + 1 entries
            // stay alive.
            if (disposables.size > maxSize) {
                previous = disposables.removeFirst()
            }
            previous?.dispose()
            disposables.add(disposable)
        }
    }

    init {
        // One slot more than maxPreload; note a position may yield several items, so this counts
        // requests, not positions.
        pool = DisposableQueue(maxPreload + 1)
    }

    private fun preloadRange(from: Int, to: Int) {
        val start: Int
        val end: Int
        if (from < to) {
            // Down: with maxPreload 5 and window [14, 19), a call from 15 to 20 starts at 19 and
            // loads only position 19.
            start = windowEnd.coerceAtLeast(from)
            end = to
        } else {
            start = to
            end = windowStart.coerceAtMost(from)
        }
        // Both bounds are clamped into [0, totalCount], so the range can be empty near either end
        // of the list.
        val min = totalCount.coerceAtMost(end)
        val max = totalCount.coerceAtMost(start.coerceAtLeast(0))
        if (from < to) {
            // loop order should be ascending for going down.
            for (i in max until min) {
                val items = preloadModelProvider.getPreloadItems(i)
                preloadItems(items, i, true)
            }
        } else {
            // loop order should be descending for going up.
            for (i in min - 1 downTo max) {
                val items = preloadModelProvider.getPreloadItems(i)
                preloadItems(items, i, false)
            }
        }
        windowStart = max
        windowEnd = min
    }

    private fun preloadFrom(position: Int, scrollingDown: Boolean) {
        if (this.scrollingDown != scrollingDown) {
            // The scroll direction changed, so dispose all pending loads.
            this.scrollingDown = scrollingDown
            pool.disposeAll()
        }
        // Down preloads the positions after the last visible one; up preloads the maxPreload
        // positions before the first visible one.
        val size = if (scrollingDown) maxPreload else -maxPreload
        preloadRange(position, position + size)
    }

    private fun preloadItems(items: List<T>, position: Int, isIncreasing: Boolean) {
        val size = items.size
        if (isIncreasing) {
            var i = 0
            while (i < size) {
                val item = items[i]
                preloadItem(item, position, i)
                i++
            }
        } else {
            // Going up, items within a position are issued last to first so requests keep moving
            // away from the visible area.
            for (i in size - 1 downTo 0) {
                val item = items[i]
                preloadItem(item, position, i)
            }
        }
    }

    private fun preloadItem(item: T, position: Int, perItemPosition: Int) {
        // T may be nullable; null items and items without a builder are skipped.
        if (item == null) {
            return
        }
        val request = preloadModelProvider.getPreloadRequestBuilder(item) ?: return
        pool.addDisposable(imageLoader.enqueue(request.build()))
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        totalCount = totalItemCount
        // An unchanged first visible position loads nothing; the initial -1 makes the first call
        // at position 0 count as scrolling down.
        if (firstVisibleItem > lastFirstVisible) {
            preloadFrom(firstVisibleItem + visibleItemCount, true)
        } else if (firstVisibleItem < lastFirstVisible) {
            preloadFrom(firstVisibleItem, false)
        }
        lastFirstVisible = firstVisibleItem
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {}
}
