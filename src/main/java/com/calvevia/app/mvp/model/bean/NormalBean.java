/*
 * Adds one int, markdownNumber, to what CartItemBean carries; it reads 0 until setMarkdownNumber
 * is called.
 */
package com.calvevia.app.mvp.model.bean;

import com.ocnyang.cartlayout.bean.CartItemBean;

/**
 * The header row of the permission list.
 */
public class NormalBean extends CartItemBean {

    private int markdownNumber;

    public int getMarkdownNumber() {
        return markdownNumber;
    }

    public void setMarkdownNumber(int markdownNumber) {
        this.markdownNumber = markdownNumber;
    }
}
