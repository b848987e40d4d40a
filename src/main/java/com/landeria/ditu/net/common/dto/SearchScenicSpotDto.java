package com.landeria.ditu.net.common.dto;

/**
 * A scenic-spot query. The flags and the country filter only when set; pages count from 0 and
 * hold 20 spots unless set.
 */
public class SearchScenicSpotDto {
    private String keyword;
    private String tag;
    private Boolean international;
    private Boolean userUpload;
    private Long countryId;
    private int pageIndex;
    private int pageSize = 20;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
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
