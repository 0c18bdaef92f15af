/*
 * Stores one brand or unit entry together with two display flags. The four-argument constructor
 * fills id, the shown name and both flags but leaves brandName and unitName null. The empty
 * constructor leaves every field at its default.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * A goods brand (brandName) or unit (unitName); name is what the list shows.
 */
public class DepotPropertyBean {

    private int id;
    /**
     * name is set separately from brandName and unitName, and nothing here copies one into the
     * other. The caller must fill name for the entry to have text to show.
     */
    private String name;
    private String brandName;
    private String unitName;
    /**
     * Both flags start false with the empty constructor. They change only through the
     * four-argument constructor or their setters.
     */
    private boolean display;
    private boolean selected;

    public DepotPropertyBean() {
    }

    public DepotPropertyBean(int id, String name, boolean display, boolean selected) {
        this.id = id;
        this.name = name;
        this.display = display;
        this.selected = selected;
    }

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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
