/*
 * Builds scenic-spot search queries and runs them on a network thread. The caller's event is
 * filled with the backend reply, read as a page of scenic spots, and posted on EventBus. The two
 * convenience overloads build the query through dto and pass it to the overload that makes the
 * call.
 */
package com.landeria.ditu.net;

import com.google.gson.reflect.TypeToken;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.net.common.dto.SearchScenicSpotDto;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;

/**
 * Scenic-spot pages; the reply (PagedList of ScenicSpotVO) comes back in the passed event, posted
 * on EventBus.
 */
public class StreetViewListAPI {
    /**
     * Built once and shared with NetRequest1Manager, so both read the reply as the same page type.
     */
    static final Type PAGE = TypeToken.getParameterized(PagedList.class, ScenicSpotVO.class).getType();

    public static void getStreetListNew(String keyword, String tag, boolean international, int pageIndex, BaseMessageEvent event) {
        getStreetListNew(dto(keyword, tag, international, pageIndex), event);
    }

    public static void getStreetListNew(String keyword, String tag, long countryId, boolean international, int pageIndex, BaseMessageEvent event) {
        SearchScenicSpotDto dto = dto(keyword, tag, international, pageIndex);
        // Only this overload sets a country filter; the others leave countryId null, and Gson by
        // default omits null fields from the body.
        dto.setCountryId(countryId);
        getStreetListNew(dto, event);
    }

    public static void getStreetListNew(SearchScenicSpotDto dto, BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> EventBus.getDefault().post(
                HttpManager.fill(event, HttpManager.call("scenic-spot/search", dto, PAGE))));
    }

    static SearchScenicSpotDto dto(String keyword, String tag, boolean international, int pageIndex) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setInternational(international);
        // Page size stays at the query's default of 20, and pageIndex counts from 0.
        dto.setPageIndex(pageIndex);
        return dto;
    }
}
