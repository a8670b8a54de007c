package app.common.core.net.api

import com.drarivio.pati.net.error.ApiException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import common.lib.base.BaseApplication
import pati.backend.BackendServer

/**
 * ApiClient against the backend stand-in on loopback. Until PatiApplication is in the build, the
 * tests run under its base class, which the client reaches for the signed-in user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ApiClientTest {

    @Before
    fun startBackend() {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, BackendServer.start(0))
    }

    @After
    fun stopBackend() = BackendServer.stop()

    @Test
    fun answerComesBackParsedIntoModels() {
        val products = ApiClient.patiApi.getPayProductList().blockingGet().data!!
        assertEquals(listOf("60 coins", "300 coins", "980 coins"), products.map { it.name })
        // Checks two numeric fields of one item, so a model field mapped to the wrong JSON key
        // fails here.
        assertEquals(3000L, products[1].price)
        assertEquals(320, products[1].golds)
    }

    @Test
    fun errorCodeReachesTheCallerAsApiExceptionWithItsMessage() {
        ApiClient.patiApi.getLoginVc("13800000000").blockingGet()
        // test().await() waits for the single to end and captures the error in the observer, where
        // blockingGet would rethrow it.
        val again = ApiClient.patiApi.getLoginVc("13800000000").test().await()
        again.assertError { it is ApiException && it.code == 100017 && it.message == "Sent too often" }
    }
}
