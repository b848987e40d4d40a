package com.landeria.ditu.net.event;

/**
 * WeChat's answer to a payment: succeeded (with the order number) or not (with a message).
 */
public class PayEvent {
    private boolean succeed;
    private String orderNo;
    private String msg;

    public boolean isSucceed() {
        return succeed;
    }

    public PayEvent setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public PayEvent setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PayEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
