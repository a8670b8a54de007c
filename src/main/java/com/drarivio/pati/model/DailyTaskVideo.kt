/*
 * Turns a daily video task reward into an Award inside a one-item SurpriseBox.
 */
package com.drarivio.pati.model

data class DailyTaskVideo(var success: Boolean, var urgeVideoDayJobAward: Award) {
    data class Award(var id: Int,
                     var name: String,
                     var image: String,
                     var fullImage:String,
                     var num: Int,
                     var type: String,
                     var has:Int,
                     var material:MaterialInfo?){

        fun transferToAward():com.drarivio.pati.model.Award{
            // When material is present, its level, icon and desc fill the Award and both counts
            // are zero. Otherwise image and fullImage are used, and num is the first count only
            // when has is 1, so has=0 with num=3 gives 0 and then 3.
            return material?.run {
                com.drarivio.pati.model.Award(id, name, level, type, icon, 0, 0, desc, has, icon)
            } ?:
                com.drarivio.pati.model.Award(id, name, 0, type, image, if(has == 1) num else 0, num, "", has, fullImage)
        }
    }

    fun transferToSurpriseBox():SurpriseBox{
        return SurpriseBox(0,
            awards = arrayListOf(
                urgeVideoDayJobAward.transferToAward()
            ))
    }
}
