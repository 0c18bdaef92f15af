/*
 * Builds the byte streams that drive receipt and label printers through the Gprinter command
 * classes, from order data held in PrintBean and PrintBeanTwo. Receipt builders use EscCommand and
 * place columns with absolute print positions. Label builders use LabelCommand and track a running
 * y coordinate in dots that grows as each row is drawn. Every builder creates a fresh command
 * object, appends commands from top to bottom and returns getCommand() for the caller to send;
 * apart from the constants, the only shared input is the business name and phone read from
 * RxSPTool preferences on each call. The two detail label builders first call a private height
 * routine that replays their layout, because the label size must be set before anything is drawn.
 * The remaining methods build fixed test pages, a CPCL sample, a DataMatrix sample and a bitmap
 * rendered from a table view.
 */
package com.calvevia.app.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.gprinter.command.CpclCommand;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseApplication;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.RxStTool;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class PrintContent {

    /**
     * Two-space indent placed before item numbers and names on receipts and used as padding after
     * colour names in the size grid.
     */
    private static final String CLEARANCE = "  ";                              //左侧留白空格
    private static final String PRINT_LINE = "";
    /**
     * The longer separator, drawn across the 110-wide labels at x 30 or 50.
     */
    private static final String PRINT_LINE1 = "----------------------------------------------------------------------";   //分割线
    /**
     * The shorter separator, used only by getLabel80 so it fits the narrower label.
     */
    private static final String PRINT_LINE2 = "----------------------------------------------";   //分割线
    private static final String PRINT_LINE_110 = "";

    /**
     * Absolute column positions on 110 receipts for the quantity, unit price and total columns.
     * They count in the motion unit set from PRINT_UNIT_110, so they must follow
     * addSetHorAndVerMotionUnits on the same line.
     */
    private static final short PRINT_POSITION_1_110 = 111;                    //打印可偏移字符 110打印机
    private static final short PRINT_POSITION_2_110 = 141;                    //打印可偏移字符 110打印机
    private static final short PRINT_POSITION_3_110 = 176;                    //打印可偏移字符 110打印机
    private static final short PRINT_UNIT_110 = 43;                             //打印最小可进行偏移量 110打印机

    /**
     * Motion unit and column positions for 80 receipts. getReceipt_80 uses PRINT_POSITION_3_80 for
     * the header's last column and, plus 5 (119), for the wipe-off and paid amounts; its item rows
     * use the literal positions 65, 85 and 109 instead.
     */
    private static final short PRINT_UNIT_80 = 43;                             //打印最小可进行偏移量 80打印机
    private static final short PRINT_POSITION_1_80 = 60;                    //打印可偏移字符 80打印机
    private static final short PRINT_POSITION_2_80 = 90;                    //打印可偏移字符 80打印机
    private static final short PRINT_POSITION_3_80 = 114;                    //打印可偏移字符 80打印机

    /**
     * Concatenated in front of many printed values and printed on its own for header cells; every
     * builder shares it, so changing it changes every receipt and label.
     */
    private static final String PRINT_LINE_HEIGHT = "";

    /**
     * Builds an 80 mm ESC receipt: centred double-size title, optional client lines, order number
     * and time, an item table, totals, business details, at most one QR code, the print time, and
     * a cut. isNoName and isNoPhone suppress only the flag-guarded name and phone lines. codeList
     * must not be null unless a title check below replaces it.
     */
    static Vector<Byte> getReceipt_80(PrintActivity activity, PrintBean bean, boolean isNoName,boolean isNoPhone,List<PrintBeanTwo.TempBean.CodeListBean> codeList) {
        EscCommand esc = new EscCommand();
        // Initialization comes first so that modes left over from an earlier job (size, alignment,
        // emphasis) cannot leak into this receipt.
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 2);
        //标题
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        // Double size applies only to the title; the size is set back to normal right after it,
        // otherwise every later line would print twice as large.
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2); //设置为倍高倍宽
        // If the title equals either checked value, PRINT_LINE_HEIGHT is printed in its place; any
        // other title is printed as it is.
        if (bean.getOrder_title().equals("")) {
            esc.addText(PRINT_LINE_HEIGHT);
        } else if(bean.getOrder_title().equals("")){
            esc.addText(PRINT_LINE_HEIGHT);
        }else {
            esc.addText(bean.getOrder_title());                                                  //打印标题
        }

        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);//取消倍高倍宽
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        //姓名、电话、时间

        if(!isNoName) {
            // Each of the two checks that matches the title prints the client name in bold.
            // Emphasis is switched off before the line feed, so the lines that follow print at
            // normal weight.
            if (bean.getOrder_title().contains("")) {
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
                esc.addPrintAndLineFeed();
            }
            if (bean.getOrder_title().contains("")) {
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
                esc.addPrintAndLineFeed();
            }
        }
        if(!isNoPhone) {
            // Phone lines follow the same title checks as the name lines but are not bold, and
            // they are skipped entirely when isNoPhone is set.
            if (bean.getOrder_title().contains("")) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_phone());//打印电话
                esc.addPrintAndLineFeed();
            }
            if (bean.getOrder_title().contains("")) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_phone());//打印电话
                esc.addPrintAndLineFeed();
            }
        }
        // This name line, and the name and phone pair below it, are not guarded by isNoName or
        // isNoPhone; they depend only on the title checks.
        if (bean.getOrder_title().contains("")) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
            esc.addPrintAndLineFeed();
        }

        if (bean.getOrder_title().contains("")) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
            esc.addPrintAndLineFeed();
            esc.addText( PRINT_LINE_HEIGHT + bean.getClient_phone());//打印电话
            esc.addPrintAndLineFeed();
        }
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        // Left alignment is set again before each line, so the result does not depend on which of
        // the optional client branches above ran.
        esc.addText(bean.getOrder_title() + PRINT_LINE_HEIGHT + bean.getOrder_num());//打印单据标题+单号
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addText( PRINT_LINE_HEIGHT + bean.getBusiness_time());//打印时间
        esc.addPrintAndLineFeed();

        esc.addText( PRINT_LINE_HEIGHT);
        // The motion unit must be set before any absolute position on the line. The header cells
        // then land at 65, 85 and PRINT_POSITION_3_80, which line up with the item rows below.
        esc.addSetHorAndVerMotionUnits((byte) PRINT_UNIT_80, (byte) 0);             //设置右侧偏移距离
        esc.addText( PRINT_LINE_HEIGHT);
        esc.addSetAbsolutePrintPosition((short) 65);
        esc.addText(PRINT_LINE_HEIGHT);
        esc.addSetAbsolutePrintPosition((short) 85);
        esc.addText( PRINT_LINE_HEIGHT);
        esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_3_80);
        esc.addText( PRINT_LINE_HEIGHT);
        esc.addPrintAndLineFeed();
        esc.addText( PRINT_LINE_HEIGHT);
        // A null or empty item list skips the table body; the header row above is still printed.
        if (bean.getList()!=null &&bean.getList().size()>0){
            for (int i = 0; i< bean.getList().size(); i++) {
                PrintBean.ListBean data = bean.getList().get(i);
                // Each item row prints number and name from the left margin, then jumps to 65 for
                // the count, 85 for the unit price and 109 for the line total. A long name can run
                // past 65 before the jump.
                esc.addText(data.getOrder_num()+CLEARANCE+data.getOrder_name());                            //打印商品名称
                esc.addSetHorAndVerMotionUnits((byte) PRINT_UNIT_80, (byte) 0);
                esc.addSetAbsolutePrintPosition((short) 65);
                esc.addText( "" + data.getOrder_count());                          //打印商品数量

                int moneyLength = data.getOrder_prcie().toString().replaceAll("\\.00", "").getBytes().length;             //获取价格长度

                esc.addSetAbsolutePrintPosition((short) 85);
                // Unit price and total go through RxStTool.Twoplaces and then have ".00" stripped,
                // so a formatted value such as 12.00 prints as 12 while 12.50 stays as 12.50.
                esc.addText(RxStTool.Twoplaces(Double.valueOf(data.getOrder_prcie().toString())).replaceAll("\\.00",""));                       //打印商品单价
                esc.addSetAbsolutePrintPosition((short) 109);
                esc.addText(RxStTool.Twoplaces(Double.valueOf(data.getOrder_total().toString())).replaceAll("\\.00",""));                     //打印商品价格
                esc.addPrintAndLineFeed();
            }
        }

        esc.addText(PRINT_LINE_HEIGHT);
        esc.addText(PRINT_LINE_HEIGHT);
        // The count and the total price share one text at position 50, joined by an empty literal.
        esc.addSetAbsolutePrintPosition((short) (50));
        esc.addText( "" + bean.getTotal_count()+""+bean.getTotal_price());
        // The wipe-off and paid-amount lines print only when the title matches one of the two
        // checks. The wipe-off line is skipped when the inner check also matches, but the paid
        // amount at PRINT_POSITION_3_80 + 5 still prints.
        if(bean.getOrder_title().contains("")||bean.getOrder_title().contains("")){
            if(!bean.getOrder_title().contains("")){
                esc.addPrintAndLineFeed();
                esc.addText( PRINT_LINE_HEIGHT);
                esc.addSetHorAndVerMotionUnits((byte) PRINT_UNIT_80, (byte) 0);
                esc.addText(PRINT_LINE_HEIGHT);
                esc.addSetAbsolutePrintPosition((short) (PRINT_POSITION_3_80 + 5));
                esc.addText(bean.getWipeoff().toString());                         //打印抹零价格
            }
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            if(bean.getOrder_title().contains("")) {
                esc.addText( PRINT_LINE_HEIGHT);
            }else {
                if(bean.getOrder_title().contains("")) {
                    esc.addText( PRINT_LINE_HEIGHT);
                }
                if(bean.getOrder_title().contains("")) {
                    esc.addText(PRINT_LINE_HEIGHT);
                }
            }
            esc.addSetAbsolutePrintPosition((short) (PRINT_POSITION_3_80 + 5));
            esc.addText(bean.getAmountReal().toString());                                //打印实际价格
        }

        esc.addPrintAndLineFeed();
        esc.addText( PRINT_LINE_HEIGHT);

        // Business name and phone are read from preferences on every call. An empty value skips
        // its line, including the line feed, so no blank line is left behind.
        if (!RxSPTool.getString(activity,"business_name").isEmpty()){
            esc.addText("" + RxSPTool.getString(activity,"business_name") );//打印公司
            esc.addPrintAndLineFeed();
        }
        if (!RxSPTool.getString(activity,"business_phone").isEmpty()){
            esc.addText("" +RxSPTool.getString(activity,"business_phone"));//打印电话
            esc.addPrintAndLineFeed();
        }
        // For titles that match any of these checks, codeList is replaced by an empty list, which
        // suppresses the QR block. The reassignment changes only this method's parameter; the
        // caller's list is not touched.
        if (bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")) {
            codeList = new ArrayList<>();
        }
        // Only the first entry is used on receipts. Error level, module size and data must be
        // stored before addPrintQRCode, which prints whatever was stored; the description text
        // follows on its own line at position 10.
        if (!codeList.isEmpty()) {

            esc.addPrintAndLineFeed();
            esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31); // 设置纠错等级
            esc.addSelectSizeOfModuleForQRCode((byte) 5);// 设置qrcode模块大小
            esc.addStoreQRCodeData(codeList.get(0).getCodeContent());// 设置qrcode内容
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addPrintQRCode();// 打印QRCode
            esc.addPrintAndLineFeed();
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addText( codeList.get(0).getCodeDepict());

            esc.addPrintAndLineFeed();
        }
        //打印二维码结束

        String nowTime = "yyyy-MM-dd HH:mm:ss";
        // The footer shows the device clock when the bytes are built, not the order's business
        // time printed near the top.
        SimpleDateFormat df = new SimpleDateFormat(nowTime);
        Date date = new Date(System.currentTimeMillis());

        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        esc.addText( "" + df.format(date));//打印当前时间
        esc.addPrintAndLineFeed();
        //结束
        esc.addPrintAndFeedLines((byte) 4);
        //打印查询打印机状态，并回调通知
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);
        //打印纸，打印完订单截取
        esc.addCutPaper();
        //发送用户自定义指令
        byte[] bytes = {};
        esc.addUserCommand(bytes);
        // getCommand returns everything appended to this EscCommand in order; the caller is
        // responsible for sending it.
        Vector<Byte> datas = esc.getCommand();
        //上面是对打印的数据进行处理，返回值就是要发送给打印机的数据
        return datas;

    }

    /**
     * Builds a 110 mm receipt with the same header and footer sections as getReceipt_80, but with
     * wider columns, bold item rows with a larger line spacing, double-size totals and a smaller
     * QR module. When isDate is true, each item is followed by its specification breakdown.
     */
    static Vector<Byte> getReceipt_110_template1(PrintActivity activity, PrintBean bean, boolean isDate, boolean isNoName,boolean isNoPhone,List<PrintBeanTwo.TempBean.CodeListBean> codeList) {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 2);
        //标题
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2); //设置为倍高倍宽
        // The title logic is the same as on the 80 receipt: the two checked values print
        // PRINT_LINE_HEIGHT and any other title prints as it is.
        if (bean.getOrder_title().equals("")) {
            esc.addText(PRINT_LINE_HEIGHT);
        } else if(bean.getOrder_title().equals("")){
            esc.addText(PRINT_LINE_HEIGHT);
        }else {
            esc.addText(bean.getOrder_title());                                                  //打印标题
        }
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);//取消倍高倍宽
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        //姓名、电话、时间
        if(!isNoName) {
            if (bean.getOrder_title().contains("")) {
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
                esc.addPrintAndLineFeed();
            }
            if (bean.getOrder_title().contains("")) {
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
                esc.addPrintAndLineFeed();
            }
        }
        if(!isNoPhone) {
            if (bean.getOrder_title().contains("")) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_phone());//打印电话
                esc.addPrintAndLineFeed();
            }
            if (bean.getOrder_title().contains("")) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_phone());//打印电话
                esc.addPrintAndLineFeed();
            }
        }
        if (bean.getOrder_title().contains("")) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
            esc.addPrintAndLineFeed();
        }

        if (bean.getOrder_title().contains("")) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
            esc.addPrintAndLineFeed();
            esc.addText(PRINT_LINE_HEIGHT + bean.getClient_phone());//打印电话
            esc.addPrintAndLineFeed();
        }
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        // CLEARANCE indents the order line here, unlike the 80 receipt, so it lines up with the
        // indented item rows.
        esc.addText( CLEARANCE + bean.getOrder_title() + PRINT_LINE_HEIGHT + bean.getOrder_num());//打印单据标题+单号
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addText( PRINT_LINE_HEIGHT+bean.getBusiness_time());//打印时间
        esc.addPrintAndLineFeed();
        esc.addText( PRINT_LINE_HEIGHT);
        // Header cells go to 111, 141 and 176 in the unit from PRINT_UNIT_110. The item rows reuse
        // the first two positions and 171 for the total.
        esc.addSetHorAndVerMotionUnits((byte) PRINT_UNIT_110, (byte) 0);             //设置右侧偏移距离
        esc.addText( PRINT_LINE_HEIGHT);
        esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_1_110);
        esc.addText( PRINT_LINE_HEIGHT);
        esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_2_110);
        esc.addText(PRINT_LINE_HEIGHT);
        esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_3_110);
        esc.addText( PRINT_LINE_HEIGHT);
        esc.addPrintAndLineFeed();
        esc.addText( PRINT_LINE_HEIGHT);

        if (bean.getList()!=null &&bean.getList().size()>0){
            for (int i = 0; i< bean.getList().size(); i++) {
                // Line spacing 80 is set again for every item because the specification lines feed
                // paper too. The default spacing is restored only after the whole list, at
                // addSelectDefualtLineSpacing.
                esc.addSetLineSpacing((byte) 80);
                StringBuffer sbSpec  =   new StringBuffer();
                PrintBean.ListBean data = bean.getList().get(i);
                // Emphasis covers the whole item row, from number to total, and is switched off
                // before any specification text so that text prints at normal weight.
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
                esc.addText(CLEARANCE +data.getOrder_num() + CLEARANCE + data.getOrder_name());
                esc.addSetHorAndVerMotionUnits((byte) PRINT_UNIT_110, (byte) 0);
                esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_1_110);
                esc.addText("" + data.getOrder_count());
                esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_2_110);
                // The unit price uses BigDecimal.stripTrailingZeros().toPlainString(), so 12.50
                // prints as 12.5 and 12.00 as 12. The total at 171 instead goes through Twoplaces
                // with ".00" removed.
                esc.addText(data.getOrder_prcie().stripTrailingZeros().toPlainString());
                esc.addSetAbsolutePrintPosition((short) (PRINT_POSITION_3_110 - 5));
                esc.addText(RxStTool.Twoplaces(Double.valueOf(data.getOrder_total().toString())).replaceAll("\\.00",""));
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
                //打印规格
                if(isDate) {
                    // For each specification parent, the selected counts of its children are
                    // summed. A non-zero sum prints the parent header and every child; a zero sum
                    // appends the parent name to sbSpec to be listed later as not chosen.
                    for (PrintBean.ListBean.SpecListBean sp : bean.getList().get(i).getSpecList()) {
                        int SelectNum = 0;
                        //判断父项是否被选
                        for (PrintBean.ListBean.SpecListBean.ChildrenListBean cl : sp.getChildrenList()) {
                            SelectNum += cl.getSelectNum();

                        }
                        if (SelectNum != 0) {
                            //打印父标签
                            esc.addPrintAndLineFeed();
                            //打印子标签
                            esc.addSetLineSpacing((byte) 80);
                            esc.addText(CLEARANCE+ CLEARANCE +"--" + sp.getParentName() + "--");
                            for (int i2 = 0; i2< sp.getChildrenList().size(); i2++) {
                                // A line feed comes before children 0, 4, 8 and so on, giving four
                                // children per line; six children print as a line of four and then
                                // a line of two.
                                if (i2%4==0){
                                    esc.addPrintAndLineFeed();

                                }
                                // A child with zero selected shows its name followed by a dash and
                                // padding; otherwise the count follows in square brackets, for
                                // example 2 becomes [2].
                                if (sp.getChildrenList().get(i2).getSelectNum() == 0) {
                                    esc.addText(CLEARANCE+CLEARANCE + sp.getChildrenList().get(i2).getChildrenlName() + CLEARANCE + "-"+"    ");
                                } else {
                                    esc.addText(CLEARANCE+CLEARANCE + sp.getChildrenList().get(i2).getChildrenlName() + CLEARANCE + "[" + sp.getChildrenList().get(i2).getSelectNum() + "]");
                                }
                            }

                        } else {
                            //收集未选规格的名称
                            sbSpec.append(sp.getParentName()+"");

                        }
                    }
                }
                // For titles that match this check, the collected unselected names are discarded,
                // so nothing is listed under the item.
                if(bean.getOrder_title().contains("")){
                    sbSpec  =   new StringBuffer();
                }
                if (!sbSpec.toString().isEmpty()){
                    esc.addPrintAndLineFeed();
                    // Text from 30 to 60 characters is split: the first 25 characters, then an
                    // indented line from character 25 up to but not including the last character.
                    // A 40-character text gives characters 0–24 and 25–38. Other lengths,
                    // including those over 60, print on one line, also without the last character.
                    if(sbSpec.toString().length()>=30&&sbSpec.toString().length()<=60){
                        esc.addText( sbSpec.toString().substring(0,25));
                        esc.addPrintAndLineFeed();
                        esc.addText( CLEARANCE+CLEARANCE+CLEARANCE+"   " + sbSpec.toString().substring(25,sbSpec.toString().length()-1));
                    }else {
                        esc.addText( sbSpec.toString().substring(0,sbSpec.toString().length()-1));
                    }
                    esc.addPrintAndLineFeed();
                }else {
                    // Even with nothing unselected, a line feed is needed to end the item row that
                    // was started without one.
                    esc.addPrintAndLineFeed();
                }
            }
        }

        // Default spacing must be restored before the totals; otherwise the totals and footer
        // would keep the item spacing of 80.
        esc.addSelectDefualtLineSpacing();
        esc.addText(PRINT_LINE_HEIGHT);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2); //设置为倍高倍宽

        // The total price goes through BigDecimal.stripTrailingZeros().toPlainString(), so 120.50
        // prints as 120.5. The count and price are then printed together at double size, and the
        // size is reset right after.
        String total_price = new BigDecimal(bean.getTotal_price()).stripTrailingZeros().toPlainString();
        esc.addText(  bean.getTotal_count() + PRINT_LINE_HEIGHT + total_price);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);//取消倍高倍宽
        // The wipe-off and paid-amount lines follow the same title checks as on the 80 receipt,
        // with both amounts aligned at PRINT_POSITION_3_110.
        if(bean.getOrder_title().contains("")||bean.getOrder_title().contains("")){
            if(!bean.getOrder_title().contains("")){
                esc.addPrintAndLineFeed();
                esc.addText( PRINT_LINE_HEIGHT);
                esc.addSetHorAndVerMotionUnits((byte) PRINT_UNIT_110, (byte) 0);
                esc.addText(PRINT_LINE_HEIGHT);
                esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_3_110);
                esc.addText(bean.getWipeoff().toString());                         //打印抹零价格
            }
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            if(bean.getOrder_title().contains("")) {
                esc.addText(PRINT_LINE_HEIGHT);
                esc.addText( PRINT_LINE_HEIGHT);
            }else {
                if(bean.getOrder_title().contains("")) {
                    esc.addText(PRINT_LINE_HEIGHT);
                }
                if(bean.getOrder_title().contains("")) {
                    esc.addText(PRINT_LINE_HEIGHT);
                }
            }
            esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_3_110);
            esc.addText(bean.getAmountReal().toString());                                //打印实际价格
        }
        esc.addPrintAndLineFeed();


        esc.addText( PRINT_LINE_HEIGHT);

        if (!RxSPTool.getString(activity,"business_name").isEmpty()){
            esc.addText("" + RxSPTool.getString(activity,"business_name"));//打印公司
            esc.addPrintAndLineFeed();
        }
        if (!RxSPTool.getString(activity,"business_phone").isEmpty()){
            esc.addText("" +RxSPTool.getString(activity,"business_phone"));//打印电话
            esc.addPrintAndLineFeed();
        }
        if (bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")) {
            codeList = new ArrayList<>();
        }
        // The QR code uses module size 2 here, against 5 on the 80 receipt, and its description
        // text starts at position 15 instead of 10.
        if (!codeList.isEmpty()) {

            esc.addPrintAndLineFeed();
            esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31); // 设置纠错等级
            esc.addSelectSizeOfModuleForQRCode((byte) 2);// 设置qrcode模块大小
            esc.addStoreQRCodeData(codeList.get(0).getCodeContent());// 设置qrcode内容
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addPrintQRCode();// 打印QRCode
            esc.addPrintAndLineFeed();
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText( codeList.get(0).getCodeDepict());
            esc.addPrintAndLineFeed();
        }
        //打印二维码结束

        String nowTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(nowTime);
        Date date = new Date(System.currentTimeMillis());
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        esc.addText( "" + df.format(date));//打印当前时间
        esc.addPrintAndLineFeed();
        //结束
        esc.addPrintAndFeedLines((byte) 6);
        //打印查询打印机状态，并回调通知
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);
        //打印纸，打印完订单截取
        esc.addCutPaper();
        //发送用户自定义指令
        byte[] bytes = {};
        esc.addUserCommand(bytes);
        Vector<Byte> datas = esc.getCommand();
        //上面是对打印的数据进行处理，返回值就是要发送给打印机的数据
        return datas;

    }

    /**
     * Builds a 110 mm receipt from a list of goods, each printed as a size-by-colour grid of
     * quantities with a total quantity and amount per colour, then per-goods subtotals. Header,
     * totals, business, QR and footer sections match getReceipt_110_template1. bean supplies only
     * the header and totals; the rows come from list.
     */
    static Vector<Byte> getReceipt_110_template2(PrintActivity activity, PrintBean bean, List<PrintBeanTwo.DataBean> list, boolean isNoName,boolean isNoPhone,List<PrintBeanTwo.TempBean.CodeListBean> codeList) {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 2);
        //标题
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2); //设置为倍高倍宽
        if (bean.getOrder_title().equals("")) {
            esc.addText(PRINT_LINE_HEIGHT);
        } else if(bean.getOrder_title().equals("")){
            esc.addText(PRINT_LINE_HEIGHT);
        }else {
            esc.addText(bean.getOrder_title());                                                  //打印标题
        }
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);//取消倍高倍宽
        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();
        //姓名、电话、时间
        if(!isNoName) {
            if (bean.getOrder_title().contains("")) {
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
                esc.addPrintAndLineFeed();
            }
            if (bean.getOrder_title().contains("")) {
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
                esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
                esc.addPrintAndLineFeed();
            }
        }
        if(!isNoPhone) {
            if (bean.getOrder_title().contains("")) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_phone());//打印电话
                esc.addPrintAndLineFeed();
            }
            if (bean.getOrder_title().contains("")) {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
                esc.addText( PRINT_LINE_HEIGHT + bean.getClient_phone());//打印电话
                esc.addPrintAndLineFeed();
            }
        }
        if (bean.getOrder_title().contains("")) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
            esc.addPrintAndLineFeed();
        }

        if (bean.getOrder_title().contains("")) {
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            esc.addText( PRINT_LINE_HEIGHT + bean.getClient_name());//打印姓名
            esc.addPrintAndLineFeed();
            esc.addText(PRINT_LINE_HEIGHT + bean.getClient_phone());//打印电话
            esc.addPrintAndLineFeed();
        }
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addText( CLEARANCE + bean.getOrder_title() + PRINT_LINE_HEIGHT + bean.getOrder_num());//打印单据标题+单号
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
        esc.addText( PRINT_LINE_HEIGHT+bean.getBusiness_time());//打印时间
        esc.addPrintAndLineFeed();
        esc.addText(PRINT_LINE_HEIGHT);
        esc.addSetHorAndVerMotionUnits((byte) PRINT_UNIT_110, (byte) 0);
        esc.addText(PRINT_LINE_HEIGHT);
        esc.addPrintAndLineFeed();
        esc.addText(PRINT_LINE_HEIGHT );

        for (int i = 0; i <list.size() ; i++) {
            // Logs the index of each goods entry through KLog.
            KLog.e(i);
            PrintBeanTwo.DataBean dataBean = list.get(i);
            esc.addSetLineSpacing((byte) 80);
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.ON);
            // Goods number and name print in bold on their own line; the line feed after
            // emphasis-off starts the size header.
            esc.addText(CLEARANCE +dataBean.getGoodsNo() + CLEARANCE + dataBean.getGoodsName()+PRINT_LINE_HEIGHT);
            esc.addTurnEmphasizedModeOnOrOff(EscCommand.ENABLE.OFF);
            int quantity = 0;
            esc.addPrintAndLineFeed();
            esc.addSetLineSpacing((byte) 80);
            List<String> colorList = dataBean.getColorList();
            List<String> sizeList = dataBean.getSizeList();
            esc.addText(PRINT_LINE_HEIGHT);
            // The size header starts at 25: the first size goes to 30 (25 + 5) and each next size
            // 14 further, so 30, 44, 58 and so on. Only indices 0 to 8 are printed, at most nine
            // sizes, and names longer than three characters are cut to three.
            int position= 25;
            for (int i1 = 0; i1 <sizeList.size() ; i1++) {
                if (i1<=8) {
                    String sizeList1 = sizeList.get(i1);
                    if (sizeList.get(i1).length() >= 3) {
                        sizeList1 = sizeList.get(i1).substring(0, 3);
                    }
                    if (i1 == 0) {
                        position = (position + 5);
                        esc.addSetAbsolutePrintPosition((short) (position));
                    } else {
                        position = position + 14;
                        esc.addSetAbsolutePrintPosition((short) (position));
                    }

                    esc.addText(sizeList1);
                }
            }
            // The last two header cells sit at 153 and 171, the same positions used by each colour
            // row's quantity and amount.
            esc.addSetAbsolutePrintPosition((short) 153);
            esc.addText("");

            esc.addSetAbsolutePrintPosition((short) 171);
            esc.addText("");
            esc.addPrintAndLineFeed();
            // Empty colour names produce no row. Names are padded so the first grid cell stays
            // aligned: one character gets five spaces, two characters get three, and longer names
            // are cut to three and followed by CLEARANCE.
            for (String color : colorList) {
                if (!color.equals("")){
                    if (color.length() == 1) {
                        esc.addText(CLEARANCE + color + "     ");
                    }
                    if (color.length() == 2) {
                        esc.addText(CLEARANCE + color + "   ");
                    }
                    if (color.length() >= 3) {
                        esc.addText(CLEARANCE + color.substring(0, 3) + CLEARANCE);
                    }
                     // quantity and position are reset for each colour so that every row sums its
                     // own sizes and starts again at 30.
                     quantity = 0;
                    position= 25;
                    for (int i1 = 0; i1 <dataBean.getSizeList().size() ; i1++) {
                      if (i1<=8){
                          // Quantities are looked up in getSpecMap under the colour and size
                          // joined by a hyphen, so "Red" and "M" give "Red-M". The stored value's
                          // text has ".0" removed before Integer.valueOf, so "3.0" adds 3; a text
                          // such as "2.5" would throw NumberFormatException.
                          Object  itemQuantity= dataBean.getSpecMap().get(color+"-"+dataBean.getSizeList().get(i1));
                          if (itemQuantity!=null){
                              quantity = quantity+Integer.valueOf(itemQuantity.toString().replaceAll("\\.0",""));
                              // The position advances whether or not a quantity exists, keeping
                              // each cell under its size header. Zero and missing entries both
                              // print the placeholder text instead of a number.
                              if (i1 == 0) {
                                  position = position + 5;
                                  esc.addSetAbsolutePrintPosition((short) (position));
                              } else {
                                  position = position + 14;
                                  esc.addSetAbsolutePrintPosition((short) (position));
                              }
                              String  itemQuantityString = itemQuantity.toString().replaceAll("\\.0","");
                              if (itemQuantityString.equals("0")){
                                  esc.addText("");
                              }else {
                                  esc.addText(itemQuantityString);
                              }
                          }else {
                              if (i1 == 0) {
                                  position = position + 5;
                                  esc.addSetAbsolutePrintPosition((short) (position));
                              } else {
                                  position = position + 14;
                                  esc.addSetAbsolutePrintPosition((short) (position));
                              }
                              esc.addText("");
                          }
                    }
                    }
                    // Row totals cover only the first nine sizes, the same ones printed. For
                    // example, quantities 2 and 3 with a unit price of 40 print 5 at 153 and 200
                    // at 171, after Twoplaces formatting with ".00" removed.
                    esc.addSetAbsolutePrintPosition((short) (153));
                    esc.addText(""+quantity);
                    esc.addSetAbsolutePrintPosition((short) (171));
                    esc.addText(RxStTool.Twoplaces(Double.valueOf(Double.parseDouble(""+quantity)*dataBean.getGoodsUnitPrice().doubleValue())).replaceAll("\\.00",""));
                    esc.addPrintAndLineFeed();

                }
            }
            // For titles that match this check, setUnSelect overwrites the value on the DataBean
            // itself, so the change stays on the object in the caller's list after this call.
            if(bean.getOrder_title().contains("")){
                dataBean.setUnSelect("");
            }
            if (!dataBean.getUnSelect().isEmpty()){
                // Unselect text from 30 to 60 characters splits after 25 characters, and the
                // second part runs to the end of the text, without dropping the last character as
                // template1 does. Other lengths print on one line.
                if(dataBean.getUnSelect().length()>=30&&dataBean.getUnSelect().length()<=60){
                    esc.addText( dataBean.getUnSelect().substring(0,25));
                    esc.addPrintAndLineFeed();
                    esc.addText( CLEARANCE+CLEARANCE+CLEARANCE + " " + dataBean.getUnSelect().substring(25));
                }else {
                    esc.addText( dataBean.getUnSelect());
                }
                esc.addPrintAndLineFeed();
            }
            esc.addText("");
            // Goods subtotals are printed in three columns, at 61 for the count, 106 for the unit
            // price and 154 for the amount, on one line after the colour rows.
            esc.addSetAbsolutePrintPosition((short) 61);
            esc.addText(""+dataBean.getGoodsNumCount()+"".replaceAll("\\.0",""));
            esc.addSetAbsolutePrintPosition((short) 106);
            esc.addText(""+dataBean.getGoodsUnitPriceCount().stripTrailingZeros().toPlainString());
            esc.addSetAbsolutePrintPosition((short) 154);
            esc.addText(""+dataBean.getGoodsAllPriceCount().toString().replaceAll("\\.00",""));


            esc.addPrintAndLineFeed();
        }
        // The default line spacing is restored before the totals, which follow the same sequence
        // as in template1.
        esc.addSelectDefualtLineSpacing();
        esc.addText(PRINT_LINE_HEIGHT);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_2, EscCommand.HEIGHT_ZOOM.MUL_2); //设置为倍高倍宽
        String total_price = new BigDecimal(bean.getTotal_price()).stripTrailingZeros().toPlainString();
        esc.addText(  bean.getTotal_count() + PRINT_LINE_HEIGHT + total_price);
        esc.addSetCharcterSize(EscCommand.WIDTH_ZOOM.MUL_1, EscCommand.HEIGHT_ZOOM.MUL_1);//取消倍高倍宽
        if(bean.getOrder_title().contains("")||bean.getOrder_title().contains("")){
            if(!bean.getOrder_title().contains("")){
                esc.addPrintAndLineFeed();
                esc.addText( PRINT_LINE_HEIGHT);
                esc.addSetHorAndVerMotionUnits((byte) PRINT_UNIT_110, (byte) 0);
                esc.addText(PRINT_LINE_HEIGHT);
                esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_3_110);
                esc.addText(bean.getWipeoff().toString());                         //打印抹零价格
            }
            esc.addPrintAndLineFeed();
            esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//设置打印左对齐
            if(bean.getOrder_title().contains("")) {
                esc.addText(PRINT_LINE_HEIGHT);
                esc.addText( PRINT_LINE_HEIGHT);
            }else {
                if(bean.getOrder_title().contains("")) {
                    esc.addText(PRINT_LINE_HEIGHT);
                }
                if(bean.getOrder_title().contains("")) {
                    esc.addText(PRINT_LINE_HEIGHT);
                }
            }
            esc.addSetAbsolutePrintPosition((short) PRINT_POSITION_3_110);
            esc.addText(bean.getAmountReal().toString());                                //打印实际价格
        }
        esc.addPrintAndLineFeed();


        esc.addText( PRINT_LINE_HEIGHT);

        if (!RxSPTool.getString(activity,"business_name").isEmpty()){
            esc.addText("" + RxSPTool.getString(activity,"business_name"));//打印公司
            esc.addPrintAndLineFeed();
        }
        if (!RxSPTool.getString(activity,"business_phone").isEmpty()){
            esc.addText("" +RxSPTool.getString(activity,"business_phone"));//打印电话
            esc.addPrintAndLineFeed();
        }
        if (bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")) {
            codeList = new ArrayList<>();
        }
        if (!codeList.isEmpty()) {

            esc.addPrintAndLineFeed();
            esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31); // 设置纠错等级
            esc.addSelectSizeOfModuleForQRCode((byte) 2);// 设置qrcode模块大小
            esc.addStoreQRCodeData(codeList.get(0).getCodeContent());// 设置qrcode内容
            esc.addSetAbsolutePrintPosition((short) 10);
            esc.addPrintQRCode();// 打印QRCode
            esc.addPrintAndLineFeed();
            esc.addSetAbsolutePrintPosition((short) 15);
            esc.addText( codeList.get(0).getCodeDepict());
            esc.addPrintAndLineFeed();
        }
        //打印二维码结束

        String nowTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(nowTime);
        Date date = new Date(System.currentTimeMillis());
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//设置打印居中
        esc.addText( "" + df.format(date));//打印当前时间
        esc.addPrintAndLineFeed();
        //结束
        esc.addPrintAndFeedLines((byte) 6);
        //打印查询打印机状态，并回调通知
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);
        //打印纸，打印完订单截取
        esc.addCutPaper();
        //发送用户自定义指令
        byte[] bytes = {};
        esc.addUserCommand(bytes);
        Vector<Byte> datas = esc.getCommand();
        //上面是对打印的数据进行处理，返回值就是要发送给打印机的数据
        return datas;

    }

    /**
     * Builds an 80 mm label for the order: it computes the label height, sets up the label, then
     * draws every row at a fixed x and a running y in dots. Each item takes two 30-dot rows, and
     * up to two QR codes sit side by side per row. bean.getList() must not be null, because its
     * size is read directly.
     */
    static Vector<Byte> getLabel80(PrintActivity activity, PrintBean bean, boolean isNoName,boolean isNoPhone,List<PrintBeanTwo.TempBean.CodeListBean> codeList) {

        String business_name  = RxSPTool.getString(activity,"business_name");
        String business_phone = RxSPTool.getString(activity,"business_phone");

        LabelCommand tsc = new LabelCommand();
        tsc.addCls();
        // The base height is 90 when both business name and phone are present and 75 otherwise, to
        // leave room for the extra line.
        int b = 0;
        if (!business_name.isEmpty()&&!business_phone.isEmpty()){
            b = 90;
        }else {
            b = 75;
        }
        // Each item adds 8 to the height. For example, three items with both business fields give
        // 90 + 24 = 114.
        int a = b+bean.getList().size()*8;
        // codeList is cleared before the height sum, so QR codes suppressed for these titles add
        // no height.
        if (bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")) {
            codeList = new ArrayList<>();
        }
        if (!codeList.isEmpty()) {
            // One row of height is added per pair of codes, because only even indices count: three
            // codes add 20 twice, so 114 becomes 154.
            for (int i = 0; i <codeList.size() ; i++) {
                if(i%2==0) {
                    a = a + 20;
                }
            }

        }
        // The size must come before any drawing. a is the height computed above, and the label is
        // 80 wide.
        tsc.addSize(80, a); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        // The buffer is cleared again after setup, so drawing starts from an empty image whatever
        // was there before.
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        if (bean.getOrder_title().equals("")) {
            setText1(250-30, 30, tsc, PRINT_LINE_HEIGHT);
        } else if(bean.getOrder_title().equals("")){
            setText1(250-30, 30, tsc, PRINT_LINE_HEIGHT);
        }else {
            setText1(250, 30, tsc, bean.getOrder_title());
        }

        if (!isNoName) {
            // Name lines go to y 90 and phone lines to y 120, each drawn only when its flag
            // allows. When several checks match, text is drawn at the same coordinates more than
            // once.
            if (bean.getOrder_title().contains("")) {
                setText(30, 90, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            }
            if (bean.getOrder_title().contains("")) {
                setText(30, 90, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            }
        }
        if (!isNoPhone) {
            if (bean.getOrder_title().contains("")) {
                setText(30, 120, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
            }
            if (bean.getOrder_title().contains("")) {
                setText(30, 120, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
            }
        }
        // These name and phone lines depend only on the title checks, not on isNoName or
        // isNoPhone.
        if (bean.getOrder_title().contains("")) {
            setText(30, 120, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
        }
        if (bean.getOrder_title().contains("")) {
            setText(30, 90, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            setText(30, 120, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
        }
        // The order line, the time and the separator sit at the fixed y values 150, 180 and 210,
        // whatever client lines were drawn above.
        setText(30, 150, tsc, bean.getOrder_title() + PRINT_LINE_HEIGHT + bean.getOrder_num());

        setText(30, 180, tsc,""+ bean.getBusiness_time());
        setText(30, 210, tsc, PRINT_LINE2);                                     //打印分割线

        // position starts at the header row, y 240, and each later row adds HEIGHTunit (30) inside
        // the setText call. The header columns at 30, 280, 380 and 500 match the item columns
        // below.
        int HEIGHTunit = 30;
        int position = 240;
        setText(30, position, tsc, PRINT_LINE_HEIGHT);
        setText(280, position, tsc, PRINT_LINE_HEIGHT);
        setText(380, position, tsc, PRINT_LINE_HEIGHT);
        setText(500, position, tsc, PRINT_LINE_HEIGHT);
        for (int i = 0; i < bean.getList().size(); i++) {
            PrintBean.ListBean data = bean.getList().get(i);
            // Each item adds two rows: index and name with count, price and total on the first,
            // and the order number indented to x 50 on the second. Two items move position from
            // 240 to 270, 300, 330 and 360.
            setText(30, position=position + HEIGHTunit, tsc, (i+1)+"."+data.getOrder_name());
            setText(280, position, tsc, PRINT_LINE_HEIGHT + data.getOrder_count());
            setText(380, position, tsc, PRINT_LINE_HEIGHT + RxStTool.Twoplaces(Double.valueOf(data.getOrder_prcie().toString())).replaceAll("\\.00",""));
            setText(500, position, tsc, PRINT_LINE_HEIGHT + RxStTool.Twoplaces(Double.valueOf(data.getOrder_total().toString())).replaceAll("\\.00",""));
            setText(50, position=position + HEIGHTunit, tsc,PRINT_LINE_HEIGHT +  data.getOrder_num());
        }

        // After the list come a separator, a totals row with count at 280 and price at 430, and
        // another separator, each 30 dots lower than the last.
        setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE2);  //打印分割线
        setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT);
        setText(280, position, tsc, PRINT_LINE_HEIGHT + bean.getTotal_count());
        setText(430, position, tsc, PRINT_LINE_HEIGHT + bean.getTotal_price()); //打印商品总价

        setText(30, position=position + HEIGHTunit, tsc,PRINT_LINE2);//打印分割线

        // For titles that match the outer check, one or two label rows are added. Where the inner
        // check does not match, the wipe-off is drawn at 500 on its row; the paid amount is then
        // drawn at 500 on the last row reached, followed by a separator.
        if(bean.getOrder_title().contains("")||bean.getOrder_title().contains("")){
            if(!bean.getOrder_title().contains("")){
                setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                setText(500, position, tsc, PRINT_LINE_HEIGHT + bean.getWipeoff());
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }else{
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }
            setText(500, position, tsc, PRINT_LINE_HEIGHT + bean.getAmountReal());
            setText(30, position=position + HEIGHTunit, tsc,PRINT_LINE2);//打印分割线
        }
        // Each non-empty business field adds one 30-dot row; empty ones add nothing, in line with
        // the smaller base height chosen above.
        if (!business_name.isEmpty()){
            setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_name);//打印商家信息
        }
        if (!business_phone.isEmpty()){
            setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_phone);//打印商家信息
        }
        //结束


        if (!codeList.isEmpty()) {

            // A single code is drawn at x 380 on the current row, with its description 170 dots
            // lower.
            if (codeList.size() == 1) {
                // 绘制二维码
                tsc.addQRCode(380, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                        codeList.get(0).getCodeContent());
                setText(380, position+170, tsc, codeList.get(0).getCodeDepict());
            } else {
                // With several codes, two share a row. Even indices start a row at x 220: the
                // first row is 50 dots down, later rows 230 dots down. Odd indices go to x 400,
                // because c gained 20 after the previous code and then gains 160.
                int c = 0;
                for (int i = 0; i < codeList.size(); i++) {
                    if (i % 2 == 0) {
                        if (i == 0) {
                            position = position + 50;
                        } else {
                            position = position + 230;
                        }
                        c = 220;
                    } else {
                        c = c + 160;
                    }
                    KLog.e(c);
                    // 绘制二维码
                    tsc.addQRCode(c, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                            codeList.get(i).getCodeContent());
                    setText(c, position + 170, tsc, codeList.get(i).getCodeDepict());
                    c = c + 20;
                }
            }
        }
        //打印二维码结束

        String nowTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(nowTime);
        Date date = new Date(System.currentTimeMillis());

        // The time goes 250 dots below the last QR row, leaving room for the codes and their
        // descriptions, or 70 dots below when there are no codes.
        if (!codeList.isEmpty()) {
            position = position+250;
            setText(140, position, tsc, "" + df.format(date));                                           //打印当前时间
        } else {
            position = position+70;
            setText(140, position, tsc, "" + df.format(date));                                           //打印当前时间
        }
        // Only here does the label print: one set, one copy, after all drawing commands.
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响

        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 发送数据

        return tsc.getCommand();
    }

    /**
     * Builds a 110 mm order label in the same way as getLabel80, but with five columns, one 50-dot
     * step per item, double-size totals and wider QR spacing. bean.getList() must not be null.
     */
    static Vector<Byte> getLabel110(PrintActivity activity, PrintBean bean, boolean isNoName,boolean isNoPhone,List<PrintBeanTwo.TempBean.CodeListBean> codeList) {

        String business_name  = RxSPTool.getString(activity,"business_name");

        String business_phone = RxSPTool.getString(activity,"business_phone");

        LabelCommand tsc = new LabelCommand();
        tsc.addCls();
        int b = 0;
        if (!business_name.isEmpty()&&!business_phone.isEmpty()){
            b = 90;
        }else {
            b = 75;
        }
        // The height is 90 or 75 plus 5 per item, plus 25 for each pair of QR codes (even index).
        // For example, four items, one business field missing and three codes give 75 + 20 + 50 =
        // 145.
        int a = b + bean.getList().size()*5;
        if (bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")) {
            codeList = new ArrayList<>();
        }
        if (!codeList.isEmpty()) {
            for (int i = 0; i <codeList.size() ; i++) {
                if(i%2==0) {
                    a = a + 25;
                }
            }

        }
        KLog.e(a);
        tsc.addSize(110, a); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        if (bean.getOrder_title().equals("")) {
            setText1(300, 30, tsc, PRINT_LINE_HEIGHT);
        } else if(bean.getOrder_title().equals("")){
            setText1(300, 30, tsc, PRINT_LINE_HEIGHT);
        }else {
            // Titles that match either check are drawn at x 300 in place of the title, others at
            // 330, both at double size.
            setText1(300+30, 30, tsc, bean.getOrder_title());
        }

        if (!isNoName) {
            if (bean.getOrder_title().contains("")) {
                setText(30, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            }
            if (bean.getOrder_title().contains("")) {
                setText(30, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            }
        }
        if (!isNoPhone) {
            if (bean.getOrder_title().contains("")) {
                setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
            }
            if (bean.getOrder_title().contains("")) {
                setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
            }
        }
        if (bean.getOrder_title().contains("")) {
            setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
        }
        if (bean.getOrder_title().contains("")) {
            setText(30, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
        }
        setText(30, 140, tsc, bean.getOrder_title() + PRINT_LINE_HEIGHT + bean.getOrder_num());

        setText(30, 170, tsc,""+ bean.getBusiness_time());
        setText(30, 200, tsc, PRINT_LINE1);                                     //打印分割线

        int HEIGHTunit = 30;
        int position = 230;
        // The header columns at 30, 240, 450, 550 and 700 hold number, name, count, unit price and
        // total for each item row below.
        setText(30, position, tsc, PRINT_LINE_HEIGHT);
        setText(240, position, tsc, PRINT_LINE_HEIGHT);
        setText(450, position, tsc, PRINT_LINE_HEIGHT);
        setText(550, position, tsc, PRINT_LINE_HEIGHT);
        setText(700, position, tsc, PRINT_LINE_HEIGHT);
        for (int i = 0; i < bean.getList().size(); i++) {
            PrintBean.ListBean data = bean.getList().get(i);

            // Each item row moves down 30, and the placeholder draw at 580 moves position down
            // another 20 through position+=20. So each item takes 50 dots: two items go from 230
            // to 260 and 280, then 310 and 330.
            setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT +  data.getOrder_num());
            setText(240, position, tsc,data.getOrder_name());
            setText(450, position, tsc, PRINT_LINE_HEIGHT + data.getOrder_count());
            setText(550, position, tsc, PRINT_LINE_HEIGHT + RxStTool.Twoplaces(Double.valueOf(data.getOrder_prcie().toString())).replaceAll("\\.00",""));
            setText(700, position, tsc, RxStTool.Twoplaces(Double.valueOf(data.getOrder_total().toString())).replaceAll("\\.00",""));

            setText(580, position+=20, tsc, "" );
        }

        // The separators add 50 and the double-size totals row adds 30, leaving more space around
        // the larger text.
        setText(30, position=position + HEIGHTunit+20, tsc, PRINT_LINE1);//打印分割线
        setText1(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + bean.getTotal_count() + PRINT_LINE_HEIGHT + bean.getTotal_price());
        setText(30, position=position + HEIGHTunit+20, tsc, PRINT_LINE1);  //打印分割线
        if(bean.getOrder_title().contains("")||bean.getOrder_title().contains("")){
            if(!bean.getOrder_title().contains("")){
                setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                setText(750, position, tsc, PRINT_LINE_HEIGHT + bean.getWipeoff());
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }else{
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }
            // The wipe-off sits at 750 but the paid amount at 700 (750 − 50), both on the rows
            // reached by the title checks above.
            setText(750-(25*2), position, tsc, PRINT_LINE_HEIGHT + bean.getAmountReal());
            setText(30, position=position + HEIGHTunit, tsc,PRINT_LINE1);                              //打印分割线
        }
        if (!business_name.isEmpty()){
            setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_name);//打印商家信息
        }
        if (!business_phone.isEmpty()){
            setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_phone);//打印商家信息
        }

        if (!codeList.isEmpty()) {

            // A single code goes to x 560. With several codes, rows start at x 360 and the second
            // code goes to 580 (360 + 20 + 200). The first row stays on the current position, and
            // each later row is 230 lower.
            if (codeList.size() == 1) {
                // 绘制二维码
                tsc.addQRCode(560, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                        codeList.get(0).getCodeContent());
                setText(560, position+170, tsc, codeList.get(0).getCodeDepict());
            } else {
                int c = 0;
                for (int i = 0; i < codeList.size(); i++) {

                    if (i % 2 == 0) {
                        if (i != 0) {
                            position = position + 230;
                        }
                        c = 360;
                    } else {
                        c = c + 200;
                    }
                    KLog.e(c);
                    // 绘制二维码
                    tsc.addQRCode(c, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                            codeList.get(i).getCodeContent());
                    setText(c, position + 170, tsc, codeList.get(i).getCodeDepict());
                    c = c + 20;
                }
            }
        }
        //打印二维码结束

        String nowTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(nowTime);
        Date date = new Date(System.currentTimeMillis());

        // As on the 80 label, the time is 250 dots below the last QR row, or 70 below the last
        // line when there are no codes.
        if (!codeList.isEmpty()) {
            position = position+250;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        } else {
            position = position+70;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        }
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响

        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 发送数据

        return tsc.getCommand();
    }

    /**
     * Builds a 110 mm label listing each item with its selected specification groups and, when
     * isDate is true, the names of groups with nothing chosen. The height comes from
     * getLabel110_detail_height, which replays this layout, because the size must be known before
     * drawing starts.
     */
    static Vector<Byte> getLabel110_detail_template1(PrintActivity activity, PrintBean bean, boolean isDate, int msg, boolean isNoName,boolean isNoPhone,List<PrintBeanTwo.TempBean.CodeListBean> codeList) {
        String business_name  = RxSPTool.getString(activity,"business_name");

        String business_phone = RxSPTool.getString(activity,"business_phone");
        LabelCommand tsc = new LabelCommand();
        tsc.addCls();
        // The height routine runs first and takes the same bean, isDate and codeList, so its
        // running position follows the same item and specification data drawn below.
        int a = getLabel110_detail_height(activity,bean,isDate,msg,codeList);
        KLog.e(a);
        tsc.addSize(110, a); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        if (bean.getOrder_title().equals("")) {
            setText1(320, 30, tsc, PRINT_LINE_HEIGHT);
        } else if(bean.getOrder_title().equals("")){
            setText1(320, 30, tsc, PRINT_LINE_HEIGHT);
        }else {
            setText1(350, 30, tsc, bean.getOrder_title());
        }

        if (!isNoName) {
            if (bean.getOrder_title().contains("")) {
                setText(30, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            }
            if (bean.getOrder_title().contains("")) {
                setText(30, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            }
        }
        if (!isNoPhone) {
            if (bean.getOrder_title().contains("")) {
                setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
            }
            if (bean.getOrder_title().contains("")) {
                setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
            }
        }
        if (bean.getOrder_title().contains("")) {
            setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
        }
        if (bean.getOrder_title().contains("")) {
            setText(30, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
        }
        setText(30, 140, tsc, bean.getOrder_title() + PRINT_LINE_HEIGHT + bean.getOrder_num());

        setText(30, 170, tsc,""+ bean.getBusiness_time());
        setText(30, 200, tsc, PRINT_LINE1);                                     //打印分割线

        int HEIGHTunit = 30;
        // The column headers at 30, 450, 550 and 670 sit at y 230, and a separator follows at 260,
        // where position starts.
        setText(30, 230, tsc, PRINT_LINE_HEIGHT);
        setText(450, 230, tsc, PRINT_LINE_HEIGHT);
        setText(550, 230, tsc, PRINT_LINE_HEIGHT);
        setText(670, 230, tsc, PRINT_LINE_HEIGHT);
        int position = 260;
        setText(30, position, tsc, PRINT_LINE1);                             //打印分割线
        //打印数据
        for (int i = 0; i < bean.getList().size(); i++) {
            PrintBean.ListBean data = bean.getList().get(i);
            // The first item moves down 50 and later items 70, which leaves the extra gap between
            // items.
            if (i==0) {
                setText(30, position = position + 50, tsc, data.getOrder_num()+" "+data.getOrder_name());//商品名称
            }else{
                //商品之间留出额外间距
                setText(30, position = position + 50+20, tsc, data.getOrder_num()+" "+data.getOrder_name());//商品名称
            }
            setText(450, position, tsc, PRINT_LINE_HEIGHT + data.getOrder_count());//数量
            setText(550, position, tsc, PRINT_LINE_HEIGHT + RxStTool.Twoplaces(Double.valueOf(data.getOrder_prcie().toString())).replaceAll("\\.00",""));//单价
            // Unlike the unit price, the total keeps its ".00" because no replaceAll is applied.
            setText(670, position, tsc, PRINT_LINE_HEIGHT + RxStTool.Twoplaces(Double.valueOf(data.getOrder_total().toString())));//总价

            StringBuilder sbSpec  =   new StringBuilder();
            // A parent with any selected child is drawn at x 60, 50 dots down. Its children follow
            // four per row, each row 50 lower, at x 80, 280, 480 and 680, because c gains 180 plus
            // the 20 added after each child. Six children give one row of four and one of two.
            for (PrintBean.ListBean.SpecListBean sp : data.getSpecList()) {
                int SelectNum = 0;
                //判断父项是否被选
                for (PrintBean.ListBean.SpecListBean.ChildrenListBean cl : sp.getChildrenList()) {
                    SelectNum += cl.getSelectNum();

                }
                if (SelectNum != 0) {
                    //打印父标签
                    setText(30+30, position = position + 50, tsc,  "--" + sp.getParentName() + "--");
                    int c  = 30+50;
                    for (int i2 = 0; i2< sp.getChildrenList().size(); i2++) {
                        if (i2%4==0){
                            position = position + 50;
                            c = 30+50;
                        }else{
                            c = c + 180;
                        }
                        if (sp.getChildrenList().get(i2).getSelectNum() == 0) {
                            setText(c, position, tsc, sp.getChildrenList().get(i2).getChildrenlName() + " -");
                        } else {
                            setText(c, position, tsc, sp.getChildrenList().get(i2).getChildrenlName() + " [" + sp.getChildrenList().get(i2).getSelectNum()+"]");
                        }
                        c = c + 20;

                    }

                } else {
                    // Parents with nothing selected are collected only when isDate is true; when
                    // it is false, isDate has no other effect on this label.
                    if (isDate) {
                        //收集未选规格的名称
                        sbSpec.append(sp.getParentName() + "");
                    }

                }
                // This draw is 80 dots below the current row but does not change position, so the
                // next parent or item is spaced from the current row.
                setText(30, position + 80, tsc, PRINT_LINE_HEIGHT );
            }
            // For titles that match this check, the collected names are dropped so no unselected
            // line is drawn.
            if (bean.getOrder_title().contains("")) {
                sbSpec = new StringBuilder();
            }
            //打印未选规格
            if (!sbSpec.toString().isEmpty()) {

                // The split rule is the same as on the ESC template: from 30 to 60 characters, 25
                // characters go on one row and the rest, without its last character, on a row 30
                // lower; otherwise one row 50 lower without the last character.
                if (sbSpec.toString().length() >= 30 && sbSpec.toString().length() <= 60) {
                    setText(30+30, position = position + 50, tsc, PRINT_LINE_HEIGHT + sbSpec.toString().substring(0, 25));
                    setText(30+30, position = position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + "      " + sbSpec.toString().substring(25, sbSpec.toString().length() - 1));
                } else {
                    setText(30+30, position = position + 50, tsc, PRINT_LINE_HEIGHT + sbSpec.toString().substring(0, sbSpec.toString().length() - 1));
                }
            }
        }

        // The totals are framed by separators 50 dots away, with the double-size count and price
        // 30 below the first one.
        setText(30, position=position + HEIGHTunit+20, tsc, PRINT_LINE1);//打印分割线
        setText1(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + bean.getTotal_count() + PRINT_LINE_HEIGHT + bean.getTotal_price());
        setText(30, position=position + HEIGHTunit+20, tsc, PRINT_LINE1);  //打印分割线
        if(bean.getOrder_title().contains("")||bean.getOrder_title().contains("")){
            if(!bean.getOrder_title().contains("")){
                setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                // Wipe-off and paid amount are drawn at x 720 (750 − 30) on the rows the title
                // checks reach.
                setText(750-30, position, tsc, PRINT_LINE_HEIGHT + bean.getWipeoff());
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }else{
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }
            setText(750-30, position, tsc, PRINT_LINE_HEIGHT + bean.getAmountReal());
            setText(30, position=position + HEIGHTunit, tsc,PRINT_LINE1);                              //打印分割线
        }
        if (!business_name.isEmpty()){
            setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_name);//打印商家信息
        }
        if (!business_phone.isEmpty()){
            setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_phone);//打印商家信息
        }
        // The codes are cleared here after the business lines, but still before the QR block and
        // the time offset read codeList.
        if (bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")) {
            codeList = new ArrayList<>();
        }
        // The QR layout is the same as on getLabel110: a single code at 560, otherwise pairs at
        // 360 and 580, with rows 230 apart.
        if (!codeList.isEmpty()) {

            if (codeList.size() == 1) {
                // 绘制二维码
                tsc.addQRCode(560, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                        codeList.get(0).getCodeContent());
                setText(560, position+170, tsc, codeList.get(0).getCodeDepict());
            } else {
                int c = 0;
                for (int i = 0; i < codeList.size(); i++) {

                    if (i % 2 == 0) {
                        if (i != 0) {
                            position = position + 230;
                        }
                        c = 360;
                    } else {
                        c = c + 200;
                    }
                    KLog.e(c);
                    // 绘制二维码
                    tsc.addQRCode(c, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                            codeList.get(i).getCodeContent());
                    setText(c, position + 170, tsc, codeList.get(i).getCodeDepict());
                    c = c + 20;
                }
            }
        }

        String nowTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(nowTime);
        Date date = new Date(System.currentTimeMillis());

        if (!codeList.isEmpty()) {
            // With codes, the time is 240 dots below the last QR row (250 − 10); without, 70 below
            // the last line.
            position = position+250-10;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        } else {
            position = position+70;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        }
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响

        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 发送数据

        return tsc.getCommand();
    }

    // 按与打印相同的排版推算标签高度
    private static int getLabel110_detail_height(PrintActivity activity, PrintBean bean, boolean isDate, int msg,List<PrintBeanTwo.TempBean.CodeListBean> codeList) {
        // The LabelCommand built here is never returned or sent: the texts are drawn only to walk
        // the running position, and the method returns the label height derived from the final y.
        String business_name  = RxSPTool.getString(activity,"business_name");

        String business_phone = RxSPTool.getString(activity,"business_phone");
        LabelCommand tsc = new LabelCommand();
        tsc.addCls();
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        setText1(400, 30, tsc, bean.getOrder_title());

        if (bean.getOrder_title().contains("")) {
            setText(50, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
        }
        if (bean.getOrder_title().contains("")) {
            setText(50, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            setText(50, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
        }
        setText(50, 140, tsc, bean.getOrder_title() + PRINT_LINE_HEIGHT + bean.getOrder_num());

        setText(50, 170, tsc,""+ bean.getBusiness_time());
        setText(50, 200, tsc, PRINT_LINE1);                                     //打印分割线

        int HEIGHTunit = 30;
        setText(50, 230, tsc, PRINT_LINE_HEIGHT);
        int position = 260;
        //打印数据
        for (int i = 0; i < bean.getList().size(); i++) {
            PrintBean.ListBean data = bean.getList().get(i);
            if (i==0) {
                setText(50, position = position + 50, tsc, data.getOrder_num()+" "+data.getOrder_name());//商品名称
            }else{
                //商品之间留出额外间距
                setText(50, position = position + 50+20, tsc, data.getOrder_num()+" "+data.getOrder_name());//商品名称
            }
            setText(550, position, tsc, "" + data.getOrder_count());//数量
            setText(650, position, tsc, data.getOrder_prcie().toString().replaceAll("\\.00",""));//单价
            setText(750, position, tsc, "" + data.getOrder_total());//总价

            StringBuilder sbSpec  =   new StringBuilder();
            for (PrintBean.ListBean.SpecListBean sp : data.getSpecList()) {
                int SelectNum = 0;
                //判断父项是否被选
                for (PrintBean.ListBean.SpecListBean.ChildrenListBean cl : sp.getChildrenList()) {
                    SelectNum += cl.getSelectNum();

                }
                if (SelectNum != 0) {
                    //打印父标签
                    setText(50+30, position = position + 50, tsc,  "--" + sp.getParentName() + "--");
                    int c  = 50+30;
                    for (int i2 = 0; i2< sp.getChildrenList().size(); i2++) {
                        if (i2%4==0){
                            position = position + 50;
                            c = 50+30;
                        }else{
                            c = c + 240;
                        }
                        if (sp.getChildrenList().get(i2).getSelectNum() == 0) {
                            setText(c, position, tsc, sp.getChildrenList().get(i2).getChildrenlName() + " -");
                        } else {
                            setText(c, position, tsc, sp.getChildrenList().get(i2).getChildrenlName() + " [" + sp.getChildrenList().get(i2).getSelectNum()+"]");
                        }
                        c = c + 20;

                    }

                } else {
                    if (isDate) {
                        //收集未选规格的名称
                        sbSpec.append(sp.getParentName() + "");
                    }

                }
                // This draw does not move position, so it adds no height.
                setText(50, position + 80, tsc, PRINT_LINE_HEIGHT );
            }
            if (bean.getOrder_title().contains("")) {
                sbSpec = new StringBuilder();
            }
            if (!sbSpec.toString().isEmpty()) {

                if (sbSpec.toString().length() >= 30 && sbSpec.toString().length() <= 60) {
                    setText(50+30, position = position + 50, tsc, PRINT_LINE_HEIGHT + sbSpec.toString().substring(0, 25));
                    setText(50+30, position = position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + "       " + sbSpec.toString().substring(25, sbSpec.toString().length() - 1));
                } else {
                    setText(50+30, position = position + 50, tsc, PRINT_LINE_HEIGHT + sbSpec.toString().substring(0, sbSpec.toString().length() - 1));
                }
            }
        }

        // After the list, the separator adds 50, the totals row 30 and the next separator 30.
        setText(50, position=position + HEIGHTunit+20, tsc, PRINT_LINE1);//打印分割线
        setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
        setText(550, position, tsc,  "" + bean.getTotal_count() );
        setText(750, position, tsc,  ""  + bean.getTotal_price() ); //打印商品总价

        setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE1);  //打印分割线
        // The title checks add one 30-dot row for each branch taken, before the paid amount and
        // its separator, which adds another 30.
        if(bean.getOrder_title().contains("")||bean.getOrder_title().contains("")){
            if(!bean.getOrder_title().contains("")){
                setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                setText(750, position, tsc, PRINT_LINE_HEIGHT + bean.getWipeoff());
                if(bean.getOrder_title().contains("")) {
                    setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
                if(bean.getOrder_title().contains("")) {
                    setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }else{
                if(bean.getOrder_title().contains("")) {
                    setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }
            setText(750, position, tsc, PRINT_LINE_HEIGHT + bean.getAmountReal());
            setText(50, position=position + HEIGHTunit, tsc,PRINT_LINE1);                              //打印分割线
        }
        if (!business_name.isEmpty()){
            setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_name);//打印商家信息
        }
        if (!business_phone.isEmpty()){
            setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_phone);//打印商家信息
        }
        if (bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")) {
            codeList = new ArrayList<>();
        }
        // The QR branch affects the height only through position: each extra row of two codes adds
        // 230. The single-code case adds nothing here; its space comes from the time offset below.
        if (!codeList.isEmpty()) {

            if (codeList.size() == 1) {
                // 绘制二维码
                tsc.addQRCode(560, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                        codeList.get(0).getCodeContent());
                setText(560, position+170, tsc, codeList.get(0).getCodeDepict());
            } else {
                int c = 0;
                for (int i = 0; i < codeList.size(); i++) {

                    if (i % 2 == 0) {
                        if (i != 0) {
                            position = position + 230;
                        }
                        c = 360;
                    } else {
                        c = c + 200;
                    }
                    KLog.e(c);
                    // 绘制二维码
                    tsc.addQRCode(c, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                            codeList.get(i).getCodeContent());
                    setText(c, position + 170, tsc, codeList.get(i).getCodeDepict());
                    c = c + 20;
                }
            }
        }

        String nowTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(nowTime);
        Date date = new Date(System.currentTimeMillis());

        if (!codeList.isEmpty()) {
            position = position+250-10;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        } else {
            position = position+70;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        }
        KLog.e(position);
        // The final y in dots is divided by 8.2, rounded up, and 30 is added as a bottom margin. A
        // final position of 820 gives 100 and then 130; a position of 900 gives 109.76, then 110
        // and 140.
        double v = Math.ceil(Double.valueOf(""+position) / 8.2);
        KLog.e(Double.valueOf(""+position)/8.2);
        KLog.e(v);

        return (int) v+30;
    }

    /**
     * Builds a 110 mm label from a list of goods: for each goods entry, a name line, a size
     * header, one row per colour with quantities under each size plus row quantity and amount, an
     * optional unselected line and a subtotal row. The height comes from
     * getLabel110_detail_height1, computed before the size is set.
     */
    static Vector<Byte> getLabel110_detail_template2(PrintActivity activity, PrintBean bean,List<PrintBeanTwo.DataBean> list, boolean isDate, int msg, boolean isNoName,boolean isNoPhone,List<PrintBeanTwo.TempBean.CodeListBean> codeList) {
        String business_name  = RxSPTool.getString(activity,"business_name");

        String business_phone = RxSPTool.getString(activity,"business_phone");
        LabelCommand tsc = new LabelCommand();
        tsc.addCls();
       // The height routine must run before addSize, because the size cannot change once drawing
       // begins.
       int a = getLabel110_detail_height1(activity,bean,list,isDate,msg,codeList);
        tsc.addSize(110, a); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        if (bean.getOrder_title().equals("")) {
            setText1(320, 30, tsc, PRINT_LINE_HEIGHT);
        } else if(bean.getOrder_title().equals("")){
            setText1(320, 30, tsc, PRINT_LINE_HEIGHT);
        }else {
            setText1(350, 30, tsc, bean.getOrder_title());
        }

        if (!isNoName) {
            if (bean.getOrder_title().contains("")) {
                setText(30, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            }
            if (bean.getOrder_title().contains("")) {
                setText(30, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            }
        }
        if (!isNoPhone) {
            if (bean.getOrder_title().contains("")) {
                setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
            }
            if (bean.getOrder_title().contains("")) {
                setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
            }
        }
        if (bean.getOrder_title().contains("")) {
            setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
        }
        if (bean.getOrder_title().contains("")) {
            setText(30, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            setText(30, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
        }
        setText(30, 140, tsc, bean.getOrder_title() + PRINT_LINE_HEIGHT + bean.getOrder_num());

        setText(30, 170, tsc,""+ bean.getBusiness_time());
        setText(30, 200, tsc, PRINT_LINE1);                                     //打印分割线

        int HEIGHTunit = 30;
        setText(30, 230, tsc, PRINT_LINE_HEIGHT);
        setText(30, 260, tsc, PRINT_LINE1);                             //打印分割线
        // position starts at 240, below the separator at 260. Each goods name moves down 50 (30 +
        // 20), and its size header row moves down 40 more.
        int position = 240;
        //打印数据
        for (int a1 = 0; a1 <list.size() ; a1++) {
            PrintBeanTwo.DataBean dataBean = list.get(a1);
            setText(30, position = position + 30 + 20, tsc, dataBean.getGoodsNo()+"   "+ dataBean.getGoodsName());//商品名称
            List<String> colorList = dataBean.getColorList();
            List<String> sizeList = dataBean.getSizeList();
            setText(30, position = position + 40, tsc, PRINT_LINE_HEIGHT);
            // Size headers start at x 140 (85 + 55) and step by 55, giving 140, 195, 250 and so
            // on. Only indices 0 to 8 are drawn, and names longer than four characters are cut to
            // four.
            int position2= 85;
            for (int i1 = 0; i1 <sizeList.size() ; i1++) {
                if (i1<=8) {
                    String sizeList1 = sizeList.get(i1);
                    if (sizeList.get(i1).length() >= 4) {
                        sizeList1 = sizeList.get(i1).substring(0, 4);
                    }
                    position2 = (position2 + 55);
                    setText(position2, position, tsc, sizeList1);
                }
            }
            // The header cells at 640 and 710 head the per-colour quantity and amount columns.
            setText(640, position , tsc, "");
            setText(710, position , tsc, "");
            // Each non-empty colour adds a 40-dot row, with its name cut to three characters at x
            // 30. Its quantities reuse the size positions, so each cell sits under its header.
            for (String color : colorList) {
                if (!color.equals("")){
                    String shortColor = color.length() >= 3 ? color.substring(0, 3) : color;
                    position = position + 40;
                    setText(30, position, tsc, shortColor);
                    int quantity = 0;
                    position2= 85;
                    for (int i1 = 0; i1 <dataBean.getSizeList().size() ; i1++) {
                        if (i1<=8){
                            // The lookup works as on the receipt grid: the key is the colour and
                            // size joined by a hyphen, and the value's text has ".0" removed
                            // before parsing. Zero and missing entries draw the placeholder and
                            // still advance x.
                            Object  itemQuantity= dataBean.getSpecMap().get(color+"-"+dataBean.getSizeList().get(i1));
                            if (itemQuantity!=null){
                                quantity = quantity+Integer.valueOf(itemQuantity.toString().replaceAll("\\.0",""));
                                String  itemQuantityString = itemQuantity.toString().replaceAll("\\.0","");
                                if (itemQuantityString.equals("0")){
                                    position2 = (position2 + 55);
                                    setText(position2, position, tsc, "");
                                }else {
                                    position2 = (position2 + 55);
                                    setText(position2, position, tsc,itemQuantityString);
                                }
                            }else {
                                position2 = (position2 + 55);
                                setText(position2, position, tsc, "");
                            }
                        }
                    }
                    // The row amount is quantity times goods unit price, formatted by Twoplaces
                    // with ".00" removed; for example, 5 at 40 gives 200.
                    String sizeList1 = RxStTool.Twoplaces(Double.parseDouble(""+quantity)*dataBean.getGoodsUnitPrice().doubleValue());
                    setText(640, position , tsc, ""+quantity);
                    setText(710, position , tsc, sizeList1.replaceAll("\\.00",""));
                }
            }
            // setUnSelect changes the DataBean in the caller's list, so the cleared value remains
            // after the label is built.
            if(bean.getOrder_title().contains("")){
                dataBean.setUnSelect("");
            }
            // Text from 30 to 60 characters splits after 25: the second part, to the end, goes at
            // x 60 thirty dots lower. Other lengths print whole, 50 dots down.
            if (!dataBean.getUnSelect().isEmpty()){
                if(dataBean.getUnSelect().length()>=30&&dataBean.getUnSelect().length()<=60){
                    setText(30, position = position + 50, tsc, ""+ dataBean.getUnSelect().substring(0,25));
                    setText(60, position = position + 30, tsc, dataBean.getUnSelect().substring(25));
                }else {
                    setText(30, position = position + 50, tsc, ""+ dataBean.getUnSelect());
                }

            }
            // Each goods entry ends with a subtotal row 50 lower, with count at 250, unit price at
            // 450 and amount at 650.
            setText(30, position = position + 50, tsc,"");
            setText(250, position , tsc, ""+dataBean.getGoodsNumCount()+"".replaceAll("\\.0",""));
            setText(450, position , tsc, ""+dataBean.getGoodsUnitPriceCount().toString().replaceAll("\\.00",""));
            setText(650, position , tsc, ""+dataBean.getGoodsAllPriceCount().toString().replaceAll("\\.00",""));

        }
        setText(30, position=position + HEIGHTunit+20, tsc, PRINT_LINE1);//打印分割线
        // The total price is formatted with Twoplaces and stripped of ".00" before it is drawn at
        // double size next to the count.
        String total_price = RxStTool.Twoplaces(Double.valueOf(bean.getTotal_price()));
        setText1(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + bean.getTotal_count() + PRINT_LINE_HEIGHT + total_price.replaceAll("\\.00",""));
        setText(30, position=position + HEIGHTunit+20, tsc, PRINT_LINE1);  //打印分割线
        if(bean.getOrder_title().contains("")||bean.getOrder_title().contains("")){
            if(!bean.getOrder_title().contains("")){
                setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                // Wipe-off and paid amount are drawn at x 740 (750 − 10).
                setText(750-10, position, tsc, PRINT_LINE_HEIGHT + bean.getWipeoff());
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }else{
                if(bean.getOrder_title().contains("")) {
                    setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }
            setText(750-10, position, tsc, PRINT_LINE_HEIGHT + bean.getAmountReal());
            setText(30, position=position + HEIGHTunit, tsc,PRINT_LINE1);                              //打印分割线
        }
        if (!business_name.isEmpty()){
            setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_name);//打印商家信息
        }
        if (!business_phone.isEmpty()){
            setText(30, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_phone);//打印商家信息
        }
        if (bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")) {
            codeList = new ArrayList<>();
        }
        if (!codeList.isEmpty()) {

            // A single code goes to x 540. With several, rows start at 340 (360 − 20) and the
            // second code goes to 540 (340 + 20 + 180), with rows 230 apart after the first.
            if (codeList.size() == 1) {
                // 绘制二维码
                tsc.addQRCode(540, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                        codeList.get(0).getCodeContent());
                setText(540, position+170, tsc, codeList.get(0).getCodeDepict());
            } else {
                int c = 0;
                for (int i = 0; i < codeList.size(); i++) {

                    if (i % 2 == 0) {
                        if (i != 0) {
                            position = position + 230;
                        }
                        c = 360-20;
                    } else {
                        c = c + 180;
                    }
                    KLog.e(c);
                    // 绘制二维码
                    tsc.addQRCode(c, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                            codeList.get(i).getCodeContent());
                    setText(c, position + 170, tsc, codeList.get(i).getCodeDepict());
                    c = c + 20;
                }
            }
        }
        //打印二维码结束

        String nowTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(nowTime);
        Date date = new Date(System.currentTimeMillis());

        if (!codeList.isEmpty()) {
            position = position+250-10;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        } else {
            position = position+70;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        }
        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响

        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        // 发送数据

        return tsc.getCommand();
    }

    // 按与打印相同的排版推算标签高度
    private static int getLabel110_detail_height1(PrintActivity activity, PrintBean bean,List<PrintBeanTwo.DataBean> list,  boolean isDate, int msg,List<PrintBeanTwo.TempBean.CodeListBean> codeList) {
        // As in getLabel110_detail_height, the command object is discarded and only the final
        // position is converted to a height. The texts and x coordinates do not affect the result;
        // only the y steps do.
        String business_name  = RxSPTool.getString(activity,"business_name");

        String business_phone = RxSPTool.getString(activity,"business_phone");
        LabelCommand tsc = new LabelCommand();
        tsc.addCls();
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        setText(400, 30, tsc, bean.getOrder_title());

        if (bean.getOrder_title().contains("")) {
            setText(50, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
        }
        if (bean.getOrder_title().contains("")) {
            setText(50, 80, tsc, PRINT_LINE_HEIGHT + bean.getClient_name());
            setText(50, 110, tsc, PRINT_LINE_HEIGHT + bean.getClient_phone());
        }
        setText(50, 140, tsc, bean.getOrder_title() + PRINT_LINE_HEIGHT + bean.getOrder_num());

        setText(50, 170, tsc,""+ bean.getBusiness_time());
        setText(50, 200, tsc, PRINT_LINE1);                                     //打印分割线

        int HEIGHTunit = 30;
        setText(50, 230, tsc, PRINT_LINE_HEIGHT);
        // The walk starts at 260. The first goods entry adds 30 and later ones 50, then each adds
        // 40 for its size row and 40 per non-empty colour.
        int position = 260;
        setText(50, position, tsc, PRINT_LINE1);                             //打印分割线
        //打印数据
        for (int a1 = 0; a1 <list.size() ; a1++) {
            PrintBeanTwo.DataBean dataBean = list.get(a1);
            if (a1==0) {
                setText(50, position = position + HEIGHTunit, tsc, dataBean.getGoodsNo()+"   "+ dataBean.getGoodsName());//商品名称
            }else{
                //商品之间留出额外间距
                setText(50, position = position + HEIGHTunit+20, tsc, dataBean.getGoodsNo()+"   "+ dataBean.getGoodsName());//商品名称
            }

            List<String> colorList = dataBean.getColorList();
            List<String> sizeList = dataBean.getSizeList();
            setText(50, position = position + 40, tsc, PRINT_LINE_HEIGHT);
            int position2= 105;
            for (int i1 = 0; i1 <sizeList.size() ; i1++) {
                // Only indices 0 to 5 are drawn, at x 175, 245 and so on (105 + 70 each), and
                // colours are cut to four characters; neither changes the height.
                if (i1<=5) {
                    String sizeList1 = sizeList.get(i1);
                    if (sizeList.get(i1).length() >= 4) {
                        sizeList1 = sizeList.get(i1).substring(0, 4);
                    }
                    position2 = (position2 + 70);
                    setText(position2, position, tsc, sizeList1);
                }
            }
            setText(570, position , tsc, "");
            setText(650, position , tsc, "");
            setText(750, position , tsc, "");
            for (String color : colorList) {
                if (!color.equals("")){
                    int quantity = 0;
                    String shortColor = color.length() >= 4 ? color.substring(0, 4) : color;
                    position = position + 40;
                    setText(50, position, tsc, shortColor);
                    position2= 105;
                    for (int i1 = 0; i1 <dataBean.getSizeList().size() ; i1++) {
                        if (i1<=5){
                            Object  itemQuantity= dataBean.getSpecMap().get(color+"-"+dataBean.getSizeList().get(i1));
                            if (itemQuantity!=null){
                                quantity = quantity+Integer.valueOf(itemQuantity.toString().replaceAll("\\.0",""));
                                String  itemQuantityString = itemQuantity.toString().replaceAll("\\.0","");
                                if (itemQuantityString.equals("0")){
                                    position2 = (position2 + 70);
                                    setText(position2, position, tsc, "");
                                }else {
                                    position2 = (position2 + 70);
                                    setText(position2, position, tsc,itemQuantityString);
                                }
                            }else {
                                position2 = (position2 + 70);
                                setText(position2, position, tsc, "");
                            }
                        }
                    }
                    String sizeList1 = String.valueOf(Double.parseDouble("" + quantity) * dataBean.getGoodsUnitPrice().doubleValue());
                    setText(570+20, position, tsc,  ""+quantity);
                    setText(650+10, position, tsc,  dataBean.getGoodsUnitPrice().toString().replaceAll("\\.00",""));
                    setText(750, position, tsc,  sizeList1.replaceAll("\\.0","").replaceAll("\\.00",""));
                }
            }
            if(bean.getOrder_title().contains("")){
                dataBean.setUnSelect("");
            }
            // Unselect text adds 50, or 50 + 30 when it is split, and the subtotal row adds 40.
            if (!dataBean.getUnSelect().isEmpty()){
                if(dataBean.getUnSelect().length()>=30&&dataBean.getUnSelect().length()<=60){
                    setText(50, position = position + 50, tsc, ""+ dataBean.getUnSelect().substring(0,25));
                    setText(80, position = position + 30, tsc, dataBean.getUnSelect().substring(25));
                }else {
                    setText(50, position = position + 50, tsc, ""+ dataBean.getUnSelect());
                }

            }
            setText(500, position = position + 40, tsc,"");
            setText(570+20, position , tsc, ""+dataBean.getGoodsNumCount()+"".replaceAll("\\.0",""));
            setText(650+10, position , tsc, ""+dataBean.getGoodsUnitPriceCount().toString().replaceAll("\\.00",""));
            setText(750, position , tsc, ""+dataBean.getGoodsAllPriceCount().toString().replaceAll("\\.00",""));

        }
        // After the goods, the steps are 50 for the separator, 30 for the totals and 50 for the
        // next separator, then the title-dependent rows, the business rows and the QR rows as in
        // the detail height routine.
        setText(50, position=position + HEIGHTunit+20, tsc, PRINT_LINE1);//打印分割线
        setText1(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + bean.getTotal_count() + PRINT_LINE_HEIGHT + bean.getTotal_price());
        setText(50, position=position + HEIGHTunit+20, tsc, PRINT_LINE1);  //打印分割线
        if(bean.getOrder_title().contains("")||bean.getOrder_title().contains("")){
            if(!bean.getOrder_title().contains("")){
                setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                setText(750, position, tsc, PRINT_LINE_HEIGHT + bean.getWipeoff());
                if(bean.getOrder_title().contains("")) {
                    setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
                if(bean.getOrder_title().contains("")) {
                    setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }else{
                if(bean.getOrder_title().contains("")) {
                    setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT );
                }
            }
            setText(750, position, tsc, PRINT_LINE_HEIGHT + bean.getAmountReal());
            setText(50, position=position + HEIGHTunit, tsc,PRINT_LINE1);                              //打印分割线
        }
        if (!business_name.isEmpty()){
            setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_name);//打印商家信息
        }
        if (!business_phone.isEmpty()){
            setText(50, position=position + HEIGHTunit, tsc, PRINT_LINE_HEIGHT + business_phone);//打印商家信息
        }
        if (bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")
                ||bean.getOrder_title().contains("")) {
            codeList = new ArrayList<>();
        }
        if (!codeList.isEmpty()) {

            if (codeList.size() == 1) {
                // 绘制二维码
                tsc.addQRCode(560, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                        codeList.get(0).getCodeContent());
                setText(560, position+170, tsc, codeList.get(0).getCodeDepict());
            } else {
                int c = 0;
                for (int i = 0; i < codeList.size(); i++) {

                    if (i % 2 == 0) {
                        if (i != 0) {
                            position = position + 230;
                        }
                        c = 360;
                    } else {
                        c = c + 200;
                    }
                    KLog.e(c);
                    // 绘制二维码
                    tsc.addQRCode(c, position, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                            codeList.get(i).getCodeContent());
                    setText(c, position + 170, tsc, codeList.get(i).getCodeDepict());
                    c = c + 20;
                }
            }
        }

        String nowTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(nowTime);
        Date date = new Date(System.currentTimeMillis());

        if (!codeList.isEmpty()) {
            position = position+250-10;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        } else {
            position = position+70;
            setText(250, position, tsc, "" + df.format(date));                                           //打印当前时间
        }
        KLog.e(position);
        // The conversion is the same as in getLabel110_detail_height: divide by 8.2, round up, add
        // 30. A position of 1230 gives 150 and then 180.
        double v = Math.ceil(Double.valueOf(""+position) / 8.2);
        KLog.e(Double.valueOf(""+position)/8.2);
        KLog.e(v);

        return (int) v+30;
    }

    /**
     * Draws text at (x, y) in dots from the reference origin, in the Simplified Chinese font,
     * unrotated at normal scale. Used for every ordinary label row.
     */
    public static void setText(int x, int y, LabelCommand tsc, String text){
        tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, text);
    }
    /**
     * Like setText but at twice the width and height, for titles and totals; text drawn with it
     * takes about two normal rows.
     */
    private static void setText1(int x, int y, LabelCommand tsc, String text) {
        tsc.addText(x, y, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_2, LabelCommand.FONTMUL.MUL_2, text);
    }
    //测试打印
    public static Vector<Byte> getReceiptTest(PrintBean printBean) {

        // Builds a fixed ESC sample page with text, the three alignments, a bitmap, a Code128
        // barcode and a QR code, followed by the same feed, pulse and cut ending as the receipts.
        // It reads no fields from its argument.
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();
        esc.addPrintAndFeedLines((byte) 3);

        // 打印文字
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        // The same call with double height and width switched off, a few lines below, returns to
        // normal size for the rest of the page.
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);// 设置为倍高倍宽
        esc.addText("");
        esc.addPrintAndLineFeed();

        /* 打印文字 */
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addText("     打印文字测试:\n"); // 打印文字
        esc.addText("欢迎使用打印机!\n"); // 打印文字
        esc.addPrintAndLineFeed();

        /* 打印对齐方式 */
        esc.addText("打印对齐方式测试:\n"); // 打印文字
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addText("");
        esc.addPrintAndLineFeed();

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中对齐
        esc.addText("");
        esc.addPrintAndLineFeed();
        // 居右对齐
        esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);// 设置打印右对齐
        esc.addText("");
        esc.addPrintAndLineFeed();

        esc.addPrintAndLineFeed();

        /* 打印图片 */
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addText("");
        // The drawable is decoded through the application context and rasterised at 384 dots wide.
        esc.addRastBitImage(BitmapFactory.decodeResource(BaseApplication.getContext2().getResources(),
                R.drawable.gprinter), 384, 0); // 打印图片
        esc.addPrintAndLineFeed();

        /* 打印条形码 */
        esc.addText("");
        esc.addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.BELOW);// 设置条码可识别字符位置在条码下方
        esc.addSetBarcodeHeight((byte) 60);// 设置条码高度为60点
        esc.addSetBarcodeWidth((byte) 2);// 设置条码单元宽度为2
        // genCodeB prepares the text for Code128 before addCODE128 encodes it.
        esc.addCODE128(esc.genCodeB("barcode128"));// 打印Code128码
        esc.addPrintAndLineFeed();

  		/* 打印二维码 */
        esc.addText("");
        esc.addSelectErrorCorrectionLevelForQRCode((byte) 0x31);// 设置纠错等级
        esc.addSelectSizeOfModuleForQRCode((byte) 4);// 设置qrcode模块大小
        esc.addStoreQRCodeData(""); // 设置qrcode内容
        esc.addPrintQRCode();// 打印QRCode
        esc.addPrintAndLineFeed();

        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中
        // Font B is selected only for the closing line, after the QR code.
        esc.addSelectCharacterFont(EscCommand.FONT.FONTB);
        esc.addText("");
        esc.addPrintAndLineFeed();

        // 打印并进纸
        esc.addPrintAndFeedLines((byte) 4);
        // 打印查询打印机状态，并回调通知
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);
        // 打印纸，打印完订单截取
        esc.addCutPaper();

        // 发送用户自定义指令
        byte[] bytes = {};
        esc.addUserCommand(bytes);

        // 发送数据
        Vector<Byte> dataVector = esc.getCommand();
        return dataVector;
    }
    //标签测试打印
    public static Vector<Byte> getLabelTest(PrintActivity activity, PrintBean bean) {

        // Builds a fixed 110 × 75 sample label with text in three fonts, a bitmap 300 wide at y
        // 80, a QR code at y 380 and a barcode 100 high at y 500. The buffer is cleared only after
        // setup, so no leading clear is needed.
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(110, 75); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);// 开启带Response的打印，用于连续打印
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addDensity(LabelCommand.DENSITY.DNESITY4);// 设置打印浓度
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区
        // 绘制简体中文
        tsc.addText(10, 0, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1,
                "");
        // 绘制繁体（如果打印机不支持，修改打印机内部字库）
        tsc.addUnicodeText(10, 32, LabelCommand.FONTTYPE.TRADITIONAL_CHINESE, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "BIG5碼繁體中文字元", "");
        // 绘制韩语（需要打印机支持相关字库）
        tsc.addUnicodeText(10, 60, LabelCommand.FONTTYPE.KOREAN, LabelCommand.ROTATION.ROTATION_0,
                LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "", "");
        // 绘制图片测试
        Bitmap bit= BitmapFactory.decodeResource(BaseApplication.getContext2().getResources(),R.drawable.gprinter);
        tsc.addBitmap(10, 80, LabelCommand.BITMAP_MODE.OVERWRITE, 300, bit);
        // 绘制二维码
        tsc.addQRCode(10, 380, LabelCommand.EEC.LEVEL_L, 5, LabelCommand.ROTATION.ROTATION_0,
                "");
        // 绘制条形码
        tsc.add1DBarcode(10, 500, LabelCommand.BARCODETYPE.CODE128, 100, LabelCommand.READABEL.EANBEL,
                LabelCommand.ROTATION.ROTATION_0, "SMARNET");

        tsc.addPrint(1, 1);
        // 打印标签后 蜂鸣器响

        tsc.addSound(2, 100);
        tsc.addCashdrwer(LabelCommand.FOOT.F5, 255, 255);
        Vector<Byte> datas = tsc.getCommand();
        // 发送数据
        return datas;
    }
    /**
     * Wraps a bitmap as a single compressed raster command placed at the origin with width 576;
     * nothing else, such as size or print, is added.
     */
    public static Vector<Byte> printViewPhoto(Bitmap bitmap){
        LabelCommand lc = new LabelCommand();
        lc.addZLibNoTrembleBitmapheight(0, 0, 576, bitmap);
        Vector<Byte> datas = lc.getCommand();
        return datas;
    }

    /**
     * Builds a fixed CPCL sample page. Every item has an absolute y, the lowest being 1010, so the
     * page height passed here must stay above that.
     */
    public static Vector<Byte> getCPCL() {

        // 通过getCommand()获得打印内容的字节流
        CpclCommand cpcl = new CpclCommand();
        cpcl.addInitializePrinter(1130,1);

        // 设置居中
        cpcl.addJustification(CpclCommand.ALIGNMENT.CENTER);
        // 放大一倍
        cpcl.addSetmag(1, 1);
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 30, "Sample");
        // 恢复正常大小
        cpcl.addSetmag(0, 0);
        // 居左
        cpcl.addJustification(CpclCommand.ALIGNMENT.LEFT);
        // 文字
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 65, "Print text");
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 95, "Welcom to use SMARNET printer!");
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_13, 0, 135,"");
        // The three texts at y 195 share one line and differ only in the alignment set before
        // each.
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 195, "");
        // 居中
        cpcl.addJustification(CpclCommand.ALIGNMENT.CENTER);
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 195, "");
        // 居右
        cpcl.addJustification(CpclCommand.ALIGNMENT.RIGHT);
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 195, "");
        // 居左
        cpcl.addJustification(CpclCommand.ALIGNMENT.LEFT);

        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 230,"Print bitmap!");
        // The drawable is placed at x 0, y 255; the text after it starts at 645 to leave room
        // below the image.
        cpcl.addEGraphics(0, 255, 385, BitmapFactory.decodeResource(BaseApplication.getContext2().getResources(), R.drawable.gprinter));



        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 645, "Print code128!");
        // 设置条码文字字体大小
        cpcl.addBarcodeText(5, 2);
        cpcl.addBarcode(CpclCommand.COMMAND.BARCODE, CpclCommand.CPCLBARCODETYPE.CODE128, 50, 0, 680,
                "SMARNET");
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 775, "Print QRcode");
        cpcl.addBQrcode(0, 810, "QRcode");

        cpcl.addJustification(CpclCommand.ALIGNMENT.CENTER);
        cpcl.addText(CpclCommand.TEXT_FONT.FONT_4, 0, 1010, "Completed");
        cpcl.addJustification(CpclCommand.ALIGNMENT.LEFT);
        // addPrint closes the page; without it the queued CPCL commands would not be printed.
        cpcl.addPrint();
        // 发送数据
        Vector<Byte> datas = cpcl.getCommand();
        return datas;
    }

    //view转图片
    public static Bitmap getBitmap(Context context) {
        // The layout is inflated with the application context, while the rows added below are
        // built with the passed context.
        View view = View.inflate(BaseApplication.getContext2(),R.layout.pj,null);
        TableLayout li = view.findViewById(R.id.li);

        TextView jine = view.findViewById(R.id.jine);
        TextView pep = view.findViewById(R.id.pep);
        // Each call adds a three-column row to the table inside the inflated layout, in the order
        // the rows appear in the image.
        li.addView(ctv(context, "", 8, 3));
        li.addView(ctv(context, "", 109, 899));
        li.addView(ctv(context, "", 15, 4));
        li.addView(ctv(context, "", 8, 3));
        li.addView(ctv(context, "", 10, 8));
        li.addView(ctv(context, "", 15, 4));
        li.addView(ctv(context, "", 8, 3));
        li.addView(ctv(context, "", 10, 8));
        li.addView(ctv(context, "", 15, 4));
        li.addView(ctv(context, "", 8, 3));
        li.addView(ctv(context, "", 10, 8));
        li.addView(ctv(context, "", 15, 4));
        li.addView(ctv(context, "", 8, 3));
        li.addView(ctv(context, "", 10, 8));
        li.addView(ctv(context, "", 15, 4));
        jine.setText("998");
        pep.setText("");
        // Because the view is never attached to a window, it is measured and laid out by hand in
        // convertViewToBitmap before its pixels are read.
        Bitmap bitmap = convertViewToBitmap(view);
        return bitmap;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view take its natural size from its content. measure and
        // layout must both run before the drawing cache, or the view would have no size to draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // The bitmap returned is the view's drawing cache, created by buildDrawingCache just
        // above.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }

    /**
     * 创建一行三列的表格行
     */
    public static TableRow ctv(Context context, String context1, int context2, int context3) {
        // The row and all three cells wrap their content. The two numbers become text through +
        // "", and every cell uses black text at setTextSize 30, which Android reads as scaled
        // pixels.
        TableRow tableRow = new TableRow(context);
        tableRow.setLayoutParams(
                new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT));

        TextView text1 = new TextView(context); // 创建文本视图
        text1.setLayoutParams(
                new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        text1.setText(context1 );
        text1.setTextColor(Color.BLACK);
        text1.setTextSize(30);

        tableRow.addView(text1); // 添加到表格行中

        TextView text2 = new TextView(context);
        text2.setLayoutParams(
                new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        text2.setText(context2 + "");
        text2.setTextColor(Color.BLACK);
        text2.setTextSize(30);

        tableRow.addView(text2);

        TextView text3 = new TextView(context);
        text3.setLayoutParams(
                new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        text3.setText(context3 + "");
        text3.setTextColor(Color.BLACK);
        text3.setTextSize(30);
        tableRow.addView(text3);

        return tableRow;
    }
    /**
     * Builds an 80 × 80 sample label with four DataMatrix symbols drawn through different
     * addDMATRIX overloads, then prints one copy and sounds the buzzer.
     */
    public static Vector<Byte> getNewCommandToPrintQrcode() {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(80, 80); // 设置标签尺寸，按照实际尺寸设置
        tsc.addGap(0); // 设置标签间隙，按照实际尺寸设置，如果为无间隙纸则设置为0
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);// 设置打印方向
        tsc.addReference(0, 0);// 设置原点坐标
        tsc.addTear(EscCommand.ENABLE.ON); // 撕纸模式开启
        tsc.addCls();// 清除打印缓冲区

        // 绘制DataMatrix码
        tsc.addDMATRIX(10, 10, 400, 400, LabelCommand.ROTATION.ROTATION_90, "DMATRIX EXAMPLE 1");
        // This overload takes no rotation argument, unlike the call above, which rotates its
        // symbol by 90 degrees.
        tsc.addDMATRIX(110, 10, 200, 200, "DMATRIX EXAMPLE 1");
        tsc.addDMATRIX(210, 10, 400, 400, 6,"DMATRIX EXAMPLE 2");
        tsc.addDMATRIX(10, 200, 100, 100, 126, 6,"");
        // 打印标签
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        Vector<Byte> datas = tsc.getCommand();
        return datas;

    }

}
