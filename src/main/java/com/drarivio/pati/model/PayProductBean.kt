/*
 * Product record with nullable descriptive fields that can travel both as an Android Parcelable,
 * generated by @Parcelize, and through Java serialization. Equality and hashing are written out
 * over all eight properties, and toString emits JSON.
 */
package com.drarivio.pati.model

import android.os.Parcelable

import com.google.gson.Gson

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayProductBean(
    var id: Long,
    var name: String?,
    var desc: String?,
    var golds: Int,
    var price: Long,
    var status: Int?,
    var createTime: Long?,
    var order: Int?
) : Parcelable, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PayProductBean

        if (id != other.id) return false
        if (name != other.name) return false
        if (desc != other.desc) return false
        if (golds != other.golds) return false
        if (price != other.price) return false
        if (status != other.status) return false
        if (createTime != other.createTime) return false
        if (order != other.order) return false

        return true
    }

    /**
     * Each null field contributes 0, so a null status hashes like status 0 while equals still
     * tells them apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + golds
        result = 31 * result + price.hashCode()
        result = 31 * result + (status ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (order ?: 0)
        return result
    }

    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this);
    }

    companion object {
        /**
         * Java deserialization checks this version number; if it differs from the value in the
         * stored stream, the read fails.
         */
        const val serialVersionUID = 1L;
    }
}
