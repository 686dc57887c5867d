/*
 * Sends the app's network requests over HttpURLConnection. post turns a body into JSON with Gson,
 * sends it to server_url plus a path, and parses the reply into a JsonObject. Any I/O or parse
 * error becomes a failure object instead of an exception. doGet does a plain GET on a network
 * executor and reports the outcome through an EventBus event. Both use open for the timeouts and
 * read to drain the body, and post blocks, so callers wrap it in AppExecutors.runNetworkIO.
 */
package com.ixvalio.j342an.nuti342;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.bean.event.StreetMessageEvent;
import com.ixvalio.j342an.netManas.AppExecutors;
import com.ixvalio.j342an.netManas.NetApplication;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP access. The app's backend is reached at the string resource server_url with JSON POSTs that
 * answer {success, msg, data}.
 */
public class HttpManager {
    private static final HttpManager INSTANCE = new HttpManager();
    private static final Gson GSON = new Gson();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** GETs url on a network thread, fills success and result, and posts the event. */
    public void doGet(String url, StreetMessageEvent.BaiduLocationMessageEvent event) {
        // The event is filled and posted from the network thread; on failure success is false and
        // result keeps whatever it held before.
        AppExecutors.runNetworkIO(() -> {
            try {
                event.result = read(open(url));
                event.success = true;
            } catch (IOException e) {
                event.success = false;
            }
            EventBus.getDefault().post(event);
        });
    }

    /**
     * Blocking: POSTs body as JSON to path under the backend URL and returns the reply. When the
     * server cannot be reached the reply is a failure with a message.
     */
    public static JsonObject post(String path, Object body) {
        try {
            HttpURLConnection conn = open(NetApplication.getApp().getString(R.string.server_url) + path);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // try-with-resources closes the body stream before read asks for the response.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            return GSON.fromJson(read(conn), JsonObject.class);
        } catch (IOException | RuntimeException e) {
            JsonObject failed = new JsonObject();
            failed.addProperty("success", false);
            failed.addProperty("msg", "网络连接失败，请稍后重试");
            return failed;
        }
    }

    /** A request body from key, value pairs. */
    public static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Keys and values alternate, so keyValues needs an even length with a String at every even
        // index; e.g. params("page", 1, "size", 20) gives {page=1, size=20} in that order, and an
        // empty call gives an empty map, sent as {}.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // 10 s to connect and 15 s per read; a timeout surfaces as an IOException and so as a
        // failed request.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        return conn;
    }

    private static String read(HttpURLConnection conn) throws IOException {
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buf.write(chunk, 0, n);
            }
            // The whole body is buffered before decoding, so a multi-byte UTF-8 character split
            // across two chunks still decodes correctly.
            return buf.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
