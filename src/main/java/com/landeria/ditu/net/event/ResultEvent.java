package com.landeria.ditu.net.event;

/**
 * A backend call's outcome: success, and the backend's message.
 */
public class ResultEvent {
    public boolean success;
    public String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
