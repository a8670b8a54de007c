/*
 * One shared AppState whose key changes only through setCurrent, since the setter is private.
 */
package com.app.main.data.cache

/** What the app shows now: the key of the open content, empty when none (the moment detail clears it as it closes). */
class AppState private constructor() {

    var currentKey: String = ""
        private set

    fun setCurrent(key: String) {
        currentKey = key
    }

    companion object {
        val instance = AppState()
    }
}
