package framework.common.core.util.exception

/** A location request that failed: the locating service's error code and its message. */
class LocationException(val errorCode: Int, val errorInfo: String?) :
    Exception("location failed ($errorCode): $errorInfo")
