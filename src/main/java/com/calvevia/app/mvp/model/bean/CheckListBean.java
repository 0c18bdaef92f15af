/*
 * Holds one response page of stock-check bills: an envelope with a status code and message, a
 * DataBean with the overall count, and a list of ListBean rows, one per bill. The classes only
 * store values and do no checking or conversion. An absent value leaves an int at 0, a boolean at
 * false and any String, Object or List at null, so callers must test for null before reading the
 * page or its rows.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * A page of stock-check bills.
 */
public class CheckListBean {

    /**
     * Status code of the response; it is not interpreted here, so the caller decides which values
     * count as success.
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
         * Kept apart from list and not derived from list.size(), so code that pages through
         * results must read it rather than count rows.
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
            private int storehouseId;
            private String storehouseName;
            private int checkAllCount;
            private String createTime;
            private String salesPeoperName;
            /**
             * Declared as Object, so whatever shape arrives is kept as is; callers must check its
             * runtime type before casting.
             */
            private Object type;
            /**
             * Changed only through setSelected and tied to no other field here; it starts false on
             * every new row.
             */
            private boolean selected;
            /**
             * cancelTime and cancelPeoperName have getters but no setters, so they can be filled
             * only by writing the fields directly, as reflective JSON mapping does.
             */
            private String cancelTime;
            private String cancelPeoperName;

            public String getCancelTime() {
                return cancelTime;
            }

            public String getCancelPeoperName() {
                return cancelPeoperName;
            }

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

            public int getCheckAllCount() {
                return checkAllCount;
            }

            public void setCheckAllCount(int checkAllCount) {
                this.checkAllCount = checkAllCount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getSalesPeoperName() {
                return salesPeoperName;
            }

            public void setSalesPeoperName(String salesPeoperName) {
                this.salesPeoperName = salesPeoperName;
            }

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
