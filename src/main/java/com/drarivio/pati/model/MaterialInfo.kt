package com.drarivio.pati.model

/**
 * 素材信息
 */
data class MaterialInfo(

    var id: Int,
    var name: String,
    var icon: String,
    var type: String,
    var status: Int,
    var level: Int,
    var desc: String
)
