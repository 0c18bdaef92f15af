/*
 * Wraps a reply made of code, msg and data. DataBean serves both the employee list and a single
 * employee's details, so a given reply fills only one group of its fields. The other group keeps
 * null, 0 or false.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * The employee list of the account, or one employee's details.
 */
public class EmployeeBean {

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
     * The list reply fills total and list; the detail reply (user/getEmployeeDetail) fills the
     * employee's own fields.
     */
    public static class DataBean {

        private int total;
        private List<ListBean> list;
        private String username;
        private String phone;
        private String userRemark;
        private String authority;
        private boolean enable;

        /**
         * The detail fields have getters but no setters here. They read null or false unless the
         * fields are filled directly.
         */
        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public String getAuthority() {
            return authority;
        }

        public boolean isEnable() {
            return enable;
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

        /**
         * One list row holding only id and username. Phone, remark, authority and the enable flag
         * exist only on DataBean itself.
         */
        public static class ListBean {

            private int id;
            private String username;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
