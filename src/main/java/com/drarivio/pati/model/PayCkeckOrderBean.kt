/*
 * Holds an order's trade numbers, status and uid, and can pass between Android components through
 * a Parcel. The Parcel constructor and writeToParcel must keep the same field order.
 */
package com.drarivio.pati.model

import android.os.Parcel
import android.os.Parcelable

data class PayCkeckOrderBean(
    val channelTradeNo: String,
    val status: String,
    val tradeNo: String,
    val uid: Int
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; a null string in the
     * parcel throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun toString(): String {
        return "PayCkeckOrderBean(channelTradeNo='$channelTradeNo', status='$status', tradeNo='$tradeNo', uid=$uid)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channelTradeNo)
        parcel.writeString(status)
        parcel.writeString(tradeNo)
        parcel.writeInt(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayCkeckOrderBean> {
        override fun createFromParcel(parcel: Parcel): PayCkeckOrderBean {
            return PayCkeckOrderBean(parcel)
        }

        override fun newArray(size: Int): Array<PayCkeckOrderBean?> {
            return arrayOfNulls(size)
        }
    }
}
