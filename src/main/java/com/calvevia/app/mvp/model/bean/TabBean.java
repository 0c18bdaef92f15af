/*
 * Holds one tab: a display name, an id kept as text and a selected flag, all set through the
 * constructor.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * A selectable tab label.
 */
public class TabBean {

    private String name;
    private String id;
    /**
     * The flag covers only this entry; making one tab of a list the sole selected one is the
     * caller's job.
     */
    private boolean select;

    public TabBean(String name, String id, boolean select) {
        this.name = name;
        this.id = id;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
