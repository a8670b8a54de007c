/*
 * Holds eight string fields, seven read-only and a mutable out_trade_no, and is made Parcelable by
 * hand so it can cross Android component boundaries. Rebuilding from a Parcel goes through CREATOR
 * and the secondary constructor, which must read the strings in the order writeToParcel writes
 * them. Equality and hashing cover all eight fields, and toString renders the object as JSON.
 */
package com.drarivio.pati.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

data class PayOderBean(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String,
    var out_trade_no: String,
) : Parcelable {
    /**
     * The order of reads must match writeToParcel; !! turns a null string from the parcel into an
     * exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Compares field by field. Because out_trade_no is a var, changing it after the object is
     * stored in a hash-based collection changes both equality and hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PayOderBean

        if (appid != other.appid) return false
        if (noncestr != other.noncestr) return false
        if (`package` != other.`package`) return false
        if (partnerid != other.partnerid) return false
        if (prepayid != other.prepayid) return false
        if (sign != other.sign) return false
        if (timestamp != other.timestamp) return false
        if (out_trade_no != other.out_trade_no) return false

        return true
    }

    /**
     * Combines field hashes as 31 * previous + next, starting from appid, so equal objects always
     * hash equal.
     */
    override fun hashCode(): Int {
        var result = appid.hashCode()
        result = 31 * result + noncestr.hashCode()
        result = 31 * result + `package`.hashCode()
        result = 31 * result + partnerid.hashCode()
        result = 31 * result + prepayid.hashCode()
        result = 31 * result + sign.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + out_trade_no.hashCode()
        return result
    }

    /**
     * Builds a new Gson on each call and returns the fields as a JSON object.
     */
    override fun toString(): String {
        val gson = Gson()
        return gson.toJson(this);
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appid)
        parcel.writeString(noncestr)
        parcel.writeString(`package`)
        parcel.writeString(partnerid)
        parcel.writeString(prepayid)
        parcel.writeString(sign)
        parcel.writeString(timestamp)
        parcel.writeString(out_trade_no)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayOderBean> {
        override fun createFromParcel(parcel: Parcel): PayOderBean {
            return PayOderBean(parcel)
        }

        override fun newArray(size: Int): Array<PayOderBean?> {
            return arrayOfNulls(size)
        }
    }
}
