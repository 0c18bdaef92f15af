/*
 * LitePal-persisted record for one colour/size pair, with ids, names and three boolean flags:
 * sel_status, ck_status and st_status. The six-argument constructor fills everything except id and
 * sel_status, which stay 0 and false until set. The empty constructor leaves every field at its
 * default.
 */
package com.calvevia.app.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

public class TabCkStatusBean extends LitePalSupport {

    /**
     * LitePal treats a field named id as the row id it assigns when the record is saved.
     */
    private int id;

    private boolean sel_status;//是否选中

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isSel_status() {
        return sel_status;
    }

    public void setSel_status(boolean sel_status) {
        this.sel_status = sel_status;
    }

    /**
     * Argument order is colour_id, size_id, colour_name, size_name, ck_status, st_status. The two
     * trailing booleans swap silently if passed the other way round.
     */
    public TabCkStatusBean(int colour_id, int size_id, String colour_name, String size_name, boolean ck_status, boolean st_status) {
        this.colour_id = colour_id;
        this.size_id = size_id;
        this.colour_name = colour_name;
        this.size_name = size_name;
        this.ck_status = ck_status;
        this.st_status = st_status;
    }

    /**
     * Lets instances be created without arguments, as LitePal does reflectively when it loads
     * rows.
     */
    public TabCkStatusBean() {

    }

    private int colour_id;

    private int size_id;

    private String colour_name;

    private String size_name;

    private boolean ck_status;

    private boolean st_status;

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

    public boolean isCk_status() {
        return ck_status;
    }

    public void setCk_status(boolean ck_status) {
        this.ck_status = ck_status;
    }

    public boolean isSt_status() {
        return st_status;
    }

    public void setSt_status(boolean st_status) {
        this.st_status = st_status;
    }
}
