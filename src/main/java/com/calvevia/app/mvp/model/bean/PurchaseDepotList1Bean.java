/*
 * Models one bill as a tree of plain data holders: the bill owns storehouseList, each
 * StorehouseListBean owns goodsList, and each GoodsListBean owns goodsDetaiList, goodsDetailMap
 * and specList, whose SpecListBean entries own childrenList. Money values are kept as Object and
 * converted only when read. Display getters turn null into "" and otherwise parse the value's
 * toString() into a double, pass it through RxStTool.Twoplaces, and in some cases prefix "¥".
 * Payment getters return a raw double, with 0 for null. Every class keeps its own fields, no call
 * order is required, and lists are shared by reference rather than copied.
 */
package com.calvevia.app.mvp.model.bean;

import com.alibaba.fastjson.JSONObject;
import com.calvevia.app.utils.RxStTool;

import java.io.Serializable;
import java.util.List;

/**
 * Each class in this tree implements Serializable, but the Object-typed fields hold whatever
 * runtime value is set, so Java serialization succeeds only if those values are themselves
 * serializable.
 */
public class PurchaseDepotList1Bean implements Serializable {

    private int customerId;
    private int changeUserId;
    private String changeUsername;
    private String customerName;
    /**
     * These five payment amounts stay as Object until read; their getters return double rather
     * than display text, so callers can do arithmetic on them.
     */
    private Object otherPay;
    private Object bankPay;
    private Object wxPay;
    private Object aliPay;
    private Object cashPay;
    /**
     * traceMoney and tracePreferential are formatted with the "¥" prefix, while traceDate is
     * returned as raw text without any parsing.
     */
    private Object traceMoney;
    private Object traceDate;
    /**
     * Under JavaBeans naming, the accessor pair isTrace()/setTrace() exposes this field as the
     * property "trace".
     */
    private boolean isTrace;
    private String relevancePurchaseBillNos;
    private String businessTime;
    private String billImgs;
    private Object tracePreferential;
    private Object preferential;
    private String relevanceSellBillNos;

    /**
     * Both amounts are read back as "¥"-prefixed strings, or as "" when unset.
     */
    private Object unOverMoney;
    private Object amountReal;

    private Object sellMoney;
    private int sellNum;
    private int billStatus;
    private int orderStatus;


    private int id;
    private int taskId;
    private int suppliersId;
    private String suppliersName;
    private String subIndex;
    private int purchaseNum;
    /**
     * This can be filled through either setPurchaseMoney overload; the getter reads it through
     * toString(), so an Integer and a numeric String are handled the same way.
     */
    private Object purchaseMoney;
    private String billNo;
    private String billRemark;
    private String createTime;
    /**
     * The getter and setter share this reference, so edits made to the returned list change the
     * bean.
     */
    private List<StorehouseListBean> storehouseList;


    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getChangeUserId() {
        return changeUserId;
    }

    public void setChangeUserId(int changeUserId) {
        this.changeUserId = changeUserId;
    }

    public String getChangeUsername() {
        return changeUsername;
    }

