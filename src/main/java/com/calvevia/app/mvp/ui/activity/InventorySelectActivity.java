/*
 * Lets the user edit the stock counts of one item in one warehouse. It loads the LitePal row
 * matching the intent's depot_id and parses its JSON into a StockBean. The parent groups appear in
 * a four-column grid (mRv1), and the selected group's entries appear in a vertical list (mRv2).
 * Per-row buttons, whole-group buttons and a number popup change the counts, and each change calls
 * setNum to refresh the totals. Submit builds a new StockBean from the grid's data and writes the
 * JSON and total back to the same row. mPosition links the two lists: handlers index that group's
 * sizeList by the list row's position, so both must keep the same order.
 */
package com.calvevia.app.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerInventoryComponent;
import com.calvevia.app.di.module.InventoryModule;
import com.calvevia.app.mvp.contract.InventoryContract;
import com.calvevia.app.mvp.model.bean.InventoryBean;
import com.calvevia.app.mvp.model.bean.StockBean;
import com.calvevia.app.mvp.presenter.InventoryPresenter;
import com.calvevia.app.mvp.ui.adapter.InventorySelect1Adapter;
import com.calvevia.app.mvp.ui.adapter.InventorySelect2Adapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.utils.SoftKeyBoardListener;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.InventoryPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.shehuan.niv.NiceImageView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.LitePal;

