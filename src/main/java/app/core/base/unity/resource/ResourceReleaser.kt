/*
 * Lists the texture files found in the folder above the app's external Pictures directory as
 * FilePointer path-and-size pairs, and deletes them through UserUnityPhotoUtils.
 */
package app.core.base.unity.resource

import android.os.Environment
import com.drarivio.pati.model.UserUnityPhotoUtils
import com.drarivio.unitylib.FilePointer
import common.lib.base.BaseApplication
import java.io.File

/**
 * The texture files that Unity's avatar pictures leave beside the app's Pictures folder
 * (HeadTex.png, PoseTex.png and the PosTex folder): Unity reads the list and asks for their release.
 */
object ResourceReleaser {

    /** The files that are there now; null when external storage is not available. */
    fun getLoadedFiles(): List<FilePointer>? {
        val dir = BaseApplication.instance.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.parentFile
            ?: return null
        // A missing PosTex folder gives null from listFiles and adds nothing; sorting by name
        // keeps the order the same between calls.
        val posTex = File(dir, "PosTex").listFiles()?.sortedBy { it.name } ?: emptyList()
        // isFile drops the names that don't exist and any sub-folders; length is in bytes.
        return (listOf(File(dir, "HeadTex.png"), File(dir, "PoseTex.png")) + posTex)
            .filter { it.isFile }
            .map { FilePointer(it.absolutePath, it.length()) }
    }

    /** Deletes those files. */
    fun release() {
        UserUnityPhotoUtils.deleteUnityPhotos(BaseApplication.instance)
    }
}
