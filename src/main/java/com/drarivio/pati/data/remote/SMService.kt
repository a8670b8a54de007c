/*
 * Declares two signed GET queries, a keyword search and a hot list. Each sends openid, timestamp
 * and sign as query parameters and decodes SMResponse in a Single.
 */
package com.drarivio.pati.data.remote

import com.drarivio.pati.model.SMResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface SMService {

    /**
     * keyword is the only parameter this call adds over hot.
     */
    @GET("/1.0/search")
    fun search(
        @Query("openid") openid: Int,
        @Query("timestamp") timestamp: Long,
        @Query("sign") sign: String,
        @Query("keyword") keyword: String,
    ): Single<SMResponse>

    @GET("/1.0/hot")
    fun hot(
        @Query("openid") openid: Int,
        @Query("timestamp") timestamp: Long,
        @Query("sign") sign: String,
    ): Single<SMResponse>

}
