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
        awards = arrayListOf(urgeVideoQuitBoxAward.transferToAward())
    )

    /**
     * Without material, num counts only when has == 1, and lucks always gets the raw num.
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
            // When material is present, num and lucks are 0, and has comes from the outer
            // item.
            com.drarivio.pati.model.Award(
                id = this.id, name = this.name, level = this.level,
                type = this.type, image = this.icon, num = 0, lucks = 0, desc = this.desc,
                has = this@Award.has, fullImage = this.icon
            )
        } ?: com.drarivio.pati.model.Award(
            id = this.id, name = this.name, level = 0, type = this.type, image = this.image,
            num = if (has == 1) this.num else 0,
            lucks = this.num, desc = "", has = has, fullImage = fullImage
        )
    }
}
