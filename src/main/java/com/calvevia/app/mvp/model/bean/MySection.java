/*
 * Wraps a BookCountBean as either a section header or an item row for a SectionEntity-based
 * grouped list. It adds its own title, a more flag and a second reference to the bean.
 */
package com.calvevia.app.mvp.model.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<BookCountBean> {
    private String title;
    private boolean isMore;
    private BookCountBean mBean;

    /**
     * Header form: mBean stays null, so getBean on a header returns null until setBean is called.
     */
    public MySection(boolean isHeader, String header, String title, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
        this.title = title;
    }

    public BookCountBean getBean() {
        return mBean;
    }

    public void setBean(BookCountBean bean) {
        mBean = bean;
    }

    /**
     * Item form: title stays null and isMore stays false. The bean goes both to the parent and to
     * mBean.
     */
    public MySection(BookCountBean bean) {
        super(bean);
        this.mBean=bean;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
