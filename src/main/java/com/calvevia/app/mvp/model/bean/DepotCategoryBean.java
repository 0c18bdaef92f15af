/*
 * Models a goods category tree fixed at three levels. This class is a first-level node,
 * GoodsCategoryLevel2VOListBean a second-level node and GoodsCategoryLevel3VOListBean a leaf. Each
 * node has an id and a name, and the first two also own a list of the next level down. The leaf
 * has no such list, so the tree cannot grow deeper without a new class. Every level offers an
 * empty constructor and one that sets all fields at once.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * A first-level goods category with its second and third levels.
 */
public class DepotCategoryBean {

    private int id;
    private String categoryName;
    /**
     * Null unless set, so callers check it before iterating the second level.
     */
    private List<GoodsCategoryLevel2VOListBean> goodsCategoryLevel2VOList;

    public DepotCategoryBean() {
    }

    /**
     * Stores the given list reference as is, not a copy, so later changes to that list show
     * through this object.
     */
    public DepotCategoryBean(int id, String categoryName, List<GoodsCategoryLevel2VOListBean> goodsCategoryLevel2VOList) {
        this.id = id;
        this.categoryName = categoryName;
        this.goodsCategoryLevel2VOList = goodsCategoryLevel2VOList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<GoodsCategoryLevel2VOListBean> getGoodsCategoryLevel2VOList() {
        return goodsCategoryLevel2VOList;
    }

    public void setGoodsCategoryLevel2VOList(List<GoodsCategoryLevel2VOListBean> goodsCategoryLevel2VOList) {
        this.goodsCategoryLevel2VOList = goodsCategoryLevel2VOList;
    }

    public static class GoodsCategoryLevel2VOListBean {

        private int id;
        private String categoryName;
        /**
         * Same pattern one level down: the third-level list is null unless set and is held by
         * reference.
         */
        private List<GoodsCategoryLevel3VOListBean> goodsCategoryLevel3VOList;

        public GoodsCategoryLevel2VOListBean() {
        }

        public GoodsCategoryLevel2VOListBean(int id, String categoryName, List<GoodsCategoryLevel3VOListBean> goodsCategoryLevel3VOList) {
            this.id = id;
            this.categoryName = categoryName;
            this.goodsCategoryLevel3VOList = goodsCategoryLevel3VOList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<GoodsCategoryLevel3VOListBean> getGoodsCategoryLevel3VOList() {
            return goodsCategoryLevel3VOList;
        }

        public void setGoodsCategoryLevel3VOList(List<GoodsCategoryLevel3VOListBean> goodsCategoryLevel3VOList) {
            this.goodsCategoryLevel3VOList = goodsCategoryLevel3VOList;
        }

        public static class GoodsCategoryLevel3VOListBean {

            /**
             * Ids at each level are separate ints and nothing here links a child id to its parent,
             * so a node's parent is known only from where it sits in the tree.
             */
            private int id;
            private String categoryName;

            public GoodsCategoryLevel3VOListBean() {
            }

            public GoodsCategoryLevel3VOListBean(int id, String categoryName) {
                this.id = id;
                this.categoryName = categoryName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
