/*
 * Carries one order line, made of a goods id, a service kind, a count and a price. Extending
 * LitePalSupport lets it be saved to and read from the local LitePal database, and Serializable
 * lets it be put into an Intent or Bundle.
 */
package com.calvevia.app.mvp.model.bean;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * A value-added service line of a VIP order.
 */
public class RenewVip2Bean extends LitePalSupport implements Serializable {

    private int goods_id;
    private int service_type;
    private int count;
    /**
     * The price is text, so parse it, for example with new BigDecimal(price), before adding or
     * comparing it.
     */
    private String price;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
