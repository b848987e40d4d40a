package com.landeria.ditu.net;

/**
 * The backend's reply: {"success":..,"msg":..,"data":..}. A call that fails before a reply
 * arrives gives a failed response with no data.
 */
public class DataResponse<T> {
    boolean success;
    String msg;
    T data;

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
