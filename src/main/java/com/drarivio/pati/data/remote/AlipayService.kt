/*
 * Fetches province and city area lists as suspend GETs; getCityList puts adCode into the JSON file
 * path.
 */
package com.drarivio.pati.data.remote

import com.drarivio.pati.model.AlipayAddress
import retrofit2.http.GET
import retrofit2.http.Path

interface AlipayService {
    @GET("/areas/csv/100000_province.json")
    suspend fun getProvinceList(): AlipayAddress

    @GET("/areas/csv/{adCode}_city.json")
    suspend fun getCityList(@Path("adCode") adCode: String): AlipayAddress
}
