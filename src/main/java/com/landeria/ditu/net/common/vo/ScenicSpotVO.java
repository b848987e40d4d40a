/*
 * Holds one scenic spot as read from a backend reply: its texts, posters, tags, how it opens and
 * where it is. It is Serializable, as is the poster type its list holds.
 */
package com.landeria.ditu.net.common.vo;

import com.landeria.ditu.net.common.dto.OpenTypeEnum;

import java.io.Serializable;
import java.util.List;

/**
 * A scenic street-view spot; poster urls are relative to the config mapvr_image_url_prefix.
 */
public class ScenicSpotVO implements Serializable {
    private String title;
    private String name;
    private String description;
    private String poster;
    private List<ScenicSpotPosterVO> posters;
    private boolean vip;
    private String tags;
    private OpenTypeEnum openType;
    private String url;
    private String panoId;
    /**
     * Both coordinates stay 0.0 when the reply leaves them out, because Gson does not touch fields
     * that are absent from the JSON.
     */
    private double latitude;
    private double longitude;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * This is the only setter, so name is the one field that can change after parsing.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public String getPoster() {
        return poster;
    }

    public List<ScenicSpotPosterVO> getPosters() {
        return posters;
    }

    public boolean isVip() {
        return vip;
    }

    public String getTags() {
        return tags;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public String getUrl() {
        return url;
    }

    public String getPanoId() {
        return panoId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
