// Stand-in for the Aliyun OSS bucket that OssManager uploads to: a small HTTP server on loopback
// that keeps each object it receives (PUT) in memory and serves it back (GET). The Aliyun OSS
// Android SDK itself is the served one; only its endpoint points here.
package pati.oss

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Start it with [start] and point OssManager at [url] through the system property
 * "pati.oss.url". An upload without the SDK's "OSS <key>:<signature>" authorization, or with a
 * security token other than the one the backend issued, is refused with 403.
 */
object OssServer {

    private var server: HttpServer? = null
    private val objects = LinkedHashMap<String, ByteArray>()

    /** The base URL of the running server, ending in "/", or null when it is stopped. */
    val url: String?
        get() = server?.let { "http://127.0.0.1:${it.address.port}/" }

    /** Starts the server on loopback (port 0 picks a free one) with no objects; returns its URL. */
    @Synchronized
    fun start(port: Int = 0): String {
        stop()
        objects.clear()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { exchange ->
            try {
                val key = exchange.requestURI.path.trimStart('/')
                // Only the "OSS " start of the authorization and the token prefix are checked, and
                // no signature is computed, unlike OSS, which refuses a mismatched signature.
                val authorized = exchange.requestHeaders.getFirst("Authorization")?.startsWith("OSS ") == true &&
                    exchange.requestHeaders.getFirst("x-oss-security-token")?.startsWith(TOKEN_PREFIX) == true
                when {
                    exchange.requestMethod == "PUT" && authorized -> {
                        val body = exchange.requestBody.readBytes()
                        synchronized(this) { objects[key] = body }
                        // The ETag is the array's contentHashCode in quotes, not the content's MD5
                        // that OSS returns for a simple upload.
                        exchange.responseHeaders.add("ETag", "\"${body.contentHashCode()}\"")
                        exchange.sendResponseHeaders(200, -1)
                    }
                    exchange.requestMethod == "PUT" -> exchange.sendResponseHeaders(403, -1)
                    else -> {
                        val body = synchronized(this) { objects[key] }
                        if (body == null) exchange.sendResponseHeaders(404, -1) else {
                            exchange.sendResponseHeaders(200, body.size.toLong())
                            exchange.responseBody.write(body)
                        }
                    }
                }
            } finally {
                exchange.close()
            }
        }
        s.start()
        server = s
        return url!!
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The objects received so far, by their path ("bucket/key"), in the order they came. */
    @Synchronized
    fun objects(): Map<String, ByteArray> = LinkedHashMap(objects)

    /** The start of the security tokens that the backend stand-in's /sts/credit issues. */
    const val TOKEN_PREFIX = "sts-"
}
