/*
 * Gson type token that deserializes a JSON array into ArrayList<AlbumResBean>.
 */
package com.drarivio.pati.ui.album

import com.google.gson.reflect.TypeToken
import com.drarivio.pati.model.album.AlbumResBean

class AlbumResListType: TypeToken<ArrayList<AlbumResBean>>() {
}
