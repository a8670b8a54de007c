package framework.common.base.error

/** A third-party sign-in that failed; the message is the SDK's, when it gave one. */
open class LoginException(message: String = "") : Exception(message)
