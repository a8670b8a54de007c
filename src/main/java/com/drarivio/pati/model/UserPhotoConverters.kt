/*
 * Lets Room store a photo list of strings as one JSON array string; the TypeToken keeps the
 * List<String> element type that erasure would otherwise lose.
 */
package com.drarivio.pati.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class UserPhotoConverters {
    @TypeConverter
    fun objectToString(photos: List<String>?): String? {
        return Gson().toJson(photos)
    }

    @TypeConverter
    fun stringToObject(jsonStr: String?): List<String>? {
        val listType = object: TypeToken<List<String>?>() {}.type
        return Gson().fromJson(jsonStr, listType)
    }
}
