/*
 * Mutable holder for an album entry's imagePath, videoPath, videoRoration and cameraType.
 */
package com.drarivio.pati.model.album

class AlbumResBean(var imagePath: String?, var videoPath: String?, var videoRoration: Int, var cameraType: Int)
