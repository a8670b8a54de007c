/*
 * Avatar appearance record with one slot string per body part, clothing item and colour, plus
 * background values. toString renders it as JSON through Gson. Parceling writes only a single
 * marker int and rebuilds a default instance.
 */
package com.drarivio.pati.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson

import androidx.annotation.Keep

/**
 * Keep stops shrinking from removing or renaming this class, whose field names Gson reads by
 * reflection.
 */
@Keep
class Material : Parcelable {
    private var uid = 0
    var bgVal: String? = null
    private var bgId = 0
    private var pupil: String? = null
    private var eyelid: String? = null
    private var face: String? = null
    private var shirt: String? = null
    private var pants: String? = null
    private var suit: String? = null
    private var hat: String? = null
    private var headwear: String? = null
    private var socks: String? = null
    private var shoes: String? = null
    private var pose: String? = null
    private var hair: String? = null
    private var eyelash: String? = null
    private var eyebrow: String? = null
    private var mask: String? = null
    private var nose: String? = null
    private var eye: String? = null
    private var eyeshadow: String? = null
    /**
     * Unlike the other slots this one is non-null with an empty default, so it always appears in
     * the JSON output.
     */
    private var weapon: String = ""
    private var beard: String? = null
    private var lentigo: String? = null
    private var blush: String? = null
    private var lipstick: String? = null
    private var glasses: String? = null
    private var ornament: String? = null
    private var skinColor: String? = null
    private var hairColor: String? = null
    private var blushColor: String? = null
    private var lipstickColor: String? = null
    private var eyebrowColor: String? = null
    private var eyelashColor: String? = null
    private var beardColor: String? = null
    private var eyeshadowColor: String? = null
    override fun toString(): String {
        // Gson serializes the private fields reflectively and, by default, leaves out those that
        // are null.
        return Gson().toJson(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is written; the fields are not carried through the parcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Material> = object : Parcelable.Creator<Material> {
            override fun createFromParcel(parcel: Parcel): Material {
                // Reads the marker written by writeToParcel so the parcel stays aligned; the
                // returned object has all default field values.
                parcel.readInt()
                return Material()
            }

            override fun newArray(size: Int): Array<Material?> {
                return arrayOfNulls(size)
            }
        }
    }
}
