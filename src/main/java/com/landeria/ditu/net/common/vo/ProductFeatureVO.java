package com.landeria.ditu.net.common.vo;

import com.landeria.ditu.net.constants.ExpireUnitEnum;

/**
 * What a VIP plan grants: an amount, a time, both, or (neither) for life.
 */
public class ProductFeatureVO {
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    private int expireLength;
    private ExpireUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
