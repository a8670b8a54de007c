/*
 * The path lives only in memory and is lost with the process; @Volatile lets a write on one thread
 * be seen by readers on others.
 */
package com.drarivio.pati.page.profile

import java.io.File

/**
 * The head icon that Unity last rendered for the signed-in user, kept on this device so the home
 * screen can show it before the uploaded avatar comes back.
 */
object AvatarFileHelper {
    @Volatile
    private var localAvatarPath: String? = null

    fun saveLocalAvatarPath(path: String) {
        localAvatarPath = path
    }

    /** The rendered head icon, or null when none was rendered or the file is gone. */
    fun getLocalAvatarPath(): String? = localAvatarPath?.takeIf { File(it).exists() }
}
