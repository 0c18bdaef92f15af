/*
 * Holds a purchase record for a supplier's task: header totals, a list of storehouses that each
 * carry their own goods, and a separate flat goods list that reuses the same goods type. Each
 * goods entry carries colour and size ids and names, per-level flags and amounts, and a list of
 * spec groups whose children track selection state. Almost every method just reads or stores its
 * own field. The price and discount getters are the exception: they turn a loosely typed stored
 * value into a formatted string through RxStTool.Twoplaces, so their return type differs from what
 * their setters accept.
 */
package com.calvevia.app.mvp.model.bean;

import com.calvevia.app.utils.RxStTool;

import java.util.List;

public class PurchaseDepotFormalBean {

    private int taskId;
    private int suppliersId;
    private String suppliersName;
    private int purchaseNum;
    /**
     * Stored as Object and returned unchanged, unlike the goods price getters, so callers must
     * handle whatever type was set, including null.
     */
    private Object purchaseMoney;
    /**
     * Each storehouse entry owns its own goodsList. The setter keeps the caller's list reference,
     * so later changes to that list show through the getter.
     */
    private List<StorehouseListBean> storehouseList;
    /**
     * A separate goods list, typed with the same nested GoodsListBean as the per-storehouse goods.
     * Nothing in this class keeps it in step with storehouseList.
     */
    private List<StorehouseListBean.GoodsListBean> list;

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

