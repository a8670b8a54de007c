/*
 * Checks that MainActivity's HomeViewModel loads the system config from the backend. The backend
 * address goes to ApiClient before the activity is built, so the first request already targets it,
 * and finally stops the backend even on failure. The test reads the view model from the activity's
 * store, waits for sysConfig, and then compares its recharge text.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.common.core.net.api.ApiClient
import com.drarivio.pati.AppRun
import com.drarivio.pati.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pati.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    @Test
    fun mainActivityLoadsTheSysConfigThroughItsInjectedHomeViewModel() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, BackendServer.start(0))
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // The activity's store holds what Hilt injected for `by viewModels()` (HomeViewModel has
            // no constructor without its repository, so only Hilt's factory can make it).
            val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
            AppRun.waitFor("sys config") { viewModel.sysConfig.value != null }
            assertEquals("Gold coins are used for boxes and rooms.", viewModel.sysConfig.value?.rechargeDoc)
        } finally {
            BackendServer.stop()
        }
    }
}
