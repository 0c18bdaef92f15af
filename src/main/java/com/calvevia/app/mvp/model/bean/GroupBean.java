package com.calvevia.app.mvp.model.bean;

import com.ocnyang.cartlayout.bean.CartItemBean;

/**
 * A permission group row (item type 1); show tells whether its children are unfolded.
 */
public class GroupBean extends CartItemBean {

    private int id;
    private String name;
    private boolean show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
