/*
 * Runs network tasks on a fixed pool of three daemon threads, all named network-io. Tasks beyond
 * three wait in the pool's queue until a thread is free, and daemon threads do not keep the
 * process alive.
 */
package com.ixvalio.j342an.netManas;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background threads for network work. */
public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "network-io");
        t.setDaemon(true);
        return t;
    });

    public static void runNetworkIO(Runnable task) {
        NETWORK_IO.execute(task);
    }
}
