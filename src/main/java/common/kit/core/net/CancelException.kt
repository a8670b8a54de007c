package common.kit.core.net

/** The user cancelled the request (e.g. closed a third-party sign-in). */
class CancelException(message: String? = null) : Exception(message)
