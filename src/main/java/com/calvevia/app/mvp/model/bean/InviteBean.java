/*
 * Holds a count of invitees and a list of them, each with a phone number and a BigDecimal diamond
 * award. total is stored on its own and is not taken from the size of the list.
 */
package com.calvevia.app.mvp.model.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * The friends this account has invited and the diamonds each brought.
 */
public class InviteBean {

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

        private String inviteePhone;
        /**
         * To total the awards, add each BigDecimal after checking it for its null default: for
         * example, 5 and 2.5 add to 7.5.
         */
        private BigDecimal awardDiamond;

        public String getInviteePhone() {
            return inviteePhone;
        }

        public void setInviteePhone(String inviteePhone) {
            this.inviteePhone = inviteePhone;
        }

        public BigDecimal getAwardDiamond() {
            return awardDiamond;
        }

        public void setAwardDiamond(BigDecimal awardDiamond) {
            this.awardDiamond = awardDiamond;
        }
    }
}
