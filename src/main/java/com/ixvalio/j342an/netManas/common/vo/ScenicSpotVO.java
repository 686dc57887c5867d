/*
 * Read-only holder of a spot's title, poster, VIP flag and page address. Because it is
 * Serializable, it can go into an Intent or Bundle as an extra.
 */
package com.ixvalio.j342an.netManas.common.vo;

import java.io.Serializable;

/** A street-view / VR scenic spot from the backend. The poster is a file name under the image URL prefix. */
public class ScenicSpotVO implements Serializable {
    private String title;
    private String poster;
    private boolean vip;
    /** Address of the viewer page. */
    private String url;

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public boolean isVip() {
        return vip;
    }

    public String getUrl() {
        return url;
    }
}
