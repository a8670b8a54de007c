/*
 * Works on files in the parent of the app's external pictures folder: a PosTex folder of png
 * images plus HeadTex.png and PoseTex.png. Both functions return quietly when that parent is
 * missing.
 */
package com.drarivio.pati.model

import android.content.Context
import android.os.Environment
import app.common.base.io.file.filter.FileFilters
import app.common.base.utils.FileDeleter
import java.io.File
import java.util.Random

internal object UserUnityPhotoUtils {

    private const val POS_TEX = "/PosTex/"

    /**
     * 删除用户本地资料片图片
     */
    fun deleteUnityPhotos(context: Context) {
        val funDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // Files live in the parent of the pictures folder; with no folder returned, nothing is
        // done.
        val parentDir = funDir?.parent
        if (parentDir != null) {
            val posTexDir = File(parentDir + POS_TEX)
            val headTexFile = File("$parentDir/HeadTex.png")
            val poseTexFile = File("$parentDir/PoseTex.png")
            FileDeleter.delete(posTexDir)
            FileDeleter.delete(headTexFile)
            FileDeleter.delete(poseTexFile)
        }
    }

    /**
     * 获取本地随机一张资料片图片
     */
    fun getRandomLocalUnityPhoto(context: Context): String? {
        val funDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val parentDir = funDir?.parent
        if (parentDir != null) {
            val posTexDir = File(parentDir + POS_TEX)
            if (posTexDir.isDirectory) {
                val posTexPngArray = posTexDir.listFiles(FileFilters.RegexFileFilter(".*\\.png"))
                val size = posTexPngArray.size
                if (size > 0) {
                    // Picks uniformly among the listed files: with 4 pngs, nextInt(4) gives an
                    // index from 0 to 3.
                    val randomObj = Random().nextInt(size)
                    val photoFile = posTexPngArray[randomObj]
                    // The file may be gone between listing and this check, which then yields null.
                    return if (photoFile.exists()) photoFile.absolutePath else null
                }
            }
        }
        return null
    }

}
