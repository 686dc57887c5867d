/*
 * Holds the filters and paging for a scenic-spot search, set through setters only. Defaults are
 * pageIndex 0, pageSize 20, countryId 0, both flags false, and empty keyword and tag rather than
 * null.
 */
package com.ixvalio.j342an.netManas.common.dto;

/** Query for a page of scenic spots; sent to the backend as JSON with these field names. */
public class SearchScenicSpotDto {
    private boolean userUpload;
    private String keyword = "";
    private String tag = "";
    private boolean international;
    private long countryId;
    /**
     * The caller sets each page's index; nothing here advances it.
     */
    private int pageIndex;
    private int pageSize = 20;

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
