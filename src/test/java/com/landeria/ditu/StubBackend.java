package com.landeria.ditu;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StubServer;

/**
 * The one way tests reach the backend stand-in: started once (per test class loader) on a free
 * 127.0.0.1 port, with the JVM's http proxy pointed at it so the app's fixed http URLs land there.
 */
public final class StubBackend {
    private static StubServer server;

    private StubBackend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = new StubServer();
            try {
                int port = server.start(0);
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(port));
                System.clearProperty("http.nonProxyHosts");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Starts the server if needed and puts its data back as shipped; call it before each test. */
    public static void reset() {
        server().reset();
    }

    /** Makes the user paid for the feature (e.g. "MAP_VR") on the server; the app sees it at its next login. */
    public static void unlock(String userName, String feature) {
        server().unlock(userName, feature);
    }

    /**
     * Runs the main looper and waits until done holds, since replies come on network threads and
     * reach the screens through the main looper. Fails after 10 s.
     */
    public static void await(BooleanSupplier done) {
        Ui.until(Duration.ZERO, done);
    }
}