public class InventorySelectActivity extends BaseActivity<InventoryPresenter> implements InventoryContract.View {

    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.tv_sum)
    TextView mTvSum;
    @BindView(R.id.tv_ck_submit)
    TextView mTvCkSubmit;
    @BindView(R.id.ll_input)
    LinearLayout ll_input;
    @BindView(R.id.iv_img)
    NiceImageView mIvImg;
    @BindView(R.id.tv_item_no)
    TextView mTvItemNo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_display)
    TextView mTvDisplay;

    private String mDepot_id;   //仓库id
    private String mDepot_num;   //仓库总数
    private String mTitle;
    /**
     * Index of the group selected in mRv1; starts at 0 to match the group preselected in initData.
     */
    private int mPosition = 0;
    /**
     * Set from the intent; here they only choose the header labels and, for mLockSize, whether the
     * groups are pivoted by entry id.
     */
    private boolean mLockColor;
    private boolean mLockSize;
    /**
     * True once a whole-group button has loaded mRv2 with copies, so per-row edits must also
     * update the copy. A group tap resets it, because mRv2 then holds that group's own entry
     * objects.
     */
    private boolean mBtn_type = false;
    private InventoryPopup mInventoryPopup;

    private InventorySelect1Adapter mSelect1Adapter;
    private InventorySelect2Adapter mSelect2Adapter;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerInventoryComponent
                .builder()
                .appComponent(appComponent)
                .inventoryModule(new InventoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return R.layout.activity_inventory_select;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        //界面初始化后，就设置默认为AdjustResize
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Assumes a row exists for this id; when none matches, get(0) throws
        // IndexOutOfBoundsException.
        mDepot_id = getIntent().getStringExtra("depot_id");
        mDepot_num = getIntent().getStringExtra("depot_num");

        List<InventoryBean> inventoryBeans = LitePal.where("inventory_id = ?", mDepot_id).find(InventoryBean.class);
        String inventoryJson = inventoryBeans.get(0).getDepot();
        StockBean inventoryData2 = new Gson().fromJson(inventoryJson, StockBean.class);

        mTitle = getIntent().getStringExtra("title");
        initTopBar(mTopbar, mTitle);
        String img = getIntent().getStringExtra("img");
        String number = getIntent().getStringExtra("number");
        String content = getIntent().getStringExtra("content");
        String price = getIntent().getStringExtra("price");
        mLockColor = getIntent().getBooleanExtra("lockColor", false);

        // Runs when the color is locked or the first group is named "均色": it sets both header
        // labels and shows mTvDisplay.
        if (mLockColor || inventoryData2.getSizeParentList().get(0).getName().equals("均色")) {
            mTvColor.setText("颜色");
            mTvSize.setText("规格");
            mTvDisplay.setVisibility(View.VISIBLE);
        }

        mLockSize = getIntent().getBooleanExtra("lockSize", false);
        // Uses the opposite label pair; because it runs second, its labels win when both
        // conditions hold.
        if (mLockSize || inventoryData2.getSizeParentList().get(0).getName().equals("均码")) {
            mTvColor.setText("规格");
            mTvSize.setText("颜色");
            mTvDisplay.setVisibility(View.VISIBLE);

        }

        RequestOptions options = new RequestOptions();
        options.error(R.drawable.ic_no_img);
        options.placeholder(R.drawable.ic_no_img);
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(img).apply(options).into(mIvImg);
        mTvItemNo.setText("货号: " + number);
        mTvName.setText(content);
        mTvPrice.setText(price);
        mSelect1Adapter = new InventorySelect1Adapter(R.layout.item_inventory_sel1);
        //第一层
        RecyclerViewHelper.initRecyclerViewG(this, mRv1, mSelect1Adapter, 4);
        //关键代码（统一规格）
        List<StockBean.SizeParentListBean> sizeParentList = inventoryData2.getSizeParentList();
        // Pivots groups by entry id, so each distinct entry becomes a group listing the original
        // groups as its entries. Example: A(id 1) holds S(id 7, num 2) and M(id 8, num 3), and
        // B(id 2) holds S(id 7, num 4). This gives group S(id 7) with entries A=2 and B=4, plus
        // group M(id 8) with entry A=3. The group's own num comes from the first occurrence only.
        if (mLockSize) {
            HashMap<Integer, StockBean.SizeParentListBean> map = new HashMap<>();
            for (StockBean.SizeParentListBean fParent : sizeParentList) {
                for (int item = 0; item < fParent.getSizeList().size(); item++) {
                    // A later occurrence of an already seen entry id appends one more entry to
                    // that group; the first occurrence creates the group in the else branch.
                    if (map.get(fParent.getSizeList().get(item).getId()) != null) {
                        StockBean.SizeParentListBean sizeParentListBean = map.get(fParent.getSizeList().get(item).getId());

                        List<StockBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();

                        StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                        sizeListBean.setSizeName(fParent.getName());
                        sizeListBean.setNum(fParent.getSizeList().get(item).getNum());
                        sizeListBean.setId(fParent.getId());
                        sizeList.add(sizeListBean);

                        map.put(fParent.getSizeList().get(item).getId(), sizeParentListBean);

                    }else {
                        StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
                        sizeParentListBean.setName(fParent.getSizeList().get(item).getSizeName());
                        sizeParentListBean.setNum(fParent.getSizeList().get(item).getNum());
                        sizeParentListBean.setId(fParent.getSizeList().get(item).getId());

                        List<StockBean.SizeParentListBean.SizeListBean> sizeLists = new ArrayList<>();

                        StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                        sizeListBean.setSizeName(fParent.getName());
                        sizeListBean.setId(fParent.getId());
                        sizeListBean.setNum(fParent.getSizeList().get(item).getNum());
                        sizeLists.add(sizeListBean);

                        sizeParentListBean.setSizeList(sizeLists);
                        map.put(fParent.getSizeList().get(item).getId(), sizeParentListBean);
                    }

                }

            }
            // The list is cleared and refilled in place, so any holder of this list object sees
            // the pivoted groups. Their order follows HashMap iteration, not the input order.
            sizeParentList.clear();

            KLog.e(map.toString());
            for (Integer key : map.keySet()) {
                sizeParentList.add(map.get(key));
            }
        }

        // Preselects the first group, matching mPosition = 0; an empty group list throws here.
        sizeParentList.get(0).setSelect(true);
        mSelect1Adapter.setNewData(sizeParentList);

        mSelect1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mRv2 is reloaded with the tapped group's own sizeList, so per-row edits change
                // the grid's objects directly.
                mPosition = position;
                mBtn_type = false;
                for (StockBean.SizeParentListBean sizeParentListBean : mSelect1Adapter.getData()) {
                    sizeParentListBean.setSelect(false);

                }
                mSelect1Adapter.getData().get(position).setSelect(true);
                mSelect1Adapter.notifyDataSetChanged();
                mSelect2Adapter.setNewData(mSelect1Adapter.getData().get(position).getSizeList());
            }
        });
        mSelect2Adapter = new InventorySelect2Adapter(R.layout.item_inventory_sel2);
        RecyclerViewHelper.initRecyclerViewV(this, mRv2, mSelect2Adapter);
        mSelect2Adapter.setNewData(inventoryData2.getSizeParentList().get(0).getSizeList());
        mSelect2Adapter.setListener(new InventorySelect2Adapter.OnListener() {
            @Override
            public void onItemClick(int num, int position) {
                // Commits a count typed in a row to the grid's entry. mPosition is the group whose
                // entries mRv2 shows.
                mSelect1Adapter.getData().get(mPosition).getSizeList().get(position).setNum(num);
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.getData().get(position).setEdit_status(false);
                setNum();

            }
        });
        mSelect2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // sizeListBean1 is the grid's entry and sizeListBean2 is the row's entry. They are
                // the same object unless a whole-group button replaced the rows with copies.
                StockBean.SizeParentListBean.SizeListBean sizeListBean1 = mSelect1Adapter.getData().get(mPosition).getSizeList().get(position);
                StockBean.SizeParentListBean.SizeListBean sizeListBean2 = mSelect2Adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_ck_reduce:
                        for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect2Adapter.getData()) {
                            sizeListBean.setEdit_status(false);
                        }
                        mSelect2Adapter.getData().get(position).setEdit_status(true);
                            // Floors at zero: 1 or 0 becomes 0, and 5 becomes 4. The row entry is
                            // decremented separately only when mBtn_type marks it as a copy;
                            // otherwise one decrement would count twice.
                            if (sizeListBean2.getNum() <= 1) {
                                sizeListBean1.setNum(0);
                                sizeListBean2.setNum(0);
                            } else {
                                sizeListBean1.setNum(sizeListBean1.getNum() - 1);
                                if (mBtn_type) {
                                    sizeListBean2.setNum(sizeListBean2.getNum() - 1);
                                }
                            }

                        // The full refresh after setNum is needed because edit_status changed on
                        // every row, not just this one.
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect2Adapter.notifyItemChanged(position);
                        setNum();
                        mSelect2Adapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_ck_add:
                        for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect2Adapter.getData()) {
                            sizeListBean.setEdit_status(false);
                        }
                        mSelect2Adapter.getData().get(position).setEdit_status(true);
                            sizeListBean1.setNum(sizeListBean1.getNum() + 1);
                            // The copy is incremented only when it is a distinct object, as in the
                            // reduce case.
                            if (mBtn_type) {
                                sizeListBean2.setNum(sizeListBean2.getNum() + 1);
                            }
                        mSelect1Adapter.notifyItemChanged(mPosition);
                        mSelect2Adapter.notifyItemChanged(position);
                        setNum();
                        mSelect2Adapter.notifyDataSetChanged();

                        break;
                    // Opens a popup with the current group name, the entry name and the count. Its
                    // callback writes the result back to both entries.
                    case R.id.tv_number:
                        for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect2Adapter.getData()) {
                            sizeListBean.setEdit_status(false);
                        }
                        mSelect2Adapter.getData().get(position).setEdit_status(true);
                        String color;
                        String size;
                            color = mSelect1Adapter.getData().get(mPosition).getName();
                            size = mSelect2Adapter.getData().get(position).getSizeName();
                        String num = mSelect2Adapter.getData().get(position).getNum() + "";
                        mInventoryPopup = new InventoryPopup(InventorySelectActivity.this, mLockColor, mLockSize, color, size, num);
                        mInventoryPopup.setBackPressEnable(false);
                        mInventoryPopup.showPopupWindow();
                        mInventoryPopup.setListener(new InventoryPopup.OnListener() {
                            @Override
                            public void onItemClick(String num) {
                                // position is captured from the click. Integer.valueOf throws
                                // NumberFormatException if the popup returns non-numeric text.
                                mSelect2Adapter.getData().get(position).setNum(Integer.valueOf(num));
                                mSelect1Adapter.getData().get(mPosition).getSizeList().get(position).setNum(Integer.valueOf(num));
                                mSelect1Adapter.notifyItemChanged(mPosition);
                                setNum();
                                mSelect2Adapter.notifyItemChanged(position);
                            }
                        });
                        mSelect2Adapter.notifyDataSetChanged();
                }
            }
        });
        // Hides the input bar while the soft keyboard is shown and restores it when the keyboard
        // hides.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ll_input.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                ll_input.setVisibility(View.VISIBLE);
            }
        });
        // Shows the starting total for the loaded data.
        setNum();
    }

    /**
     * Sums every entry count across every group in the grid's data, not mRv2's copies. Example:
     * groups [2, 3] and [4] give 9. The "件" suffix written to mTvNumber is stripped again on
     * submit, so its format must stay in step.
     */
    private void setNum() {
        int numSum = 0;
        for (int i = 0; i < mSelect1Adapter.getData().size(); i++) {
            for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(i).getSizeList()) {
                numSum += sizeListBean.getNum();
            }
        }
        mTvSum.setText("库存合计: " + numSum + "件");
        mTvNumber.setText(numSum + "件");
    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    @Override
    public void loadData(List<InventoryBean> datas) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers after the base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 注意拷贝对象(即新建new对象 然后把原对象值拷贝给新对象)
     */
    @OnClick({R.id.tv_ck_reduce, R.id.tv_ck_add, R.id.tv_ck_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ck_reduce:
                // Decrements each entry of the selected group, floored at zero, and loads mRv2
                // with new copies. mBtn_type is set so later per-row edits update both objects.
                mBtn_type = true;
                //需要更新数据哟
                List<StockBean.SizeParentListBean.SizeListBean> sizeData = new ArrayList<>();
                for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    StockBean.SizeParentListBean.SizeListBean sizeList = new StockBean.SizeParentListBean.SizeListBean();
                    sizeList.setId(sizeListBean.getId());
                    if (sizeListBean.getNum() <= 1) {
                        sizeList.setNum(0);
                        sizeListBean.setNum(0);
                    } else {
                        sizeList.setNum(sizeListBean.getNum() - 1);
                        sizeListBean.setNum(sizeListBean.getNum() - 1);
                    }
                    sizeList.setSizeName(sizeListBean.getSizeName());
                    sizeList.setEdit_status(false);
                    sizeData.add(sizeList);
                }
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(sizeData);
                setNum();
                break;
            case R.id.tv_ck_add:
                // Increments each entry of the selected group by one and shows copies in mRv2, as
                // the reduce branch does.
                mBtn_type = true;
                List<StockBean.SizeParentListBean.SizeListBean> sizeListAdd = new ArrayList<>();
                for (StockBean.SizeParentListBean.SizeListBean sizeListBean : mSelect1Adapter.getData().get(mPosition).getSizeList()) {
                    StockBean.SizeParentListBean.SizeListBean sizeList = new StockBean.SizeParentListBean.SizeListBean();
                    sizeList.setId(sizeListBean.getId());
                    sizeList.setNum(sizeListBean.getNum() + 1);
                    sizeList.setSizeName(sizeListBean.getSizeName());
                    sizeList.setEdit_status(false);
                    sizeListBean.setNum(sizeListBean.getNum() + 1);
                    sizeListAdd.add(sizeList);
                }
                mSelect1Adapter.notifyItemChanged(mPosition);
                mSelect2Adapter.setNewData(sizeListAdd);
                setNum();
                break;
            case R.id.tv_ck_submit:

                // Copies the list but not its elements, so clearing the flags below also clears
                // them on the grid's objects.
                List<StockBean.SizeParentListBean> inventoryData = new ArrayList<>(mSelect1Adapter.getData());
                // Applies the same pivot as initData to the pivoted data. Entry ids become the
                // original group ids again, so the stored JSON keeps its original group-to-entry
                // layout. Group order may differ.
                if (mLockSize) {
                    HashMap<Integer, StockBean.SizeParentListBean> map = new HashMap<>();
                    for (StockBean.SizeParentListBean fParent : inventoryData) {
                        for (int item = 0; item < fParent.getSizeList().size(); item++) {
                            if (map.get(fParent.getSizeList().get(item).getId()) != null) {
                                StockBean.SizeParentListBean sizeParentListBean = map.get(fParent.getSizeList().get(item).getId());

                                List<StockBean.SizeParentListBean.SizeListBean> sizeList = sizeParentListBean.getSizeList();

                                StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                                sizeListBean.setSizeName(fParent.getName());
                                sizeListBean.setNum(fParent.getSizeList().get(item).getNum());
                                sizeListBean.setId(fParent.getId());
                                sizeList.add(sizeListBean);

                                map.put(fParent.getSizeList().get(item).getId(), sizeParentListBean);

                            }else {
                                StockBean.SizeParentListBean sizeParentListBean = new StockBean.SizeParentListBean();
                                sizeParentListBean.setName(fParent.getSizeList().get(item).getSizeName());
                                sizeParentListBean.setNum(fParent.getSizeList().get(item).getNum());
                                sizeParentListBean.setId(fParent.getSizeList().get(item).getId());

                                List<StockBean.SizeParentListBean.SizeListBean> sizeLists = new ArrayList<>();

                                StockBean.SizeParentListBean.SizeListBean sizeListBean = new StockBean.SizeParentListBean.SizeListBean();
                                sizeListBean.setSizeName(fParent.getName());
                                sizeListBean.setId(fParent.getId());
                                sizeListBean.setNum(fParent.getSizeList().get(item).getNum());
                                sizeLists.add(sizeListBean);

                                sizeParentListBean.setSizeList(sizeLists);
                                map.put(fParent.getSizeList().get(item).getId(), sizeParentListBean);
                            }

                        }

                    }
                    inventoryData.clear();

                    KLog.e(map.toString());
                    for (Integer key : map.keySet()) {
                        inventoryData.add(map.get(key));
                    }
                }

                StockBean StockBean = new StockBean();
                StockBean.setSizeParentList(inventoryData);

                // Clears the UI-only selection and edit flags so they are not stored in the JSON.
                for (StockBean.SizeParentListBean sizeParentListBean : StockBean.getSizeParentList()) {
                    sizeParentListBean.setSelect(false);
                    for (StockBean.SizeParentListBean.SizeListBean sizeListBean : sizeParentListBean.getSizeList()) {
                        sizeListBean.setEdit_status(false);
                    }
                }
                // 更新数据
                String str = new Gson().toJson(StockBean);
                // The total is read back from the label that setNum last wrote.
                String num = mTvNumber.getText().toString().replace("件", "");
                InventoryBean todo = new InventoryBean();
                todo.setNumber(num);
                todo.setDepot(str);
                // updateAll returns the number of rows changed; only exactly one counts as
                // success.
                int i = todo.updateAll("inventory_id = ?", mDepot_id);
                // The "onResume" flag is written before the result is checked, so it is set even
                // when the update fails.
                RxSPTool.putString(this, "onResume", "1");

                // On success the screen closes; on failure it stays open with the edits kept.
                if (i == 1) {
                    ToastTip.show(this, "编辑" + mTitle + "仓库成功");
                    finish();
                } else {
                    ToastTip.show(this, "编辑" + mTitle + "仓库失败");
                }
                break;
        }
    }

    @Override
    public void loadAddData(InventoryBean datas) {

    }
}
