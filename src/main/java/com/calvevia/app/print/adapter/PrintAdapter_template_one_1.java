/*
 * Top level of a three-level print list: each order line shows its number, name, count and prices,
 * then splits its spec groups in two. Groups with no chosen options are listed by name in a
 * summary line, and groups with selections go to PrintAdapter_template_one_2, which shows the
 * chosen children through PrintAdapter_template_one_3. A new nested adapter is built on every
 * bind.
 */
package com.calvevia.app.print.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxStTool;

import java.util.ArrayList;
import java.util.List;

public class PrintAdapter_template_one_1 extends BaseQuickAdapter<PrintBean.ListBean, BaseViewHolder> {

    private String title;

    public PrintAdapter_template_one_1(int layoutResId, String title) {
        super(layoutResId);
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintBean.ListBean item) {
        // Whatever Twoplaces returns has every ".00" removed before display, so a returned "12.00"
        // shows as ¥12 while "12.50" stays ¥12.50.
        String orderTotal = RxStTool.Twoplaces(Double.valueOf(item.getOrder_total().toString()));
        String orderPrice = RxStTool.Twoplaces(Double.valueOf(item.getOrder_prcie().toString()));

        helper.setText(R.id.tv_name, item.getOrder_num() + " " + item.getOrder_name()).
                setText(R.id.tv_count, item.getOrder_count() + "").
                setText(R.id.tv_price, "¥" + orderPrice.replaceAll("\\.00", "")).
                setText(R.id.tv_total_price, "¥" + orderTotal.replaceAll("\\.00", ""));
        StringBuilder builder = new StringBuilder();
        List<PrintBean.ListBean.SpecListBean> specBeanList=new ArrayList<>();
        for (PrintBean.ListBean.SpecListBean specListBean : item.getSpecList()) {
            // A group counts as chosen when the selectNum values of its children sum to more than
            // zero; children with 0 and 2 give 2, so that group goes to the nested list.
            int selectNum = 0;
            for(PrintBean.ListBean.SpecListBean.ChildrenListBean childrenListBean:specListBean.getChildrenList()){
                selectNum+=childrenListBean.getSelectNum();
            }
            if(selectNum==0){
                builder.append(specListBean.getParentName()).append("、");
            }else{
                specBeanList.add(specListBean);
            }


        }
        // The summary row is hidden when every group had a selection or when the title contains
        // 退货; otherwise the trailing separator is cut, so groups A and B show as A、B.
        if (builder.toString().isEmpty() || title.contains("退货")) {
            helper.setGone(R.id.llt_show, false);
        } else {
            helper.setGone(R.id.llt_show, true);
            helper.setText(R.id.tv_title, builder.toString().substring(0, builder.toString().length()-1));
        }
        // The nested list is shown or hidden by the item's show flag.
        helper.setGone(R.id.rv1, item.isShow());
        RecyclerView list = helper.getView(R.id.rv1);
        PrintAdapter_template_one_2 rvlist2Adapter = new PrintAdapter_template_one_2(R.layout.item_print2, specBeanList);
        RecyclerViewHelper.initRecyclerViewV(mContext, list, rvlist2Adapter);


    }


}
