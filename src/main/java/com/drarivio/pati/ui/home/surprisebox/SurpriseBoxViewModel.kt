/*
 * Serves the surprise box screen by calling the repository inside BaseViewModel's request block
 * and posting the results to LiveData fields that the UI observes. purchaseBox opens a box, copies
 * settings from the chosen box onto the returned box, and posts it to box; a failure is posted to
 * exception instead. drawLucky and loadGiftPackage each fetch data and clear the
 * network-unavailable flag on success. On failure they post the API message or null to
 * errorMessage, and they set that flag only for network errors.
 */
package com.drarivio.pati.ui.home.surprisebox

import androidx.lifecycle.MutableLiveData
import app.core.base.data.repository.surprisebox.SurpriseBoxRepository
import com.drarivio.pati.net.error.ApiException
import app.common.core.net.api.NetworkException
import com.drarivio.pati.model.GiftPackage
import com.drarivio.pati.model.SurpriseBox
import com.drarivio.pati.model.SurpriseBoxLucky
import com.drarivio.pati.viewmodel.BaseViewModel

class SurpriseBoxViewModel(private val repository: SurpriseBoxRepository) : BaseViewModel() {

    var giftPackage = MutableLiveData<GiftPackage>();
    var lucky = MutableLiveData<SurpriseBoxLucky>()
        private set
    var box = MutableLiveData<SurpriseBox>()
    var errorMessage = MutableLiveData<String>()
    var exception = MutableLiveData<Exception>()


    fun purchaseBox(free: Int, luckFull: Boolean, surpriseBox: SurpriseBox) {
        request {


            // Boxes of the scene type are charged their last ad-scene lot price, and every other
            // type is charged its cost.
            val price = if (surpriseBox.type == "SCENE_BLIND_BOX") {
                surpriseBox.lastAdSceneLotPrice;
            } else {
                surpriseBox.cost
            };

            // luckFull is sent as the number 1 for true or 0 for false.
            repository.openBox(surpriseBox.id, free, if(luckFull){1}else{0}, price, success = {

                it?.let {

                    // Copy the original box's settings onto the returned box
                    it.id = surpriseBox.id;
                    it.adFree = surpriseBox.adFree;
                    it.free = surpriseBox.free;
                    it.freeStatus = surpriseBox.freeStatus;
                    it.type = surpriseBox.type;
                    it.styleType = surpriseBox.styleType;
                    it.customStyleOpen = surpriseBox.customStyleOpen;
                    // A returned award that equals one in the chosen box's list, by Award's
                    // equality, takes data from that match through transferToAward; awards with no
                    // match are left as returned.
                    it?.awards?.forEach {
                        var indexOf = surpriseBox.awards.indexOf(it)
                        if(indexOf != -1){
                            it.transferToAward(surpriseBox.awards[indexOf])
                        }
                    }

                    // adFreeStatus becomes 1 on every non-null result, whatever the chosen box
                    // held.
                    it.adFreeStatus = 1;
                }
                box.postValue(it)

            }, fail = {
                exception.postValue(it)

            })
        }
    }

    fun drawLucky() {
        request {
            repository.fetchLucky(success = {
                lucky.postValue(it)
                getNetworkNotAvailableData().postValue(false)

            }, fail = {
                when(it){
                    is ApiException ->{
                        errorMessage.postValue(it.message)
                    }
                    is NetworkException ->{
                        // Network failures raise the unavailable flag and post null rather than a
                        // message.
                        getNetworkNotAvailableData().postValue(true)
                        errorMessage.postValue(null)
                    }
                    else ->{
                        errorMessage.postValue(null)
                    }
                }
            })
        }
    }

    fun loadGiftPackage() {
        request {
            repository.fetchGiftPackage(success = {
                giftPackage.postValue(it)
                getNetworkNotAvailableData().postValue(false)

            }, fail = {
                when(it){
                    is ApiException ->{
                        errorMessage.postValue(it.message)
                    }
                    is NetworkException ->{
                        getNetworkNotAvailableData().postValue(true)
                        errorMessage.postValue(null)
                    }
                    else ->{
                        errorMessage.postValue(null)
                    }
                }
            })
        }
    }
}
