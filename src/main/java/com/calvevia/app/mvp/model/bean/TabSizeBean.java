/*
 * Holds one persisted colour and size row through LitePal, with the same colour id, size id and
 * name fields as TabColourBean but a single ck_status flag. The five-argument constructor sets
 * that flag directly instead of leaving it false. It declares no no-argument constructor, so any
 * new instance has to supply all five values.
 */
package com.calvevia.app.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

public class TabSizeBean extends LitePalSupport {
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCk_status() {
        return ck_status;
    }

    public void setCk_status(boolean ck_status) {
        this.ck_status = ck_status;
    }

    private int colour_id;
    private int size_id;
    private String colour_name;
    private String size_name;
    private  int id;
    private boolean ck_status;
    /**
     * Sets every field except id, which keeps 0 until setId is called.
     */
    public TabSizeBean(int colour_id, int size_id, String colour_name, String size_name,boolean ck_status) {
        this.colour_id = colour_id;
        this.size_id = size_id;
        this.colour_name = colour_name;
        this.size_name = size_name;
        this.ck_status=ck_status;
    }
    public int getColour_id() {
        return colour_id;
    }

    public void setColour_id(int colour_id) {
        this.colour_id = colour_id;
    }

    public int getSize_id() {
        return size_id;
    }

    public void setSize_id(int size_id) {
        this.size_id = size_id;
    }

    public String getColour_name() {
        return colour_name;
    }

    public void setColour_name(String colour_name) {
        this.colour_name = colour_name;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }
}
