// A plain stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer), which can't be had here: no engine runs; it records what is sent to Unity.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The view Unity draws into. Here it is an empty FrameLayout that follows the lifecycle calls the
 * app makes, and keeps each UnitySendMessage call in {@link #sentMessages()} for a test to read.
 */
public class UnityPlayer extends FrameLayout {

    /** One UnitySendMessage call: the game object, its method and the argument. */
    public static final class Message {
        public final String gameObject;
        public final String method;
        public final String argument;

        Message(String gameObject, String method, String argument) {
            this.gameObject = gameObject;
            this.method = method;
            this.argument = argument;
        }

        @Override
        public String toString() {
            return gameObject + "." + method + "(" + argument + ")";
        }
    }

    private static final List<Message> SENT = Collections.synchronizedList(new ArrayList<>());

    /** The surface the engine renders to; the app swaps in its own by reflection. */
    private SurfaceView r;

    private boolean running;
    private boolean focused;
    private boolean quit;
    private Surface displaySurface;

    public UnityPlayer(Context context) {
        super(context);
        r = new SurfaceView(context);
        addView(r);
    }

    public static void UnitySendMessage(String gameObject, String method, String argument) {
        SENT.add(new Message(gameObject, method, argument));
    }

    /** Every message sent to Unity so far, oldest first. */
    public static List<Message> sentMessages() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }

    public void start() {
        running = !quit;
    }

    public void resume() {
        running = !quit;
    }

    public void pause() {
        running = false;
    }

    public void stop() {
        running = false;
    }

    public void windowFocusChanged(boolean hasFocus) {
        focused = hasFocus;
    }

    /**
     * Empty here; the real player passes the warning on to the engine, which raises its low-memory
     * event.
     */
    public void lowMemory() {
    }

    /** The surface the app hands in for display index (null when it is gone); true when taken. */
    public boolean displayChanged(int index, Surface surface) {
        if (index != 0) return false;
        displaySurface = surface;
        return true;
    }

    public void configurationChanged(Configuration newConfig) {
        dispatchConfigurationChanged(newConfig);
    }

    /** The view the engine draws into: this player itself. */
    public View getView() {
        return this;
    }

    public void destroy() {
        running = false;
        quit = true;
        removeAllViews();
    }

    public void quit() {
        destroy();
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isFocused() {
        return focused;
    }
}
