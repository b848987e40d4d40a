package com.landeria.ditu.net;

import com.google.gson.reflect.TypeToken;
import com.landeria.ditu.bean.PoiModel;
import com.landeria.ditu.bean.event.BaseMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Place search by keyword, at home or abroad; the places (List of PoiModel) come back in the
 * passed event, posted on EventBus.
 */
public class SearchAPI {

    public static void searchBaiduWorldApi(boolean international, String keyword, String region, BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> EventBus.getDefault().post(HttpManager.fill(event,
                HttpManager.call("place/search", HttpManager.json("keyword", keyword, "international", international),
                        TypeToken.getParameterized(List.class, PoiModel.class).getType()))));
    }
}
