/*
 * Groups InteractionBean lists under integer keys in one immutable map.
 */
package com.drarivio.pati.model

data class VideoInteractionBean(val map: Map<Int, List<InteractionBean>>)
