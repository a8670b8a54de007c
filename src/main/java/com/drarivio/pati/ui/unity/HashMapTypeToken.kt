/*
 * Gson type token that captures HashMap<String, Any>, so generic JSON objects deserialize with
 * that type.
 */
package com.drarivio.pati.ui.unity

import com.google.gson.reflect.TypeToken

import java.util.HashMap

internal class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