    public void setChangeUsername(String changeUsername) {
        this.changeUsername = changeUsername;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getBillImgs() {
        return billImgs;
    }

    public void setBillImgs(String billImgs) {
        this.billImgs = billImgs;
    }

    public int getSellNum() {
        return sellNum;
    }

    public void setSellNum(int sellNum) {
        this.sellNum = sellNum;
    }

    /**
     * The declared type is Object, but the result is either "" for null or the String from
     * Twoplaces, and no "¥" is added. For example, a stored 12.5 gives the text "12.5", which
     * parses to 12.5 and is then formatted. A value whose text is not numeric makes parseDouble
     * throw NumberFormatException.
     */
    public Object getSellMoney() {
        return sellMoney == null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(sellMoney.toString())));
    }

    public void setSellMoney(Object sellMoney) {
        this.sellMoney = sellMoney;
    }

    public int getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRelevanceSellBillNos() {
        return relevanceSellBillNos;
    }

    public void setRelevanceSellBillNos(String relevanceSellBillNos) {
        this.relevanceSellBillNos = relevanceSellBillNos;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    /**
     * A call with an int argument binds to the int overload further down instead, and both
     * overloads store into the same field.
     */
    public void setPurchaseMoney(Object purchaseMoney) {
        this.purchaseMoney = purchaseMoney;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getRelevancePurchaseBillNos() {
        return relevancePurchaseBillNos;
    }

    public void setRelevancePurchaseBillNos(String relevancePurchaseBillNos) {
        this.relevancePurchaseBillNos = relevancePurchaseBillNos;
    }

    /**
     * Null gives ""; otherwise the value is parsed from its text, formatted by Twoplaces and
     * prefixed, so a stored 8 becomes "¥" followed by the formatted 8.0.
     */
    public String getUnOverMoney() {
        return unOverMoney == null ? "" : "¥" + RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(unOverMoney.toString())));
    }

    public void setUnOverMoney(Object unOverMoney) {
        this.unOverMoney = unOverMoney;
    }

    /**
     * Follows the same null and prefix rule as getUnOverMoney, applied to amountReal.
     */
    public String getAmountReal() {
        return amountReal == null ? "" : "¥" + RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(amountReal.toString())));

    }

    public void setAmountReal(Object amountReal) {
        this.amountReal = amountReal;
    }

    /**
     * Null gives 0.0 rather than an empty string; otherwise the value's text is parsed, so a
     * stored "30" yields 30.0. Non-numeric text throws NumberFormatException. The four payment
     * getters that follow work the same way.
     */
    public double getWxPay() {
        return wxPay == null ? 0f : Double.parseDouble(wxPay.toString());
    }

    public void setWxPay(Object wxPay) {
        this.wxPay = wxPay;
    }

    public double getAliPay() {
        return aliPay == null ? 0f : Double.parseDouble(aliPay.toString());
    }

    public void setAliPay(Object aliPay) {
        this.aliPay = aliPay;
    }

    public double getBankPay() {
        return bankPay == null ? 0f : Double.parseDouble(bankPay.toString());
    }

    public void setBankPay(Object bankPay) {
        this.bankPay = bankPay;
    }

    public double getOtherPay() {
        return otherPay == null ? 0f : Double.parseDouble(otherPay.toString());
    }

    public void setOtherPay(Object otherPay) {
        this.otherPay = otherPay;
    }

    public double getCashPay() {
        return cashPay == null ? 0f : Double.parseDouble(cashPay.toString());
    }

    public void setCashPay(Object cashPay) {
        this.cashPay = cashPay;
    }

    /**
     * An unset preferential gives "", not "¥0", so an empty string marks a missing discount rather
     * than a zero one.
     */
    public String getPreferential() {
        return preferential==null ? "" : "¥" + RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(preferential.toString())));
    }

    public void setPreferential(Object preferential) {
        this.preferential = preferential;
    }

    public boolean isTrace() {
        return isTrace;
    }

    public void setTrace(boolean trace) {
        isTrace = trace;
    }

    /**
     * A stored 100 yields "¥" plus Twoplaces applied to 100.0; null yields "".
     */
    public String getTraceMoney() {
        return traceMoney == null ? "" : "¥" + RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(traceMoney.toString())));
    }

    public void setTraceMoney(Object traceMoney) {
        this.traceMoney = traceMoney;
    }

    public String getTracePreferential() {
        return tracePreferential == null ? "" : "¥" + RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(tracePreferential.toString())));
    }

    public void setTracePreferential(Object tracePreferential) {
        this.tracePreferential = tracePreferential;
    }

    /**
     * Unlike the money getters, this does not parse or format; any non-null value is returned as
     * its toString() text.
     */
    public String getTraceDate() {
        return traceDate == null ? "" : traceDate.toString();
    }

    public void setTraceDate(Object traceDate) {
        this.traceDate = traceDate;
    }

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

    /**
     * This returns formatted text without "¥". After setPurchaseMoney(120), the field holds an
     * Integer whose text "120" parses to 120.0 before Twoplaces is applied.
     */
    public String getPurchaseMoney() {
        return purchaseMoney == null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(purchaseMoney.toString())));
    }

    /**
     * The int is autoboxed to an Integer before it is stored in the Object field.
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

    /**
     * This returns the stored reference, which is null until it is set.
     */
    public List<StorehouseListBean> getStorehouseList() {
        return storehouseList;
    }

    public void setStorehouseList(List<StorehouseListBean> storehouseList) {
        this.storehouseList = storehouseList;
    }

    /**
     * One storehouse section of the bill. It carries its goods count, its goods money and its list
     * of goods.
     */
    public static class StorehouseListBean implements Serializable {

        /**
         * A UI-style flag that no code in this class reads; it starts false.
         */
        private boolean show;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }


        private int storehouseId;
        private String storehouseName;
        private int storehouserGoodsCount;
        /**
         * Kept as Object and formatted on read without "¥", in the same way as the bill-level
         * purchase money.
         */
        private Object storehouserGoodsMoney;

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

        /**
         * Null gives ""; a stored 45 is read as "45", parsed to 45.0 and passed through Twoplaces.
         */
        public String getStorehouserGoodsMoney() {
            return storehouserGoodsMoney == null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(storehouserGoodsMoney.toString())));
        }

        /**
         * The int is autoboxed to an Integer, whose toString() the getter then parses.
         */
        public void setStorehouserGoodsMoney(int storehouserGoodsMoney) {
            this.storehouserGoodsMoney = storehouserGoodsMoney;
        }


        /**
         * The goods for this storehouse, held by reference like every other list in the tree.
         */
        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }


        /**
         * One colour and size combination of a goods item with its count. It holds only ints and
         * strings and does no conversion.
         */
        public static class GoodsDetaiList implements Serializable {

            private int goodsId;

            private int goodsSizeId;

            private int goodsColorId;

            private String goodsColorName;
            private String goodsSizeName;
            /**
             * A plain int, so an unset count reads as 0 rather than empty.
             */
            private int goodsSpecCount;

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getGoodsSizeId() {
                return goodsSizeId;
            }

            public void setGoodsSizeId(int goodsSizeId) {
                this.goodsSizeId = goodsSizeId;
            }

            public int getGoodsColorId() {
                return goodsColorId;
            }

            public void setGoodsColorId(int goodsColorId) {
                this.goodsColorId = goodsColorId;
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
        }

        /**
         * One goods line inside a storehouse section. It holds prices as Object, its per-colour
         * and per-size detail rows, its spec tree and several display flags.
         */
        public static class GoodsListBean implements Serializable {

            /**
             * goodsDetaiList and goodsDetailMap are stored separately, and nothing in this class
             * keeps them consistent with each other.
             */
            private List<GoodsDetaiList> goodsDetaiList;
            private JSONObject goodsDetailMap;
            /**
             * These six level flags, for colour and for size, are plain booleans that start false
             * and are changed only through their setters.
             */
            private boolean level1BlockColor;
            private boolean level2BlockColor;
            private boolean level3BlockColor;

            private boolean level1Blocksize;
            private boolean level2Blocksize;
            private boolean level3Blocksize;

            /**
             * Each entry pairs a parent spec with its childrenList options.
             */
            private List<SpecListBean> specList;

            private boolean colorIsTop;//是否颜色置顶


            /**
             * These two flags have no logic of their own; both default to false.
             */
            private boolean show;

            private boolean status;

            /**
             * Returns the stored flag, so setStatus(true) makes isStatus() report true, and a new
             * bean, whose field starts false, reports false.
             */
            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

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

            /**
             * These money fields are declared lower in the class, which Java allows for instance
             * methods. As with the other unprefixed getters, null gives "" and a value is
             * otherwise parsed and formatted.
             */
            public String getGoodsSellMoney() {
                return goodsSellMoney == null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(goodsSellMoney.toString())));
            }

            public void setGoodsSellMoney(Object goodsSellMoney) {
                this.goodsSellMoney = goodsSellMoney;
            }

            /**
             * This applies the same null-to-"" and parse-then-format rule to each of the three
             * level discounts.
             */
            public String getLevel1DiscountMoney() {
                return level1DiscountMoney == null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(level1DiscountMoney.toString())));
            }

            public void setLevel1DiscountMoney(Object level1DiscountMoney) {
                this.level1DiscountMoney = level1DiscountMoney;
            }

            public String getLevel2DiscountMoney() {
                return level2DiscountMoney ==null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(level2DiscountMoney.toString())));
            }

            public void setLevel2DiscountMoney(Object level2DiscountMoney) {
                this.level2DiscountMoney = level2DiscountMoney;
            }

            public String getLevel3DiscountMoney() {
                return level3DiscountMoney ==null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(level3DiscountMoney.toString())));
            }

            public void setLevel3DiscountMoney(Object level3DiscountMoney) {
                this.level3DiscountMoney = level3DiscountMoney;
            }

            /**
             * lastPrice is handled like the discounts and gets no "¥" prefix.
             */
            public String getLastPrice() {
                return lastPrice ==null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(lastPrice.toString())));
            }

            public void setLastPrice(Object lastPrice) {
                this.lastPrice = lastPrice;
            }

            public List<GoodsDetaiList> getGoodsDetaiList() {
                return goodsDetaiList;
            }

            public void setGoodsDetaiList(List<GoodsDetaiList> goodsDetaiList) {
                this.goodsDetaiList = goodsDetaiList;
            }

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public JSONObject getGoodsDetailMap() {
                return goodsDetailMap;
            }

            public void setGoodsDetailMap(JSONObject goodsDetailMap) {
                this.goodsDetailMap = goodsDetailMap;
            }

            /**
             * Every money field here is Object, so values arriving as numbers or as numeric
             * strings are both accepted and converted only by the getters.
             */
            private int goodsId;
            private int storehouseId;
            private Object goodsPrice;
            private int goodsCount;
            private Object goodsPurchaseMoney;
            private Object goodsSellMoney;
            private Object level1DiscountMoney;
            private Object level2DiscountMoney;
            private Object level3DiscountMoney;
            private Object lastPrice;
            private String goodsName;
            private String goodsNo;
            private String goodsMainImg;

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
             * Null gives ""; a stored 99 yields Twoplaces applied to 99.0.
             */
            public String getGoodsPrice() {
                return goodsPrice == null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(goodsPrice.toString())));
            }

            /**
             * The int is boxed to an Integer, so this setter cannot store a fractional price.
             */
            public void setGoodsPrice(int goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getGoodsCount() {
                return goodsCount;
            }

            public void setGoodsCount(int goodsCount) {
                this.goodsCount = goodsCount;
            }

            /**
             * Follows the same null and parse rules as getGoodsPrice.
             */
            public String getGoodsPurchaseMoney() {
                return goodsPurchaseMoney == null ? "" : RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(goodsPurchaseMoney.toString())));
            }

            /**
             * The int is autoboxed into the Object field, in the same way as setGoodsPrice.
             */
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

            /**
             * This class and ChildrenListBean implement Serializable, so Java serialization of a
             * GoodsListBean also carries its specList entries.
             */
            public static class SpecListBean implements Serializable {
                /**
                 * The parent spec's id and name, which group the options held in childrenList.
                 */
                private int parentId;
                private String parentName;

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

                /**
                 * The options under this parent spec, shared by reference with callers.
                 */
                private List<ChildrenListBean> childrenList;

                public List<ChildrenListBean> getChildrenList() {
                    return childrenList;
                }

                public void setChildrenList(List<ChildrenListBean> childrenList) {
                    this.childrenList = childrenList;
                }

                /**
                 * One selectable option under a spec. Its only constructor takes a name and a
                 * selection count, so code that creates one must supply both.
                 */
                public static class ChildrenListBean implements Serializable {

                    /**
                     * Set by the constructor and afterwards changed only through setSelectNum.
                     */
                    private int selectNum;

                    /**
                     * Under JavaBeans naming, isSelect()/setSelect() expose this field as the
                     * property "select".
                     */
                    private boolean isSelect;

                    public boolean isSelect() {
                        return isSelect;
                    }

                    public void setSelect(boolean select) {
                        isSelect = select;
                    }

                    /**
                     * Only childrenlName and selectNum are set here; childrenlId stays 0 and both
                     * flags stay false until their setters are called.
                     */
                    public ChildrenListBean(String childrenlName, int selectNum) {
                        this.childrenlName = childrenlName;
                        this.selectNum = selectNum;
                    }


                    private int childrenlId;
                    private String childrenlName;
                    /**
                     * Because the field already starts with "is", its accessors are
                     * isIsEnable()/setIsEnable(), which name the property "isEnable".
                     */
                    private boolean isEnable;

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
                     * This returns the count given to the constructor unless setSelectNum has
                     * replaced it since.
                     */
                    public int getSelectNum() {
                        return selectNum;
                    }

                    public void setSelectNum(int selectNum) {
                        this.selectNum = selectNum;
                    }
                }
            }


            /**
             * The three size-level flags mirror the three colour-level flags below; each is stored
             * and returned unchanged.
             */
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
             * These return the colour-level flags exactly as their setters stored them.
             */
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
        }
    }
}
