package com.landeria.ditu;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.InterfaceManager;

import org.greenrobot.eventbus.EventBus;

import backend.StubServer;

/**
 * The one way tests reach the backend stand-in: started once (per test class loader) on a free
 * 127.0.0.1 port, with the JVM's http proxy pointed at it so the app's fixed http URLs land there.
 * Each Robolectric class loader has its own server, so every call points the proxy at this one.
 */
public final class StubBackend {
    private static StubServer server;
    private static int port;

    private StubBackend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = new StubServer();
            try {
                port = server.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.clearProperty("http.nonProxyHosts");
        return server;
    }

    /**
     * Starts the server if needed and puts its data back as shipped; call it before each test. The
     * app's calls still on their way from the last test land first, and the app gets a fresh event
     * bus, so screens and dialogs an earlier test left open hear nothing of this one.
     */
    public static void reset() {
        await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> "network-io".equals(thread.getName()) && thread.getState() == Thread.State.RUNNABLE));
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server().reset();
    }

    /** Makes the user paid for the feature (e.g. "MAP_VR") on the server; the app sees it at its next login. */
    public static void unlock(String userName, String feature) {
        server().unlock(userName, feature);
    }

    /** Logs the demo user in through the app, as a start with a cached login does; paid for MAP_VR when asked. */
    public static void login(boolean paid) {
        if (paid) {
            unlock("demo", "MAP_VR");
        }
        CacheUtils.exitLogin();
        InterfaceManager.LoginInterface.Login("demo", "123456");
        await(() -> !CacheUtils.getUserPassword().getUserName().isEmpty());
    }

    /**
     * Runs the main looper and waits until done holds, since replies come on network threads and
     * reach the screens through the main looper. Fails after 10 s.
     */
    public static void await(BooleanSupplier done) {
        Ui.until(Duration.ZERO, done);
    }
}
