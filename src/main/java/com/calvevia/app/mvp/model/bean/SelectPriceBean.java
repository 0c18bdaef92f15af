/*
 * Holds one price option, made of a label and its price as text, plus a selection flag that stays
 * false until setSel is called.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * A price choice (last deal price, level prices) in the price popup.
 */
public class SelectPriceBean {

    private String name;
    private String price;
    /**
     * Each entry owns its own flag; clearing the other entries when one is chosen is left to the
     * list's owner.
     */
    private boolean sel;

    public SelectPriceBean(String name, String price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
