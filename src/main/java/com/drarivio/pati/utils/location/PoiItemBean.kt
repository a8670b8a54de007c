/*
 * A PoiItem with a selection flag that writes its own Parcel form; CREATOR reads back exactly what
 * writeToParcel wrote, so the copy arrives as a PoiItemBean with the flag intact.
 */
package com.drarivio.pati.utils.location

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem

/** A place of the address list, and whether it is the one chosen; it goes back to the editor as its PoiItem. */
class PoiItemBean(
    poiId: String?,
    latLonPoint: LatLonPoint?,
    title: String?,
    snippet: String?,
    val isSelected: Boolean = false
) : PoiItem(poiId, latLonPoint, title, snippet) {

    /**
     * Only these five values are written, and their order must match createFromParcel; other
     * PoiItem fields set later are absent after unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(poiId)
        dest.writeParcelable(latLonPoint, flags)
        dest.writeString(title)
        dest.writeString(snippet)
        // The flag is written as 1 or 0; any value other than 1 reads back as false.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PoiItemBean> {
            // Reads in write order: id, point, title, snippet, then the flag; the point needs
            // LatLonPoint's class loader.
            override fun createFromParcel(source: Parcel): PoiItemBean = PoiItemBean(source.readString(),
                source.readParcelable(LatLonPoint::class.java.classLoader), source.readString(), source.readString(),
                source.readInt() == 1)

            override fun newArray(size: Int): Array<PoiItemBean?> = arrayOfNulls(size)
        }
    }
}
