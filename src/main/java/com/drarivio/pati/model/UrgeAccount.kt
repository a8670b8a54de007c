/*
 * Holds an account's uid, deposit, and daily and monthly recharge totals with their maxima. It can
 * be passed between components as a Parcelable or through Java serialization.
 */
package com.drarivio.pati.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable


data class UrgeAccount(
        var uid: Long,
        var deposit: Int = 0,
        var dayRecharge: Long = 0,
        var dayMaxRecharge: Long = 0,
        var monthRecharge: Long = 0,
        var monthMaxRecharge: Long = 0) : Parcelable, Serializable {

    companion object {
        const val serialVersionUID : Long  = 1
        @JvmField
        val CREATOR = object : Parcelable.Creator<UrgeAccount> {
            override fun createFromParcel(parcel: Parcel): UrgeAccount {
                return UrgeAccount(
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readLong())
            }

            override fun newArray(size: Int): Array<UrgeAccount?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeInt(deposit)
        parcel.writeLong(dayRecharge)
        parcel.writeLong(dayMaxRecharge)
        parcel.writeLong(monthRecharge)
        parcel.writeLong(monthMaxRecharge)
    }

    override fun describeContents(): Int {
        return 0
    }
}
