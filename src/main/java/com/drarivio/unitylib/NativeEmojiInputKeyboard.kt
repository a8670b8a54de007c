/*
 * Shows a bottom popup where the user searches emoji images for the Unity activity, and hands the
 * picked image's gif to a callback. The constructor builds the popup and sends typed text through
 * a 60 ms debounce into doSearch, which asks the activity-scoped view model for hot or matching
 * results. It also observes the view model's emoji list to fill a horizontal list. The object is
 * its own LifecycleOwner: its registry moves to CREATED, then STARTED during setup, and to
 * DESTROYED in release, which also removes the observers. Picking an item, tapping album or close,
 * dismissing the popup or a pause event all lead to release.
 */
package com.drarivio.unitylib

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarivio.pati.R
import com.drarivio.pati.base.BaseAdapter
import com.drarivio.pati.model.SMOriginAndThumbImage
import com.drarivio.pati.ui.cameralibrary.listener.IClickListener
import com.drarivio.pati.ui.comment.DispatchEditView
import com.drarivio.pati.ui.home.NativeEmojiInputAdapter
import com.drarivio.pati.ui.unity.UnityPlayerActivity
import com.drarivio.pati.utils.NavigationBarTools
import com.drarivio.pati.coroutine.RequestParams
import com.drarivio.pati.common.EventTracker
import f.k.a.f.a2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import logging.core.Logger

