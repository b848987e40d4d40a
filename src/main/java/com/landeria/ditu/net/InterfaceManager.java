package com.landeria.ditu.net;

import com.landeria.ditu.net.event.AutoLoginEvent;
import com.landeria.ditu.net.event.DeleteUserEvent;
import com.landeria.ditu.net.event.RegisterLoginEvent;
import com.landeria.ditu.net.event.ResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Account calls; each posts its event on EventBus with the backend's success and message.
 */
public class InterfaceManager {

    public static class LoginInterface {

        /** For a logged-out start: fetches the configs; posts AutoLoginEvent. */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginData> response = HttpManager.call("config", null, LoginData.class);
                if (response.success) {
                    CacheUtils.save(null, null, response.getData());
                }
                post(new AutoLoginEvent(), response);
            });
        }

        /** On success caches the user, the configs and the unlocked features; posts AutoLoginEvent. */
        public static void Login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginData> response = HttpManager.call("user/login",
                        HttpManager.json("userName", userName, "password", password), LoginData.class);
                if (response.success) {
                    CacheUtils.save(userName, password, response.getData());
                }
                post(new AutoLoginEvent(), response);
            });
        }

        /** Registers only; the caller logs in. Posts RegisterLoginEvent. */
        public static void register(String userName, String password) {
            AppExecutors.runNetworkIO(() -> post(new RegisterLoginEvent(), HttpManager.call("user/register",
                    HttpManager.json("userName", userName, "password", password), Object.class)));
        }

        /** Deletes the logged-in user's account if the password is right, then logs out; posts DeleteUserEvent. */
        public static void deleteAccount(String password) {
            String userName = CacheUtils.getUserPassword().getUserName();
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Object> response = HttpManager.call("user/delete",
                        HttpManager.json("userName", userName, "password", password), Object.class);
                if (response.success) {
                    CacheUtils.exitLogin();
                }
                post(new DeleteUserEvent(), response);
            });
        }

        private static void post(ResultEvent event, DataResponse<?> response) {
            event.success = response.success;
            event.msg = response.msg;
            EventBus.getDefault().post(event);
        }
    }
}
