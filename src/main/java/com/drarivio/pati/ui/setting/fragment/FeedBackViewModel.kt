/*
 * Keeps the picked entries for a feedback screen in one ArrayList, with an empty string at the end
 * as an add slot while there is room. After every change it posts that same list instance, not a
 * copy, to feedSendLiveData. addItems inserts before the slot and trims the list; removeItem puts
 * the slot back.
 */
package com.drarivio.pati.ui.setting.fragment

import androidx.lifecycle.MutableLiveData

import com.drarivio.pati.viewmodel.BaseViewModel

import app.core.common.module.feed.util.FeedUtils

class FeedBackViewModel : BaseViewModel() {

    private val feedSendListData = ArrayList<String>()

    private val feedSendLiveData: MutableLiveData<List<String>> =
        MutableLiveData<List<String>>()

    init {
        addItems(listOf(""))
    }

    fun addItems(list: List<String>) {
        // New items go before the last element, which is the slot. For example, with ["a",""],
        // adding ["b"] at index 1 gives ["a","b",""].
        val index = if (feedSendListData.isEmpty()) 0 else feedSendListData.size - 1
        feedSendListData.addAll(index, list)
        //如果图片大于三张 或者 最后添加了占位符
        if (FeedUtils.isAddPlaceholder(list[0]) || feedSendListData.size > 3) {
            feedSendListData.removeAt(feedSendListData.size - 1)
        }
        feedSendLiveData.postValue(feedSendListData)
    }

    fun removeItem(index: Int) {
        feedSendListData.removeAt(index)
        if(!feedSendListData.isEmpty()) {
            // The slot comes back only when there are fewer than three entries and the last one is
            // not already empty. For example, removing "a" from ["a","b","c"] leaves ["b","c"],
            // which becomes ["b","c",""].
            if(feedSendListData.size<3&&feedSendListData[feedSendListData.size-1].isNotEmpty()){
                feedSendListData.addAll(listOf(""))
            }
        }else {
            feedSendListData.addAll(listOf(""))
        }
        feedSendLiveData.postValue(feedSendListData)
    }


    fun getFeedSendListData(): ArrayList<String> {
        return feedSendListData
    }

    fun getFeedSendLiveData(): MutableLiveData<List<String>> {
        return feedSendLiveData
    }

}
