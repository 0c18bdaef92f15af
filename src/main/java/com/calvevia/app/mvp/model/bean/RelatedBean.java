package com.calvevia.app.mvp.model.bean;

/**
 * A linked bill (id and number) shown in the related-bills popup.
 */
public class RelatedBean {

    private String id;
    private String order;

    public RelatedBean(String id, String order) {
        this.id = id;
        this.order = order;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
