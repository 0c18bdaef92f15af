/*
 * Groups two nested types under an outer class that has no members of its own. PopList is a plain
 * row built in code through its five-argument constructor. RenewalList mirrors a response whose
 * data block carries VIP status fields, a list of rate offers and a list of value-added services.
 * ListBean and ValueAddedServiceListBean implement Serializable, so they can go into an Intent or
 * Bundle; PopList, RenewalList and DataBean do not.
 */
package com.calvevia.app.mvp.model.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * VIP centre: the rates and value-added services on offer (RenewalList) and the lines of an order
 * being put together (PopList).
 */
public class VipCentreBean {


    /**
     * PopList has no no-argument constructor, so every row is made by passing all five values at
     * once.
     */
    public static class PopList {

        private String title;
        private String content;
        /**
         * price is BigDecimal so sums of prices stay exact; it is null if null was passed in.
         */
        private BigDecimal price;
        private int id;
        /**
         * count has no bounds here; zero or negative values are stored as given.
         */
        private int count;

        /**
         * Stores the arguments as given, with no checks; sharing the BigDecimal reference does no
         * harm because BigDecimal is immutable.
         */
        public PopList(String title, String content, BigDecimal price, int id, int count) {
            this.title = title;
            this.content = content;
            this.price = price;
            this.id = id;
            this.count = count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * RenewalList is the outer response: a status code, a message and the data block, each null or
     * 0 when the response lacks it.
     */
    public static class RenewalList {

        /**
         * code and msg are the response status; which code means success is decided by the code
         * that reads it.
         */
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

        public static class DataBean {

            /**
             * upYearRateLevel is an integer level; nothing here limits its range.
             */
            private int upYearRateLevel;
            /**
             * The boolean getters follow the is-prefix pattern, which gives isVipIsExpire and
             * isExpireRenewalFeeDate.
             */
            private boolean vipIsExpire;
            /**
             * vipAreaDate is kept as text, so comparing it with today needs it parsed first.
             */
            private String vipAreaDate;
            /**
             * expireRenewalFeeDate is a boolean flag, not a date value.
             */
            private boolean expireRenewalFeeDate;
            /**
             * Both lists are null, not empty, when absent, so check them before iterating.
             */
            private List<ListBean> list;
            private List<ValueAddedServiceListBean> valueAddedServiceList;

            public int getUpYearRateLevel() {
                return upYearRateLevel;
            }

            public void setUpYearRateLevel(int upYearRateLevel) {
                this.upYearRateLevel = upYearRateLevel;
            }

            public boolean isVipIsExpire() {
                return vipIsExpire;
            }

            public void setVipIsExpire(boolean vipIsExpire) {
                this.vipIsExpire = vipIsExpire;
            }

            public String getVipAreaDate() {
                return vipAreaDate;
            }

            public void setVipAreaDate(String vipAreaDate) {
                this.vipAreaDate = vipAreaDate;
            }

            public boolean isExpireRenewalFeeDate() {
                return expireRenewalFeeDate;
            }

            public void setExpireRenewalFeeDate(boolean expireRenewalFeeDate) {
                this.expireRenewalFeeDate = expireRenewalFeeDate;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public List<ValueAddedServiceListBean> getValueAddedServiceList() {
                return valueAddedServiceList;
            }

            public void setValueAddedServiceList(List<ValueAddedServiceListBean> valueAddedServiceList) {
                this.valueAddedServiceList = valueAddedServiceList;
            }

            /**
             * ListBean is one rate offer. Every field is a primitive, a String or a BigDecimal,
             * all of them serializable, so writing the object through Serializable works without
             * extra code.
             */
            public static class ListBean implements Serializable {

                /**
                 * id, level and type are plain ints, as is heat further down, and each defaults to
                 * 0 when absent.
                 */
                private int id;
                private int level;
                private String title;
                private String content;
                private int type;
                /**
                 * validity is text, not a duration, so any date maths needs it parsed first.
                 */
                private String validity;
                /**
                 * The four money amounts are BigDecimal for exact sums and are null when absent.
                 */
                private BigDecimal firstPrice;
                private BigDecimal renewalFee;
                /**
                 * renewalFeeDesc and priceDesc are text kept beside the amounts; nothing ties them
                 * to the numbers, so changing a price does not change its description.
                 */
                private String renewalFeeDesc;
                private BigDecimal price;
                private String priceDesc;
                private int heat;
                /**
                 * oneLevelDiifPrice keeps its spelling: with no name annotation, the field name
                 * must equal the response key, and renaming it would leave it null.
                 */
                private BigDecimal oneLevelDiifPrice;
                /**
                 * twoLevelDiffPrice, spelled differently from oneLevelDiifPrice, maps to its own
                 * key; the two names are not interchangeable.
                 */
                private BigDecimal twoLevelDiffPrice;
                /**
                 * The six counters default to 0 and have independent setters; any relation between
                 * them is kept by the code that sets them.
                 */
                private int count;
                /**
                 * count1 and hasNum1 sit beside count and hasNum as separate fields with their own
                 * setters.
                 */
                private int count1;
                private int hasNum;
                private int hasNum1;
                private int allNum;
                private int useNum;
                /**
                 * ck starts false and is changed through setCk; keeping at most one offer checked
                 * is up to the caller.
                 */
                private boolean ck;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getValidity() {
                    return validity;
                }

                public void setValidity(String validity) {
                    this.validity = validity;
                }

                public BigDecimal getFirstPrice() {
                    return firstPrice;
                }

                public void setFirstPrice(BigDecimal firstPrice) {
                    this.firstPrice = firstPrice;
                }

                public BigDecimal getRenewalFee() {
                    return renewalFee;
                }

                public void setRenewalFee(BigDecimal renewalFee) {
                    this.renewalFee = renewalFee;
                }

                public String getRenewalFeeDesc() {
                    return renewalFeeDesc;
                }

                public void setRenewalFeeDesc(String renewalFeeDesc) {
                    this.renewalFeeDesc = renewalFeeDesc;
                }

                public BigDecimal getPrice() {
                    return price;
                }

                public void setPrice(BigDecimal price) {
                    this.price = price;
                }

                public String getPriceDesc() {
                    return priceDesc;
                }

                public void setPriceDesc(String priceDesc) {
                    this.priceDesc = priceDesc;
                }

                public int getHeat() {
                    return heat;
                }

                public void setHeat(int heat) {
                    this.heat = heat;
                }

                public BigDecimal getOneLevelDiifPrice() {
                    return oneLevelDiifPrice;
                }

                public void setOneLevelDiifPrice(BigDecimal oneLevelDiifPrice) {
                    this.oneLevelDiifPrice = oneLevelDiifPrice;
                }

                public BigDecimal getTwoLevelDiffPrice() {
                    return twoLevelDiffPrice;
                }

                public void setTwoLevelDiffPrice(BigDecimal twoLevelDiffPrice) {
                    this.twoLevelDiffPrice = twoLevelDiffPrice;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getCount1() {
                    return count1;
                }

                public void setCount1(int count1) {
                    this.count1 = count1;
                }

                public int getHasNum() {
                    return hasNum;
                }

                public void setHasNum(int hasNum) {
                    this.hasNum = hasNum;
                }

                public int getHasNum1() {
                    return hasNum1;
                }

                public void setHasNum1(int hasNum1) {
                    this.hasNum1 = hasNum1;
                }

                public int getAllNum() {
                    return allNum;
                }

                public void setAllNum(int allNum) {
                    this.allNum = allNum;
                }

                public int getUseNum() {
                    return useNum;
                }

                public void setUseNum(int useNum) {
                    this.useNum = useNum;
                }

                public boolean isCk() {
                    return ck;
                }

                public void setCk(boolean ck) {
                    this.ck = ck;
                }
            }

            /**
             * ValueAddedServiceListBean is one service entry with an id, a type, a selected number
             * and a BigDecimal total; it serializes for the same reason as ListBean.
             */
            public static class ValueAddedServiceListBean implements Serializable {

                /**
                 * id and type are ints that default to 0 when the response leaves them out.
                 */
                private int id;
                private int type;
                private int selectNum;
                /**
                 * allMoney is BigDecimal here, unlike the Object of the same name in
                 * TransferHistoryBean, so once it is non-null it can be used in sums directly.
                 */
                private BigDecimal allMoney;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public int getSelectNum() {
                    return selectNum;
                }

                public void setSelectNum(int selectNum) {
                    this.selectNum = selectNum;
                }

                public BigDecimal getAllMoney() {
                    return allMoney;
                }

                public void setAllMoney(BigDecimal allMoney) {
                    this.allMoney = allMoney;
                }
            }
        }
    }
}
