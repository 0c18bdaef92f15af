/*
 * Stores an id and a name as a LitePal model. Instances inherit the save and delete methods of
 * LitePalSupport, and their fields map to table columns.
 */
package com.calvevia.app.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

/**
 * A logistics company name kept locally by LitePal.
 */
public class LogisticsBean extends LitePalSupport {

    private int id;
    private String name;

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
}
