/*
 * Empties the app database on a new background thread.
 */
package app.core.common.util

import android.content.Context
import com.drarivio.pati.data.local.db.AppDatabase
import kotlin.concurrent.thread

/** Clears what the app keeps on this device for an account that is gone: its local database. */
object LocalDataCleaner {

    /** Empties every table of the app's database, off the main thread. */
    fun clear(context: Context) {
        // The call returns before the tables are cleared and reports nothing back, so a caller
        // cannot wait for it.
        thread(name = "LocalDataCleaner") {
            AppDatabase.getDatabase().clearAllTables()
        }
    }
}
