/*
 * Event that carries a list of PoiModel items; setList returns the event itself so calls can be
 * chained.
 */
package com.landeria.ditu.bean.event;

import com.landeria.ditu.bean.PoiModel;

import java.util.List;

public class BaiduMarkerEvent extends BaseMessageEvent {
    private List<PoiModel> list;

    public List<PoiModel> getList() {
        return list;
    }

    public BaiduMarkerEvent setList(List<PoiModel> list) {
        this.list = list;
        return this;
    }
}
