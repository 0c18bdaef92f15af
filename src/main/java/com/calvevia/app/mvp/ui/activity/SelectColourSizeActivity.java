/*
 * Lets the user build a colour-by-size grid whose colours, sizes and one status row per
 * colour/size pair live in LitePal tables (TabColourBean, TabSizeBean, TabCkStatusBean); the lists
 * are refilled from those tables rather than kept as the source of truth. rv1 shows colours, rv2
 * shows sizes, each carrying its own adapter of pair cells, and rv3 shows a per-colour select-all
 * row, while ck_all toggles every pair. Actions on specs that have a server id go to the injected
 * presenter, whose answer comes back through checkSpecCanUnSelect or showMessage. The stop_type
 * extra switches between add and edit behaviour.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerSelectColourSizeComponent;
import com.calvevia.app.di.module.SelectColourSizeModule;
import com.calvevia.app.mvp.contract.SelectColourSizeContract;
import com.calvevia.app.mvp.model.bean.ColourLibraryBean;
import com.calvevia.app.mvp.model.bean.TabCkStatusBean;
import com.calvevia.app.mvp.model.bean.TabColourBean;
import com.calvevia.app.mvp.model.bean.TabSizeBean;
import com.calvevia.app.mvp.presenter.SelectColourSizePresenter;
import com.calvevia.app.mvp.ui.adapter.SelectColourPopupAdater;
import com.calvevia.app.mvp.ui.adapter.SelectSizePopupAdater;
import com.calvevia.app.mvp.ui.adapter.SelectTabAllAdapter;
import com.calvevia.app.mvp.ui.adapter.SelectTabCkSizeAdapter;
import com.calvevia.app.mvp.ui.adapter.SelectTabColourAdapter;
import com.calvevia.app.mvp.ui.adapter.SelectTabSizeAdapter;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.ToastTip;
import com.calvevia.app.widget.SelectColourPopup;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class SelectColourSizeActivity extends BaseActivity<SelectColourSizePresenter> implements SelectColourSizeContract.View {
    /**
     * Read once from the stop_type extra; the code compares it with "edit" and "add" to choose how
     * toggles and deletes behave.
     */
    private String mStop_type;
    @BindView(R.id.rv1)
    RecyclerView mRv1;
    @BindView(R.id.rv2)
    RecyclerView mRv2;
    @BindView(R.id.rv3)
    RecyclerView mRv3;
    @BindView(R.id.ll_all_ck)
    LinearLayout ll_all_ck;
    @BindView(R.id.ck_all)
    CheckBox ck_all;
    @BindView(R.id.ll_show)
    LinearLayout ll_show;
    private SelectTabColourAdapter mTabColourAdapter;
    private SelectTabSizeAdapter mTabSizeAdapter;
    private SelectTabAllAdapter mTabAllAdapter;
    /**
     * Index of the pair cell awaiting the presenter's type 1 answer, inside
     * mSelectTabCkSizeAdapter.
     */
    private int mPosition = 0;
    /**
     * Row in the popup's colour or size adapter that the last popup action targeted; read by the
     * type 2 and 3 branches of checkSpecCanUnSelect.
     */
    private int mPos;
    private SelectColourPopupAdater mColourPopupAdater;
    private SelectSizePopupAdater mSizePopupAdater;
    /**
     * The pair-cell adapter of the size row that sent the pending server check; together with
     * mPosition it locates the cell when the answer arrives.
     */
    private SelectTabCkSizeAdapter mSelectTabCkSizeAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view for the module, then injects
        // the presenter; it must run before any mPresenter call.
        DaggerSelectColourSizeComponent
                .builder()
                .appComponent(appComponent)
                .selectColourSizeModule(new SelectColourSizeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_colour_size;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        mTabColourAdapter = new SelectTabColourAdapter(R.layout.item_tab_select_colour);
        mTabSizeAdapter = new SelectTabSizeAdapter(R.layout.item_tab_select_size);
        mTabAllAdapter = new SelectTabAllAdapter(R.layout.item_tab_select_all);
        mStop_type = getIntent().getStringExtra("stop_type");
        // Colours scroll vertically, sizes horizontally and the select-all rows vertically.
        RecyclerViewHelper.initRecyclerViewV(SelectColourSizeActivity.this, mRv1, mTabColourAdapter);
        RecyclerViewHelper.initRecyclerViewH(SelectColourSizeActivity.this, mRv2, false, mTabSizeAdapter);
        RecyclerViewHelper.initRecyclerViewV(SelectColourSizeActivity.this, mRv3, mTabAllAdapter);

        // The footer sits after the last colour and opens the colour library in mode 1, passing on
        // the colour and size lists this screen received; tv_ck_add_color opens the same screen in
        // mode 2.
        View footerView = View.inflate(this, R.layout.layout_colour_footer, null);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectColourSizeActivity.this, ColourLibraryActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("colorList", getIntent().getSerializableExtra("colorList"));
                intent.putExtra("sizeList", getIntent().getSerializableExtra("sizeList"));
                startActivity(intent);
            }
        });
        mTabColourAdapter.addFooterView(footerView);
        mTabAllAdapter.setOnItemClickListener((adapter, view, position) -> {

            //更新全选按钮状态
            mTabAllAdapter.getData().get(position).setAll_ck(!(mTabAllAdapter.getData().get(position).isAll_ck()));
            String colour_name = mTabAllAdapter.getData().get(position).getColour_name();

            ContentValues values = new ContentValues();
            //判断当前页面是由添加页面OR编辑页面跳转过来
            if (mStop_type.equals("edit")) {
                values.put("ck_status", true);
            } else {
                // In edit mode every tap writes true, so a row can be selected from here but never
                // cleared; in add mode the stored value follows the toggled flag.
                values.put("ck_status", mTabAllAdapter.getData().get(position).isAll_ck());
            }

            // Only pairs of this colour that are neither st_status nor waiting on the server
            // (sel_status) are touched, and the booleans are matched as "0"/"1" because that is
            // how LitePal stores them.
            LitePal.updateAll(TabCkStatusBean.class, values, "colour_name = ? and st_status = ? and sel_status = ?", colour_name, "0", "0");

            setChecked(); //判断是否全选

            // The size list holds the pair cells, so it is redrawn to show the new check states.
            mTabSizeAdapter.notifyDataSetChanged();

        });

        // Adapter and position are stored when a server check is sent so the presenter's reply
        // (type 1) can find that cell again.
        mTabSizeAdapter.setListener((adapter, position) -> {
            // Cells flagged st_status are never toggled from the grid.
            if (adapter.getData().get(position).isSt_status())
                return;

            // sel_status marks a cell already waiting on the server, so a second tap is ignored
            // until the answer clears the flag.
            if (adapter.getData().get(position).isSel_status())
                return;

            // Unchecking a pair whose colour and size both have server ids needs the server's
            // approval; checking a pair, or unchecking one that has a zero id, is handled locally
            // below.
            if (!adapter.getData().get(position).isSel_status() && adapter.getData().get(position).isCk_status() &&
                    adapter.getData().get(position).getColour_id() != 0 && adapter.getData().get(position).getSize_id() != 0) {
                this.mSelectTabCkSizeAdapter = adapter;
                this.mPosition = position;
                mPresenter.checkSpecCanUnSelect(adapter.getData().get(position).getColour_id(), Integer.valueOf(getIntent().getStringExtra("goods_id")), adapter.getData().get(position).getSize_id(), 1);
                // The cell is locked in memory and in the database before the answer arrives; the
                // type 1 branch of checkSpecCanUnSelect unlocks it and flips ck_status.
                adapter.getData().get(position).setSel_status(true);
                TabCkStatusBean bean = new TabCkStatusBean();
                bean.setSel_status(true);
                bean.update(adapter.getData().get(position).getId());
                return;
            }

            TabCkStatusBean bean = new TabCkStatusBean();
            //代表选中状态
            if (adapter.getData().get(position).isCk_status()) {
                // LitePal's update skips fields that hold Java default values, so writing false
                // needs setToDefault rather than setCk_status(false).
                bean.setToDefault("ck_status");
            } else {
                //代表没有选中
                bean.setCk_status(true);
            }
            bean.update(adapter.getData().get(position).getId());
            //同步更新列表中的选中状态
            adapter.getData().get(position).setCk_status(!(adapter.getData().get(position).isCk_status()));

            adapter.notifyItemChanged(position);
            //判断是否全选了
            setChecked();
        });
    }

    private void setChecked() {
        // Select-all holds when the checked free pairs equal all possible pairs minus the
        // st_status ones. Example: 3 colours × 4 sizes = 12 pairs, 2 with st_status 1 leaves 10,
        // so ck_all is ticked only when 10 rows have st_status 0 and ck_status 1.
        if ((LitePal.findAll(TabColourBean.class).size() * LitePal.findAll(TabSizeBean.class).size()) -
                LitePal.where("st_status = ?", "1")
                        .count(TabCkStatusBean.class)
                == LitePal.where("st_status = ? and ck_status = ?", "0", "1").count(TabCkStatusBean.class)) {
            KLog.e("全选了");
            ck_all.setChecked(true);
        } else {
            KLog.e("没有全选");
            ck_all.setChecked(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The presenter reports a finished edit with this message; the lists are refilled from the
        // tables, and the select-all column is emptied unless both colours and sizes exist.
        if (message.equals("editColourSize")) {
            //编辑尺码信息
            mTabSizeAdapter.setNewData(LitePal.findAll(TabSizeBean.class));
            mTabColourAdapter.setNewData(LitePal.findAll(TabColourBean.class));
            if (!(LitePal.findAll(TabColourBean.class).isEmpty()) && !(LitePal.findAll(TabSizeBean.class).isEmpty())) {
                mTabAllAdapter.setNewData(LitePal.findAll(TabColourBean.class));

            } else {
                mTabAllAdapter.setNewData(new ArrayList<>());

            }
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils to start.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_ck_back, R.id.iv_ck_edit, R.id.ck_all, R.id.add_colour, R.id.del_colour, R.id.add_size, R.id.del_size, R.id.del_status, R.id.tv_ck_add_color})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_status:
                // Clears every pair status row but leaves colours and sizes, so the grid shows
                // pairs that have no stored status until colours or sizes are added again.
                LitePal.deleteAll(TabCkStatusBean.class);
                break;
            case R.id.add_colour:
                List<TabColourBean> list = new ArrayList<>();
                //先向颜色表里添加数据
                for (int i = 0; i < 5; i++) {
                    // Saved first so that the new colours exist in their table before their pair
                    // rows are built.
                    list.add(new TabColourBean(0, 0, "红色" + i, ""));
                }
                LitePal.saveAll(list);
                //把数据追加到状态表中
                List<TabCkStatusBean> statusList = new ArrayList<>();
                // With no sizes there are no pairs, so no status rows are written. Pairs are built
                // only for the five new colours.
                if (!(LitePal.findAll(TabSizeBean.class).isEmpty())) {
                    // Each new colour is paired with each stored size; with 3 stored sizes, 5 × 3
                    // = 15 status rows are written, all unchecked.
                    for (TabColourBean colorBean : list) {
                        for (TabSizeBean sizeBean : LitePal.findAll(TabSizeBean.class)) {
                            TabCkStatusBean bean = new TabCkStatusBean(0, 0, colorBean.getColour_name(), sizeBean.getSize_name(), false, false);
                            statusList.add(bean);
                        }
                    }

                }

                LitePal.saveAll(statusList);
                mTabSizeAdapter.notifyDataSetChanged();
                //判断中部全选按钮是否显示出来
                if (!(LitePal.findAll(TabColourBean.class).isEmpty()) && !(LitePal.findAll(TabSizeBean.class).isEmpty())) {
                    // Unlike getData, this leaves the select-all list unchanged when one table is
                    // empty.
                    mTabAllAdapter.setNewData(LitePal.findAll(TabColourBean.class));

                }
                mTabColourAdapter.setNewData(LitePal.findAll(TabColourBean.class));
                break;
            case R.id.add_size:
                List<TabSizeBean> lists = new ArrayList<>();
                //先向尺码表里添加数据
                for (int i = 0; i < 5; i++) {
                    lists.add(new TabSizeBean(0, 0, "", "XL" + i, false));
                }
                LitePal.saveAll(lists);
                //把数据追加到状态表中
                List<TabCkStatusBean> statusLists = new ArrayList<>();
                // Same pairing as for colours: every stored colour with each of the new sizes.
                if (!(LitePal.findAll(TabColourBean.class).isEmpty())) {
                    // Here the loop runs over all stored colours, since the new sizes are already
                    // saved. Example: 2 colours give 2 × 5 = 10 new rows.
                    for (TabColourBean colorBean : LitePal.findAll(TabColourBean.class)) {
                        for (TabSizeBean sizeBean : lists) {
                            TabCkStatusBean bean = new TabCkStatusBean(0, 0, colorBean.getColour_name(), sizeBean.getSize_name(), false, false);
                            statusLists.add(bean);
                        }
                    }

                }
                LitePal.saveAll(statusLists);
                //判断中部全选按钮是否显示出来
                if (!(LitePal.findAll(TabColourBean.class).isEmpty()) && !(LitePal.findAll(TabSizeBean.class).isEmpty())) {
                    mTabAllAdapter.setNewData(LitePal.findAll(TabColourBean.class));

                }

                mTabSizeAdapter.setNewData(LitePal.findAll(TabSizeBean.class));
                break;
            //删除颜色
            case R.id.del_colour:
                // The colour table is cleared, together with the status rows, which are keyed by
                // colour name.
                LitePal.deleteAll(TabColourBean.class);
                LitePal.deleteAll(TabCkStatusBean.class);
                mTabColourAdapter.setNewData(LitePal.findAll(TabColourBean.class));
                break;
            //删除尺码
            case R.id.del_size:
                // Like the colour delete, this clears every status row, while the colour table
                // stays as it is.
                LitePal.deleteAll(TabSizeBean.class);
                LitePal.deleteAll(TabCkStatusBean.class);
                mTabSizeAdapter.setNewData(LitePal.findAll(TabSizeBean.class));
                break;
            //-------最左侧全选-----
            case R.id.ck_all:
                for (TabCkStatusBean bean : LitePal.findAll(TabCkStatusBean.class)) {
                    TabCkStatusBean statusBean = new TabCkStatusBean();
                    // Pairs that are st_status or waiting on the server keep their stored state;
                    // statusBean then has no field set, so its update changes nothing.
                    if (!(bean.isSt_status()) && !(bean.isSel_status())) {
                        //在修改页面传过来全部是true状态---直接点击全选会都改成true
                        if (mStop_type.equals("edit")) {
                            //判断该按钮是否被选中
                            if (ck_all.isChecked()) {
                                //更新全选状态表
                                statusBean.setCk_status(true);
                            }
                        } else {
                            //正常判断是否是全选
                            if (ck_all.isChecked()) {
                                //更新全选状态表
                                statusBean.setCk_status(true);
                            } else {
                                //更新全选状态表为false
                                statusBean.setToDefault("ck_status");
                            }
                        }


                    }
                    // Updates by primary key, so each status row is visited exactly once.
                    statusBean.update(bean.getId());
                }

                //----这个循环是用来判断中部全选的选中状态---
                for (TabColourBean b : mTabAllAdapter.getData()) {

                    //在修改页面传过来全部是true状态---直接点击全选会都改成true
                    if (mStop_type.equals("edit")) {
                        b.setAll_ck(true);
                    } else {
                        //正常判断是否是全选
                        b.setAll_ck(ck_all.isChecked());
                    }
                }
                // Refilling the size list redraws the pair cells with the states just written.
                mTabSizeAdapter.setNewData(LitePal.findAll(TabSizeBean.class));

                break;
            case R.id.tv_ck_add_color:
                Intent intent = new Intent(SelectColourSizeActivity.this, ColourLibraryActivity.class);
                intent.putExtra("colorList", getIntent().getSerializableExtra("colorList"));
                intent.putExtra("sizeList", getIntent().getSerializableExtra("sizeList"));
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.iv_ck_back:
                finish();
                break;
            case R.id.iv_ck_edit:
                // The popup is refused only when both tables are empty; with just colours or just
                // sizes it still opens.
                if (LitePal.findAll(TabColourBean.class).isEmpty() && LitePal.findAll(TabSizeBean.class).isEmpty()) {
                    ToastTip.show(SelectColourSizeActivity.this, "请添加颜色和尺码信息");
                    return;
                }
                SelectColourPopup popup = new SelectColourPopup(SelectColourSizeActivity.this, SelectColourSizeActivity.this, mStop_type);
                // The popup's adapters and row are stored first because the delete path finishes
                // later, in checkSpecCanUnSelect, which reads them back.
                popup.setListener((action, type, colourAdapter, sizeAdapter, pos, specId, name) -> {
                    mColourPopupAdater = colourAdapter;
                    mSizePopupAdater = sizeAdapter;
                    mPos = pos;
                    //点击保存触发
                    if (action.equals("save")) {
                        // The trailing 2 is passed on to the presenter; the reply for an edit
                        // arrives as the editColourSize message in showMessage.
                        mPresenter.editColourSize(specId, name, type, 2);

                    }
                    //点击删除触发
                    if (action.equals("del")) {
                        if (mStop_type.equals("add")) {
                            // In add mode no server check is made; the lists and visibility flags
                            // are just rebuilt from the tables.
                            getData();
                        }
                        if (mStop_type.equals("edit")) {
                            //代表删除的是颜色
                            if (type == 1) {
                                // A colour id of 0 has no server record, so deletion skips the
                                // presenter and calls the type 2 branch directly.
                                if (colourAdapter.getData().get(pos).getColour_id() == 0) {
                                    checkSpecCanUnSelect(0, 0, 2);
                                } else {
                                    mPresenter.checkSpecCanUnSelect(colourAdapter.getData().get(pos).getColour_id(), Integer.valueOf(getIntent().getStringExtra("goods_id")), 0, 2);
                                }

                            } else {
                                //代表删除的是尺码
                                if (sizeAdapter.getData().get(pos).getSize_id() == 0) {
                                    // Same for sizes: a zero size id goes straight to the type 3
                                    // local deletion.
                                    checkSpecCanUnSelect(0, 0, 3);
                                } else {
                                    mPresenter.checkSpecCanUnSelect(0, Integer.valueOf(getIntent().getStringExtra("goods_id")), sizeAdapter.getData().get(pos).getSize_id(), 3);
                                }
                            }
                        }
                    }
                });
                popup.showPopupWindow();
                break;
        }


    }

    /**
     * Reloads all three lists from the tables; the select-all column and ll_all_ck appear only
     * when both colours and sizes exist, and ll_show only when both are empty.
     */
    private void getData() {
        //这里重新给列表设置数据源是为了获取数据库中数据
        mTabSizeAdapter.setNewData(LitePal.findAll(TabSizeBean.class));
        mTabColourAdapter.setNewData(LitePal.findAll(TabColourBean.class));
        //这里是为了控制右侧需要判断什么时候显示 ， 当左右列表都有数据时再进行展示
        if (!(LitePal.findAll(TabColourBean.class).isEmpty()) && !(LitePal.findAll(TabSizeBean.class).isEmpty())) {
            mTabAllAdapter.setNewData(LitePal.findAll(TabColourBean.class));
            ll_all_ck.setVisibility(View.VISIBLE);
        } else {
            // Emptying the select-all list here keeps it from showing colours after every size has
            // been deleted.
            mTabAllAdapter.setNewData(new ArrayList<>());
            ll_all_ck.setVisibility(View.INVISIBLE);
        }

        if (LitePal.findAll(TabColourBean.class).isEmpty() && LitePal.findAll(TabSizeBean.class).isEmpty()) {
            ll_show.setVisibility(View.VISIBLE);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadData(ColourLibraryBean bean) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //这里重新给列表设置数据源是为了获取数据库中数据
        mTabSizeAdapter.setNewData(LitePal.findAll(TabSizeBean.class));
        mTabColourAdapter.setNewData(LitePal.findAll(TabColourBean.class));
        //这里是为了控制右侧需要判断什么时候显示 ， 当左右列表都有数据时再进行展示
        if (!(LitePal.findAll(TabColourBean.class).isEmpty()) && !(LitePal.findAll(TabSizeBean.class).isEmpty())) {
            mTabAllAdapter.setNewData(LitePal.findAll(TabColourBean.class));
            ll_all_ck.setVisibility(View.VISIBLE);
        } else {
            ll_all_ck.setVisibility(View.INVISIBLE);
        }

        if (LitePal.findAll(TabColourBean.class).isEmpty() && LitePal.findAll(TabSizeBean.class).isEmpty()) {
            ll_show.setVisibility(View.VISIBLE);
        } else {
            ll_show.setVisibility(View.GONE);
        }
    }


    //type 1 切换规格选中状态，2删除颜色，3删除尺码
    @Override
    public void checkSpecCanUnSelect(int colour_id, int sizeId, int type) {
        if (type == 1) {
            TabCkStatusBean bean = new TabCkStatusBean();
            //代表选中状态
            if (mSelectTabCkSizeAdapter.getData().get(mPosition).isCk_status()) {
                bean.setToDefault("ck_status");
            } else {
                //代表没有选中
                bean.setCk_status(true);
            }
            // Clearing sel_status ends the lock set when the check was sent, so the cell can be
            // tapped again.
            bean.setToDefault("sel_status");
            bean.update(mSelectTabCkSizeAdapter.getData().get(mPosition).getId());
            mSelectTabCkSizeAdapter.getData().get(mPosition).setSel_status(false);
            //同步更新列表中的选中状态
            mSelectTabCkSizeAdapter.getData().get(mPosition).setCk_status(!(mSelectTabCkSizeAdapter.getData().get(mPosition).isCk_status()));

            mSelectTabCkSizeAdapter.notifyItemChanged(mPosition);
        }
        if (type == 2) {
            // The colour row is removed by id, and its pairs are removed by name because status
            // rows hold names, not ids.
            LitePal.deleteAll(TabColourBean.class, "id = ? ", mColourPopupAdater.getData().get(mPos).getId() + "");
            LitePal.deleteAll(TabCkStatusBean.class, "colour_name = ? ", mColourPopupAdater.getData().get(mPos).getColour_name());
            // The popup adapter drops the row directly; getData then refreshes the activity's
            // lists from the tables.
            mColourPopupAdater.remove(mPos);
            getData();
        }
        if (type == 3) {
            // Mirrors the colour branch, keyed by size id and size name.
            LitePal.deleteAll(TabSizeBean.class, "id = ? ", mSizePopupAdater.getData().get(mPos).getId() + "");
            LitePal.deleteAll(TabCkStatusBean.class, "size_name = ? ", mSizePopupAdater.getData().get(mPos).getSize_name());
            mSizePopupAdater.remove(mPos);
            getData();
        }
    }
}
