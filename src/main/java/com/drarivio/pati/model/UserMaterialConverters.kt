/*
 * Lets Room store a Material column as Gson JSON and parse it back; each call builds a new Gson,
 * and the TypeToken gives the target type for decoding.
 */
package com.drarivio.pati.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class UserMaterialConverters {
    @TypeConverter
    fun objectToString(material: Material?): String? {
        return Gson().toJson(material)
    }

    @TypeConverter
    fun stringToObject(jsonStr: String?): Material? {
        val type = object: TypeToken<Material?>() {}.type
        return Gson().fromJson(jsonStr, type)
    }
}
