/*
 * Stores an id together with colour fields and size fields in one mutable object. Any field that
 * is never set keeps its default: 0 for the ints and null for the strings.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * A colour or size just made.
 */
public class DepotColorBean {

    private int id;
    private String colorName;
    /**
     * Links a size entry to its size group. It reads 0 when never set, and a caller cannot tell
     * that apart from a real group id of 0.
     */
    private int sizeGroupId;
    private String sizeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public int getSizeGroupId() {
        return sizeGroupId;
    }

    public void setSizeGroupId(int sizeGroupId) {
        this.sizeGroupId = sizeGroupId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }
}
