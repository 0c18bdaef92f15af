/*
 * Mirrors one page of stock-in bills: allNum gives the overall quantity, and a pageInfo block's
 * total and list describe the bills. Each ListBean in the list carries a bill's id, bill number,
 * business time and quantity.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * A page of stock-in bills with the total quantity.
 */
public class WarehousHistoryBean {

    /**
     * allNum is an int and reads 0 when the response leaves it out, the same as a real zero.
     */
    private int allNum;
    private PageInfoBean pageInfo;

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public static class PageInfoBean {

        /**
         * total is separate from list; list.size() need not equal it when one page is loaded.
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
             * businessTime stays text, so sorting by date needs it parsed first.
             */
            private String businessTime;
            private int num;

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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
