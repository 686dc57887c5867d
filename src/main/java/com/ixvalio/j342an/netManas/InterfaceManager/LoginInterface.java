/*
 * Sends account requests through HttpManager on AppExecutors' network threads and reports each
 * result as an EventBus event posted from that thread. Successful login and config replies are
 * stored with CacheUtils.update, and a successful delete clears the user with exitLogin. Both
 * happen before the event is posted, so subscribers already see the new cache state.
 */
package com.ixvalio.j342an.netManas.InterfaceManager;

import com.google.gson.JsonObject;
import com.ixvalio.j342an.netManas.AppExecutors;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.event.AutoLoginEvent;
import com.ixvalio.j342an.netManas.event.DeleteUserEvent;
import com.ixvalio.j342an.netManas.event.RegisterLogiE;
import com.ixvalio.j342an.nuti342.HttpManager;

import org.greenrobot.eventbus.EventBus;

/** Account calls to the backend. Each runs on a network thread and posts its result on EventBus. */
public class LoginInterface {

    /** Logs in; on success caches the user, its VIP flag and the config. Posts AutoLoginEvent. */
    public static void Login(String user, String password) {
        AppExecutors.runNetworkIO(() -> {
            JsonObject reply = HttpManager.post("api/login", HttpManager.params("user", user, "password", password));
            // The reply must carry success and msg; msg is read on success too and goes into the
            // event.
            boolean ok = reply.get("success").getAsBoolean();
            if (ok) {
                // Only the data object is cached; the user and password come from the arguments.
                CacheUtils.update(user, password, reply.getAsJsonObject("data"));
            }
            EventBus.getDefault().post(new AutoLoginEvent(ok, reply.get("msg").getAsString()));
        });
    }

    /** Loads the server config and products without logging in. Posts AutoLoginEvent. */
    public static void loadConfigs() {
        AppExecutors.runNetworkIO(() -> {
            JsonObject reply = HttpManager.post("api/config", HttpManager.params());
            boolean ok = reply.get("success").getAsBoolean();
            if (ok) {
                // Null tells update to keep whoever is logged in.
                CacheUtils.update(null, null, reply.getAsJsonObject("data"));
            }
            EventBus.getDefault().post(new AutoLoginEvent(ok, reply.get("msg").getAsString()));
        });
    }

    /** Registers an account. Posts RegisterLogiE with name and password, or with msg on failure. */
    public static void registerLogin2(String phone, String password) {
        AppExecutors.runNetworkIO(() -> {
            JsonObject reply = HttpManager.post("api/register", HttpManager.params("user", phone, "password", password));
            // Nothing is cached on registration. On failure name and password stay null; on
            // success msg stays null.
            RegisterLogiE event = new RegisterLogiE();
            if (reply.get("success").getAsBoolean()) {
                event.name = phone;
                event.password = password;
            } else {
                event.msg = reply.get("msg").getAsString();
            }
            EventBus.getDefault().post(event);
        });
    }

    /** Deletes the logged-in account (with its cached password); on success logs out. Posts DeleteUserEvent. */
    public static void logoutAccount(String user) {
        // Read on the calling thread before the task is queued, so a later login change does not
        // alter the password sent.
        String password = CacheUtils.getUserPassword().getPassword();
        AppExecutors.runNetworkIO(() -> {
            JsonObject reply = HttpManager.post("api/delete", HttpManager.params("user", user, "password", password));
            boolean ok = reply.get("success").getAsBoolean();
            if (ok) {
                CacheUtils.exitLogin();
            }
            EventBus.getDefault().post(new DeleteUserEvent(ok, reply.get("msg").getAsString()));
        });
    }
}
