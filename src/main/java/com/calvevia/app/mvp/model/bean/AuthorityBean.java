/*
 * A two-level tree of permissions: a group with its own granted flag holds its single permissions,
 * each with a flag of its own.
 */
package com.calvevia.app.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One permission group of an employee (status = granted) and its permissions.
 */
public class AuthorityBean implements Serializable {

    private int id;
    private String name;
    /**
     * A boolean that is never set reads false, so a missing flag counts as not granted.
     */
    private boolean status;
    private List<ListBean> list;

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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Must be Serializable as well: serializing a group whose list holds a non-serializable
     * element throws NotSerializableException, which would break passing an AuthorityBean in an
     * Intent extra.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String name;
        private boolean status;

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

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
