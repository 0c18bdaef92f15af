/*
 * Holds two lists of spec entries, one for entries in common use and one for all entries. Both
 * entry types have the same id, name and ck_status fields and the same constructors, yet they are
 * separate classes. An entry therefore cannot be moved from one list to the other without copying
 * its fields into a new object.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * The colour or size library: the specs in common use and all specs.
 */
public class ColourLibraryBean {

    private List<InCommonUseListBean> inCommonUseList;
    private List<SpecListBean> specList;

    public List<InCommonUseListBean> getInCommonUseList() {
        return inCommonUseList;
    }

    public void setInCommonUseList(List<InCommonUseListBean> inCommonUseList) {
        this.inCommonUseList = inCommonUseList;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public static class InCommonUseListBean {

        private int id;
        private String name;
        /**
         * A check flag set by the three-argument constructor or setCk_status; the no-argument
         * constructor leaves it false.
         */
        private boolean ck_status;

        public InCommonUseListBean() {
        }

        /**
         * Lets code build an entry with its check state in one call; the no-argument form builds
         * an empty object to fill through setters.
         */
        public InCommonUseListBean(int id, String name, boolean ck_status) {
            this.id = id;
            this.name = name;
            this.ck_status = ck_status;
        }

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

        public boolean isCk_status() {
            return ck_status;
        }

        public void setCk_status(boolean ck_status) {
            this.ck_status = ck_status;
        }
    }

    public static class SpecListBean {

        private int id;
        private String name;
        private boolean ck_status;

        public SpecListBean() {
        }

        public SpecListBean(int id, String name, boolean ck_status) {
            this.id = id;
            this.name = name;
            this.ck_status = ck_status;
        }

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

        public boolean isCk_status() {
            return ck_status;
        }

        public void setCk_status(boolean ck_status) {
            this.ck_status = ck_status;
        }
    }
}
