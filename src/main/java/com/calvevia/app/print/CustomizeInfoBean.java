/*
 * One row of the customize list: a scanned link, a node string and a selection flag. Serializable
 * lets a whole list of rows travel in intent extras between the two screens.
 */
package com.calvevia.app.print;

import java.io.Serializable;

public class CustomizeInfoBean implements Serializable {
    /**
     * The constructor always overwrites this default.
     */
    private boolean selected=false;
    private String code_link;
    private String code_node;

    public CustomizeInfoBean(String code_link, String code_node,boolean selected) {
        this.code_link = code_link;
        this.code_node = code_node;
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCode_link() {
        return code_link;
    }

    public void setCode_link(String code_link) {
        this.code_link = code_link;
    }

    public String getCode_node() {
        return code_node;
    }

    public void setCode_node(String code_node) {
        this.code_node = code_node;
    }
}
