package com.calvevia.app.mvp.model.bean;

/**
 * A client or supplier row in the client count list.
 */
public class BookCountBean {

    private String name;
    private String id;

    public BookCountBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
