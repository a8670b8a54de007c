/*
 * Deletes the app's private data one area at a time; each step works alone and can also be called
 * by itself.
 */
package com.drarivio.pati.update

import android.content.Context
import java.io.File

/**
 * Clears what the app keeps on the device (caches, files, databases, shared preferences), as an
 * update that asks for clean data expects once the new package is being installed.
 */
object DataCleanManager {

    /**
     * Runs all five steps in a fixed order; a step that finds nothing just moves on.
     */
    fun cleanApplicationData(context: Context) {
        cleanInternalCache(context)
        cleanExternalCache(context)
        cleanDatabases(context)
        cleanSharedPreference(context)
        cleanFiles(context)
    }

    /**
     * Deletes what the cache directory holds but keeps the directory itself.
     */
    fun cleanInternalCache(context: Context) = deleteContents(context.cacheDir)

    /**
     * externalCacheDir is null when shared storage is not available, and nothing is deleted then.
     */
    fun cleanExternalCache(context: Context) = deleteContents(context.externalCacheDir)

    fun cleanDatabases(context: Context) {
        // Each database is removed by name through Context rather than by deleting its folder.
        context.databaseList().forEach { context.deleteDatabase(it) }
    }

    /**
     * Only the files are deleted; SharedPreferences objects already loaded keep their values in
     * memory.
     */
    fun cleanSharedPreference(context: Context) =
        deleteContents(File(context.applicationInfo.dataDir, "shared_prefs"))

    fun cleanFiles(context: Context) = deleteContents(context.filesDir)

    private fun deleteContents(dir: File?) {
        // listFiles is null for a missing directory, so nothing happens then; failures of
        // deleteRecursively are ignored.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
