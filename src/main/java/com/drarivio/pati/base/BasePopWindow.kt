/*
 * Shows a data-binding layout in a PopupWindow that fills the screen over a parent view, with
 * subclasses choosing the binding type and layout. The binding is inflated first, then the init
 * block builds the window around its root. requestIo and requestMain launch work in a scope the
 * window owns. Dismissing the window cancels that scope and then runs the optional showNext
 * callback, so windows can be chained. An ON_DESTROY event unregisters the window and dismisses
 * it, which takes that same dismiss path.
 */
package com.drarivio.pati.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.drarivio.pati.R
import com.drarivio.pati.coroutine.RequestParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BasePopWindow<VB : ViewDataBinding>(
    val lifecycle: Lifecycle,
    private val parent: View,
    @LayoutRes private val layoutId: Int,
    showNext: (() -> Unit)? = null
) : LifecycleObserver {

    private val scope = MainScope()
    /**
     * Public because the public inline createLazyBinding reads it, and a public inline function
     * may only use public members.
     */
    val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    val binding: VB = DataBindingUtil.inflate(inflater, layoutId, null, false)

    /** The same binding under the name the pop windows use. */
    val mBinding: VB get() = binding

    /**
     * Set in the init block, which Kotlin runs after binding above because initializers run in
     * declaration order.
     */
    val popupWindow: PopupWindow

    fun requestIo(
        errCode: Int = 0,
        errMsg: String = "",
        report: Boolean = false,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // Once the window has been dismissed the scope is cancelled, so a block launched after
        // that never runs.
        scope.launch(Dispatchers.IO + RequestParams(errCode, errMsg, report)) { block() }
    }

    fun requestMain(
        errCode: Int = 0,
        errMsg: String = "",
        report: Boolean = false,
        block: suspend CoroutineScope.() -> Unit
    ) {
        scope.launch(Dispatchers.Main + RequestParams(errCode, errMsg, report)) { block() }
    }

    /** The same as [show2], which subclasses override to add their own steps before showing. */
    open fun show(gravity: Int = Gravity.CENTER, x: Int = 0, y: Int = 0) {
        show2(gravity, x, y)
    }

    open fun show2(gravity: Int = Gravity.CENTER, x: Int = 0, y: Int = 0) {
        popupWindow.showAtLocation(parent, gravity, x, y)
    }

    open fun dismiss() {
        popupWindow.dismiss()
    }

    init {
        binding.apply {
            with(root) {
                isFocusable = true
                isFocusableInTouchMode = true
            }
        }
        // Both -1 sizes are MATCH_PARENT, so the window covers the whole of the parent's window.
        popupWindow = PopupWindow(binding.root, -1, -1, true).apply {
            setBackgroundDrawable(ContextCompat.getDrawable(binding.root.context, R.color.black_alpha50))
            isFocusable = false
            isOutsideTouchable = false
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            // Cancel pending requests once the window is gone, then hand over to the next step
            setOnDismissListener {
                scope.cancel()
                showNext?.invoke()
            }
        }
    }

    inline fun <reified T : ViewDataBinding> createLazyBinding(@LayoutRes layoutResId: Int): Lazy<T> {
        return lazy {
            // The layout is inflated on first access without a parent, so the caller must add its
            // root to a view itself.
            DataBindingUtil.inflate<T>(inflater, layoutResId, null, false)
        }
    }

    /**
     * 删除隐式生命周期监听
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // dismiss fires the listener set in init, so showNext still runs when the lifecycle ends.
        lifecycle.removeObserver(this)
        popupWindow.dismiss()
    }
}
