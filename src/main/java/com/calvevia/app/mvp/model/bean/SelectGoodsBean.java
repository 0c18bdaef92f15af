/*
 * Serializable page of goods: a total count and a list of ListBean entries. Each entry carries
 * goods identity, prices, stock, level block-colour and block-size flags, and a spec tree. The
 * spec tree is a list of SpecListBean parents, each with ChildrenListBean children that hold their
 * own enable, select and count state. Price fields are stored as Object and read back as Strings,
 * with null turned into an empty string. Every nested type is Serializable, so the whole tree can
 * go through Java serialization together.
 */
package com.calvevia.app.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class SelectGoodsBean implements Serializable {

    /**
     * total is stored as given and is not derived from list.size().
     */
    private int total;
    private List<ListBean> list;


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
     * Serializable itself because Java serialization of a SelectGoodsBean walks into every
     * ListBean, and from there into specList and its children. At that point the Object price
     * fields must hold serializable values such as Integer, Double or String, or
     * NotSerializableException is thrown.
     */
    public static class ListBean implements Serializable {

        private String goodsNo;
        private String goodsName;
        private String goodsBarCode;
        /**
         * Prices are Object, so they keep whatever numeric or text type they were given; the
         * getters below expose them only as text.
         */
        private Object costPrice;
        private Object level1DiscountMoney;
        private Object lastPrice;//采购价
        private Object level2DiscountMoney;
        private Object level3DiscountMoney;
        private Object unitId;
        private String unit;
        private String goodsMainImg;
        private int id;
        private int allStock;
        private String createTime;
        /**
         * The six level*Block* flags are plain booleans that default to false when unset and are
         * not checked against each other.
         */
        private boolean level1BlockColor;
        private boolean level2BlockColor;
        private boolean level3BlockColor;
        private boolean level1BlockSize;
        private boolean level2BlockSize;
        private boolean level3BlockSize;
        private int userId;
        private boolean isBuyed;//是否购买过

        private boolean colorIsTop;//是 颜色在上面 还是尺寸在上面 （true 颜色在上 false 尺寸在上）
        /**
         * Stays null unless set. Each entry is a SpecListBean with its own childrenList.
         */
        private List<SpecListBean> specList;
        private List<String> suppliersNameList;//所有供应商

        /**
         * Returns "" for null and otherwise the value's own toString, so an Integer 12 reads "12"
         * and a Double 12.5 reads "12.5". No rounding or fixed decimals are applied.
         */
        public String getCostPrice() {
            return costPrice == null ? "" : costPrice.toString();
        }

        public void setCostPrice(Object costPrice) {
            this.costPrice = costPrice;
        }

        public String getLevel1DiscountMoney() {

            return level1DiscountMoney == null ? "" : level1DiscountMoney.toString();
        }

        public void setLevel1DiscountMoney(Object level1DiscountMoney) {
            this.level1DiscountMoney = level1DiscountMoney;
        }

        public String getLevel2DiscountMoney() {

            return level2DiscountMoney == null ? "" : level2DiscountMoney.toString();
        }

        public void setLevel2DiscountMoney(Object level2DiscountMoney) {
            this.level2DiscountMoney = level2DiscountMoney;
        }


        /**
         * This is the Object overload of the level3 setter; a second overload taking int appears
         * below. A call with an int literal picks the int one, while a call with an Integer or
         * Double picks this one.
         */
        public void setLevel3DiscountMoney(Object level3DiscountMoney) {
            this.level3DiscountMoney = level3DiscountMoney;
        }

        public String getLastPrice() {
            return lastPrice == null ? "" : lastPrice.toString();
        }

        public void setLastPrice(Object lastPrice) {
            this.lastPrice = lastPrice;
        }

        /**
         * The accessor pair is isBuyed/setBuyed, so tools that go by accessor names see a property
         * called buyed.
         */
        public boolean isBuyed() {
            return isBuyed;
        }

        public void setBuyed(boolean buyed) {
            isBuyed = buyed;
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

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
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

        public String getGoodsBarCode() {
            return goodsBarCode;
        }

        public void setGoodsBarCode(String goodsBarCode) {
            this.goodsBarCode = goodsBarCode;
        }

        public String getLevel3DiscountMoney() {
            return level3DiscountMoney == null ? "" : level3DiscountMoney.toString();
        }

        /**
         * Boxes to Integer, so getLevel3DiscountMoney then returns, for example, "8" for 8 with no
         * decimal part.
         */
        public void setLevel3DiscountMoney(int level3DiscountMoney) {
            this.level3DiscountMoney = level3DiscountMoney;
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

        public boolean isLevel1BlockSize() {
            return level1BlockSize;
        }

        public void setLevel1BlockSize(boolean level1BlockSize) {
            this.level1BlockSize = level1BlockSize;
        }

        public boolean isLevel2BlockSize() {
            return level2BlockSize;
        }

        public void setLevel2BlockSize(boolean level2BlockSize) {
            this.level2BlockSize = level2BlockSize;
        }

        public boolean isLevel3BlockSize() {
            return level3BlockSize;
        }

        public void setLevel3BlockSize(boolean level3BlockSize) {
            this.level3BlockSize = level3BlockSize;
        }

        /**
         * Returns the raw Object, unlike the price getters, so a null stays null here instead of
         * becoming "". The setter stores its argument in unitId whatever its type.
         */
        public Object getUnitId() {
            return unitId;
        }

        public void setUnitId(Object unitName) {
            this.unitId = unitName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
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

        public List<String> getSuppliersNameList() {
            return suppliersNameList;
        }

        public void setSuppliersNameList(List<String> suppliersNameList) {
            this.suppliersNameList = suppliersNameList;
        }

        /**
         * A parent spec with its id, name and child entries. It declares only this all-argument
         * constructor, so every instance is built with all three values, and the list passed in is
         * kept as the same object.
         */
        public static class SpecListBean implements Serializable {

            private int parentId;
            private String parentName;
            private List<ChildrenListBean> childrenList;

            public SpecListBean(int parentId, String parentName, List<ChildrenListBean> childrenList) {
                this.parentId = parentId;
                this.parentName = parentName;
                this.childrenList = childrenList;
            }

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
             * One child entry under a parent spec, holding its id, name, enabled flag, selected
             * flag and selectNum count.
             */
            public static class ChildrenListBean implements Serializable {

                //横向颜色 上尺寸 下 （左上真标识） 竖向 颜色上尺寸下   isEnable
                private boolean isSelect;//右下标识
                private int childrenlId;
                private String childrenlName;
                private boolean isEnable;
                private int selectNum;

                public boolean isSelect() {
                    return isSelect;
                }

                public void setSelect(boolean select) {
                    isSelect = select;
                }

                /**
                 * Argument order is id, name, isEnable, selectNum, isSelect. Swapping the two
                 * booleans still compiles, so check the order at each call site. Example: new
                 * ChildrenListBean(3, "M", true, 0, false) is enabled and not selected, with a
                 * count of 0.
                 */
                public ChildrenListBean(int childrenlId, String childrenlName, boolean isEnable, int selectNum, boolean isSelect) {
                    this.childrenlId = childrenlId;
                    this.childrenlName = childrenlName;
                    this.isEnable = isEnable;
                    this.selectNum = selectNum;
                    this.isSelect = isSelect;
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
                 * Named isIsEnable/setIsEnable, so tools that go by accessor names see a property
                 * called isEnable, while isSelect/setSelect expose one called select.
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

                /**
                 * selectNum accepts any int; nothing here keeps it non-negative or ties it to
                 * isSelect.
                 */
                public void setSelectNum(int selectNum) {
                    this.selectNum = selectNum;
                }
            }
        }
    }
}
