/*
 * Holds a stock-check task response in the same code/msg/data envelope as the other beans. One
 * DataBean type serves two shapes. A page is read through total and list, and a single task
 * through id, taskNo, checkType, createTime and storehouseList. Whichever half the response leaves
 * out keeps its defaults of 0 or null, and ListBean and StorehouseListBean are the row types of
 * the two lists.
 */
package com.calvevia.app.mvp.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stock-check tasks: a page of tasks (list), or one task (taskNo, checkType 1 whole
 * warehouse / 2 single goods) with the check state of each warehouse.
 */
public class CheckTask1Bean {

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

        private int id;
        private String taskNo;
        /**
         * Held as a plain int; values other than the two the class comment names pass through
         * unchecked.
         */
        private int checkType;
        private String createTime;
        /**
         * total and list describe a page of tasks and sit beside the single-task fields, so a
         * caller must know which shape it requested before reading either.
         */
        private int total;
        private List<ListBean> list;
        private List<StorehouseListBean> storehouseList;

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

        public int getCheckType() {
            return checkType;
        }

        public void setCheckType(int checkType) {
            this.checkType = checkType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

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

        public List<StorehouseListBean> getStorehouseList() {
            return storehouseList;
        }

        public void setStorehouseList(List<StorehouseListBean> storehouseList) {
            this.storehouseList = storehouseList;
        }

        public static class ListBean {

            private int id;
            @SerializedName("taskNo")
            private String taskNoX;
            @SerializedName("checkType")
            private int checkTypeX;
            @SerializedName("createTime")
            private String createTimeX;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTaskNoX() {
                return taskNoX;
            }

            public void setTaskNoX(String taskNoX) {
                this.taskNoX = taskNoX;
            }

            public int getCheckTypeX() {
                return checkTypeX;
            }

            public void setCheckTypeX(int checkTypeX) {
                this.checkTypeX = checkTypeX;
            }

            public String getCreateTimeX() {
                return createTimeX;
            }

            public void setCreateTimeX(String createTimeX) {
                this.createTimeX = createTimeX;
            }
        }

        /**
         * Row type of storehouseList; nothing in it refers back to the task, so a row has meaning
         * only inside the DataBean it came from.
         */
        public static class StorehouseListBean {

            private int storehouseId;
            private String storehouseName;
            /**
             * An int code whose values are not defined in this class; it is stored and returned
             * without checks.
             */
            private int checkStatus;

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

            public int getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(int checkStatus) {
                this.checkStatus = checkStatus;
            }
        }
    }
}
