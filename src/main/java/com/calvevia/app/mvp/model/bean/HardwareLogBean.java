/*
 * Wraps a reply whose tracking data sits two levels down, in data.result. There, typename names
 * the courier and list holds the tracking steps. Reaching the steps takes
 * getData().getResult().getList(), and any link in that chain returns null if its level was never
 * set.
 */
package com.calvevia.app.mvp.model.bean;

import java.util.List;

/**
 * Courier tracking of a hardware order: the courier company and its steps.
 */
public class HardwareLogBean {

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

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public static class ResultBean {

            private String typename;
            private List<ListBean> list;

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One tracking step, with time and status both kept as text exactly as they were set.
             */
            public static class ListBean {

                private String time;
                private String status;

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }
        }
    }
}
