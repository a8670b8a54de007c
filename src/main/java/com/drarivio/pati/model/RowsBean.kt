package com.drarivio.pati.model

/**
 * Every field has a default, so a missing value reads as null, 0 or 0.0.
 */
data class RowsBean(
    /**
     * 地区编码
     */
    var adcode: String? = null,  //地区编码
    /**
     * 人口数量
     */
    var people_count_2010: Int = 0,
    /**
     * 纬度
     */
    var lat: Double = 0.0,        //纬度
    /**
     * 经度
     */
    var lng: Double = 0.0,        //经度
    /**
     * 地区名字
     */
    var name: String? = null,     //地区名字
    /**
     * 地区等级
     */
    var level: String? = null,    //地区等级
    /**
     * 所属地区
     */
    var parent: String?=null
)
