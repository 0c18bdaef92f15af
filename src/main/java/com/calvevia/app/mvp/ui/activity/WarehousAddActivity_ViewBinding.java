/*
 * Connects a WarehousAddActivity to its layout. The constructor looks up each required view under
 * a root view and stores fourteen of them in the activity's fields. It also attaches a debouncing
 * click listener to ten views, and every one of these listeners forwards to the activity's single
 * onViewClicked method. The ten clicked views are kept in this object's own fields, because unbind
 * needs them to detach the listeners after it has cleared the activity's fields. The constructor
 * must run after the activity's content view is set, and unbind may run only once.
 */
package com.calvevia.app.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvevia.app.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WarehousAddActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private WarehousAddActivity target;

    /**
     * Clicked views kept so unbind can remove their listeners. Seven of them have no field on the
     * activity, so these fields are the only references used to detach those listeners.
     */
    private View etNodeView;
    private View tvCkSumbitView;
    private View tvNameView;
    private View llCkSelView;
    private View llCkTimeView;
    private View tvCkDepotView;
    private View ivDelView;
    private View tvCkAddGoodsView;
    private View ivCkImgView;
    private View lltCkCodeView;

    /**
     * Uses the window's decor view as the search root, so an id anywhere in the activity's window
     * can be found.
     */
    public WarehousAddActivity_ViewBinding(WarehousAddActivity target){
        this(target,target.getWindow().getDecorView());
    }

    public WarehousAddActivity_ViewBinding(WarehousAddActivity target,View source){
        this.target=target;
        View view;
        // Each findRequiredViewAsType throws IllegalStateException, quoting the description
        // string, if the id is absent or the view is not of the given class. Binding stops at the
        // first failure, and fields set before it stay set.
        target.mTopbar= Utils.findRequiredViewAsType(source,R.id.topbar,"field 'mTopbar'",QMUITopBar.class);
        target.mRv1= Utils.findRequiredViewAsType(source,R.id.rv1,"field 'mRv1'", RecyclerView.class);
        target.mRv2= Utils.findRequiredViewAsType(source,R.id.rv2,"field 'mRv2'",RecyclerView.class);
        target.mTvNumCount=Utils.findRequiredViewAsType(source,R.id.tv_num_count,"field 'mTvNumCount'", TextView.class);
        target.mTvTime=Utils.findRequiredViewAsType(source,R.id.tv_time,"field 'mTvTime'",TextView.class);
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field, and remembered in this object's field for unbind.
        view=Utils.findRequiredView(source,R.id.et_node,"field 'mEtNode' and method 'onViewClicked'");
        target.mEtNode=Utils.castView(view,R.id.et_node,"field 'mEtNode'", TextView.class);
        etNodeView=view;
        // Every listener calls the same onViewClicked, so the activity has to tell clicks apart by
        // view id. The debouncing base class filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNum=Utils.findRequiredViewAsType(source,R.id.tv_num,"field 'mTvNum'",TextView.class);
        target.mTvPrice=Utils.findRequiredViewAsType(source,R.id.tv_price,"field 'mTvPrice'",TextView.class);
        view=Utils.findRequiredView(source,R.id.tv_ck_sumbit,"field 'mTvCkSumbit' and method 'onViewClicked'");
        target.mTvCkSumbit=Utils.castView(view,R.id.tv_ck_sumbit,"field 'mTvCkSumbit'",TextView.class);
        tvCkSumbitView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.tv_name,"field 'tv_name' and method 'onViewClicked'");
        target.tv_name=Utils.castView(view,R.id.tv_name,"field 'tv_name'",TextView.class);
        tvNameView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mImageRv=Utils.findRequiredViewAsType(source,R.id.image_rv,"field 'mImageRv'",RecyclerView.class);
        target.llt_img_show=Utils.findRequiredViewAsType(source,R.id.llt_img_show,"field 'llt_img_show'",LinearLayout.class);
        target.iv_sw=Utils.findRequiredViewAsType(source,R.id.iv_sw,"field 'iv_sw'",ImageView.class);
        target.tv_sw=Utils.findRequiredViewAsType(source,R.id.tv_sw,"field 'tv_sw'",TextView.class);
        // From here on the views are bound only for clicks, so the activity gets no field for
        // them.
        view=Utils.findRequiredView(source,R.id.ll_ck_sel,"method 'onViewClicked'");
        llCkSelView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.ll_ck_time,"method 'onViewClicked'");
        llCkTimeView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.tv_ck_depot,"method 'onViewClicked'");
        tvCkDepotView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.iv_del,"method 'onViewClicked'");
        ivDelView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.tv_ck_add_goods,"method 'onViewClicked'");
        tvCkAddGoodsView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.iv_ck_img,"method 'onViewClicked'");
        ivCkImgView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view=Utils.findRequiredView(source,R.id.llt_ck_code,"method 'onViewClicked'");
        lltCkCodeView=view;
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(){
        // Copies and clears target before any other work, so a repeated call hits the null check
        // and throws instead of running twice.
        WarehousAddActivity target=this.target;
        if(target ==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.mTopbar=null;
        target.mRv1=null;
        target.mRv2=null;
        target.mTvNumCount=null;
        target.mTvTime=null;
        target.mEtNode=null;
        target.mTvNum=null;
        target.mTvPrice=null;
        target.mTvCkSumbit=null;
        target.tv_name=null;
        target.mImageRv=null;
        target.llt_img_show=null;
        target.iv_sw=null;
        target.tv_sw=null;
        // Each anonymous listener captured the constructor's target parameter, not this.target, so
        // detaching it is what stops the views from still reaching the activity.
        etNodeView.setOnClickListener(null);
        etNodeView=null;
        tvCkSumbitView.setOnClickListener(null);
        tvCkSumbitView=null;
        tvNameView.setOnClickListener(null);
        tvNameView=null;
        llCkSelView.setOnClickListener(null);
        llCkSelView=null;
        llCkTimeView.setOnClickListener(null);
        llCkTimeView=null;
        tvCkDepotView.setOnClickListener(null);
        tvCkDepotView=null;
        ivDelView.setOnClickListener(null);
        ivDelView=null;
        tvCkAddGoodsView.setOnClickListener(null);
        tvCkAddGoodsView=null;
        ivCkImgView.setOnClickListener(null);
        ivCkImgView=null;
        lltCkCodeView.setOnClickListener(null);
        lltCkCodeView=null;
    }
}
