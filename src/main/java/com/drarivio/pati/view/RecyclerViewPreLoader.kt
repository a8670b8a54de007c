/*
 * Lets a RecyclerView drive ListPreLoader-style image preloading through Coil. A ListPreLoader
 * built from an ImageLoader, a model provider and a preload limit is wrapped in
 * RecyclerToListViewScrollListener, and RecyclerView scroll ticks are passed to it.
 */
package com.drarivio.pati.view

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader

class RecyclerViewPreLoader<T> : RecyclerView.OnScrollListener {

    /**
     * Bridges RecyclerView scroll events to the ListPreLoader, which takes AbsListView scroll
     * callbacks.
     */
    private val scrollListener: RecyclerToListViewScrollListener

    /**
     * The Fragment, Activity and FragmentActivity constructors get an ImageLoader from Coil.imageLoader and delegate
     * to the last constructor.
     */
    constructor(fragment: Fragment, preloadModelProvider: ListPreLoader.PreLoadModelProvider<T>, maxPreload: Int) : this(Coil.imageLoader(fragment.requireContext()), preloadModelProvider, maxPreload)

    constructor(activity: Activity, preloadModelProvider: ListPreLoader.PreLoadModelProvider<T>, maxPreload: Int) : this(Coil.imageLoader(activity), preloadModelProvider, maxPreload)

    constructor(fragmentActivity: FragmentActivity, preloadModelProvider: ListPreLoader.PreLoadModelProvider<T>, maxPreload: Int) : this(Coil.imageLoader(fragmentActivity), preloadModelProvider, maxPreload)

    constructor(imageLoader: ImageLoader, preloadModelProvider: ListPreLoader.PreLoadModelProvider<T>, maxPreload: Int) {
        this.scrollListener = RecyclerToListViewScrollListener(ListPreLoader(imageLoader, preloadModelProvider, maxPreload))
    }

    /**
     * Only scroll offsets are passed on; scroll-state changes are not overridden here, so the
     * wrapped listener does not receive them through this class.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollListener.onScrolled(recyclerView, dx, dy)
    }
}
