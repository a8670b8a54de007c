/*
 * One callback, onEnd, which receives a status message as text.
 */
package com.velreren.max.unityplugin;

/**
 * What VideoProcessing reports its status messages to; the Unity side hands in its implementation.
 */
public interface CallbackNotifier {
    void onEnd(String message);
}
