package com.drarivio.pati.model

data class QuitPartyVideo(
    var success: Boolean,
    var todayBoxNum: Int,
    var urgeVideoQuitBoxAward: Award
) {
    /**
     * Wraps this single award in a SurpriseBox whose first value is 0L.
     */
    fun transferToSurpriseBox(): SurpriseBox = SurpriseBox(
        0L,
        sportDurationAward = arrayListOf(urgeVideoQuitBoxAward.transferToAward())
    )

    /**
     * Without material, num counts only when has == 1, and needRiddleNum always gets the raw num.
     */
    data class Award(
        var id: Int,
        var name: String,
        var image: String,
        var fullImage: String,
        var num: Int,
        var type: String,
        var has: Int,
        var material: MaterialInfo?
    ) {
        // Prefers the attached material's data; otherwise builds the award from this item's own fields.
        fun transferToAward(): com.drarivio.pati.model.Award = material?.run {
            // When material is present, num and needRiddleNum are 0, and has comes from the outer
            // item.
            com.drarivio.pati.model.Award(
                id = this.id, name = this.name, level = this.level,
                type = this.type, rwImg = this.icon, num = 0, needRiddleNum = 0, rwMsg = this.desc,
                has = this@Award.has, rwImgMax = this.icon
            )
        } ?: com.drarivio.pati.model.Award(
            id = this.id, name = this.name, level = 0, type = this.type, rwImg = this.image,
            num = if (has == 1) this.num else 0,
            needRiddleNum = this.num, rwMsg = "", has = has, rwImgMax = fullImage
        )
    }
}
