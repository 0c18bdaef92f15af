/*
 * Holds one purchase bill as shown when viewing it: bill-level fields, a list of goods lines, and
 * for each goods line a list of per-storehouse counts. Nothing here computes totals; the classes
 * only store values and hand them back. Each money field is kept as Object, and its getter turns
 * it into text: it calls toString, parses the result as a double, and passes that number to
 * RxStTool.Twoplaces, returning an empty string when the field is null. The nesting runs from the
 * bill to GoodsListBean to StorehouseListBean, and each level is reached through its own list
 * getter.
 */
package com.calvevia.app.mvp.model.bean;

import com.calvevia.app.utils.RxStTool;

import java.util.List;

/**
 * Is :查看采购单bean
 */
public class PurchaseGoodsList1Bean {

    private String billRemark;
    private String createTime;
    private int id;
    /**
     * Typed Object rather than a number, so the getter can read whatever value sits here through
     * toString; the setter in this class only ever stores a boxed Integer.
     */
    private Object purchaseMoney;
    private int purchaseNum;
    private String subIndex;
    private int suppliersId;
    private String suppliersName;
    private int taskId;

    /**
     * Null until setGoodsList is called; the getter hands back this same list, so changes made
     * through it are seen by every holder of this bean.
     */
    private List<GoodsListBean> goodsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getSuppliersId() {
        return suppliersId;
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

    public String getSubIndex() {
        return subIndex;
    }

    public void setSubIndex(String subIndex) {
        this.subIndex = subIndex;
    }

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public String getPurchaseMoney() {
        // A null amount yields an empty string instead of a formatted zero, so callers can tell a
        // missing amount from 0. Otherwise, for example, setPurchaseMoney(120) stores Integer 120,
        // toString gives "120", parseDouble gives 120.0, and that double goes to
        // RxStTool.Twoplaces. Text that does not parse as a double makes Double.parseDouble throw
        // NumberFormatException here.
        return purchaseMoney==null?"": RxStTool.Twoplaces( Double.parseDouble(purchaseMoney.toString()));
    }

    /**
     * Takes an int, so an amount set through here has no fractional part; the getter still parses
     * it as a double before formatting.
     */
    public void setPurchaseMoney(int purchaseMoney) {
        this.purchaseMoney = purchaseMoney;
    }

    public String getBillRemark() {
        return billRemark;
    }

    public void setBillRemark(String billRemark) {
        this.billRemark = billRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods line of the bill: identity and image, a stock count, a price and two subtotals
     * stored as Object, color and size ids and names each as a single string, six boolean flags
     * and the per-storehouse list.
     */
    public static class GoodsListBean {
        private int goodsCount;  // 本地库存
        private int goodsId;
        private String goodsMainImg;
        private String goodsName;
        private String goodsNo;

        private Object goodsPrice;  //规格价格
        private Object goodsPurchaseMoney; // 规格采购小计

        private Object goodsSellMoney; // 规格销售小计

        private String goodsColorIds;
        private String goodsSizeIds;

        private String goodsColorNames;
        private String goodsSizeNames;

        /**
         * Three flags for size and three for color, at levels 1 to 3; this class only stores them,
         * and each starts false.
         */
        private boolean level1Blocksize;
        private boolean level2Blocksize;
        private boolean level3Blocksize;

        private boolean level1BlockColor;
        private boolean level2BlockColor;
        private boolean level3BlockColor;

        private boolean show;  // 分页
        private boolean status;

        /**
         * Null until setStorehouseList is called; the getter returns the list itself, not a copy.
         */
        private List<StorehouseListBean> storehouseList;

        public Object getGoodsSellMoney() {
            // Declared to return Object, yet it returns a String: an empty string when the field
            // is null, otherwise the text from RxStTool.Twoplaces. Its setter takes Object, so a
            // String such as "8.5" is accepted and parsed to 8.5, while text like "abc" makes
            // Double.parseDouble throw NumberFormatException.
            return goodsSellMoney==null?"": RxStTool.Twoplaces( Double.parseDouble(goodsSellMoney.toString()));
        }

        public void setGoodsSellMoney(Object goodsSellMoney) {
            this.goodsSellMoney = goodsSellMoney;
        }

        /**
         * Returns the stored flag. After setStatus(true) this reports true, and a field that was
         * never set reads as false.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsPrice() {
            // Same path as the bill amount: null gives an empty string; otherwise
            // setGoodsPrice(35) stores Integer 35, which reads back as "35", parses to 35.0 and is
            // passed to RxStTool.Twoplaces.
            return goodsPrice==null?"": RxStTool.Twoplaces( Double.parseDouble(goodsPrice.toString()));
        }

        public void setGoodsPrice(int goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public String getGoodsPurchaseMoney() {
            // Formats the purchase subtotal the same way as the price; a null field reads as an
            // empty string rather than zero.
            return goodsPurchaseMoney==null?"": RxStTool.Twoplaces( Double.parseDouble(goodsPurchaseMoney.toString()));
        }

        public void setGoodsPurchaseMoney(int goodsPurchaseMoney) {
            this.goodsPurchaseMoney = goodsPurchaseMoney;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNo() {
            return goodsNo;
        }

        public void setGoodsNo(String goodsNo) {
            this.goodsNo = goodsNo;
        }

        public String getGoodsMainImg() {
            return goodsMainImg;
        }

        public void setGoodsMainImg(String goodsMainImg) {
            this.goodsMainImg = goodsMainImg;
        }

        public String getGoodsColorIds() {
            return goodsColorIds;
        }

        public void setGoodsColorIds(String goodsColorIds) {
            this.goodsColorIds = goodsColorIds;
        }

        public String getGoodsSizeIds() {
            return goodsSizeIds;
        }

        public void setGoodsSizeIds(String goodsSizeIds) {
            this.goodsSizeIds = goodsSizeIds;
        }

        public String getGoodsColorNames() {
            return goodsColorNames;
        }

        public void setGoodsColorNames(String goodsColorNames) {
            this.goodsColorNames = goodsColorNames;
        }

        public String getGoodsSizeNames() {
            return goodsSizeNames;
        }

        public void setGoodsSizeNames(String goodsSizeNames) {
            this.goodsSizeNames = goodsSizeNames;
        }

        public boolean isLevel1BlockColor() {
            return level1BlockColor;
        }

        public void setLevel1BlockColor(boolean level1BlockColor) {
            this.level1BlockColor = level1BlockColor;
        }

        public boolean isLevel2BlockColor() {
            return level2BlockColor;
        }

        public void setLevel2BlockColor(boolean level2BlockColor) {
            this.level2BlockColor = level2BlockColor;
        }

        public boolean isLevel3BlockColor() {
            return level3BlockColor;
        }

        public void setLevel3BlockColor(boolean level3BlockColor) {
            this.level3BlockColor = level3BlockColor;
        }

        public boolean isLevel1Blocksize() {
            return level1Blocksize;
        }

        public void setLevel1Blocksize(boolean level1Blocksize) {
            this.level1Blocksize = level1Blocksize;
        }

        public boolean isLevel2Blocksize() {
            return level2Blocksize;
        }

        public void setLevel2Blocksize(boolean level2Blocksize) {
            this.level2Blocksize = level2Blocksize;
        }

        public boolean isLevel3Blocksize() {
            return level3Blocksize;
        }

        public void setLevel3Blocksize(boolean level3Blocksize) {
            this.level3Blocksize = level3Blocksize;
        }

        public List<StorehouseListBean> getStorehouseList() {
            return storehouseList;
        }

        public void setStorehouseList(List<StorehouseListBean> storehouseList) {
            this.storehouseList = storehouseList;
        }

        /**
         * Count of this goods item in one storehouse, keyed by storehouse id and name; instances
         * sit in the parent line's storehouse list.
         */
        public static class StorehouseListBean {
            /**
             * storehouseId : 1
             * storehouseName : 一号仓
             * storehouseGoodsCount : 153
             */

            private int storehouseId;
            private String storehouseName;
            /**
             * A plain int, so an unset count reads as 0 and cannot be told apart from a real zero.
             */
            private int storehouseGoodsCount;

            public int getStorehouseId() {
                return storehouseId;
            }

            public void setStorehouseId(int storehouseId) {
                this.storehouseId = storehouseId;
            }

            public String getStorehouseName() {
                return storehouseName;
            }

            public void setStorehouseName(String storehouseName) {
                this.storehouseName = storehouseName;
            }

            public int getStorehouseGoodsCount() {
                return storehouseGoodsCount;
            }

            public void setStorehouseGoodsCount(int storehouseGoodsCount) {
                this.storehouseGoodsCount = storehouseGoodsCount;
            }
        }
    }
}
