/*
 * Groups event types as static nested classes that add nothing to BaseMessageEvent, so they differ
 * only by class and by the type argument bound to the response field. Most of them bind
 * PagedList<ScenicSpotVO>. The domestic hot-search event binds List<PoiModel>, and the
 * country-list event binds List<CountryVO>. The location, main, panorama-list and
 * country-list-data events use the raw type. The outer class has no members of its own.
 */
package com.landeria.ditu.bean.event;

import com.landeria.ditu.bean.PoiModel;
import com.landeria.ditu.net.PagedList;
import com.landeria.ditu.net.common.vo.CountryVO;
import com.landeria.ditu.net.common.vo.ScenicSpotVO;

import java.util.List;

public class StreetMessageEvent {

    //app内定位
    public static class BaiduLocationMessageEvent extends BaseMessageEvent {

    }

    //街景页面数据
    public static class StreetViewListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {

    }

    //街景/首页界面数据
    public static class HomeFragmentStreetViewListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {

    }

    //街景页面数据
    public static class SeaAddressStreetViewListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {

    }

    //街景页面数据
    public static class AddressPoiStreetViewListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {

    }

    //街景搜索页推荐数据
    public static class StreetViewListSearchRecommendMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {

    }

    //街景搜索页数据
    public static class SearchStreetViewListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {

    }

    //全景智图主界面数据
    public static class MainStreetViewListMessageEvent extends BaseMessageEvent {

    }

    /**
     * Uses the raw type, so its inherited response field is an untyped DataResponse.
     */
    public static class PanoramaListMessageEvent extends BaseMessageEvent {

    }

    //搜索界面国内热搜
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent<List<PoiModel>> {

    }

    //搜索界面故乡热搜
    public static class SearchHometownListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {

    }

    //搜索页国家地区数据
    public static class CountryListMessageEvent extends BaseMessageEvent<List<CountryVO>> {

    }

    //国家热搜城市列表
    public static class CountrySubListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {

    }

    /**
     * Uses the raw type like PanoramaListMessageEvent, whereas CountryListMessageEvent binds
     * List<CountryVO> for its response.
     */
    public static class CountryListDataMessageEvent extends BaseMessageEvent {

    }
}
