package com.drarivio.pati.model

/**
 * 房间 id-list
 * */
data class RoomIdListV3Bean(
    val recs: List<Long>, // 精选 id 列表
    val normals: List<Long> // 普通 id 列表
)
