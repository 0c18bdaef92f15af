/*
 * Holds one change-log entry for a bill: ids, the bill number and type, the accumulative amount
 * and its type before and after the change, and the creation time. The two amounts are stored as
 * Object and read back as text. Each amount getter turns the value into a string, parses it as a
 * double and formats it with RxStTool.Twoplaces, returning "0" when the value is unset.
 */
package com.calvevia.app.mvp.model.bean;

import com.calvevia.app.utils.RxStTool;

public class ChangeLogBean {
    /**
     * id : 1
     * userId : 1
     * changeBillId : 1
     * changeBillNo : 1
     * changeBillType : 10
     * beforeChangeAccumulative : 100.00
     * afterChangeAccumulative : 80.00
     * beforeChangeAccumulativeType : 1
     * afterChangeAccumulativeType : 1
     * createTime : 2020-06-16 14:23
     */

    private int id;
    private int userId;
    private int changeBillId;
    private String changeBillNo;
    private int changeBillType;
    /**
     * Typed Object so that either a number or numeric text fits. Because the getters parse
     * toString(), a String "100.00" and a Double 100.0 both parse to 100.0.
     */
    private Object beforeChangeAccumulative;
    private Object afterChangeAccumulative;
    private int beforeChangeAccumulativeType;
    private int afterChangeAccumulativeType;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getChangeBillId() {
        return changeBillId;
    }

    public void setChangeBillId(int changeBillId) {
        this.changeBillId = changeBillId;
    }

    public String getChangeBillNo() {
        return changeBillNo;
    }

    public void setChangeBillNo(String changeBillNo) {
        this.changeBillNo = changeBillNo;
    }

    public int getChangeBillType() {
        return changeBillType;
    }

    public void setChangeBillType(int changeBillType) {
        this.changeBillType = changeBillType;
    }

    /**
     * Unlike the AccountsBean getters, this returns "0" rather than "" for null. A stored value
     * whose text is not numeric makes Double.parseDouble throw NumberFormatException.
     */
    public String getBeforeChangeAccumulative() {
        return beforeChangeAccumulative == null ? "0" : RxStTool.Twoplaces(Double.parseDouble(beforeChangeAccumulative.toString()));
    }

    /**
     * Takes a primitive double, which is boxed into a Double when stored, while the getter returns
     * a String. Setting 100.0 and then reading passes 100.0 to RxStTool.Twoplaces.
     */
    public void setBeforeChangeAccumulative(double beforeChangeAccumulative) {
        this.beforeChangeAccumulative = beforeChangeAccumulative;
    }

    public String getAfterChangeAccumulative() {
        return afterChangeAccumulative == null ? "0" : RxStTool.Twoplaces(Double.parseDouble(afterChangeAccumulative.toString()));
    }

    /**
     * Mirrors setBeforeChangeAccumulative: the double is boxed, and getAfterChangeAccumulative
     * later reparses it from its text.
     */
    public void setAfterChangeAccumulative(double afterChangeAccumulative) {
        this.afterChangeAccumulative = afterChangeAccumulative;
    }

    public int getBeforeChangeAccumulativeType() {
        return beforeChangeAccumulativeType;
    }

    public void setBeforeChangeAccumulativeType(int beforeChangeAccumulativeType) {
        this.beforeChangeAccumulativeType = beforeChangeAccumulativeType;
    }

    public int getAfterChangeAccumulativeType() {
        return afterChangeAccumulativeType;
    }

    public void setAfterChangeAccumulativeType(int afterChangeAccumulativeType) {
        this.afterChangeAccumulativeType = afterChangeAccumulativeType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
