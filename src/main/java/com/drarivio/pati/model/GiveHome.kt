/*
 * Holds a key with a list of named prop counts, and decodes one from an io.rong imlib message
 * whose content is a RichContentMessage. Decoding parses the extra text twice: first as a
 * PatiResponse wrapper whose data is a JSON string, then that string as a GiveHome. Any failure
 * along the way yields null instead of an exception.
 */
package com.drarivio.pati.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.rong.imlib.model.Message
import io.rong.message.RichContentMessage

data class GiveHome(
        var key: String,
        var props: List<Prop>
) {
    data class Prop(
            var name: String,
            var count: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Prop) return false

            if (name != other.name) return false
            if (count != other.count) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + count
            return result
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiveHome) return false

        if (key != other.key) return false
        if (props != other.props) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + props.hashCode()
        return result
    }

    companion object {
        fun transferToGiveHome(message: Message): GiveHome? {

            var giveHome: GiveHome? = null
            try {
                val extra = (message.content as RichContentMessage).extra
                // The anonymous TypeToken keeps the String type argument at runtime, so data
                // arrives as raw JSON text for the second parse.
                val response = Gson().fromJson<PatiResponse<String>>(extra, object : TypeToken<PatiResponse<String>>() {

                }.type)
                val data = response.data
                giveHome = Gson().fromJson<GiveHome>(data, GiveHome::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return giveHome
        }
    }
}
