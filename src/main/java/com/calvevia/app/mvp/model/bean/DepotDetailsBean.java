/*
 * Models the reply for one goods item's details: an envelope of code, msg and a DataBean holding
 * prices, three discount tiers, block flags, stock, brand, supplier and category references,
 * images, and lists of sizes, colours and spec groups. Many fields are typed Object so that a
 * number, a string or null can land in them, and the getters turn these into display values: ids
 * become strings with ".0" removed, absent names become "", absent discounts become "0", and
 * absent money becomes 0.0. Setters often take a different type from what the matching getter
 * returns (int, Long, double or Object in, String or double out), so a value read back may not
 * have the type that was stored. Every class here implements Serializable, so the whole tree,
 * including the nested lists, can go through Java serialization.
 */
package com.calvevia.app.mvp.model.bean;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope. The shown code only stores code, msg and data and never checks code, so callers
 * must decide what a code means before trusting data, which stays null until set.
 */
public class DepotDetailsBean implements Serializable {
    private int code;
    private String msg;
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
     * Payload for a single item. Callers should read through the getters, not the raw fields,
     * because only the getters apply the null defaults and the ".0" stripping.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String goodsNo;
        private String goodsName;
        private String goodsBarCode;
        /**
         * Each money field has its own HasChange flag. No setter here touches the flag when the
         * amount changes, so the two must be kept in step by whoever fills the bean.
         */
        private Object costPrice;
        private boolean costPriceHasChange;
        private Object tagPrice;
        private boolean tagPriceHasChange;
        private Object level1DiscountMoney;
        private boolean level1DiscountMoneyHasChange;
        private Object level2DiscountMoney;
        private boolean level2DiscountMoneyHasChange;
        private Object level3DiscountMoney;
        private boolean level3DiscountMoneyHasChange;
        /**
         * Six independent flags, one for colour and one for size at each of levels 1 to 3, with
         * plain getters and setters and no link to the discount fields.
         */
        private boolean level1BlockColor;
        private boolean level2BlockColor;
        private boolean level3BlockColor;
        private boolean level1BlockSize;
        private boolean level2BlockSize;
        private boolean level3BlockSize;
        private Object unitId;
        private Object lastPrice;
        /**
         * Raw arrays from the parser. Their getters hand back the stored instance itself, so
         * changes a caller makes to the array show up in this bean.
         */
        private JSONArray suppliersIdList;
        private JSONArray suppliersNameList;
        private boolean status;
        private Object level1Discount;
        private Object level2Discount;
        private Object level3Discount;
        /**
         * Its accessors are isPerfectGoods and setPerfectGoods.
         */
        private boolean isPerfectGoods;

