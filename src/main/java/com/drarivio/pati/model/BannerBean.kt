/*
 * Live card that wraps a mutable list of LiveCardItemBean entries; equality is decided by
 * ListUtils.isSameList, while hashing uses the list's own hashCode.
 */
package com.drarivio.pati.model

import app.core.base.util.ListUtils

import java.io.Serializable

data class BannerBean(var mData: MutableList<LiveCardItemBean>) : AbsLiveCardData(), Serializable {

    companion object {
        const val serialVersionUID: Long = 1L;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BannerBean
        return ListUtils.isSameList(mData, other.mData)
    }

    override fun hashCode(): Int {
        return mData.hashCode()
    }
}
