package com.landeria.ditu.net.common.vo;

import java.util.List;

/**
 * A VIP plan; checked marks the one chosen in the purchase dialog.
 */
public class ProductVO {
    private long id;
    private double price;
    private List<ProductFeatureVO> productFeatures;
    private transient boolean checked;

    public long getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