        /**
         * Returns the negation of the stored flag. setStatus(true) followed by isStatus() gives
         * false, and a fresh bean whose field is still false reports true.
         */
        public boolean isStatus() {
            return !status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * A plain stored flag. It is declared here among the methods and is not printed by
         * toString.
         */
        private boolean colorIsTop;

        public boolean isColorIsTop() {
            return colorIsTop;
        }

        public void setColorIsTop(boolean colorIsTop) {
            this.colorIsTop = colorIsTop;
        }

        private String unit;
        private int allStock;
        private Object brandId;
        private Object brandName;
        private Object suppliersId;
        private Object suppliersName;
        private Object categoryLevel1Id;
        private Object categoryLevel2Id;
        private Object categoryLevel3Id;
        private String categoryLevel1Name;
        private String categoryLevel2Name;
        private String categoryLevel3Name;
        private String goodsMainImg;
        private String goodsImgs;
        private String createTime;
        private boolean isTempGoods;
        private List<SizeListBean> sizeList;
        private List<ColorListBean> colorList;
        private List<SpecListBean> specList;

        /**
         * Null gives "", otherwise the text is passed on as is, with no ".0" stripping. A Double
         * 35.0 therefore reads back as "35.0".
         */
        public String getLastPrice() {
            return lastPrice==null?"":lastPrice.toString();
        }

        public void setLastPrice(Object lastPrice) {
            this.lastPrice = lastPrice;
        }

        public JSONArray getSuppliersIdList() {
            return suppliersIdList;
        }

        public void setSuppliersIdList(JSONArray suppliersIdList) {
            this.suppliersIdList = suppliersIdList;
        }

        public JSONArray getSuppliersNameList() {
            return suppliersNameList;
        }

        public void setSuppliersNameList(JSONArray suppliersNameList) {
            this.suppliersNameList = suppliersNameList;
        }

        /**
         * Null gives "0" rather than "", so the result can always be shown as a number. A Double
         * 8.5 reads back as "8.5".
         */
        public String getLevel1Discount() {
            return level1Discount==null?"0":level1Discount.toString();
        }

        public void setLevel1Discount(Object level1Discount) {
            this.level1Discount = level1Discount;
        }

        public String getLevel2Discount() {
            return level2Discount==null?"0":level2Discount.toString();
        }

        public void setLevel2Discount(Object level2Discount) {
            this.level2Discount = level2Discount;
        }

        public String getLevel3Discount() {
            return level3Discount==null?"0":level3Discount.toString();
        }

        public void setLevel3Discount(Object level3Discount) {
            this.level3Discount = level3Discount;
        }

        public boolean isPerfectGoods() {
            return isPerfectGoods;

        }

        public void setPerfectGoods(boolean perfectGoods) {
            isPerfectGoods = perfectGoods;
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

        public String getGoodsBarCode() {
            return goodsBarCode;
        }

        public void setGoodsBarCode(String goodsBarCode) {
            this.goodsBarCode = goodsBarCode;
        }

        /**
         * Null gives 0.0. A non-null value is unboxed through a cast, so it must be a Double; an
         * Integer or String stored through setCostPrice(Object) makes this throw
         * ClassCastException.
         */
        public double getCostPrice() {
            return costPrice==null?0.0:(double)costPrice;
        }

        public void setCostPrice(Object costPrice) {
            this.costPrice = costPrice;
        }

        public boolean isCostPriceHasChange() {
            return costPriceHasChange;
        }

        public void setCostPriceHasChange(boolean costPriceHasChange) {
            this.costPriceHasChange = costPriceHasChange;
        }

        /**
         * Same null default and Double requirement as getCostPrice.
         */
        public double getTagPrice() {
            return tagPrice==null?0.0:(double)tagPrice;
        }

        public void setTagPrice(Object tagPrice) {
            this.tagPrice = tagPrice;
        }

        public boolean isTagPriceHasChange() {
            return tagPriceHasChange;
        }

        public void setTagPriceHasChange(boolean tagPriceHasChange) {
            this.tagPriceHasChange = tagPriceHasChange;
        }

        /**
         * Null gives 0.0. Values stored through the double setter are boxed to Double and so
         * always pass the cast, but a value put in by the parser must also be a Double.
         */
        public double getLevel1DiscountMoney() {
            return level1DiscountMoney==null?0.0:(double)level1DiscountMoney;
        }

        /**
         * Takes a primitive double, while the getter reads the field back through a Double cast.
         */
        public void setLevel1DiscountMoney(double level1DiscountMoney) {
            this.level1DiscountMoney = level1DiscountMoney;
        }

        public boolean isLevel1DiscountMoneyHasChange() {
            return level1DiscountMoneyHasChange;
        }

        public void setLevel1DiscountMoneyHasChange(boolean level1DiscountMoneyHasChange) {
            this.level1DiscountMoneyHasChange = level1DiscountMoneyHasChange;
        }

        public double getLevel2DiscountMoney() {
            return level2DiscountMoney==null?0.0:(double)level2DiscountMoney;
        }

        public void setLevel2DiscountMoney(double level2DiscountMoney) {
            this.level2DiscountMoney = level2DiscountMoney;
        }

        public boolean isLevel2DiscountMoneyHasChange() {
            return level2DiscountMoneyHasChange;
        }

        public void setLevel2DiscountMoneyHasChange(boolean level2DiscountMoneyHasChange) {
            this.level2DiscountMoneyHasChange = level2DiscountMoneyHasChange;
        }

        public double getLevel3DiscountMoney() {
            return level3DiscountMoney==null?0.0:(double)level3DiscountMoney;
        }

        public void setLevel3DiscountMoney(double level3DiscountMoney) {
            this.level3DiscountMoney = level3DiscountMoney;
        }

        public boolean isLevel3DiscountMoneyHasChange() {
            return level3DiscountMoneyHasChange;
        }

        public void setLevel3DiscountMoneyHasChange(boolean level3DiscountMoneyHasChange) {
            this.level3DiscountMoneyHasChange = level3DiscountMoneyHasChange;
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
         * Null gives "". A Double 12.0 prints as "12.0" and comes back as "12". The Integer stored
         * by setUnitId prints without ".0" and is returned unchanged.
         */
        public String getUnitId() {
            // numbers parsed into Object come back as doubles, so drop the ".0"
            return unitId==null?"":unitId.toString().replaceAll("\\.0","");
        }

        public void setUnitId(int unitId) {
            this.unitId = unitId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getAllStock() {
            return allStock;
        }

        public void setAllStock(int allStock) {
            this.allStock = allStock;
        }

        /**
         * Uses the same rule as getUnitId: null gives "", and every ".0" in the text is removed,
         * so a Double 7.0 becomes "7". The supplier and category id getters below follow the same
         * pattern.
         */
        public String getBrandId() {
            return brandId==null?"":brandId.toString().replaceAll("\\.0","");
        }

        public void setBrandId(Object brandId) {
            this.brandId = brandId;
        }

        /**
         * brandName is typed Object, so this converts it with toString and turns null into "".
         */
        public String getBrandName() {
            return brandName==null?"":brandName.toString();
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSuppliersId() {
            return suppliersId==null?"":suppliersId.toString().replaceAll("\\.0","");
        }

        public void setSuppliersId(int suppliersId) {
            this.suppliersId = suppliersId;
        }

        public String getSuppliersName() {
            return suppliersName==null?"":suppliersName.toString();
        }

        public void setSuppliersName(String suppliersName) {
            this.suppliersName = suppliersName;
        }

        public String getCategoryLevel1Id() {
            return categoryLevel1Id==null?"":categoryLevel1Id.toString().replaceAll("\\.0","");
        }

        public void setCategoryLevel1Id(Object categoryLevel1Id) {
            this.categoryLevel1Id = categoryLevel1Id;
        }

        public String getCategoryLevel2Id() {
            return categoryLevel2Id==null?"":categoryLevel2Id.toString().replaceAll("\\.0","");
        }

        public void setCategoryLevel2Id(Object categoryLevel2Id) {
            this.categoryLevel2Id = categoryLevel2Id;
        }

        public String getCategoryLevel3Id() {
            return categoryLevel3Id==null?"":categoryLevel3Id.toString().replaceAll("\\.0","");
        }

        /**
         * Stores a Long, whose text has no ".0", so getCategoryLevel3Id returns it unchanged.
         */
        public void setCategoryLevel3Id(Long categoryLevel3Id) {
            this.categoryLevel3Id = categoryLevel3Id;
        }

        /**
         * Null gives "". Unlike levels 2 and 3, no dash is prepended.
         */
        public String getCategoryLevel1Name() {
            return categoryLevel1Name==null?"":categoryLevel1Name.toString();
        }

        public void setCategoryLevel1Name(String categoryLevel1Name) {
            this.categoryLevel1Name = categoryLevel1Name;
        }

        /**
         * A "-" is prepended so that level 1, 2 and 3 names can be joined directly: "Shoes",
         * "Men", "Boots" gives "Shoes-Men-Boots". A null level becomes "" with no stray dash, so
         * "Shoes", "Men", null gives "Shoes-Men".
         */
        public String getCategoryLevel2Name() {
            return categoryLevel2Name==null?"":"-"+categoryLevel2Name.toString();
        }

        public void setCategoryLevel2Name(String categoryLevel2Name) {
            this.categoryLevel2Name = categoryLevel2Name;
        }

        public String getCategoryLevel3Name() {
            return categoryLevel3Name==null?"":"-"+categoryLevel3Name.toString();
        }

        public void setCategoryLevel3Name(String categoryLevel3Name) {
            this.categoryLevel3Name = categoryLevel3Name;
        }

        public String getGoodsMainImg() {
            return goodsMainImg;
        }

        public void setGoodsMainImg(String goodsMainImg) {
            this.goodsMainImg = goodsMainImg;
        }

        public String getGoodsImgs() {
            return goodsImgs;
        }

        public void setGoodsImgs(String goodsImgs) {
            this.goodsImgs = goodsImgs;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Named isIsTempGoods because the field itself is called isTempGoods.
         */
        public boolean isIsTempGoods() {
            return isTempGoods;
        }

        public void setIsTempGoods(boolean isTempGoods) {
            this.isTempGoods = isTempGoods;
        }

        /**
         * Prints the raw fields, not the getter forms. An unitId of 12.0 shows as "12.0", a null
         * categoryLevel2Name shows as "null", and there is no "-" prefix.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", goodsNo='" + goodsNo + '\'' +
                    ", goodsName='" + goodsName + '\'' +
                    ", goodsBarCode='" + goodsBarCode + '\'' +
                    ", costPrice=" + costPrice +
                    ", costPriceHasChange=" + costPriceHasChange +
                    ", tagPrice=" + tagPrice +
                    ", tagPriceHasChange=" + tagPriceHasChange +
                    ", level1DiscountMoney=" + level1DiscountMoney +
                    ", level1DiscountMoneyHasChange=" + level1DiscountMoneyHasChange +
                    ", level2DiscountMoney=" + level2DiscountMoney +
                    ", level2DiscountMoneyHasChange=" + level2DiscountMoneyHasChange +
                    ", level3DiscountMoney=" + level3DiscountMoney +
                    ", level3DiscountMoneyHasChange=" + level3DiscountMoneyHasChange +
                    ", level1BlockColor=" + level1BlockColor +
                    ", level2BlockColor=" + level2BlockColor +
                    ", level3BlockColor=" + level3BlockColor +
                    ", level1BlockSize=" + level1BlockSize +
                    ", level2BlockSize=" + level2BlockSize +
                    ", level3BlockSize=" + level3BlockSize +
                    ", unitId=" + unitId +
                    ", unit='" + unit + '\'' +
                    ", allStock=" + allStock +
                    ", brandId=" + brandId +
                    ", brandName='" + brandName + '\'' +
                    ", suppliersId=" + suppliersId +
                    ", suppliersName='" + suppliersName + '\'' +
                    ", categoryLevel1Id=" + categoryLevel1Id +
                    ", categoryLevel2Id=" + categoryLevel2Id +
                    ", categoryLevel3Id=" + categoryLevel3Id +
                    ", categoryLevel1Name='" + categoryLevel1Name + '\'' +
                    ", categoryLevel2Name='" + categoryLevel2Name + '\'' +
                    ", categoryLevel3Name='" + categoryLevel3Name + '\'' +
                    ", goodsMainImg='" + goodsMainImg + '\'' +
                    ", goodsImgs='" + goodsImgs + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", isTempGoods=" + isTempGoods +
                    '}';
        }

        /**
         * The lists are returned by reference and stay null until set. Callers must check for null
         * before iterating.
         */
        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        public void setSizeList(List<SizeListBean> sizeList) {
            this.sizeList = sizeList;
        }

        public List<ColorListBean> getColorList() {
            return colorList;
        }

        public void setColorList(List<ColorListBean> colorList) {
            this.colorList = colorList;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public void setSpecList(List<SpecListBean> specList) {
            this.specList = specList;
        }

        public static class SizeListBean implements Serializable {
            private String sizeName;
            @SerializedName("id")
            private int id;

            public String getSizeName() {
                return sizeName;
            }

            public void setSizeName(String sizeName) {
                this.sizeName = sizeName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


        }

        /**
         * One colour option, given as a name and an id, the same shape as SizeListBean.
         */
        public static class ColorListBean implements Serializable {
            private String colorName;
            private int id;

            public String getColorName() {
                return colorName;
            }

            public void setColorName(String colorName) {
                this.colorName = colorName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


        }

        /**
         * One spec group: a parent id and name with its child options, forming a two-level tree.
         * childrenList stays null until set.
         */
        public static class SpecListBean implements Serializable {
            private int parentId;
            private String parentName;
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
             * One child option in a spec group, with its own enable and select flags and a
             * selectNum count, all freely mutable. Its accessors follow the field names, so they
             * read isIsEnable and isIsSelect.
             */
            public static class ChildrenListBean implements Serializable {
                private int childrenlId;
                private String childrenlName;
                private boolean isEnable;
                private boolean isSelect;
                private int selectNum;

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

                public boolean isIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(boolean isSelect) {
                    this.isSelect = isSelect;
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
