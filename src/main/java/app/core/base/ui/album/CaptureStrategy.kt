package app.core.base.ui.album

/**
 * Where the camera writes a photo: the FileProvider authority that shares it, and whether it goes
 * to the public pictures folder (else the app's own pictures folder).
 */
class CaptureStrategy(val isPublic: Boolean, val authority: String)
