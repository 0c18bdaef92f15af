/*
 * Holds a two-level structure matching the JSON sample in its Javadoc. The root holds a list of
 * named groups, and each group holds a sizeList of colour and size entries with ids, names and a
 * spec count. Each entry also has two count fields that the sample does not include. Each toString
 * nests the level below it, so printing the root prints every group and entry.
 * SizeListBean.toString leaves out the two extra counts.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

public class TransferTabBean {

    /**
     * list : [{"name":"名字","sizeList":[{"goodsSizeId":2,"goodsColorId":4,"goodsColorName":"颜色","goodsSizeName":"型号","goodsSpecCount":1}]}]
     */

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Delegates to List.toString, which calls ListBean.toString on each element.
        return "TransferTabBean{" +
                "list=" + list +
                '}';
    }

    public static class ListBean {
        /**
         * name : 名字
         * sizeList : [{"goodsSizeId":2,"goodsColorId":4,"goodsColorName":"颜色","goodsSizeName":"型号","goodsSpecCount":1}]
         */

        private String name;
        /**
         * Held by reference; getSizeList returns this same list, so edits made through it change
         * the group.
         */
        private List<SizeListBean> sizeList;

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

        @Override
        public String toString() {
            return "ListBean{" +
                    "name='" + name + '\'' +
                    ", sizeList=" + sizeList +
                    '}';
        }

        /**
         * Holds one spec entry whose three counts are independent ints. Nothing here computes one
         * count from the others, so goodsSpecCount 1, specCheckNum 3 and specProfitLossNum 0 can
         * all sit on the same entry.
         */
        public static class SizeListBean {
            /**
             * goodsSizeId : 2
             * goodsColorId : 4
             * goodsColorName : 颜色
             * goodsSizeName : 型号
             * goodsSpecCount : 1
             */

            private int goodsSizeId;
            private int goodsColorId;
            private String goodsColorName;
            private String goodsSizeName;
            private int goodsSpecCount;
            private int specCheckNum;//盘点数量
            private int specProfitLossNum;//盈亏数量

            public int getGoodsColorId() {
                return goodsColorId;
            }

            public void setGoodsColorId(int goodsColorId) {
                this.goodsColorId = goodsColorId;
            }

            public int getSpecCheckNum() {
                return specCheckNum;
            }

            public void setSpecCheckNum(int specCheckNum) {
                this.specCheckNum = specCheckNum;
            }

            public int getSpecProfitLossNum() {
                return specProfitLossNum;
            }

            public void setSpecProfitLossNum(int specProfitLossNum) {
                this.specProfitLossNum = specProfitLossNum;
            }

            public int getGoodsSizeId() {
                return goodsSizeId;
            }

            public void setGoodsSizeId(int goodsSizeId) {
                this.goodsSizeId = goodsSizeId;
            }

            public String getGoodsColorName() {
                return goodsColorName;
            }

            public void setGoodsColorName(String goodsColorName) {
                this.goodsColorName = goodsColorName;
            }

            public String getGoodsSizeName() {
                return goodsSizeName;
            }

            public void setGoodsSizeName(String goodsSizeName) {
                this.goodsSizeName = goodsSizeName;
            }

            public int getGoodsSpecCount() {
                return goodsSpecCount;
            }

            public void setGoodsSpecCount(int goodsSpecCount) {
                this.goodsSpecCount = goodsSpecCount;
            }

            @Override
            public String toString() {
                // Prints the ids, the names and goodsSpecCount, but not specCheckNum or
                // specProfitLossNum, so a printed entry won't show the check counts.
                return "SizeListBean{" +
                        "goodsSizeId=" + goodsSizeId +
                        ", goodsColorId=" + goodsColorId +
                        ", goodsColorName='" + goodsColorName + '\'' +
                        ", goodsSizeName='" + goodsSizeName + '\'' +
                        ", goodsSpecCount=" + goodsSpecCount +
                        '}';
            }
        }
    }
}
