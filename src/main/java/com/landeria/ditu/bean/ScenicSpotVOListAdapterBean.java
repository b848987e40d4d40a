/*
 * Wraps a list of ScenicSpotVO in one object, storing the given reference as is.
 */
package com.landeria.ditu.bean;

import com.landeria.ditu.net.common.vo.ScenicSpotVO;

import java.util.List;

public class ScenicSpotVOListAdapterBean {
    public List<ScenicSpotVO> list;

    public ScenicSpotVOListAdapterBean(List<ScenicSpotVO> list) {
        this.list = list;
    }
}
