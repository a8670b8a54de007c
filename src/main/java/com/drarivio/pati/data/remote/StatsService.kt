/*
 * Posts a stats log from a coroutine as form fields uid and data; Retrofit leaves out the uid
 * field when it is null.
 */
package com.drarivio.pati.data.remote

import com.drarivio.pati.model.PatiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface StatsService {

    @FormUrlEncoded
    @POST("stats/log")
    suspend fun putStatsLog(
        @Field("uid") uid: Long?,
        @Field("data") data: String,
    ): PatiResponse<Unit>
}
