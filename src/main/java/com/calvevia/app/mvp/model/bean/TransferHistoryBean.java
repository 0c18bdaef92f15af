/*
 * Mirrors one page of transfer bills: the overall quantity and amount, plus a pageInfo block whose
 * list holds one ListBean per bill. Each ListBean gives the bill's number, time, source and target
 * store names, quantity, amount and salesperson name.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * A page of transfer bills with the total quantity and amount.
 */
public class TransferHistoryBean {

    private int allNum;
    /**
     * allMoney is typed Object, so it holds whatever the JSON parser made of the value, such as a
     * number, a string or null; check its type or use String.valueOf before showing it.
     */
    private Object allMoney;
    private PageInfoBean pageInfo;

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public Object getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(Object allMoney) {
        this.allMoney = allMoney;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfoBean {

        /**
         * total is a separate count from list, so list.size() need not equal it when list holds
         * one page.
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

        public static class ListBean {

            private int id;
            private String billNo;
            /**
             * businessTime stays the text it arrived as; sorting or date maths needs it parsed
             * first.
             */
            private String businessTime;
            private String outStorehouseName;
            private String inStorehouseName;
            private int num;
            /**
             * money is an Object for the same reason as allMoney and needs the same type check.
             */
            private Object money;
            /**
             * No field carries a name annotation, so each name must match its response key
             * exactly; renaming one, even salesPeoperName, leaves it unfilled.
             */
            private String salesPeoperName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public String getBusinessTime() {
                return businessTime;
            }

            public void setBusinessTime(String businessTime) {
                this.businessTime = businessTime;
            }

            public String getOutStorehouseName() {
                return outStorehouseName;
            }

            public void setOutStorehouseName(String outStorehouseName) {
                this.outStorehouseName = outStorehouseName;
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

            public Object getMoney() {
                return money;
            }

            public void setMoney(Object money) {
                this.money = money;
            }

            public String getSalesPeoperName() {
                return salesPeoperName;
            }

            public void setSalesPeoperName(String salesPeoperName) {
                this.salesPeoperName = salesPeoperName;
            }
        }
    }
}
