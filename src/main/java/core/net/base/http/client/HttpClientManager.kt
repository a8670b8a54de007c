/*
 * Builds one OkHttpClient lazily on the first client() call, with a 15-second connect timeout and
 * 30-second read and write timeouts, and returns that same instance to every caller.
 */
package core.net.base.http.client

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one OkHttpClient of the app, so downloads and API calls share its connection pool and threads.
 */
object HttpClientManager {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun client(): OkHttpClient = client
}
