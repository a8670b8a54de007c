/*
 * Does the same page tracking, user observing and FollowWindowManager setup as BaseStatsActivity,
 * but inflates no binding and calls no setContentView, so subclasses must set their own content.
 * An activity launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once, leaving
 * followWindowManager null, which onDestroy checks for.
 */
package com.drarivio.pati.base

import android.content.Intent
import android.os.Bundle
import com.drarivio.pati.model.Self
import com.drarivio.pati.ui.window.FollowWindowManager
import common.core.analytics.PageTracker
import com.drarivio.pati.annotation.PageTrack
import com.drarivio.pati.common.EventTracker
import com.drarivio.pati.account.UserManager

abstract class BaseStatsComposeActivity : BaseActivity() {

    var pageName = ""
    var referPageName = ""

    private var pageStartTime = 0L
    var followWindowManager: FollowWindowManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        initPageNameAndReferPageName()

        // Only classes annotated with PageTrack observe the user; onDestroy removes the observers
        // under the same check.
        if (javaClass.isAnnotationPresent(PageTrack::class.java)) {
            UserManager.selfLiveData().observe(this) { initUser(it) }
        }

        followWindowManager = FollowWindowManager(this).also { lifecycle.addObserver(it) }
    }

    abstract fun initPageNameAndReferPageName()

    open fun initUser(self: Self) {}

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
        // pageStartTime is 0 until the first onResume, so a pause before any resume reports
        // nothing.
        if (pageName.isNotEmpty() && pageStartTime > 0) {
            PageTracker.onPageEnd(this, pageName)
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
}