class NativeEmojiInputKeyboard(lifecycle: Lifecycle,
                               private val roomId: Long = 0L,
                               private val realRoomId: Long = 0L,
                               private val smInputCallback: ImageSelectorCallback?,
                               private val selectImageSelectorCallback: ImageSelectorCallback,
                               private val hasSystem: Boolean,
                               private val hasCrop: Boolean,
                               private val noGif: Boolean,
                               private val parent: View, private val activity: UnityPlayerActivity)
    : View.OnClickListener, LifecycleObserver, BaseAdapter.Listener, PopupWindow.OnDismissListener, LifecycleOwner {

    /**
     * Kept only so release can remove this object from it, which stops host pause events from
     * reaching onPause.
     */
    private val hostLifecycle = lifecycle
    /**
     * Backs getLifecycle and so lifecycleScope; it must be created before either is used.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null

    private var searchResultView: RecyclerView? = null
    private var noSearchResultView: TextView? = null
    private var adapter: NativeEmojiInputAdapter? = null
    private var openPhotoAlbumView: ImageView? = null
    private var closeTabView: ImageView? = null
    private val viewModel: NativeEmojiInputViewModel by activity.viewModels<NativeEmojiInputViewModel>()
    private var popupWindow: PopupWindow? = null
    private var editText: EditText? = null
    /**
     * Set synchronously at the start of release, before its coroutine runs, so a later onDismiss
     * does not release a second time.
     */
    private var released: Boolean = false
    val isShow: Boolean
        get() = popupWindow?.isShowing?:false

    private fun close() {
        // Dismissal runs in this object's lifecycleScope, so it needs the registry to exist; the
        // resulting onDismiss restores immersive mode.
        lifecycleScope.launch(RequestParams(0, "", false)) {
            popupWindow?.dismiss()
        }
    }

    @SuppressLint("InflateParams")
    private fun init() {
        val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = layoutInflater.inflate(R.layout.unity_keyboard_input_emoji, null, false)

        // The final true makes the popup focusable, so the EditText inside it can receive typing
        // from the soft keyboard.
        popupWindow = PopupWindow(root, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        editText = root.findViewById(R.id.unity_input)
        openPhotoAlbumView = root.findViewById(R.id.openPhotoAlbumId)
        closeTabView = root.findViewById(R.id.closeTabId)
        noSearchResultView = root.findViewById(R.id.noSearchResultId)
        searchResultView = root.findViewById(R.id.searchResultId)

        popupWindow?.let {
            it.isFocusable = true
            it.isOutsideTouchable = false
            it.setBackgroundDrawable(BitmapDrawable())
            // Resize mode keeps the popup's result row above the soft keyboard instead of letting
            // the keyboard cover it.
            it.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            it.setOnDismissListener(this)
        }

        openPhotoAlbumView?.setOnClickListener(this)
        closeTabView?.setOnClickListener(this)

        // Search as the user types; blank input loads the hot list
        activity.addDisposable(
                a2.o(editText!!)
                        .map { it.toString() }
                        .debounce(60L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { doSearch(it) }
        )

        searchResultView?.layoutManager = LinearLayoutManager(parent.context).apply {
            orientation = RecyclerView.HORIZONTAL
        }

        adapter = NativeEmojiInputAdapter()

        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry?.currentState = Lifecycle.State.CREATED
        observer = Observer {
            val items = it.toMutableList()
            // An empty result hides the list with INVISIBLE, which keeps its space, and leaves the
            // adapter's old items in place behind the no-result text.
            if (items.size == 0) {
                noSearchResultView?.visibility = View.VISIBLE
                searchResultView?.visibility = View.INVISIBLE
            } else {
                noSearchResultView?.visibility = View.INVISIBLE
                searchResultView?.visibility = View.VISIBLE
                adapter?.submitList(items)
                // A full rebind follows submitList, so every visible cell is redrawn even when
                // only some items differ.
                adapter?.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch(RequestParams(0, "", false)) {
            try {
                viewModel.emoji?.observe(this@NativeEmojiInputKeyboard, observer!!)
            }catch (e: Exception){
                Logger.error(e)
            }

        }

        adapter?.setListener(this)
        searchResultView?.adapter = adapter
        lifecycleRegistry?.currentState = Lifecycle.State.STARTED

        editText?.let {
            if (it is DispatchEditView){
                it.setListener(object : IClickListener{
                    override fun onClickListener(view: View) {
                        releaseAndClose()
                    }
                })
            }
        }
    }

    override fun onViewClick(position: Int, view: View) {
        // -1 is the position RecyclerView reports for a holder that has no adapter position.
        if (position == -1) {
            return
        }
        if (adapter != null && position >= (adapter!!.currentItems.size)) {
            return
        }
        val item = adapter?.getItem(position) as SMOriginAndThumbImage?

        if (item != null) {
            // Only empty text falls back to this label; whitespace-only text is tracked as typed,
            // although doSearch treats it as blank and loads the hot list.
            var value = "热门"
            if (editText != null) {
                val trim = editText!!.text.toString()
                if (!TextUtils.isEmpty(trim)) {
                    value = trim
                }
            }
            val params = mutableMapOf<String, String>()
            params["roomId"] = roomId.toString()
            params["realRoomId"] = realRoomId.toString()
            params["value"] = value
            EventTracker.trackEvent("unityPage", "unitySendEmoticon", params)
            // Passes the gif of the original image, which is null when origin or its gif is
            // missing.
            smInputCallback?.selected(item.origin?.gif)
            releaseAndClose()
        }
    }

    override fun onViewAttachedToWindow(viewHolder: BaseAdapter.ViewHolder<*>) {

    }

    override fun onViewDetachedFromWindow(viewHolder: BaseAdapter.ViewHolder<*>) {

    }

    override fun getLifecycle(): Lifecycle {
        // Throws if called before init has created the registry; the constructor's init block
        // creates it.
        return lifecycleRegistry!!
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.openPhotoAlbumId -> {
                releaseAndClose()
                // The popup is released first, and then the activity's image picker opens with the
                // constructor's hasSystem and noGif flags.
                activity.selectImage(selectImageSelectorCallback, hasSystem, false, noGif)
            }
            R.id.closeTabId -> {
                releaseAndClose()
            }
        }
    }

    private var observer: Observer<List<SMOriginAndThumbImage>>? = null

    private fun release() {
        released = true
        lifecycleScope.launch(RequestParams(0, "", false)) {
            viewModel.emoji?.removeObservers(this@NativeEmojiInputKeyboard)
            // DESTROYED also cancels coroutines started later in lifecycleScope, so this block
            // runs last in the object's life.
            lifecycleRegistry?.currentState = Lifecycle.State.DESTROYED
            lifecycleRegistry?.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            hostLifecycle.removeObserver(this@NativeEmojiInputKeyboard)
            editText?.text?.clear()
        }
    }

    private fun releaseAndClose() {
        close()
        release()
    }

    override fun onItemClick(position: Int) {

    }

    private fun doSearch(keyword: String) {
        if (keyword.isBlank()) {
            viewModel.loadHot()
        } else {
            viewModel.search(keyword)
        }
    }

    /**
     * Placed after every property declaration: Kotlin runs initializers in declaration order, so
     * fields declared below this block would reset to null the views and observer that init()
     * assigns.
     */
    init {
        init()
    }

    fun show() {
        popupWindow?.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        editText?.isFocusable = true
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
        // Each call starts a new Timer. The 200 ms delay lets the popup attach and the field take
        // focus before the keyboard is toggled from the timer's background thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                if (editText != null) {
                    val inputManager =
                            parent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }, 200L)
    }


    override fun onDismiss() {
        // Covers dismissal by the system or by touch, which does not go through releaseAndClose;
        // immersive mode is restored in every case.
        if (!released) {
            release()
        }
        NavigationBarTools.setImmersiveMode(activity)
    }

    /**
     * Any pause of an observed lifecycle closes the keyboard and releases it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        lifecycleScope.launch(RequestParams(0, "", false)) {
            releaseAndClose()
        }
    }

}
