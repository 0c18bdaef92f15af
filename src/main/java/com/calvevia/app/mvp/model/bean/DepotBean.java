/*
 * Holds the choices for building a goods item: a flat list of colours and a list of size groups,
 * each with its own sizes. Every colour and size carries a select flag that the no-argument
 * constructor leaves false and setSelect changes. Selection state therefore lives on the entries
 * themselves rather than in a separate set. Nothing here limits how many entries are selected.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * The colours and the size groups to choose from when a goods item is made.
 */
public class DepotBean {

    private List<ColorListBean> colorList;
    private List<SizeParentListBean> sizeParentList;

    public List<ColorListBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorListBean> colorList) {
        this.colorList = colorList;
    }

    public List<SizeParentListBean> getSizeParentList() {
        return sizeParentList;
    }

    public void setSizeParentList(List<SizeParentListBean> sizeParentList) {
        this.sizeParentList = sizeParentList;
    }

    public static class ColorListBean {

        private int id;
        private String colorName;
        private boolean select;

        public ColorListBean() {
        }

        /**
         * Builds a colour with its selection state in one call, for code that creates entries
         * itself.
         */
        public ColorListBean(int id, String colorName, boolean select) {
            this.id = id;
            this.colorName = colorName;
            this.select = select;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getColorName() {
            return colorName;
        }

        public void setColorName(String colorName) {
            this.colorName = colorName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * A size group whose sizes are nested in sizeList; that list is null when absent, so iterate
     * only after a null check.
     */
    public static class SizeParentListBean {

        private int id;
        private String name;
        private List<SizeListBean> sizeList;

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

        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        public void setSizeList(List<SizeListBean> sizeList) {
            this.sizeList = sizeList;
        }

        public static class SizeListBean {

            private int id;
            /**
             * Repeats the owning group's id on each size, so a size lifted out of its group still
             * shows which group it came from. This class does not check that it equals the
             * enclosing group's id.
             */
            private int sizeGroupId;
            private String sizeName;
            private boolean select;

            public SizeListBean() {
            }

            /**
             * The four-argument form sets the group id and the selection together with the rest,
             * for sizes built in code.
             */
            public SizeListBean(int id, int sizeGroupId, String sizeName, boolean select) {
                this.id = id;
                this.sizeGroupId = sizeGroupId;
                this.sizeName = sizeName;
                this.select = select;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSizeGroupId() {
                return sizeGroupId;
            }

            public void setSizeGroupId(int sizeGroupId) {
                this.sizeGroupId = sizeGroupId;
            }

            public String getSizeName() {
                return sizeName;
            }

            public void setSizeName(String sizeName) {
                this.sizeName = sizeName;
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
