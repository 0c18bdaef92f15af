/*
 * Holds one persisted pairing of a colour with a size. LitePal stores the private fields of this
 * LitePalSupport subclass as table columns. The object carries a colour id and name, a size id and
 * name, and two independent check flags. No method derives anything; each accessor reads or writes
 * a single field, and the flags change only through their own setters.
 */
package com.calvevia.app.mvp.model.bean;

import org.litepal.crud.LitePalSupport;

public class TabColourBean extends LitePalSupport {

    //颜色
    private  int colour_id;
    private  int size_id;

    public int getId() {
        return id;
    }

    public boolean isAll_ck() {
        return all_ck;
    }

    public void setAll_ck(boolean all_ck) {
        this.all_ck = all_ck;
    }

    public boolean isCk_status() {
        return ck_status;
    }

    public void setCk_status(boolean ck_status) {
        this.ck_status = ck_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String colour_name;
    private String size_name;
    private  int id;//自增id
    private boolean ck_status;//状态
    private boolean all_ck;//总状态

    /**
     * Fills only the colour and size pairing, so id stays 0 and both ck_status and all_ck stay
     * false until their setters run.
     */
    public TabColourBean(int colour_id, int size_id, String colour_name, String size_name) {
        this.colour_id = colour_id;
        this.size_id = size_id;
        this.colour_name = colour_name;
        this.size_name = size_name;
    }
    /**
     * Builds an instance with every field at its default (0, null, false) so it can be filled
     * field by field through the setters.
     */
    public TabColourBean() {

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
