/*
 * Exchanges an OAuth2 authorization code for an access token with one GET and returns the response
 * as a String in a Single.
 */
package com.drarivio.pati.data.remote

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface WXService {

    @GET("/sns/oauth2/access_token")
    fun getToken(
        @Query("appid") appId: String,
        @Query("secret") secret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String,
    ): Single<String>

}
