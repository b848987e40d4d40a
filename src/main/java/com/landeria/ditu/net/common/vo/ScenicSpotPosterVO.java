package com.landeria.ditu.net.common.vo;

import java.io.Serializable;

/**
 * One poster of a scenic spot; url is relative to the config mapvr_image_url_prefix.
 */
public class ScenicSpotPosterVO implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
