/*
 * Holds one bill ready for printing: header text, totals and a list of goods lines, each line
 * carrying its spec groups, and each group its named children with counts. Every type is a plain
 * Serializable holder whose fields are only set and read, except addChildIfAbsent, which builds a
 * spec list one child at a time by finding a group by name and appending to it or creating it.
 * Lists are kept by reference throughout, so whoever fills them after construction changes what
 * this bill holds.
 */
package com.calvevia.app.print;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A bill as it is printed: header, totals and the goods lines with their colour / size counts.
 */
public class PrintBean implements Serializable {

    private String order_num;  //单号
    private String order_title;  //单据名称, e.g. 销售单
    private String client_name;
    private String client_phone;
    private String business_time;
    /**
     * Item count of the whole bill, set directly; it is not summed from the lines here.
     */
    private int total_count;
    /**
     * Kept as text, unlike the BigDecimal amounts below, so no rounding or arithmetic is done on
     * it here.
     */
    private String total_price;
    private BigDecimal amountReal;  //实收
    private BigDecimal wipeoff;  //抹零
    private List<ListBean> list;

    /**
     * Takes every header field at once; list is stored as the same reference the caller passed,
     * not copied.
     */
    public PrintBean(String order_num, String order_title, String client_name, String client_phone, String business_time, int total_count, String total_price, BigDecimal amountReal, BigDecimal wipeoff, List<ListBean> list) {
        this.order_num = order_num;
        this.order_title = order_title;
        this.client_name = client_name;
        this.client_phone = client_phone;
        this.business_time = business_time;
        this.total_count = total_count;
        this.total_price = total_price;
        this.amountReal = amountReal;
        this.wipeoff = wipeoff;
        this.list = list;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getOrder_title() {
        return order_title;
    }

    public void setOrder_title(String order_title) {
        this.order_title = order_title;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_phone() {
        return client_phone;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public String getBusiness_time() {
        return business_time;
    }

    public void setBusiness_time(String business_time) {
        this.business_time = business_time;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public BigDecimal getAmountReal() {
        return amountReal;
    }

    public void setAmountReal(BigDecimal amountReal) {
        this.amountReal = amountReal;
    }

    public BigDecimal getWipeoff() {
        return wipeoff;
    }

    public void setWipeoff(BigDecimal wipeoff) {
        this.wipeoff = wipeoff;
    }

    /**
     * Returns the held list itself, so a caller that adds to it changes this bill.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One goods line: name, the number under order_num, count, unit price, line total, a show flag
     * and its spec groups; the total is stored as given, not computed from count and price.
     */
    public static class ListBean implements Serializable {

        private String order_name;
        private String order_num;  //货号
        private int order_count;
        private BigDecimal order_prcie;
        private BigDecimal order_total;
        private boolean show;
        private List<SpecListBean> specList;

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getOrder_count() {
            return order_count;
        }

        public void setOrder_count(int order_count) {
            this.order_count = order_count;
        }

        public BigDecimal getOrder_prcie() {
            return order_prcie;
        }

        public void setOrder_prcie(BigDecimal order_prcie) {
            this.order_prcie = order_prcie;
        }

        public BigDecimal getOrder_total() {
            return order_total;
        }

        public void setOrder_total(BigDecimal order_total) {
            this.order_total = order_total;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public void setSpecList(List<SpecListBean> specList) {
            this.specList = specList;
        }

        /**
         * A named group of counted children, the unit that addChildIfAbsent finds or creates.
         */
        public static class SpecListBean implements Serializable {

            private String parentName;
            private List<ChildrenListBean> childrenList;

            /**
             * Leaves childrenList null; addChildIfAbsent adds to childrenList directly, so any
             * group it matches by name must already hold a modifiable list.
             */
            public SpecListBean() {
            }

            public SpecListBean(String parentName, List<ChildrenListBean> childrenList) {
                this.parentName = parentName;
                this.childrenList = childrenList;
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
             * Adds childName with num under the spec named parentName, making that spec when it is
             * missing; a child already there keeps its count.
             */
            public static void addChildIfAbsent(List<SpecListBean> specs, String parentName, String childName, int num) {
                // Linear scan by exact, case-sensitive name; parentName and childName must not be
                // null, while a group whose own name is null never matches.
                for (SpecListBean spec : specs) {
                    if (parentName.equals(spec.getParentName())) {
                        for (ChildrenListBean child : spec.getChildrenList()) {
                            if (childName.equals(child.getChildrenlName())) {
                                // On a duplicate child the call returns and num is dropped. With
                                // group P holding child M of 2, adding (P, M, 5) leaves M at 2,
                                // while adding (P, L, 5) appends L of 5 after M.
                                return;
                            }
                        }
                        spec.getChildrenList().add(new ChildrenListBean(childName, num));
                        return;
                    }
                }
                // No group has this name, so a new group with a fresh ArrayList is appended to the
                // end of specs, which therefore must be modifiable; adding (Q, S, 1) then gives
                // group Q holding S of 1.
                List<ChildrenListBean> children = new ArrayList<>();
                children.add(new ChildrenListBean(childName, num));
                specs.add(new SpecListBean(parentName, children));
            }

            /**
             * One child name with its selected count; addChildIfAbsent compares these names
             * exactly.
             */
            public static class ChildrenListBean implements Serializable {

                private String childrenlName;
                private int selectNum;

                public ChildrenListBean() {
                }

                /**
                 * The count is stored as given; zero or negative values are kept unchanged.
                 */
                public ChildrenListBean(String childrenlName, int selectNum) {
                    this.childrenlName = childrenlName;
                    this.selectNum = selectNum;
                }

                public String getChildrenlName() {
                    return childrenlName;
                }

                public void setChildrenlName(String childrenlName) {
                    this.childrenlName = childrenlName;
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
