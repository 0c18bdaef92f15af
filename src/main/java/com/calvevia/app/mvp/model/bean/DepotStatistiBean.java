/*
 * Models a paged stock listing: a top-level stockCount string, plus a PageInfoBean holding a
 * total, its own int stockCount and a list of ListBean rows. Each row carries an item's number,
 * name, image, stock, flags, shop name, and its brand, supplier and category ids and names. The
 * getters turn Object-typed ids into strings with ".0" removed and "0" for null, and pass the
 * level-3 discount money through RxStTool.Twoplaces. Unlike DepotDetailsBean, none of these
 * classes implements Serializable.
 */
package com.calvevia.app.mvp.model.bean;

import com.calvevia.app.utils.RxStTool;

import java.util.List;

/**
 * This String stockCount is separate from the int stockCount inside PageInfoBean. Nothing here
 * copies one into the other.
 */
public class DepotStatistiBean {
    private String stockCount;
    private PageInfoBean pageInfo;

    public String getStockCount() {
        return stockCount;
    }

    public void setStockCount(String stockCount) {
        this.stockCount = stockCount;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * total is stored apart from list, and nothing here ties it to list.size(). A page may
     * therefore hold fewer rows than total.
     */
    public static class PageInfoBean {
        private int total;
        private List<ListBean> list;
        private  int stockCount;
        public int getStockCount() {
            return stockCount;
        }

        public void setStockCount(int stockCount) {
            this.stockCount = stockCount;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the listing. Where an id is absent, the getters here default to "0", while
         * DepotDetailsBean uses "".
         */
        public static class ListBean {
            private int id;
            private String goodsNo;
            private String goodsName;
            private Object level3DiscountMoney;
            private String goodsMainImg;
            private String createTime;
            private boolean isTempGoods;
            private boolean isPerfectGoods;
            private  int allStock;
            private  Object brandId;
            private Object suppliersId;
            private Object categoryLevel1Id;
            private Object categoryLevel2Id;
            private Object categoryLevel3Id;
            private String categoryLevel1Name;
            private String categoryLevel2Name;
            private String categoryLevel3Name;
            private  String shopName;
            private String suppliersName;
            private Object brandName;

            private boolean isHasStock;
            /**
             * Null gives "0". A Double 4.0 becomes "4", and the Integer stored by setSuppliersId
             * is returned unchanged.
             */
            public String getSuppliersId() {
                // numbers parsed into Object come back as doubles, so drop the ".0"
                return suppliersId==null?"0":suppliersId.toString().replaceAll("\\.0","");
            }

            public void setSuppliersId(int suppliersId) {
                this.suppliersId = suppliersId;
            }

            public String getSuppliersName() {
                return suppliersName;
            }

            public void setSuppliersName(String suppliersName) {
                this.suppliersName = suppliersName;
            }

            public String getShopName() {
                return shopName;
            }
            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
            /**
             * Same rule as getSuppliersId: null gives "0", and ".0" is removed.
             */
            public String getBrandId() {
                return brandId==null?"0":brandId.toString().replaceAll("\\.0","");
            }

            public void setBrandId(Object brandId) {
                this.brandId = brandId;
            }

            /**
             * brandName is typed Object, so this converts it with toString and turns null into "".
             * suppliersName, a String, is returned raw and may be null.
             */
            public String getBrandName() {
                return brandName==null?"":brandName.toString();
            }

            public void setBrandName(Object brandName) {
                this.brandName = brandName;
            }

            /**
             * The three category id getters share one rule: null gives "0", and a Double 15.0
             * becomes "15".
             */
            public String getCategoryLevel1Id() {
                return categoryLevel1Id==null?"0":categoryLevel1Id.toString().replaceAll("\\.0","");
            }

            public void setCategoryLevel1Id(Object categoryLevel1Id) {
                this.categoryLevel1Id = categoryLevel1Id;
            }

            public String getCategoryLevel2Id() {
                return categoryLevel2Id==null?"0":categoryLevel2Id.toString().replaceAll("\\.0","");
            }

            public void setCategoryLevel2Id(Object categoryLevel2Id) {
                this.categoryLevel2Id = categoryLevel2Id;
            }

            public String getCategoryLevel3Id() {
                return categoryLevel3Id==null?"0":categoryLevel3Id.toString().replaceAll("\\.0","");
            }

            public void setCategoryLevel3Id(Object categoryLevel3Id) {
                this.categoryLevel3Id = categoryLevel3Id;
            }

            /**
             * The category names are returned raw, which may be null, and without the "-" prefix
             * that DepotDetailsBean adds.
             */
            public String getCategoryLevel1Name() {
                return categoryLevel1Name;
            }

            public void setCategoryLevel1Name(String categoryLevel1Name) {
                this.categoryLevel1Name = categoryLevel1Name;
            }

            public String getCategoryLevel2Name() {
                return categoryLevel2Name;
            }

            public void setCategoryLevel2Name(String categoryLevel2Name) {
                this.categoryLevel2Name = categoryLevel2Name;
            }

            public String getCategoryLevel3Name() {
                return categoryLevel3Name;
            }

            public void setCategoryLevel3Name(String categoryLevel3Name) {
                this.categoryLevel3Name = categoryLevel3Name;
            }

            public int getAllStock() {
                return allStock;
            }

            public void setAllStock(int allStock) {
                this.allStock = allStock;
            }
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodsNo() {
                return goodsNo;
            }

            public void setGoodsNo(String goodsNo) {
                this.goodsNo = goodsNo;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Null gives "". Otherwise the value's text is parsed with Double.parseDouble and
             * handed to RxStTool.Twoplaces. A Double 12.5 goes through as "12.5" and then 12.5,
             * while a non-numeric string makes parseDouble throw NumberFormatException.
             */
            public String getLevel3DiscountMoney() {
                return level3DiscountMoney==null?"":RxStTool.Twoplaces(Double.parseDouble(level3DiscountMoney.toString()));
            }

            /**
             * The primitive double is boxed into the Object field, so its text always parses in
             * the getter.
             */
            public void setLevel3DiscountMoney(double level3DiscountMoney) {
                this.level3DiscountMoney = level3DiscountMoney;
            }

            public String getGoodsMainImg() {
                return goodsMainImg;
            }

            public void setGoodsMainImg(String goodsMainImg) {
                this.goodsMainImg = goodsMainImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public boolean isIsTempGoods() {
                return isTempGoods;
            }

            public void setIsTempGoods(boolean isTempGoods) {
                this.isTempGoods = isTempGoods;
            }

            public boolean isIsPerfectGoods() {
                return isPerfectGoods;
            }

            public void setIsPerfectGoods(boolean isPerfectGoods) {
                this.isPerfectGoods = isPerfectGoods;
            }

            /**
             * A stored flag kept apart from allStock. Nothing here derives one from the other, so
             * a row can report stock 0 while this flag is true.
             */
            public boolean isIsHasStock() {
                return isHasStock;
            }

            public void setIsHasStock(boolean isHasStock) {
                this.isHasStock = isHasStock;
            }
        }
    }
}
