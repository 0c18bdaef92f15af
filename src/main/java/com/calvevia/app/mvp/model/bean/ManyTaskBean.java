/*
 * Holds one page of multi-person task rows as a plain bean. The outer object carries a reply code
 * and message. data carries the row count and the rows, and each ListBean is one task with its
 * client or supplier, creator, totals and a mine flag. There is no logic: every member is a
 * private field with a public getter and setter that store and return values unchanged. Unset int
 * and boolean fields read as 0 and false, and unset object fields as null.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * A page of multi-person tasks or drafts of a client or supplier.
 */
public class ManyTaskBean {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so getData().getList() throws NullPointerException
     * unless data is checked first.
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

    public static class DataBean {

        /**
         * Kept apart from list and never checked against it, so total can differ from list.size(),
         * for example a total of 25 with a page of 10 rows.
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
            // Stores the given list reference itself, so later changes to that list show through
            // getList().
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String taskNo;
            private String customerSuppliersName;
            private String customerSuppliersPhone;
            /**
             * An int, so a missing id reads as 0 rather than null, and that cannot be told apart
             * from a real id of 0.
             */
            private int customerSuppliersId;
            private String createUserName;
            private String createTime;
            private int allNum;
            /**
             * BigDecimal keeps the amount exact in decimal, unlike double; it is null when unset,
             * so arithmetic on it needs a null check.
             */
            private BigDecimal allMoney;
            private boolean mine;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTaskNo() {
                return taskNo;
            }

            public void setTaskNo(String taskNo) {
                this.taskNo = taskNo;
            }

            public String getCustomerSuppliersName() {
                return customerSuppliersName;
            }

            public void setCustomerSuppliersName(String customerSuppliersName) {
                this.customerSuppliersName = customerSuppliersName;
            }

            public String getCustomerSuppliersPhone() {
                return customerSuppliersPhone;
            }

            public void setCustomerSuppliersPhone(String customerSuppliersPhone) {
                this.customerSuppliersPhone = customerSuppliersPhone;
            }

            public int getCustomerSuppliersId() {
                return customerSuppliersId;
            }

            public void setCustomerSuppliersId(int customerSuppliersId) {
                this.customerSuppliersId = customerSuppliersId;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getAllNum() {
                return allNum;
            }

            public void setAllNum(int allNum) {
                this.allNum = allNum;
            }

            public BigDecimal getAllMoney() {
                return allMoney;
            }

            public void setAllMoney(BigDecimal allMoney) {
                this.allMoney = allMoney;
            }

            public boolean isMine() {
                return mine;
            }

            public void setMine(boolean mine) {
                this.mine = mine;
            }
        }
    }
}
