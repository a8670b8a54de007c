/*
 * Publishes the running Application through instance as soon as onCreate runs; because instance is
 * lateinit, reading it before then throws.
 */
package common.lib.base

import android.app.Application

/**
 * The app's Application base: keeps the running instance for code that has no Context at hand.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: BaseApplication
            private set
    }
}
