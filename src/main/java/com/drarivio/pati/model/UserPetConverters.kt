/*
 * Lets Room keep a Pet column as a Gson JSON string and restore it, with a TypeToken naming the
 * nullable Pet type.
 */
package com.drarivio.pati.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class UserPetConverters {
    @TypeConverter
    fun objectToString(pet: Pet?): String? {
        return Gson().toJson(pet)
    }

    @TypeConverter
    fun stringToObject(jsonStr: String?): Pet? {
        val type = object: TypeToken<Pet?>() {}.type
        return Gson().fromJson(jsonStr, type)
    }
}
