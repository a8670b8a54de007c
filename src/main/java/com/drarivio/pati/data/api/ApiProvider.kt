/*
 * The single place callers get the moment service from, instead of reaching into ApiClient.
 */
package com.drarivio.pati.data.api

import app.common.core.net.api.ApiClient

/** Hands out the feed's API service, made by ApiClient like the app's other services. */
object ApiProvider {
    fun momentApi(): MomentApi = ApiClient.momentApi
}
