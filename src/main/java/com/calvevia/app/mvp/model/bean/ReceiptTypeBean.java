/*
 * Plain mutable holder: the constructor sets the label, the integer code and the flag together,
 * and each has a matching getter and setter.
 */
package com.calvevia.app.mvp.model.bean;

/**
 * A bill-kind filter choice; ck marks the chosen one.
 */
public class ReceiptTypeBean {

    private String name;
    private int type;
    /**
     * Each instance keeps only its own flag; keeping a single checked entry across a list is up to
     * the code that holds the list.
     */
    private boolean ck;

    public ReceiptTypeBean(String name, int type, boolean ck) {
        this.name = name;
        this.type = type;
        this.ck = ck;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCk() {
        return ck;
    }

    public void setCk(boolean ck) {
        this.ck = ck;
    }
}
