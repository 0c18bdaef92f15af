/*
 * Models one warehouse's stock for a goods item as nested lists. The outer object names the
 * warehouse and carries its total, each ListBean is a colour row, and each SpecMapBean is one size
 * cell in that row. A grid of 2 colours by 3 sizes therefore holds a list of 2 ListBeans, each
 * with a specMap of 3 entries. Every type here is mutable, and the list getters return the stored
 * list itself, so edits made through them change this object.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * The stock grid of a goods item in one warehouse (rows by colour, cells by size), built on the
 * goods detail screen.
 */
public class DepotTabBean {

    private int id;
    private String name;
    /**
     * The warehouse total is kept as a String, while each cell's num is an int. Any sum of the
     * cells must be converted before it is compared with or stored in this field.
     */
    private String num;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One colour row: colour_id identifies the colour, and specMap holds its size cells in the
     * order the list was given.
     */
    public static class ListBean {

        private int colour_id;
        private String name;
        private List<SpecMapBean> specMap;

        public int getColour_id() {
            return colour_id;
        }

        public void setColour_id(int colour_id) {
            this.colour_id = colour_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SpecMapBean> getSpecMap() {
            return specMap;
        }

        public void setSpecMap(List<SpecMapBean> specMap) {
            this.specMap = specMap;
        }

        /**
         * One size cell: num is its quantity and defaults to 0, while enable and select default to
         * false until they are set.
         */
        public static class SpecMapBean {

            private String name;
            private int size_id;
            private String size_name;
            private int num;
            private int type;
            private boolean enable;
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getSize_id() {
                return size_id;
            }

            public void setSize_id(int size_id) {
                this.size_id = size_id;
            }

            public String getSize_name() {
                return size_name;
            }

            public void setSize_name(String size_name) {
                this.size_name = size_name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
