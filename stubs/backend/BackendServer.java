// Replacement for the app's backend server (the maker's server cannot be had); not the real server.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The app's backend on loopback (port: system property backend.port, default 18342, matching the
 * string resource server_url). Data comes from backend/data.json on the class path; accounts live
 * in memory. Protocol: POST /api/{register,login,config,delete,spots,countries,poi} with a JSON
 * body, answering {success, msg, data}; GET /poster/{id}.png (placeholder image) and
 * /spot/{id}.html, /download.html (tiny pages).
 * <p>
 * Nobody is VIP; only a test's own call to {@link #setVip} makes a user VIP.
 */
public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final Pattern POSTER = Pattern.compile("/poster/(\\d+)\\.png");
    private static final Pattern SPOT_PAGE = Pattern.compile("/spot/(\\d+)\\.html");
    private static BackendServer running;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> passwords = new HashMap<>();
    private final Set<String> vipUsers = new HashSet<>();
    private final List<JsonObject> spots = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        data = GSON.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        for (Map.Entry<String, JsonElement> user : data.getAsJsonObject("users").entrySet()) {
            passwords.put(user.getKey(), user.getValue().getAsString());
        }
        long chinaId = data.getAsJsonObject("config").get("MAPVR_CHINA_ID").getAsLong();
        for (JsonElement element : data.getAsJsonArray("spotGroups")) {
            JsonObject group = element.getAsJsonObject();
            JsonArray names = group.getAsJsonArray("names");
            long countryId = group.get("countryId").getAsLong();
            for (int i = 0; i < group.get("count").getAsInt(); i++) {
                int id = spots.size() + 1;
                JsonObject spot = new JsonObject();
                spot.addProperty("id", id);
                spot.addProperty("title", names.get(i % names.size()).getAsString()
                        + (i < names.size() ? "" : " " + (i / names.size() + 1)));
                spot.addProperty("poster", id + ".png");
                spot.addProperty("vip", id % 3 == 0);
                spot.addProperty("tag", group.get("tag").getAsString());
                spot.addProperty("countryId", countryId);
                spot.addProperty("international", countryId != chinaId);
                spot.addProperty("userUpload", id % 2 == 0);
                spots.add(spot);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/", this::api);
        server.createContext("/", this::files);
        server.start();
    }

    /** Starts the server (or returns the running one). */
    public static synchronized BackendServer start() {
        if (running == null) {
            System.setProperty("java.awt.headless", "true");
            try {
                running = new BackendServer(Integer.getInteger("backend.port", 18342));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /** Stops the server; accounts are forgotten. */
    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** For tests: makes a registered user VIP or not. */
    public static synchronized void setVip(String user, boolean vip) {
        if (vip) {
            running.vipUsers.add(user);
        } else {
            running.vipUsers.remove(user);
        }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Backend replacement listening on " + running.server.getAddress());
    }

    private void api(HttpExchange exchange) throws IOException {
        JsonObject body = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                JsonObject.class);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonObject reply;
        synchronized (BackendServer.class) {
            reply = answer(exchange.getRequestURI().getPath().substring("/api/".length()), body, base);
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String call, JsonObject body, String base) {
        String user = text(body, "user");
        String password = text(body, "password");
        boolean known = password.equals(passwords.get(user));
        switch (call) {
            case "register":
                if (user.isEmpty() || password.isEmpty()) {
                    return reply(false, "用户名和密码不能为空", null);
                }
                if (passwords.containsKey(user)) {
                    return reply(false, "该用户名已被注册", null);
                }
                passwords.put(user, password);
                return reply(true, "注册成功", null);
            case "login":
                if (!known) {
                    return reply(false, "用户名或密码错误", null);
                }
                JsonObject login = config(base);
                login.addProperty("vip", vipUsers.contains(user));
                return reply(true, "登录成功", login);
            case "config":
                return reply(true, "", config(base));
            case "delete":
                if (!known) {
                    return reply(false, "用户名或密码错误", null);
                }
                passwords.remove(user);
                vipUsers.remove(user);
                return reply(true, "注销成功", null);
            case "spots":
                return reply(true, "", spotPage(body, base));
            case "countries":
                return reply(true, "", data.get("countries"));
            case "poi":
                return reply(true, "", pois(body));
            default:
                return reply(false, "未知接口: " + call, null);
        }
    }

    /** {config, products}; the image prefix and download link point at this server. */
    private JsonObject config(String base) {
        JsonObject config = data.getAsJsonObject("config").deepCopy();
        config.addProperty("mapvr_image_url_prefix", base + "poster/");
        config.addProperty("app_download_url", base + "download.html");
        JsonObject result = new JsonObject();
        result.add("config", config);
        result.add("products", data.get("products"));
        return result;
    }

    /** Spots matching tag, keyword, international, countryId (0 = any) and userUpload (true = only uploads). */
    private JsonObject spotPage(JsonObject q, String base) {
        String tag = text(q, "tag");
        long countryId = q.has("countryId") ? q.get("countryId").getAsLong() : 0;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject spot : spots) {
            if ((tag.isEmpty() || tag.equals(text(spot, "tag")))
                    && text(spot, "title").contains(text(q, "keyword"))
                    && flag(q, "international") == flag(spot, "international")
                    && (countryId == 0 || countryId == spot.get("countryId").getAsLong())
                    && (!flag(q, "userUpload") || flag(spot, "userUpload"))) {
                JsonObject copy = spot.deepCopy();
                copy.addProperty("url", base + "spot/" + spot.get("id").getAsInt() + ".html");
                hits.add(copy);
            }
        }
        int size = q.has("pageSize") ? q.get("pageSize").getAsInt() : 20;
        int pageIndex = q.has("pageIndex") ? q.get("pageIndex").getAsInt() : 0;
        JsonObject page = new JsonObject();
        page.add("content", slice(hits, pageIndex * size, size));
        page.addProperty("total", hits.size());
        return page;
    }

    /** Places whose name or address contains the keyword, world or domestic, optionally in a city; page from 1. */
    private JsonArray pois(JsonObject q) {
        String keyword = text(q, "keyword");
        String city = text(q, "city");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("pois")) {
            JsonObject poi = element.getAsJsonObject();
            if ((text(poi, "name").contains(keyword) || text(poi, "address").contains(keyword))
                    && flag(poi, "world") == flag(q, "international")
                    && (city.isEmpty() || city.equals(text(poi, "city")))) {
                hits.add(poi);
            }
        }
        int size = q.get("size").getAsInt();
        return slice(hits, (q.get("page").getAsInt() - 1) * size, size);
    }

    private void files(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher poster = POSTER.matcher(path);
        Matcher spotPage = SPOT_PAGE.matcher(path);
        if (poster.matches()) {
            BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB(Integer.parseInt(poster.group(1)) * 0.13f, 0.5f, 0.9f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 48; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else if (spotPage.matches() || path.equals("/download.html")) {
            String title = "下载";
            if (spotPage.matches()) {
                int id = Integer.parseInt(spotPage.group(1));
                title = id <= spots.size() ? text(spots.get(id - 1), "title") : "?";
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject reply(boolean success, String msg, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("msg", msg);
        reply.add("data", payload);
        return reply;
    }

    private static JsonArray slice(List<JsonObject> list, int from, int size) {
        JsonArray array = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, list.size()); i++) {
            array.add(list.get(i));
        }
        return array;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
