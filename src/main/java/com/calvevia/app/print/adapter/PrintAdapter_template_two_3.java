/*
 * Each size column shows the size name and, below it, one count per colour, read from the spec map
 * under the key colour-size. The 颜色 header is skipped, so the counts line up with the colour rows
 * of the neighbouring column.
 */
package com.calvevia.app.print.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PrintAdapter_template_two_3 extends BaseQuickAdapter<String, BaseViewHolder> {

    private JSONObject jsonObject;
    private List<String> colour;
    public PrintAdapter_template_two_3(int layoutResId, List<String> sizelists, List<String> colorList, JSONObject date) {
        super(layoutResId, sizelists);
        this.colour = colorList;
        this.jsonObject = date;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        // key 为颜色-尺码，取值数量
        List<String> list = new ArrayList<>();
        for(String color : colour){
            if(!color.equals("颜色")){
                // For colour Red and size M the key is "Red-M"; a missing key gives "0", and a
                // stored 2.0 loses its trailing ".0" and prints as 2.
                Double colorCount = (Double) jsonObject.get(color+"-"+item);
                if (colorCount==null){
                    list.add( "0");
                } else {
                    list.add(colorCount.toString().replaceAll("\\.0$","") );
                }
            }
        }
        RecyclerView rv3 = helper.getView(R.id.rv3);
        PrintAdapter_template_two_4 rvlist4Adapter = new PrintAdapter_template_two_4(R.layout.item_print4_two,list );
        RecyclerViewHelper.initRecyclerViewV(mContext,rv3,rvlist4Adapter);
    }


}
