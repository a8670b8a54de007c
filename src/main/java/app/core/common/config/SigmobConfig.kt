/*
 * Reads the reward video app id from a JVM system property, giving the empty string while it is
 * unset.
 */
package app.core.common.config

/**
 * The Sigmob reward video placement. It is a setting: the system property [APP_ID_PROPERTY]
 * (the Sigmob SDK is a stand-in here, so any value will do).
 */
object SigmobConfig {
    const val APP_ID_PROPERTY = "pati.sigmob.appId"

    fun getAppId(): String = System.getProperty(APP_ID_PROPERTY, "")
}
