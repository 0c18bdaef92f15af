/*
 * Holds the id and name of a goods category as a plain mutable pair; id reads 0 and categoryName
 * reads null until they are set.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * A goods category just made.
 */
public class DepotCategoryInfoBean {

    private int id;
    private String categoryName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
