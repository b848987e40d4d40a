/*
 * Tests for LoginInterface and CacheUtils, and for the street and country list calls, against
 * StubBackend. Replies reach the test in two ways. Bus events are collected by Inbox on the main
 * thread and taken by type. NetManagerInteface callbacks are captured by callBack. Each test
 * resets the backend and registers Inbox, and tearDown unregisters it.
 */
package com.landeria.ditu.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.landeria.ditu.StubBackend;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.bean.event.StreetMessageEvent;
import com.landeria.ditu.net.InterfaceManager.LoginInterface;
import com.landeria.ditu.net.constants.FeatureEnum;
import com.landeria.ditu.net.constants.SysConfigEnum;
import com.landeria.ditu.net.event.AutoLoginEvent;
import com.landeria.ditu.net.event.DeleteUserEvent;
import com.landeria.ditu.net.event.RegisterLoginEvent;
import com.landeria.ditu.net.event.ResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * The app's backend client against the stand-in server: account rules, and calls with the server down.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    private final Inbox inbox = new Inbox();

    @Before
    public void setUp() {
        StubBackend.reset();
        EventBus.getDefault().register(inbox);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(inbox);
    }

    @Test
    public void registerRefusesATakenNameAndLoginAWrongPassword() {
        // Registering the same name twice: the first succeeds, the second is refused with
        // "用户名已存在".
        LoginInterface.register("alice", "pw1");
        assertTrue(inbox.take(RegisterLoginEvent.class).isSuccess());
        LoginInterface.register("alice", "pw2");
        assertRefused(inbox.take(RegisterLoginEvent.class), "用户名已存在");

        LoginInterface.Login("alice", "pw2");
        assertRefused(inbox.take(AutoLoginEvent.class), "密码错误");
        // A refused login leaves no user name cached.
        assertEquals("", CacheUtils.getUserPassword().getUserName());

        LoginInterface.Login("alice", "pw1");
        assertTrue(inbox.take(AutoLoginEvent.class).isSuccess());
        assertEquals("pw1", CacheUtils.getUserPassword().getPassword());
        // A freshly registered account needs to pay and cannot use MAP_VR.
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals(1, CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID));
    }

    @Test
    public void aFeatureUnlockedByTestCodeShowsAtLoginAndGoesAtLogout() {
        // The unlock is set before login, so MAP_VR shows up in what the login reply puts in
        // CacheUtils.
        StubBackend.unlock("demo", "MAP_VR");
        LoginInterface.Login("demo", "123456");
        assertTrue(inbox.take(AutoLoginEvent.class).isSuccess());
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));

        // Logging out removes the feature and the user name, but the login data still holds a
        // wxappId config starting with "wx".
        CacheUtils.exitLogin();
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertTrue(CacheUtils.getLoginData().getConfig("wxappId", "").startsWith("wx"));
    }

    @Test
    public void deletionChecksThePasswordThenLogsOut() {
        LoginInterface.Login("demo", "123456");
        inbox.take(AutoLoginEvent.class);

        // A wrong password refuses the deletion and keeps the user logged in; the right one logs
        // out and removes the account, so a later login gets "用户不存在".
        LoginInterface.deleteAccount("654321");
        assertRefused(inbox.take(DeleteUserEvent.class), "密码错误");
        assertEquals("demo", CacheUtils.getUserPassword().getUserName());

        LoginInterface.deleteAccount("123456");
        assertTrue(inbox.take(DeleteUserEvent.class).isSuccess());
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        LoginInterface.Login("demo", "123456");
        assertRefused(inbox.take(AutoLoginEvent.class), "用户不存在");
    }

    @Test
    public void withTheServerDownCallsReachTheirCallersAsFailures() throws Exception {
        String port = System.getProperty("http.proxyPort");
        // Binding port 0 takes a free port, and closing the socket right away leaves nothing
        // listening there, so every request through that proxy fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            // A failed street list call still posts its event, with success false and no data.
            StreetViewListAPI.getStreetListNew("", "baidu", false, 0, new StreetMessageEvent.StreetViewListMessageEvent());
            StreetMessageEvent.StreetViewListMessageEvent list = inbox.take(StreetMessageEvent.StreetViewListMessageEvent.class);
            assertFalse(list.success);
            assertEquals(null, list.response.getData());

            assertFalse(callBack(b -> NetRequest1Manager.getCouListNet(new StreetMessageEvent.CountryListMessageEvent(), b)).success);

            LoginInterface.Login("demo", "123456");
            assertFalse(inbox.take(AutoLoginEvent.class).isSuccess());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    private static void assertRefused(ResultEvent event, String msg) {
        assertFalse(event.isSuccess());
        assertEquals(msg, event.getMsg());
    }

    /** Makes a NetRequest1Manager call and waits for its callback. */
    @SuppressWarnings("unchecked")
    private static <E extends BaseMessageEvent> E callBack(Consumer<NetManagerInteface> call) {
        // The method reference makes the callback store whatever event it receives, so the await
        // ends on the first reply.
        AtomicReference<BaseMessageEvent> back = new AtomicReference<>();
        call.accept(back::set);
        StubBackend.await(() -> back.get() != null);
        // The cast is unchecked; the caller's expected type must match the event the call hands to
        // its callback.
        return (E) back.get();
    }

    /** Collects what the bus delivers on the main thread, as the app's subscribers get it. */
    public static class Inbox {
        /**
         * Holds every event the bus delivers until take removes it, including types no test asks
         * for.
         */
        private final List<Object> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Object event) {
            events.add(event);
        }

        <T> T take(Class<T> type) {
            // Waits until an event of the type has arrived, then removes only the first one, so
            // later events of the same type stay for later takes.
            StubBackend.await(() -> events.stream().anyMatch(type::isInstance));
            Object event = events.stream().filter(type::isInstance).findFirst().get();
            events.remove(event);
            return type.cast(event);
        }
    }
}
