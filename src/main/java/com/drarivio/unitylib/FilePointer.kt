package com.drarivio.unitylib

import kotlinx.serialization.Serializable

/** A file that the native side holds for Unity: its absolute path and its length in bytes. */
@Serializable
data class FilePointer(val path: String, val size: Long)
