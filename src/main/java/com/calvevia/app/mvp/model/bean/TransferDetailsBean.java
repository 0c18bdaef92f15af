/*
 * Holds a bill as three nested levels. The outer object carries code, msg and one DataBean.
 * DataBean carries bill header fields and a list of GoodsMainListBean lines. Each line carries
 * goods, price and flag fields plus SpecListBean groups whose ChildrenListBean options hold a
 * name, a count and two flags. Apart from getCostPrice, which turns its stored value into text,
 * every accessor reads or writes one field with no checks. The list getters hand back the stored
 * list, so edits made through them change the bean.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

public class TransferDetailsBean {

    /**
     * Stored next to msg as given; nothing here interprets the number, so deciding which codes
     * count as success is left to callers.
     */
    private int code;
    private String msg;
    /**
     * Stays null until setData runs, so a chain such as getData().getBillNo() needs a null check
     * first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the bill header and its goods lines. It keeps a storehouseId and storehouseName pair
     * as well as separate out and in pairs, and it never copies one pair into another.
     */
    public static class DataBean {

        /**
         * Stored as given; nothing here adds up the lines' checkNum values, so this total can
         * differ from them.
         */
        private int checkAllCount;
        /**
         * The id and the name are separate fields, so changing one leaves the other as it was.
         */
        private int salesPeoperId;
        private String salesPeoperName;
        private int inStorehouseId;
        private String inStorehouseName;
        private int id;
        private int userId;
        /**
         * Bill number kept as text beside the numeric id, with neither derived from the other.
         */
        private String billNo;
        private int outStorehouseId;
        private String outStorehouseName;
        private String billRemark;
        /**
         * Set directly; it is not counted from goodsMainList.
         */
        private int num;
        /**
         * Both times stay raw strings, so no parsing or time-zone handling happens in this class.
         */
        private String businessTime;
        private String createTime;
        private String storehouseName;
        private int storehouseId;
        /**
         * Declared as Object, but setMoney takes an int, which autoboxes to Integer. After
         * setMoney(12) runs, getMoney returns Integer 12.
         */
        private Object money;
        private List<GoodsMainListBean> goodsMainList;
        /**
         * Kept as one string; nothing here splits it.
         */
        private String billImgs;

        public String getBillImgs() {
            return billImgs;
        }

        public void setBillImgs(String billImgs) {
            this.billImgs = billImgs;
        }

        public String getStorehouseName() {
            return storehouseName;
        }

        public void setStorehouseName(String storehouseName) {
            this.storehouseName = storehouseName;
        }

        public int getStorehouseId() {
            return storehouseId;
        }

        public void setStorehouseId(int storehouseId) {
            this.storehouseId = storehouseId;
        }

        public int getCheckAllCount() {
            return checkAllCount;
        }

        public void setCheckAllCount(int checkAllCount) {
            this.checkAllCount = checkAllCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public int getOutStorehouseId() {
            return outStorehouseId;
        }

        public void setOutStorehouseId(int outStorehouseId) {
            this.outStorehouseId = outStorehouseId;
        }

        public String getOutStorehouseName() {
            return outStorehouseName;
        }

        public void setOutStorehouseName(String outStorehouseName) {
            this.outStorehouseName = outStorehouseName;
        }

        public int getInStorehouseId() {
            return inStorehouseId;
        }

        public void setInStorehouseId(int inStorehouseId) {
            this.inStorehouseId = inStorehouseId;
        }

        public String getInStorehouseName() {
            return inStorehouseName;
        }

        public void setInStorehouseName(String inStorehouseName) {
            this.inStorehouseName = inStorehouseName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Returns null while unset; otherwise callers must cast the Object or call toString on it.
         */
        public Object getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public int getSalesPeoperId() {
            return salesPeoperId;
        }

        public void setSalesPeoperId(int salesPeoperId) {
            this.salesPeoperId = salesPeoperId;
        }

        public String getSalesPeoperName() {
            return salesPeoperName;
        }

        public void setSalesPeoperName(String salesPeoperName) {
            this.salesPeoperName = salesPeoperName;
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

        /**
         * Returns the stored list itself, not a copy, and null if it was never set.
         */
        public List<GoodsMainListBean> getGoodsMainList() {
            return goodsMainList;
        }

        public void setGoodsMainList(List<GoodsMainListBean> goodsMainList) {
            this.goodsMainList = goodsMainList;
        }

        /**
         * Holds one goods line of the bill with its ids, prices, counts, display flags and spec
         * groups. The boolean flags carry no logic here; whatever they mean comes from the code
         * that sets and reads them.
         */
        public static class GoodsMainListBean {

            private int id;
            private int userId;
            /**
             * Links the line to its bill by id and by number, and neither value is checked against
             * the enclosing DataBean.
             */
            private int transferBillId;
            private String transferBillNo;
            private int goodsId;
            /**
             * Object-typed, so its runtime type is whatever was passed to setUnitId.
             */
            private Object unitId;
            private String unit;
            private String goodsName;
            private String goodsNo;
            private String goodsMainImg;
            /**
             * The three discount levels are all Object, but setLevel1DiscountMoney and
             * setLevel2DiscountMoney take int while setLevel3DiscountMoney takes Object. Levels 1
             * and 2 therefore end up as Integer when set through their setters, and level 3 can
             * hold any type.
             */
            private Object level1DiscountMoney;
            private Object level2DiscountMoney;
            private Object level3DiscountMoney;
            private Object costPrice;
            private boolean status;
            /**
             * Each of these flags starts false on a new line and changes only through its own
             * setter.
             */
            private boolean show;
            private boolean colorIsTop;//所用颜色的头部
            private boolean level3BlockColor;//颜色判断
            private boolean level2BlockColor;//颜色判断
            private boolean level1BlockColor;//颜色判断
            private boolean level1Blocksize;//尺码判断
            private boolean level2Blocksize;//尺码判断
            private boolean level3Blocksize;//尺码判断
            private int goodsCount;//下单数量
            private int allStock;//总库存

            public boolean isStatus() {
                return status;
            }

            /**
             * setStatus(true) makes isStatus() return true. A new bean, with the default false,
             * reports false.
             */
            public void setStatus(boolean status) {
                this.status = status;
            }

            public boolean isColorIsTop() {
                return colorIsTop;
            }

            public void setColorIsTop(boolean colorIsTop) {
                this.colorIsTop = colorIsTop;
            }

            /**
             * Reads checkNum, which is declared further down. It is independent of goodsCount and
             * allStock, and no bound is checked.
             */
            public int getCheckNum() {
                return checkNum;
            }

            public void setCheckNum(int checkNum) {
                this.checkNum = checkNum;
            }

            /**
             * Accepts any int, zero or negative included, and nothing here ties it to allStock.
             */
            private int checkNum;
            /**
             * Both prices are stored as Object. setGoodsSellMoney accepts any Object, while
             * setRetailPrice takes an int that autoboxes to Integer.
             */
            private Object goodsSellMoney;
            private Object retailPrice;
            /**
             * Null until setSpecList is called.
             */
            private List<SpecListBean> specList;

            public Object getLevel3DiscountMoney() {
                return level3DiscountMoney;
            }

            /**
             * Converts the value to text on the way out. A null value gives an empty string, and
             * anything else gives its toString, so a stored Integer 25 reads back as "25". Unlike
             * the other Object getters, this one never returns null.
             */
            public String getCostPrice() {
                return costPrice==null?"":costPrice.toString();
            }

            public void setCostPrice(Object costPrice) {
                this.costPrice = costPrice;
            }

            public void setLevel3DiscountMoney(Object level3DiscountMoney) {
                this.level3DiscountMoney = level3DiscountMoney;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public int getTransferBillId() {
                return transferBillId;
            }

            public void setTransferBillId(int transferBillId) {
                this.transferBillId = transferBillId;
            }

            public String getTransferBillNo() {
                return transferBillNo;
            }

            public void setTransferBillNo(String transferBillNo) {
                this.transferBillNo = transferBillNo;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public Object getUnitId() {
                return unitId;
            }

            public void setUnitId(Object unitId) {
                this.unitId = unitId;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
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

            public Object getLevel1DiscountMoney() {
                return level1DiscountMoney;
            }

            public void setLevel1DiscountMoney(int level1DiscountMoney) {
                this.level1DiscountMoney = level1DiscountMoney;
            }

            public Object getLevel2DiscountMoney() {
                return level2DiscountMoney;
            }

            public void setLevel2DiscountMoney(int level2DiscountMoney) {
                this.level2DiscountMoney = level2DiscountMoney;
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

            public int getAllStock() {
                return allStock;
            }

            public void setAllStock(int allStock) {
                this.allStock = allStock;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            public Object getGoodsSellMoney() {
                return goodsSellMoney;
            }

            public void setGoodsSellMoney(Object goodsSellMoney) {
                this.goodsSellMoney = goodsSellMoney;
            }

            /**
             * Returns null until set; after setRetailPrice(30) it returns Integer 30.
             */
            public Object getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(int retailPrice) {
                this.retailPrice = retailPrice;
            }

            /**
             * Returns the stored reference, so edits through the returned list change this line's
             * spec groups.
             */
            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public void setSpecList(List<SpecListBean> specList) {
                this.specList = specList;
            }

            /**
             * A spec group identified by parentId and parentName, owning a list of child options.
             */
            public static class SpecListBean {

                private int parentId;
                private String parentName;
                /**
                 * Returned by reference from getChildrenList, and null until set.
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
                 * Holds one option within a spec group. Its single constructor takes a name and
                 * selectNum, so childrenlId starts at 0 and both flags start false until their
                 * setters run.
                 */
                public static class ChildrenListBean {
                    public boolean isSelect() {
                        return isSelect;
                    }

                    /**
                     * Assigns without this because the parameter name select differs from the
                     * field name isSelect.
                     */
                    public void setSelect(boolean select) {
                        isSelect = select;
                    }


                    //控制是否选中
                    private boolean isSelect;

                    private int childrenlId;
                    private String childrenlName;
                    /**
                     * Independent of isSelect; setting either flag leaves the other unchanged.
                     */
                    private boolean isEnable;
                    /**
                     * Any int is accepted; nothing here caps it or compares it with a stock
                     * figure.
                     */
                    private int selectNum;


                    public ChildrenListBean(String childrenlName, int selectNum) {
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

                    /**
                     * Named isIsEnable because the field name itself already begins with is.
                     */
                    public boolean isIsEnable() {
                        return isEnable;
                    }

                    public void setIsEnable(boolean isEnable) {
                        this.isEnable = isEnable;
                    }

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
