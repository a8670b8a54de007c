/*
 * Live card data holding only a text string, serializable and compared by value like any data
 * class.
 */
package com.drarivio.pati.model

import java.io.Serializable

data class EmptyChatGameInfo(var text:String) : AbsLiveCardData(), Serializable
