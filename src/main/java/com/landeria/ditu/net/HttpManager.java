package com.landeria.ditu.net;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.landeria.ditu.bean.event.BaseMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP with JSON. doGet posts the passed event on EventBus with success and the reply body in
 * result; the backend calls of the other classes go through call and fill.
 */
public class HttpManager {
    public static final String BASE_URL = "http://api.streetview.example/";
    static final Gson GSON = new Gson();
    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void doGet(String url, BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            try {
                event.result = request(url, null);
                event.success = true;
            } catch (IOException e) {
                event.success = false;
            }
            EventBus.getDefault().post(event);
        });
    }

    /**
     * GET when body is null, otherwise POST of body as JSON. A reply other than 200 throws.
     */
    static String request(String url, Object body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Calls the backend at path and reads the reply's data as dataType. Blocks; run it on a
     * network thread. No reply gives a failed response whose msg tells why.
     */
    static <T> DataResponse<T> call(String path, Object body, Type dataType) {
        DataResponse<T> response = null;
        String msg;
        try {
            response = GSON.fromJson(request(BASE_URL + path, body),
                    TypeToken.getParameterized(DataResponse.class, dataType).getType());
            msg = "服务器无应答";
        } catch (Exception e) {
            msg = "网络错误：" + e.getMessage();
        }
        if (response == null) {
            response = new DataResponse<>();
            response.msg = msg;
        }
        return response;
    }

    /**
     * The request body {key: value, ...}; values are sent as strings.
     */
    static JsonObject json(Object... keyValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            object.addProperty((String) keyValues[i], String.valueOf(keyValues[i + 1]));
        }
        return object;
    }

    @SuppressWarnings("unchecked")
    static BaseMessageEvent fill(BaseMessageEvent event, DataResponse response) {
        event.success = response.success;
        event.response = response;
        return event;
    }
}
