package lib.common.core.error

/** A share that failed without the SDK giving a cause. */
class ShareFailed : RuntimeException("share failed")
