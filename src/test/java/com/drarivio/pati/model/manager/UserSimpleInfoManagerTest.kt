package com.drarivio.pati.model.manager

import app.common.core.net.api.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pati.backend.BackendServer

/** Runs under the manifest's PatiApplication, which AppDatabase opens the Room database with. */
@RunWith(RobolectricTestRunner::class)
class UserSimpleInfoManagerTest {

    @Test
    fun userFetchedOnceIsReadBackFromTheDatabaseWithTheMemoryCacheEmptyAndTheBackendGone() = runBlocking {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, BackendServer.start(0))
        try {
            UserSimpleInfoManager.refreshUserSimpleInfo(10002L)
        } finally {
            // Stopped in finally, so the later read cannot reach the network even if the fetch
            // threw.
            BackendServer.stop()
        }
        // A manager made anew holds nothing in memory; only the database can answer now.
        UserSimpleInfoManager.clearCache()
        val user = UserSimpleInfoManager.getUserInfo(10002L)
        // Comparing a pair checks name and age in one assertion. A null user turns into null to
        // null and fails.
        assertEquals("Leo" to 25, user?.name to user?.age)
    }
}
