/*
 * Every service property goes through create, which reads the base URL and reuses the cached
 * Retrofit while that URL is unchanged. Otherwise create builds a new Retrofit and empties the
 * service cache. All services share one lazily built OkHttpClient whose interceptor adds the
 * token, maps connection failures and hands each answer to checkToken. checkToken records refused
 * tokens in expiredToken through firstRefusal. ResponseCodeAdapterFactory is registered before the
 * RxJava factory so that it gets to wrap Singles.
 */
package app.common.core.net.api

import app.common.core.event.LoginExpiredEvent
import com.drarivio.pati.account.UserManager
import com.drarivio.pati.data.remote.AlipayService
import com.drarivio.pati.data.remote.PatiCoroutineService
import com.drarivio.pati.data.remote.PatiService
import com.drarivio.pati.data.remote.SMService
import com.drarivio.pati.data.remote.StatsService
import com.drarivio.pati.event.EventBus
import com.drarivio.pati.model.PatiResponse
import com.drarivio.pati.net.error.ApiException
import com.google.gson.JsonParser
import core.net.base.http.client.HttpClientManager
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Builds the app's Retrofit services over the shared OkHttpClient. Every request carries the
 * signed-in user's token in the "token" header. A connection that cannot be made fails with
 * NetworkException; a Single whose PatiResponse code is not 200 fails with ApiException (suspend
 * calls hand the PatiResponse to their caller, which checks the code). An answer with code
 * [TOKEN_INVALID_CODE] to a request that carried a token means that the backend no longer takes
 * that token: a [LoginExpiredEvent] is posted, once per token, and never for the token of an
 * account that the user deleted.
 *
 * The base URL is a setting, the system property [BASE_URL_PROPERTY] (for example
 * "http://127.0.0.1:8080/"), which the start and the tests set; a change of it takes effect on
 * the next service looked up.
 */
object ApiClient {

    const val BASE_URL_PROPERTY = "pati.api.url"
    private const val TOKEN_HEADER = "token"
    const val TOKEN_INVALID_CODE = 100001

    /** The last token that the backend refused (or whose account was deleted), so that its expiry is posted once. */
    @Volatile
    private var expiredToken: String? = null

    val patiApi: PatiService get() = create(PatiService::class.java)

    val coroutineService: PatiCoroutineService get() = create(PatiCoroutineService::class.java)

    val alipayService: AlipayService get() = create(AlipayService::class.java)

    val apiServiceEmoji: SMService get() = create(SMService::class.java)

    val statsService: StatsService get() = create(StatsService::class.java)

    val momentApi: com.drarivio.pati.data.api.MomentApi get() = create(com.drarivio.pati.data.api.MomentApi::class.java)

    private val client: OkHttpClient by lazy {
        HttpClientManager.client().newBuilder()
            .addInterceptor { chain ->
                val token = UserManager.getToken()
                val request = if (token.isEmpty()) chain.request()
                else chain.request().newBuilder().header(TOKEN_HEADER, token).build()
                try {
                    // The check is skipped once the token is recorded in expiredToken, so later
                    // answers to a refused token are not parsed again.
                    chain.proceed(request).also { if (token.isNotEmpty() && token != expiredToken) checkToken(token, it) }
                } catch (e: UnknownHostException) {
                    throw NetworkException(e)
                } catch (e: ConnectException) {
                    throw NetworkException(e)
                } catch (e: SocketTimeoutException) {
                    throw NetworkException(e)
                }
            }
            .build()
    }

    private fun checkToken(token: String, response: okhttp3.Response) {
        // peekBody copies up to 64 KiB without consuming the body; a longer body is cut and then
        // fails to parse.
        val body = response.peekBody(64 * 1024).string()
        // A body that isn't a JSON object, or a code that can't be read as an int, gives null,
        // which matches neither branch below.
        val code = runCatching { JsonParser.parseString(body).asJsonObject["code"]?.asInt }.getOrNull()
        // Example: two requests with the same token both get 100001, and firstRefusal lets only
        // the first one post the event.
        if (code == TOKEN_INVALID_CODE && firstRefusal(token)) EventBus.post(LoginExpiredEvent())
        // A deleted account's token is refused from then on, which is no expired login.
        if (code == 200 && response.request.url.encodedPath == "/user/delete") firstRefusal(token)
    }

    /**
     * Returns true only for a token other than the last recorded one, and records it either way;
     * the lock keeps two threads from both seeing the same token as new.
     */
    @Synchronized
    private fun firstRefusal(token: String) = (token != expiredToken).also { expiredToken = token }

    /**
     * Both are guarded by create's lock: the Retrofit for the current base URL, and the services
     * it has made, one per interface.
     */
    private var retrofit: Retrofit? = null
    private val services = HashMap<Class<*>, Any>()

    @Synchronized
    private fun <T> create(service: Class<T>): T {
        val url = (System.getProperty(BASE_URL_PROPERTY)
            ?: error("Set the system property $BASE_URL_PROPERTY to the API's base URL")).toHttpUrl()
        // HttpUrl equality compares the parsed URL, so the same address keeps the cached Retrofit;
        // a new address clears the cache, so no service stays bound to the old URL.
        val current = retrofit?.takeIf { it.baseUrl() == url } ?: Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResponseCodeAdapterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .also { retrofit = it; services.clear() }
        // A second lookup of the same interface returns the cached instance; cast restores the
        // type that the Any-valued map loses.
        return service.cast(services.getOrPut(service) { current.create(service) as Any })
    }

    /**
     * Turns a Single's PatiResponse with a code other than 200 into an ApiException error.
     */
    private object ResponseCodeAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Single::class.java) return null
            // nextCallAdapter skips this factory, so the delegate is the RxJava adapter registered
            // after it.
            @Suppress("UNCHECKED_CAST")
            val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Single<Any>>
            return object : CallAdapter<Any, Single<Any>> {
                override fun responseType(): Type = delegate.responseType()

                // Example: a body with code 200 is emitted as is, and code 500 becomes an error
                // Single holding ApiException. Bodies that aren't PatiResponse pass through.
                override fun adapt(call: Call<Any>): Single<Any> = delegate.adapt(call).flatMap { body ->
                    if (body is PatiResponse<*> && body.code != 200) Single.error(ApiException(body))
                    else Single.just(body)
                }
            }
        }
    }
}
