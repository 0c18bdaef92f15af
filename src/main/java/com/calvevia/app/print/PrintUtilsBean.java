/*
 * Holds one printer setup record that LitePal can store, because the class extends LitePalSupport.
 * It keeps a printer model name, an address, a paper width stored as text, and boolean switches
 * for what a printout includes. Every accessor is a plain get or set with no validation or
 * conversion. On a new instance the booleans are false and the strings are null until set.
 */
package com.calvevia.app.print;

import org.litepal.crud.LitePalSupport;

public class PrintUtilsBean extends LitePalSupport {

    /**
     * LitePal treats an int field named id as the row identifier and fills it in when the record
     * is saved.
     */
    private int id;
    //打印带模板小票
    private boolean print_template_show;
    //打印套打
    private boolean print_sel_show;
    //打印机型号
    private String print_name;
    //打印机地址
    private String print_address;
    //纸宽
    private String print_paper_width;
    //打印明细
    private boolean print_detail_show;
    //打印格式
    private boolean print_format_show;
    //打印客户名称
    private boolean print_user_name_show;
    //打印客户手机号
    private boolean print_user_phone_show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isPrint_template_show() {
        return print_template_show;
    }

    public void setPrint_template_show(boolean print_template_show) {
        this.print_template_show = print_template_show;
    }

    public boolean isPrint_sel_show() {
        return print_sel_show;
    }

    public void setPrint_sel_show(boolean print_sel_show) {
        this.print_sel_show = print_sel_show;
    }

    public String getPrint_name() {
        return print_name;
    }

    public void setPrint_name(String print_name) {
        this.print_name = print_name;
    }

    public String getPrint_address() {
        return print_address;
    }

    public void setPrint_address(String print_address) {
        this.print_address = print_address;
    }

    /**
     * Returned as stored text, possibly null; callers must parse it into a number themselves.
     */
    public String getPrint_paper_width() {
        return print_paper_width;
    }

    public void setPrint_paper_width(String print_paper_width) {
        this.print_paper_width = print_paper_width;
    }

    public boolean isPrint_detail_show() {
        return print_detail_show;
    }

    public void setPrint_detail_show(boolean print_detail_show) {
        this.print_detail_show = print_detail_show;
    }

    public boolean isPrint_format_show() {
        return print_format_show;
    }

    public void setPrint_format_show(boolean print_format_show) {
        this.print_format_show = print_format_show;
    }

    public boolean isPrint_user_name_show() {
        return print_user_name_show;
    }

    public void setPrint_user_name_show(boolean print_user_name_show) {
        this.print_user_name_show = print_user_name_show;
    }

    public boolean isPrint_user_phone_show() {
        return print_user_phone_show;
    }

    public void setPrint_user_phone_show(boolean print_user_phone_show) {
        this.print_user_phone_show = print_user_phone_show;
    }
}
