/*
 * Adds id, name and groupId fields to the state inherited from CartItemBean, so such an entry can
 * be stored wherever that base type is expected; groupId is the link to its parent group.
 */
package com.calvevia.app.mvp.model.bean;

import com.ocnyang.cartlayout.bean.CartItemBean;

/**
 * A permission row (item type 2) under its group in the permission list.
 */
public class ChildBean extends CartItemBean {

    private int id;
    private String name;
    private int groupId;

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

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
