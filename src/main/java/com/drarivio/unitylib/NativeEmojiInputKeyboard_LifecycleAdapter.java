/*
 * Forwards lifecycle events from a LifecycleOwner to a NativeEmojiInputKeyboard. callMethods
 * ignores the catch-all pass and calls the keyboard's onPause only for ON_PAUSE, and every other
 * event does nothing.
 */
package com.drarivio.unitylib;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * NativeEmojiInputKeyboard类的生命周期适配器
 * 用于处理生命周期变更的实际回调
 */
public class NativeEmojiInputKeyboard_LifecycleAdapter implements GeneratedAdapter {

    public final NativeEmojiInputKeyboard mReceiver;

    public NativeEmojiInputKeyboard_LifecycleAdapter(NativeEmojiInputKeyboard receiver) {
        // 持有NativeEmojiInputKeyboard实例
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event,
                            boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all pass (onAny true) has no handler here, so it returns at once and only the
        // event-specific pass can reach onPause.
        if (onAny) {
            return;
        }
        // With no logger the pause is always forwarded. With a logger, onPause runs only if
        // approveCall returns true for it.
        if (event == Lifecycle.Event.ON_PAUSE) {
            // 校验失败直接return
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                // 执行onPause回调
                mReceiver.onPause();
            }
            return;
        }
    }
}
