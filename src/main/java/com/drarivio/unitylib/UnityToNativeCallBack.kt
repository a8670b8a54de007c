/*
 * Empty marker supertype that VideoImageSelectorCallback extends to share one callback type.
 */
package com.drarivio.unitylib

interface UnityToNativeCallBack {
}
