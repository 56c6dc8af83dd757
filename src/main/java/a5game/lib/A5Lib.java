/*
 * Lazily builds one Handler on the main looper and hands that same instance to every caller.
 */
package a5game.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * The library's shared state. The pay classes post their SDK calls to its handler, which runs on
 * the main (UI) looper.
 */
public class A5Lib {
    private static Handler handler;

    /**
     * Synchronized so two threads calling first at once cannot each build a Handler.
     */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
