/*
 * Base for screens that inflate a view binding found from the subclass's type argument and report
 * page visits to analytics. onCreate sets the binding as content and lets the subclass fill
 * pageName and referPageName. It observes the user when the class carries PageTrack, attaches a
 * FollowWindowManager to the lifecycle, and lastly calls initBinding. onResume stamps the start
 * time and onPause reports the end and its duration, so nothing is tracked while pageName stays
 * empty.
 */
package com.drarivio.pati.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.drarivio.pati.model.Self
import com.drarivio.pati.ui.window.FollowWindowManager
import common.core.analytics.PageTracker
import com.drarivio.pati.annotation.PageTrack
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.account.UserManager
import java.lang.reflect.ParameterizedType

abstract class BaseStatsActivity<VB : ViewDataBinding> : BaseActivity() {

    var pageName = ""
    var referPageName = ""

    private var pageStartTime = 0L
    var followWindowManager: FollowWindowManager? = null


    // Inflates the binding class given as the first type argument of the concrete subclass
    @Suppress("UNCHECKED_CAST")
    val binding: VB by lazy(LazyThreadSafetyMode.NONE) {
        // Works only when the concrete class extends this one directly with a real binding class;
        // that class's static inflate(LayoutInflater) is then called reflectively.
        val clazz = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<VB>
        clazz.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    /** The same binding under the name the screens use. */
    val mBinding: VB get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An activity brought to the front finishes before any setup, so followWindowManager stays
        // null and onDestroy has to null-check it.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        setContentView(binding.root)

        initPageNameAndReferPageName()

        if (javaClass.isAnnotationPresent(PageTrack::class.java)) {
            UserManager.selfLiveData().observe(this) { initUser(it) }
        }

        followWindowManager = FollowWindowManager(this).also { lifecycle.addObserver(it) }

        binding.initBinding()
    }

    abstract fun initPageNameAndReferPageName()

    open fun initUser(self: Self) {}

    open fun VB.initBinding() {}

    override fun onDestroy() {
        if (javaClass.isAnnotationPresent(PageTrack::class.java)) {
            UserManager.selfLiveData().removeObservers(this)
        }
        followWindowManager?.let {
            lifecycle.removeObserver(it)
        }
        super.onDestroy()

    }

    override fun onPause() {
        super.onPause()

        val now = System.currentTimeMillis()
        if (pageName.isNotEmpty() && pageStartTime > 0) {
            PageTracker.onPageEnd(this, pageName)
            // Example: resumed at 10000 ms and paused at 13500 ms reports 3500 ms; pageStartTime >
            // 0 skips a pause that had no resume before it.
            EventTracker.trackPageDuration(pageName, referPageName, now - pageStartTime)
        }
    }

    override fun onResume() {
        super.onResume()
        pageStartTime = System.currentTimeMillis()
        if (pageName.isNotEmpty()) {
            PageTracker.onPageStart(this, pageName)
        }
    }

    override fun onStop() {
        super.onStop()

    }


}
