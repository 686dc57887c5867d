/*
 * Groups the reply types for the street-view and search requests under an outer class that holds
 * no state of its own. Every spot-page event carries the same PagedList payload. The empty
 * subclasses differ only in type, and that type alone tells subscribers which request a posted
 * reply answers.
 */
package com.ixvalio.j342an.bean.event;

import com.ixvalio.j342an.bean.PoiModel;
import com.ixvalio.j342an.netManas.PagedList;
import com.ixvalio.j342an.netManas.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * The EventBus events of the street-view requests. A caller creates one, hands it to the network
 * layer, which fills it and posts it; the caller's subscriber for that class receives it.
 */
public class StreetMessageEvent {

    /** A reply body; getData() is null when the request failed. */
    public static class Response<T> {
        private final T data;

        public Response(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }
    }

    /** An event carrying one reply. {@code response} is always set when posted. */
    public static class ResponseEvent<T> {
        /**
         * Public and unset until the network layer fills them; success starts as false.
         */
        public boolean success;
        public Response<T> response;
    }

    /** A page of scenic spots. */
    public static class SpotPageEvent extends ResponseEvent<PagedList<ScenicSpotVO>> {
    }

    /**
     * Adds nothing to SpotPageEvent. If two requests shared one class, each reply would reach both
     * subscribers.
     */
    public static class StreetViewListMessageEvent extends SpotPageEvent {
    }

    public static class StreetViewListMessageEvent2 extends SpotPageEvent {
    }

    public static class StreetViewListMessageEvent3 extends SpotPageEvent {
    }

    public static class StreetViewListSearchRecommendMessageEvent extends SpotPageEvent {
    }

    public static class SearchStreetViewListMessageEvent extends SpotPageEvent {
    }

    public static class CountrySubListMessageEvent extends SpotPageEvent {
    }

    /** POI search results. */
    public static class SearchDomesticListMessageEvent extends ResponseEvent<List<PoiModel>> {
    }

    /** A plain GET: the body text in {@code result}. */
    public static class BaiduLocationMessageEvent {
        /**
         * Unlike the others, this is not a ResponseEvent: the reply is raw text with no Response
         * wrapper.
         */
        public boolean success;
        public String result;
    }
}
