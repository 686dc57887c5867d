/*
 * Keeps one LoginData (user name, password, VIP flag, server config and product list) in memory
 * and as one JSON string under the key login. init loads it and must run before update or
 * exitLogin, which replace or edit the data and write it back. The getters read the in-memory
 * object without locking.
 */
package com.ixvalio.j342an.netManas;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvalio.j342an.netManas.common.vo.ProductVO;
import com.ixvalio.j342an.netManas.constants.FeatureEnum;
import com.ixvalio.j342an.netManas.constants.SysConfigEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The logged-in user, the server config and the products, kept in SharedPreferences. */
public class CacheUtils {
    private static final Gson GSON = new Gson();
    private static SharedPreferences prefs;
    /**
     * A LoginData fetched earlier keeps its old values after update, which swaps in a new object,
     * but it does see exitLogin's changes, which are made in place.
     */
    private static LoginData data = new LoginData();

    /** The cached user and config. Empty names mean nobody is logged in. */
    public static class LoginData {
        private String userName = "";
        private String password = "";
        private boolean vip;
        /**
         * Gson fills these from the reply's config and products keys; when a key is absent, the
         * initializer's empty collection remains.
         */
        private Map<String, String> config = new HashMap<>();
        private List<ProductVO> products = new ArrayList<>();

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public String getConfig(String key, String def) {
            String value = config.get(key);
            return value == null ? def : value;
        }
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("net_cache", Context.MODE_PRIVATE);
        // When nothing has been saved yet the string is null, Gson returns null, and the code
        // falls back to an empty LoginData.
        LoginData saved = GSON.fromJson(prefs.getString("login", null), LoginData.class);
        data = saved == null ? new LoginData() : saved;
    }

    /**
     * Stores a login or config reply ({vip, config, products}). With a null user only the config and
     * products change.
     */
    public static synchronized void update(String user, String password, JsonObject reply) {
        LoginData next = GSON.fromJson(reply, LoginData.class);
        // Keeps name, password and VIP from the current data, so any vip value in a config reply
        // is ignored. Example: a logged-in VIP user stays VIP after loadConfigs.
        if (user == null) {
            next.userName = data.userName;
            next.password = data.password;
            next.vip = data.vip;
        } else {
            next.userName = user;
            next.password = password;
        }
        data = next;
        save();
    }

    /** Logs out: forgets the user, keeps the config. */
    public static synchronized void exitLogin() {
        data.userName = "";
        data.password = "";
        data.vip = false;
        save();
    }

    private static void save() {
        prefs.edit().putString("login", GSON.toJson(data)).apply();
    }

    /** Purchase checks are on unless the server config says "isNeedPay" is false. */
    public static boolean isNeedPay() {
        // The comparison is case-sensitive: only the exact text false turns checks off, while a
        // missing key or FALSE gives true.
        return !"false".equals(getConfig("isNeedPay", "true"));
    }

    /** A paid feature is usable only by a logged-in user whom the server marks VIP. */
    public static boolean canUse(FeatureEnum feature) {
        return !data.userName.isEmpty() && data.vip;
    }

    public static LoginData getUserPassword() {
        return data;
    }

    public static LoginData getLoginData() {
        return data;
    }

    public static String getConfig(String key, String def) {
        return data.getConfig(key, def);
    }

    public static int getConfigInt(SysConfigEnum key) {
        // The key is the constant's name, e.g. MAPVR_CHINA_ID. A missing key gives 0, and
        // non-numeric text throws NumberFormatException.
        return Integer.parseInt(getConfig(key.name(), "0"));
    }

    public static List<ProductVO> getProducts() {
        // This is the live list, not a copy; changes to it show until the next update replaces
        // data.
        return data.products;
    }
}
