/*
 * Claims a system notice that arrives as a chat message. receive reads the message's rich-content
 * extra, converts the message to a GiveHome and asks the repository to claim it by key. Results
 * come back through ReceiveSuccessCallback and ReceiveErrorCallback, which write to this model's
 * any and exception LiveData.
 */
package com.drarivio.pati.viewmodel

import androidx.lifecycle.MutableLiveData

import com.drarivio.pati.model.GiveHome

import app.common.base.data.repository.NoticeRepository

import io.rong.imlib.model.Message
import io.rong.message.RichContentMessage

class SystemNoticeViewModel(private val repository: NoticeRepository) : BaseViewModel() {
    var any: MutableLiveData<Any?> = MutableLiveData()
    var exception: MutableLiveData<Exception> = MutableLiveData()

    fun receive(message: Message) {
        request {
            // The content must be a RichContentMessage or the cast throws; the callbacks later
            // store this extra as the notice id.
            val extra = (message.content as RichContentMessage).extra
            val giveHome = GiveHome.transferToGiveHome(message)
            // A message that cannot be converted reports a plain Exception and the repository is
            // never called.
            if (giveHome == null) {
                exception.postValue(Exception())
            } else {
                repository.receiveNotice(giveHome.key,
                    ReceiveSuccessCallback(extra, this),
                    ReceiveErrorCallback(this, extra))
            }
        }
    }
}
