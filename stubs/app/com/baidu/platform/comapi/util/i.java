// Stand-in for the Baidu map SDK's internals, which no registry here serves and which need native libraries.
package com.baidu.platform.comapi.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The map's background worker: one daemon thread running tasks in order. */
public class i {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "map-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService a() {
        return EXECUTOR;
    }
}
