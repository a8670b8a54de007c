/*
 * Holds a raw byte payload passed between native code and Unity.
 */
package com.drarivio.unitylib

data class UnityDataBean (
    var data:ByteArray
)
