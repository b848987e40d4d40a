package com.landeria.ditu.net;

import java.util.List;
import java.util.Map;

/**
 * What the backend tells at login (or, logged out, at start): its configs and the user's unlocked
 * features.
 */
public class LoginData {
    Map<String, String> configs;
    List<String> features;

    public String getConfig(String key, String def) {
        String value = configs == null ? null : configs.get(key);
        return value == null ? def : value;
    }
}