    public int getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(int purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public Object getPurchaseMoney() {
        return purchaseMoney;
    }

    public void setPurchaseMoney(Object purchaseMoney) {
        this.purchaseMoney = purchaseMoney;
    }

    public List<StorehouseListBean> getStorehouseList() {
        return storehouseList;
    }

    public void setStorehouseList(List<StorehouseListBean> storehouseList) {
        this.storehouseList = storehouseList;
    }

    public List<StorehouseListBean.GoodsListBean> getList() {
        return list;
    }

    public void setList(List<StorehouseListBean.GoodsListBean> list) {
        this.list = list;
    }

    /**
     * Groups goods under one storehouse. The count and money fields are set independently of
     * goodsList, and nothing here sums the goods to fill them.
     */
    public static class StorehouseListBean {

        private int storehouseId;
        private String storehouseName;
        private int storehouserGoodsCount;
        /**
         * Kept as a raw Object and returned unchanged; no formatting is applied, unlike
         * GoodsListBean prices.
         */
        private Object storehouserGoodsMoney;
        private List<GoodsListBean> goodsList;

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

        public int getStorehouserGoodsCount() {
            return storehouserGoodsCount;
        }

        public void setStorehouserGoodsCount(int storehouserGoodsCount) {
            this.storehouserGoodsCount = storehouserGoodsCount;
        }

        public Object getStorehouserGoodsMoney() {
            return storehouserGoodsMoney;
        }

        public void setStorehouserGoodsMoney(Object storehouserGoodsMoney) {
            this.storehouserGoodsMoney = storehouserGoodsMoney;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One goods line: identity, the storehouse it belongs to, quantity, display strings for
         * colours and sizes, per-level boolean flags and discount amounts, and nested spec groups.
         */
        public static class GoodsListBean {

            private int goodsId;
            /**
             * Repeats the id of the owning storehouse, so a goods entry taken from the flat list
             * can still be traced back to its storehouse.
             */
            private int storehouseId;
            private String goodsName;
            private String goodsNo;
            private int goodsCount;
            /**
             * Unlike goodsPrice and the discount fields, this amount has a raw Object getter, so
             * it comes back in whatever form was stored.
             */
            private Object goodsPurchaseMoney;
            private String goodsMainImg;
            /**
             * The colour and size ids and names are stored as single strings. This class never
             * splits or checks them against each other.
             */
            private String goodsColorIds;
            private String goodsSizeIds;
            private String goodsColorNames;
            private String goodsSizeNames;
            /**
             * Three colour flags and three size flags, one per level, each a plain boolean that
             * defaults to false until set.
             */
            private boolean level1BlockColor;
            private boolean level2BlockColor;
            private boolean level3BlockColor;
            private boolean level1Blocksize;
            private boolean level2Blocksize;
            private boolean level3Blocksize;
            /**
             * The five Object amounts from here down are read back only through getters that parse
             * their toString form into a double.
             */
            private Object goodsPrice;
            private Object level1DiscountMoney;
            private Object level2DiscountMoney;
            private Object level3DiscountMoney;
            private Object lastPrice;
            /**
             * A plain flag with no logic attached here; it defaults to false.
             */
            private boolean colorIsTop;
            private List<SpecListBean> specList;

            public boolean isColorIsTop() {
                return colorIsTop;
            }

            public void setColorIsTop(boolean colorIsTop) {
                this.colorIsTop = colorIsTop;
            }

            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public void setSpecList(List<SpecListBean> specList) {
                this.specList = specList;
            }

            // Money getters return the value formatted to two decimals, or "" when unset
            public String getLevel1DiscountMoney() {
                if (level1DiscountMoney==null){
                    return "";
                }
                // Only null is mapped to "". Any other value goes through toString and
                // Double.parseDouble, so a stored Double 12.5 becomes "12.5" and then 12.5 before
                // RxStTool.Twoplaces formats it. A non-numeric value such as "abc" or "" makes
                // parseDouble throw NumberFormatException from this getter.
                return RxStTool.Twoplaces(Double.parseDouble(level1DiscountMoney.toString()));
            }

            /**
             * Accepts any Object without checking it. Whether the value parses as a number is only
             * found out when the getter runs.
             */
            public void setLevel1DiscountMoney(Object level1DiscountMoney) {
                this.level1DiscountMoney = level1DiscountMoney;
            }

            public String getLevel2DiscountMoney() {
                if (level2DiscountMoney==null){
                    return "";
                }
                // Follows the same path as the level-1 getter: null becomes "", anything else is
                // parsed from its string form and then formatted.
                return RxStTool.Twoplaces(Double.parseDouble(level2DiscountMoney.toString()));
            }

            public void setLevel2DiscountMoney(Object level2DiscountMoney) {
                this.level2DiscountMoney = level2DiscountMoney;
            }

            public String getLevel3DiscountMoney() {
                if (level3DiscountMoney==null){
                    return "";
                }
                // Uses the same null-to-empty and parse-then-format path. Because the setter takes
                // Object while this returns String, a round trip does not give back the original
                // object.
                return RxStTool.Twoplaces(Double.parseDouble(level3DiscountMoney.toString()));
            }

            public void setLevel3DiscountMoney(Object level3DiscountMoney) {
                this.level3DiscountMoney = level3DiscountMoney;
            }

            public String getLastPrice() {
                if (lastPrice==null){
                    return "";
                }
                // The last price follows the same rule: an empty string when unset, otherwise the
                // parsed value passed through RxStTool.Twoplaces.
                return RxStTool.Twoplaces(Double.parseDouble(lastPrice.toString()));
            }

            public void setLastPrice(Object lastPrice) {
                this.lastPrice = lastPrice;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getStorehouseId() {
                return storehouseId;
            }

            public void setStorehouseId(int storehouseId) {
                this.storehouseId = storehouseId;
            }

            /**
             * The unit price uses the same path as the discount getters. An Integer 30 gives "30",
             * is parsed as 30.0, and is then formatted.
             */
            public String getGoodsPrice() {
                if (goodsPrice==null){
                    return "";
                }
                return RxStTool.Twoplaces(Double.parseDouble(goodsPrice.toString()));
            }

            public void setGoodsPrice(Object goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            /**
             * Returns the stored object as it is, with no null check and no formatting. The result
             * can be null.
             */
            public Object getGoodsPurchaseMoney() {
                return goodsPurchaseMoney;
            }

            public void setGoodsPurchaseMoney(Object goodsPurchaseMoney) {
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


            /**
             * One spec group, identified by parentId and parentName, holding the child options
             * listed under it.
             */
            public static class SpecListBean {

                private int parentId;
                private String parentName;
                /**
                 * The child list is stored by reference and is never created here, so it stays
                 * null until setChildrenList is called.
                 */
                private List<ChildrenListBean> childrenList;

                public int getParentId() {
                    return parentId;
                }

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public String getParentName() {
                    return parentName;
                }

                public void setParentName(String parentName) {
                    this.parentName = parentName;
                }

                public List<ChildrenListBean> getChildrenList() {
                    return childrenList;
                }

                public void setChildrenList(List<ChildrenListBean> childrenList) {
                    this.childrenList = childrenList;
                }

                /**
                 * One selectable option inside a spec group. Its enable flag, select flag and
                 * select count make up the per-option state that callers read and write.
                 */
                public static class ChildrenListBean {

                    private int childrenlId;
                    private String childrenlName;
                    private boolean isEnable;
                    private int selectNum;
                    private boolean isSelect;

                    /**
                     * The accessor pair isSelect/setSelect does not follow the
                     * isIsEnable/setIsEnable pattern used for the isEnable field. Renaming either
                     * pair changes the property names that bean-convention tooling derives from
                     * them.
                     */
                    public boolean isSelect() {
                        return isSelect;
                    }

                    public void setSelect(boolean select) {
                        isSelect = select;
                    }

                    /**
                     * This is the only constructor, so every instance needs a name and a select
                     * count. Because of it there is no no-argument constructor. childrenlId starts
                     * at 0, and isEnable and isSelect start at false until set.
                     */
                    public ChildrenListBean(String childrenlName,int selectNum) {
                        this.childrenlName = childrenlName;
                        this.selectNum = selectNum;
                    }

                    public int getChildrenlId() {
                        return childrenlId;
                    }

                    public void setChildrenlId(int childrenlId) {
                        this.childrenlId = childrenlId;
                    }

                    public String getChildrenlName() {
                        return childrenlName;
                    }

                    public void setChildrenlName(String childrenlName) {
                        this.childrenlName = childrenlName;
                    }

                    public boolean isIsEnable() {
                        return isEnable;
                    }

                    public void setIsEnable(boolean isEnable) {
                        this.isEnable = isEnable;
                    }

                    /**
                     * A plain int with no range check. Nothing here ties it to isSelect, so a
                     * count above zero and a false select flag can exist together.
                     */
                    public int getSelectNum() {
                        return selectNum;
                    }

                    public void setSelectNum(int selectNum) {
                        this.selectNum = selectNum;
                    }
                }
            }
        }
    }
}
