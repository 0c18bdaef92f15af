/*
 * Builds a stock table card for each warehouse: a header with its name and count, a column of row
 * labels taken from mTab1, and a grid of spec columns from the item's list. Each bind creates new
 * nested TabAdapter1 and TabAdapter2 instances. The authority string, the warehouse name and type
 * together decide whether tv_ck_number is visible, and taps on it go to the child-click listener.
 */
package com.calvevia.app.mvp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.DepotTabBean;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends BaseQuickAdapter<DepotTabBean, BaseViewHolder> {
    /**
     * Row labels shared by every card, placed under a corner header on each one.
     */
    private List<String> mTab1;
    private String authority;
    /**
     * true gives the size-first corner label; false gives the colour-first one.
     */
    private boolean sizeFirst;
    private String type;

    public TabAdapter(int layoutResId, List<String> mTab1,String authority,boolean first,String type) {
        super(layoutResId);
        this.mTab1 = mTab1;
        this.authority=authority;
        this.sizeFirst=first;
        this.type=type;

    }

    @Override
    protected void convert(BaseViewHolder helper, DepotTabBean item) {
        KLog.e(authority);
        // The "无" entry hides both header fields.
        if (item.getName().equals("无")){
            helper.setGone(R.id.tv_name,false);
            helper.setGone(R.id.tv_num,false);
        }else {
            helper.setText(R.id.tv_name, item.getName()).setText(R.id.tv_num, "库存" + item.getNum() + "件").setGone(R.id.tv_name,true).setGone(R.id.tv_num,true);
        }
        // When authority contains ALL or 1307, the button shows only for named warehouses other
        // than "全部仓库". Without either, this step leaves its visibility as it was.
        if (authority.contains("ALL")||authority.contains("1307")){
            if (item.getName().equals("无")){
                helper.setGone(R.id.tv_ck_number,false);
            }else {
                if (item.getName().equals("全部仓库")){
                    helper.setGone(R.id.tv_ck_number,false);
                }else {
                    helper.setGone(R.id.tv_ck_number,true);
                }
            }
        }
        // type "1" hides the button whatever the authority grants, because this check runs after
        // the authority check.
        if (type.equals("1")){
            helper.setGone(R.id.tv_ck_number,false);
        }
        RecyclerView rv1 = helper.getView(R.id.tab1);
        RecyclerView rv2 = helper.getView(R.id.tab2);
        List<String> list = new ArrayList<>();
        if (sizeFirst){
            // Corner cell of the label column; the newline splits it over two lines.
            list.add(0,"尺码/颜\n色/库存");
        }else {
            list.add(0,"颜色/尺\n码/库存");
        }

        list.addAll(mTab1);
        TabAdapter1 tagAdapter1 = new TabAdapter1(R.layout.item_tab1);
        RecyclerViewHelper.initRecyclerViewV(mContext, rv1, true, tagAdapter1);
        tagAdapter1.setNewData(list);
        TabAdapter2 tabAdapter2 = new TabAdapter2(R.layout.item_tab2);
        // The grid helper receives the number of ListBean entries along with the adapter; for
        // example, four spec entries pass 4.
        RecyclerViewHelper.initRecyclerViewG(mContext, rv2, true, tabAdapter2, item.getList().size());
        tabAdapter2.setNewData(item.getList());
        helper.addOnClickListener(R.id.tv_ck_number);

    }
}
