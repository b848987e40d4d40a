package com.landeria.ditu.net;

import com.google.gson.reflect.TypeToken;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.net.common.dto.SearchScenicSpotDto;
import com.landeria.ditu.net.common.vo.CountryVO;
import com.landeria.ditu.net.common.vo.ProductVO;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Backend calls that hand the filled event to a NetManagerInteface, on the network thread.
 */
public class NetRequest1Manager {

    public static void getStreetListNew(SearchScenicSpotDto dto, BaseMessageEvent event, NetManagerInteface back) {
        request("scenic-spot/search", dto, StreetViewListAPI.PAGE, event, back);
    }

    public static void getInternalListNew(String keyword, String tag, boolean international, int pageIndex, BaseMessageEvent event, NetManagerInteface back) {
        getStreetListNew(StreetViewListAPI.dto(keyword, tag, international, pageIndex), event, back);
    }

    /** Data: List of CountryVO. */
    public static void getCouListNet(BaseMessageEvent event, NetManagerInteface back) {
        request("country/list", null, TypeToken.getParameterized(List.class, CountryVO.class).getType(), event, back);
    }

    /** Data: the VIP plans, List of ProductVO. */
    public static void getProductListNet(BaseMessageEvent event, NetManagerInteface back) {
        request("product/list", null, TypeToken.getParameterized(List.class, ProductVO.class).getType(), event, back);
    }

    /** Orders the product for the logged-in user. Data: the WeChat pay request, extData the order number. */
    public static void createOrderNet(long productId, BaseMessageEvent event, NetManagerInteface back) {
        request("order/create", HttpManager.json("userName", CacheUtils.getUserPassword().getUserName(),
                "productId", productId), PayReq.class, event, back);
    }

    private static void request(String path, Object body, Type dataType, BaseMessageEvent event, NetManagerInteface back) {
        AppExecutors.runNetworkIO(() -> back.netBack(HttpManager.fill(event, HttpManager.call(path, body, dataType))));
    }
}
