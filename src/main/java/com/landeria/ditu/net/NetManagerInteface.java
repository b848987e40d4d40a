package com.landeria.ditu.net;

import com.landeria.ditu.bean.event.BaseMessageEvent;

/**
 * Called on a network thread with the event passed to the request, filled with the reply.
 */
public interface NetManagerInteface {
    void netBack(BaseMessageEvent messageEvent);
}
