package framework.common.base.error

/** A third-party sign-in that the user cancelled. */
class LoginCancelled : LoginException("login cancelled")
