/*
 * Middle level of the print list: each spec group it receives gets a --name-- heading and its
 * children laid out through initRecyclerViewG with a count of 4, each child bound by
 * PrintAdapter_template_one_3.
 */
package com.calvevia.app.print.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvevia.app.R;
import com.calvevia.app.print.PrintBean;
import com.calvevia.app.utils.RecyclerViewHelper;

import java.util.List;

public class PrintAdapter_template_one_2 extends BaseQuickAdapter<PrintBean.ListBean.SpecListBean, BaseViewHolder> {
    public PrintAdapter_template_one_2(int layoutResId, List<PrintBean.ListBean.SpecListBean> specListBeanList) {
        super(layoutResId, specListBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintBean.ListBean.SpecListBean item) {

        int selectNum = 0;
        for(PrintBean.ListBean.SpecListBean.ChildrenListBean childrenListBean:item.getChildrenList()){
            selectNum+=childrenListBean.getSelectNum();
        }
        // Only groups whose children's selectNum values sum to a non-zero number are filled in;
        // PrintAdapter_template_one_1 passes only such groups.
        if(selectNum!=0){
            helper.setText(R.id.tv_name, "--" + item.getParentName() + "--");
            RecyclerView list = helper.getView(R.id.rv2);
            PrintAdapter_template_one_3 rvlist3Adapter = new PrintAdapter_template_one_3(R.layout.item_print3, item.getChildrenList());
            RecyclerViewHelper.initRecyclerViewG(mContext, list, rvlist3Adapter, 4);
        }

    }

}
