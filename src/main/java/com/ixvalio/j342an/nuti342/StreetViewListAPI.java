/*
 * Fetches a page of scenic spots and reports it through EventBus. query packs the filters into a
 * SearchScenicSpotDto. getStreetListNew loads that DTO on a network thread with
 * NetReqManager.loadSpots, then fills and posts the caller's SpotPageEvent. NetReqManager also
 * uses query for its callback-based variant.
 */
package com.ixvalio.j342an.nuti342;

import com.ixvalio.j342an.bean.event.StreetMessageEvent;
import com.ixvalio.j342an.netManas.AppExecutors;
import com.ixvalio.j342an.netManas.PagedList;
import com.ixvalio.j342an.netManas.common.dto.SearchScenicSpotDto;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;

/** Spot pages from the backend, delivered by posting the given event on EventBus. */
public class StreetViewListAPI {

    public static void getStreetListNew(String keyword, String tag, boolean international, int pageIndex,
                                        StreetMessageEvent.SpotPageEvent event) {
        getStreetListNew(keyword, tag, 0, international, pageIndex, event);
    }

    /** countryId 0 means any country. */
    public static void getStreetListNew(String keyword, String tag, long countryId, boolean international,
                                        int pageIndex, StreetMessageEvent.SpotPageEvent event) {
        // The DTO is built on the caller's thread, before the network task captures it.
        SearchScenicSpotDto dto = query(keyword, tag, countryId, international, pageIndex);
        AppExecutors.runNetworkIO(() -> {
            PagedList<ScenicSpotVO> page = NetReqManager.loadSpots(dto);
            // success mirrors whether a page came back; on failure response wraps null.
            event.success = page != null;
            event.response = new StreetMessageEvent.Response<>(page);
            EventBus.getDefault().post(event);
        });
    }

    static SearchScenicSpotDto query(String keyword, String tag, long countryId, boolean international, int pageIndex) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setCountryId(countryId);
        dto.setInternational(international);
        dto.setPageIndex(pageIndex);
        return dto;
    }
}
