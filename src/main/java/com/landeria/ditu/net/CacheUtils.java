package com.landeria.ditu.net;

import android.content.Context;

import com.landeria.ditu.net.constants.FeatureEnum;
import com.landeria.ditu.net.constants.SysConfigEnum;
import com.landeria.ditu.net.util.SharePreferenceUtils;

/**
 * The logged-in user, the configs and the user's unlocked features, kept in SharedPreferences.
 * Until the backend has answered, pay is needed and nothing is unlocked.
 */
public class CacheUtils {

    public static void init(Context context) {
        SharePreferenceUtils.init(context);
    }

    /** Never null; a logged-out user has an empty name. */
    public static UserPassword getUserPassword() {
        return new UserPassword((String) SharePreferenceUtils.get("userName", ""), (String) SharePreferenceUtils.get("password", ""));
    }

    /** Never null. */
    public static LoginData getLoginData() {
        LoginData data = HttpManager.GSON.fromJson((String) SharePreferenceUtils.get("loginData", ""), LoginData.class);
        return data == null ? new LoginData() : data;
    }

    public static String getConfig(String key, String def) {
        return getLoginData().getConfig(key, def);
    }

    public static int getConfigInt(SysConfigEnum key) {
        return Integer.parseInt(getConfig(key.name(), "0"));
    }

    /** Pay mode "0" is free; any other value, or none yet, needs pay. */
    public static boolean isNeedPay() {
        return !"0".equals(getConfig("pay_mode", "1"));
    }

    public static boolean canUse(FeatureEnum feature) {
        LoginData data = getLoginData();
        return data.features != null && data.features.contains(feature.name());
    }

    /** Forgets the user and the features; the configs stay. */
    public static void exitLogin() {
        LoginData data = getLoginData();
        data.features = null;
        save(null, null, data);
    }

    /** The user name goes last: once it is there, so is the rest of the login. */
    static void save(String userName, String password, LoginData data) {
        SharePreferenceUtils.put("loginData", HttpManager.GSON.toJson(data));
        SharePreferenceUtils.put("password", password);
        SharePreferenceUtils.put("userName", userName);
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }
}
