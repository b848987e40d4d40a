package com.landeria.ditu.net;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Network calls run here, off the UI thread; the threads are daemons so they never keep a process
 * alive.
 */
public class AppExecutors {
    private static final Executor NETWORK_IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "network-io");
        thread.setDaemon(true);
        return thread;
    });

    public static void runNetworkIO(Runnable task) {
        NETWORK_IO.execute(task);
    }
}
