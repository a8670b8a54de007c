package app.common.core.net.api

import java.io.IOException

/**
 * The server could not be reached: no host, no connection or a timeout.
 */
class NetworkException(cause: Throwable? = null) : IOException("Network error", cause)
