/*
 * Runs a POI search on a network thread through HttpManager.post, then fills the caller's
 * SearchDomesticListMessageEvent and posts it on EventBus.
 */
package com.ixvalio.j342an.nuti342;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixvalio.j342an.bean.PoiModel;
import com.ixvalio.j342an.bean.event.StreetMessageEvent;
import com.ixvalio.j342an.netManas.AppExecutors;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** POI search on the backend. */
public class SearchAPI {

    /**
     * Searches places whose name or address contains keyword (world places when international),
     * optionally within a city; page counts from 1. Posts the filled event.
     */
    public static void search(boolean international, String keyword, String city, int page, int size,
                              StreetMessageEvent.SearchDomesticListMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            JsonObject reply = HttpManager.post("api/poi", HttpManager.params("international", international,
                    "keyword", keyword, "city", city, "page", page, "size", size));
            event.success = reply.get("success").getAsBoolean();
            // The TypeToken keeps the element type, so each entry in data becomes a PoiModel; a
            // new Gson is built for every call.
            List<PoiModel> list = event.success ? new Gson().fromJson(reply.get("data"),
                    new TypeToken<List<PoiModel>>() {
                    }.getType()) : null;
            // On failure the response still exists but wraps a null list, so subscribers check
            // success before reading it.
            event.response = new StreetMessageEvent.Response<>(list);
            EventBus.getDefault().post(event);
        });
    }
}
