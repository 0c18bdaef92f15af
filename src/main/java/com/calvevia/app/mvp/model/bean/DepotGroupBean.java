package com.calvevia.app.mvp.model.bean;

/**
 * One size name being entered for a new size group.
 */
public class DepotGroupBean {

    private String name;

    public DepotGroupBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
