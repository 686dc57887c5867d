/*
 * Loads scenic spot pages and the country list from the backend. Each public method moves to a
 * network thread, calls the blocking HttpManager.post, and decodes data with Gson when success is
 * true. The result then goes to a DataCallback on the main looper. loadSpots is shared with
 * StreetViewListAPI, which delivers the same pages through EventBus.
 */
package com.ixvalio.j342an.nuti342;

import android.os.Handler;
import android.os.Looper;

import app.base.common.callback.DataCallback;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixvalio.j342an.netManas.AppExecutors;
import com.ixvalio.j342an.netManas.PagedList;
import com.ixvalio.j342an.netManas.common.dto.SearchScenicSpotDto;
import com.ixvalio.j342an.netManas.common.vo.CountryVO;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;

import java.util.List;

/** Spot and country lists from the backend. Callbacks run on the main thread and get null on failure. */
public class NetReqManager {
    private static final Gson GSON = new Gson();

    public static void getStreetListNew(SearchScenicSpotDto dto, DataCallback callback) {
        AppExecutors.runNetworkIO(() -> {
            PagedList<ScenicSpotVO> page = loadSpots(dto);
            // Only the page content reaches the callback; the paging totals are dropped, and a
            // failed load gives null.
            List<ScenicSpotVO> list = page == null ? null : page.getContent();
            onMain(() -> callback.onScenicSpots(list));
        });
    }

    /** A page (20 spots) of the tag's spots. */
    public static void getInternalListNew(String keyword, String tag, boolean international, int pageIndex,
                                          DataCallback callback) {
        getStreetListNew(StreetViewListAPI.query(keyword, tag, 0, international, pageIndex), callback);
    }

    public static void getCouListNet(DataCallback callback) {
        AppExecutors.runNetworkIO(() -> {
            // An empty params map is posted, so the request body is {}.
            JsonObject reply = HttpManager.post("api/countries", HttpManager.params());
            List<CountryVO> list = reply.get("success").getAsBoolean()
                    ? GSON.fromJson(reply.get("data"), new TypeToken<List<CountryVO>>() {
            }.getType()) : null;
            onMain(() -> callback.onCountries(list));
        });
    }

    /** Blocking: one page of spots, or null when the request fails. */
    static PagedList<ScenicSpotVO> loadSpots(SearchScenicSpotDto dto) {
        JsonObject reply = HttpManager.post("api/spots", dto);
        return reply.get("success").getAsBoolean()
                ? GSON.fromJson(reply.get("data"), new TypeToken<PagedList<ScenicSpotVO>>() {
        }.getType()) : null;
    }

    /**
     * Posting through a Handler on the main looper lets callbacks touch views; the task runs after
     * the current main-thread work.
     */
    private static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
