package app.shared.core.media.picker

/**
 * Where the picker's camera writes a photo: whether to the public pictures folder, the
 * FileProvider authority that shares the file, and a sub-folder name.
 */
class FileProviderConfig(val isPublic: Boolean, val authority: String, val directory: String? = null)
