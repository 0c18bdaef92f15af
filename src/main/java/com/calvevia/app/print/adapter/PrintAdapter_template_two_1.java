/*
 * Top level of the second print template: each goods item shows its number, name, unit price,
 * count and total, an optional line of unselected specs, and a colour-by-size grid made of three
 * nested lists. The colour list, headed by 颜色, feeds a column of colour names
 * (PrintAdapter_template_two_2). The first nine sizes feed a horizontal list whose cells look up
 * the count for each colour in the spec map (PrintAdapter_template_two_3). A third column lists
 * each colour's count, unit price and total (PrintAdapter_template_two_5). All three lists read
 * the colours in the same order.
 */
package com.calvevia.app.print.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.print.PrintBeanTwo;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PrintAdapter_template_two_1 extends BaseQuickAdapter<PrintBeanTwo.DataBean, BaseViewHolder> {

    private String title;

    public PrintAdapter_template_two_1(int layoutResId, String title) {
        super(layoutResId);
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintBeanTwo.DataBean item) {

        RecyclerView rv1 = helper.getView(R.id.rv1);
        RecyclerView rv2 = helper.getView(R.id.rv2);
        RecyclerView rv3 = helper.getView(R.id.rv3);

        helper.setText(R.id.tv_name, item.getGoodsNo() + "  " + item.getGoodsName()).
                setText(R.id.tv1, "单价:" + item.getGoodsUnitPriceCount().toString().replaceAll("\\.00","")).
                setText(R.id.tv2, "    数量:" + item.getGoodsNumCount()).
                setText(R.id.tv3, "    总价:" + item.getGoodsAllPriceCount().toString().replaceAll("\\.00",""));
        if (item.getUnSelect().isEmpty() || title.contains("退货")) {
            helper.setGone(R.id.llt_show, false);
        } else {
            helper.setGone(R.id.llt_show, true);
            // Text of 25 or more characters is broken after the 25th character, so a 30-character
            // string shows as 25 characters, a newline, then the last 5.
            if (item.getUnSelect().length() >= 25) {
                helper.setText(R.id.tv_title, item.getUnSelect().substring(0, 25) + "\n" + item.getUnSelect().substring(25));
            } else {
                helper.setText(R.id.tv_title, item.getUnSelect());
            }
        }
        List<String> colorList = item.getColorList();
        // the header row goes in only once, since the bean's list survives rebinding
        if (colorList.isEmpty() || !"颜色".equals(colorList.get(0))) {
            colorList.add(0, "颜色");
        }
        PrintAdapter_template_two_2 rvlist2Adapter = new PrintAdapter_template_two_2(R.layout.item_print2_two, colorList);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv1, rvlist2Adapter);

        List<String> sizelists = new ArrayList<>();
        for (int i=0;i<item.getSizeList().size();i++){
            // Only indices 0 to 8 are kept, so at most nine size columns are shown.
            if (i<=8){
                sizelists.add(item.getSizeList().get(i));
            }
        }
        PrintAdapter_template_two_3 rvlist3Adapter = new PrintAdapter_template_two_3(R.layout.item_print3_two, sizelists, colorList, item.getSpecMap());
        RecyclerViewHelper.initRecyclerViewH(mContext,rv2,false,rvlist3Adapter);


        List<String> listNumAll = new ArrayList<>();
        // The header row goes first, so it lines up with the 颜色 header in the colour column.
        listNumAll.add(0, "数量-价格-总价");
        for (String color : item.getColorList()) {
            if (!color.equals("颜色")) {
                JSONObject jsonObject = item.getSpecMap();
                // Spec map keys join the colour and a suffix with no separator: for a colour Red,
                // the code reads RedcolorNumCount and RedcolorPriceCount as Double.
                Double colorNumCount = (Double) jsonObject.get(color + "colorNumCount");
                Double colorPriceCount = (Double) jsonObject.get(color + "colorPriceCount");
                // The pieces are joined with "-" so that PrintAdapter_template_two_5 can split
                // them into three cells; the padding spaces stay inside each piece.
                listNumAll.add("   " + colorNumCount + "-" + "    " + item.getGoodsUnitPrice() + "    " + "-" + colorPriceCount);

            }
        }
        PrintAdapter_template_two_5 rvlist5Adapter = new PrintAdapter_template_two_5(R.layout.item_print5_two, listNumAll);
        RecyclerViewHelper.initRecyclerViewV(mContext,rv3,rvlist5Adapter);
    }


}
