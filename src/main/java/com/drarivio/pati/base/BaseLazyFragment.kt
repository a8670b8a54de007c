/*
 * Fragment base that defers setup and loading to the first resume while visible, then calls
 * onLazyResume on later visible resumes.
 */
package com.drarivio.pati.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

abstract class BaseLazyFragment<VB : ViewDataBinding> : BaseStatsFragment<VB>() {

    private var hasLoaded = false

    /**
     * 首次 onResume 时调用
     */
    abstract fun lazyInit()

    /**
     * 懒加载
     */
    abstract fun lazyLoad()

    /**
     * onResume 回调
     */
    open fun onLazyResume() {}

    override fun VB.initBinding(savedInstanceState: Bundle?) {

    }

    override fun onResume() {
        super.onResume()
        if (!hasLoaded && !isHidden) {
            lazyInit()
            lazyLoad()
            hasLoaded = true
        } else if (hasLoaded && !isHidden) {
            onLazyResume()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so a recreated view, for example after returning from the back stack, runs
        // lazyInit and lazyLoad again.
        hasLoaded = false
    }
}
