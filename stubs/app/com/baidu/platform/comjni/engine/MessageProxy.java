// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comjni.engine;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hands the map engine's messages to the handlers registered for their id. */
public class MessageProxy {
    private static final Map<Integer, List<Handler>> HANDLERS = new HashMap<>();

    public static synchronized void registerMessageHandler(int what, Handler handler) {
        List<Handler> handlers = HANDLERS.get(what);
        if (handlers == null) {
            handlers = new ArrayList<>();
            HANDLERS.put(what, handlers);
        }
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static synchronized void unRegisterMessageHandler(int what, Handler handler) {
        List<Handler> handlers = HANDLERS.get(what);
        if (handlers != null) {
            handlers.remove(handler);
        }
    }

    /** The engine's side: sends message what with its two arguments to every handler registered for it. */
    public static synchronized void dispatchMessage(int what, int arg1, int arg2) {
        List<Handler> handlers = HANDLERS.get(what);
        if (handlers != null) {
            for (Handler handler : handlers) {
                handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
            }
        }
    }
}
