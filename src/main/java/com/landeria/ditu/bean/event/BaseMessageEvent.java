/*
 * Generic event payload with a success flag, a DataResponse typed by T, and a raw result string.
 */
package com.landeria.ditu.bean.event;

import com.landeria.ditu.net.DataResponse;

public class BaseMessageEvent<T> {

    public boolean success;
    public DataResponse<T> response;
    public String result;

}
