/*
 * Lets the user pick or maintain goods categories arranged in three nested levels. initData asks
 * the presenter for the whole tree, which comes back through loadData into the top-level adapter.
 * Tapping a top-level row saves its id and name to shared preferences and closes the screen. A
 * row's child view, or one of the nested level-2 and level-3 callbacks, records the level in
 * mCategory, the row in mPosition and the nested adapter, then opens an action menu whose add and
 * edit choices open an input popup that calls the presenter. Results return through loadSetData
 * for additions and through showMessage for edits and deletions, and both read the same mCategory
 * and mPosition, so those must not change between a request and its reply.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseActivity;
import com.calvevia.app.di.component.DaggerDepotCategoryComponent;
import com.calvevia.app.di.module.DepotCategoryModule;
import com.calvevia.app.mvp.contract.DepotCategoryContract;
import com.calvevia.app.mvp.model.bean.DepotCategoryBean;
import com.calvevia.app.mvp.presenter.DepotCategoryPresenter;
import com.calvevia.app.mvp.ui.adapter.DepotCategory1Adpater;
import com.calvevia.app.mvp.ui.adapter.DepotCategory2Adpater;
import com.calvevia.app.mvp.ui.adapter.DepotCategory3Adpater;
import com.calvevia.app.utils.LoadingDialog;
import com.calvevia.app.utils.RecyclerViewHelper;
import com.calvevia.app.utils.RxSPTool;
import com.calvevia.app.widget.DepotCategoryPop;
import com.calvevia.app.widget.DepotPopup;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class DepotCategoryActivity extends BaseActivity<DepotCategoryPresenter> implements DepotCategoryContract.View {
    @BindView(R.id.topbar)
    QMUITopBar mTopbar;

    @BindView(R.id.tv_add)
    TextView mTvAdd;

    @BindView(R.id.yiji_rv)
    RecyclerView mYijiRv;


    /**
     * mCategory is 0 when adding a top-level category; otherwise it is the level (1 to 3) whose
     * adapter mPosition indexes.
     */
    private int mPosition = 0;
    private int mCategory = 0;
    /**
     * Holds the name typed in the last edit until showMessage applies it to the row, because
     * showMessage receives only the word edit and not the name.
     */
    private String mCategoryName = "";
    private List<DepotCategoryBean> mBeans;
    private DepotCategory1Adpater mAdapter;
    private DepotPopup mDepotPopup;
    private DepotCategory2Adpater mCategory2Adpater;
    /**
     * Nested list holding the level-2 rows of the chosen top-level item; loadSetData uses it to
     * find the level-3 list to reveal after an addition.
     */
    private RecyclerView mrv2;
    private DepotCategory3Adpater mCategory3Adpater;
    private String mCategoryId = "";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app-wide one and a module given this view, then
        // injects the fields, including the mPresenter that initData calls.
        DaggerDepotCategoryComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .depotCategoryModule(new DepotCategoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_depot_category;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTopBar(mTopbar,"选择类别");

        mAdapter = new DepotCategory1Adpater(R.layout.item_depot_category1, this);
        RecyclerViewHelper.initRecyclerViewV(this, mYijiRv, mAdapter);
        mPresenter.getAllLevel();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is stored with a trailing dash, so id 12 becomes "12-". No result is set
                // before finish, so the choice is left only in preferences under the keys
                // categoryId and categoryName.
                RxSPTool.putString(DepotCategoryActivity.this, "categoryId", mAdapter.getData().get(position).getId() + "-");
                RxSPTool.putString(DepotCategoryActivity.this, "categoryName", (mAdapter.getData().get(position)).getCategoryName());
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mCategory = 1;
                mPosition = position;
                initPop(1);
            }
        });

        // Level-2 and level-3 rows are handled inside the top-level adapter. It hands back the
        // nested adapter, and for level 2 also its RecyclerView, so later steps can index and
        // refresh the right list.
        mAdapter.setListener(new DepotCategory1Adpater.OnListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, DepotCategory2Adpater categoryAdpater) {
                mCategory2Adpater = categoryAdpater;
                mCategory = 2;
                mPosition = position;
                mrv2 = recyclerView;
                initPop(2);
            }

            @Override
            public void onItemClick(int position, DepotCategory3Adpater sanjiAdpater) {
                mCategory3Adpater = sanjiAdpater;
                mCategory = 3;
                mPosition = position;
                initPop(3);
            }
        });

    }

    @OnClick({R.id.tv_add})
    public void onViewClicked() {
        // Level 0 marks a new top-level category, and the popup opens empty in add mode (type 5).
        mCategory = 0;
        showPop(5, "");
    }

    /**
     * Opens the text-entry popup with name as its starting text. Type 5 adds a category under the
     * level held in mCategory, and type 55 renames the row at mPosition. A duplicate name returns
     * early without dismissing, so the popup stays open for another try.
     */
    public void showPop(int type, String name) {
        mDepotPopup = new DepotPopup(DepotCategoryActivity.this, type, name);
        mDepotPopup.setAutoShowInputMethod(true);//规范输入法蹦出弹窗
        mDepotPopup.setAdjustInputMethod(true);
        mDepotPopup.setListener(new DepotPopup.OnListener() {
            @Override
            public void cancelKeyboard() {
            }

            @Override
            public void onItemClick(String string, int type) {
                switch (type) {
                    case 5://添加类别
                        // Names are compared with equals among siblings only, so the check is
                        // case-sensitive: "Fruit" is rejected under a parent that already has
                        // "Fruit", but "fruit" is accepted.
                        if (mCategory == 0) {
                            // The adapter's list is filled by loadData and stays empty until the
                            // category list has loaded.
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                if (mAdapter.getData().get(i).getCategoryName().equals(string)) {
                                    Toast.makeText(DepotCategoryActivity.this, "已有该类", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // Arguments are the name, the new category's level and the parent id,
                            // with 0 as the parent of a top-level category.
                            mPresenter.addgoodsCategory(string, 1, 0);
                        } else if (mCategory == 1) {
                            //判断是否有重名
                            for (int i = 0; i < mAdapter.getData().get(mPosition).getGoodsCategoryLevel2VOList().size(); i++) {
                                if (mAdapter.getData().get(mPosition).getGoodsCategoryLevel2VOList().get(i).getCategoryName().equals(string)) {
                                    Toast.makeText(DepotCategoryActivity.this, "已有该类", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            mPresenter.addgoodsCategory(string, 2, mAdapter.getData().get(mPosition).getId());
                        } else if (mCategory == 2) {
                            //判断是否有重名
                            for (int i = 0; i < mCategory2Adpater.getData().get(mPosition).getGoodsCategoryLevel3VOList().size(); i++) {
                                if (mCategory2Adpater.getData().get(mPosition).getGoodsCategoryLevel3VOList().get(i).getCategoryName().equals(string)) {
                                    Toast.makeText(DepotCategoryActivity.this, "已有该类", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            mPresenter.addgoodsCategory(string, 3, mCategory2Adpater.getData().get(mPosition).getId());
                        }
                        break;
                    case 55://修改类别
                        // Saved before the request so that showMessage can apply it once the
                        // presenter reports the edit.
                        mCategoryName = string;
                        if (mCategory == 1) {
                            mPresenter.editgoodsCategory(string, mAdapter.getData().get(mPosition).getId());
                            KLog.e("111");
                        } else if (mCategory == 2) {
                            mPresenter.editgoodsCategory(string, mCategory2Adpater.getData().get(mPosition).getId());
                            KLog.e("222");
                        } else if (mCategory == 3) {
                            mPresenter.editgoodsCategory(string, mCategory3Adpater.getData().get(mPosition).getId());
                            KLog.e("333");
                        }
                        break;
                }
                mDepotPopup.dismiss();
            }
        });
        mDepotPopup.showPopupWindow();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Applies a finished edit or delete locally instead of reloading the tree; any other
        // message is ignored. The final else branches serve level 3, so they rely on mCategory and
        // mPosition still pointing at the row chosen in initPop.
        switch (message) {
            case "edit":
                if (mCategory == 1) {
                    mAdapter.getData().get(mPosition).setCategoryName(mCategoryName);
                    mAdapter.notifyItemChanged(mPosition);
                } else if (mCategory == 2) {
                    mCategory2Adpater.getData().get(mPosition).setCategoryName(mCategoryName);
                    mCategory2Adpater.notifyItemChanged(mPosition);
                } else {
                    mCategory3Adpater.getData().get(mPosition).setCategoryName(mCategoryName);
                    mCategory3Adpater.notifyItemChanged(mPosition);
                }
                break;
            case "del":
                if (mCategory == 1) {
                    mAdapter.remove(mPosition);
                } else if (mCategory == 2) {
                    mCategory2Adpater.remove(mPosition);
                } else {
                    mCategory3Adpater.remove(mPosition);
                }
                break;
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent before any activity is started.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialog.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelLoadingDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate; ButterKnife looks views up in the window, so the
        // content view must be set by then.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData(List<DepotCategoryBean> beans) {
        mBeans = beans;
        // setNewData replaces whatever the adapter held with the presenter's list.
        mAdapter.setNewData(mBeans);
    }

    @Override
    public void loadSetData(int type, int id, String categoryName) {
        switch (type) {
            case 1:
                // A new top-level row starts with an empty child list so that later level-2
                // additions have a list to append to.
                List<DepotCategoryBean.GoodsCategoryLevel2VOListBean> beans = new ArrayList<>();
                mAdapter.addData(new DepotCategoryBean(id, categoryName, beans));
                break;
            case 2:
                List<DepotCategoryBean.GoodsCategoryLevel2VOListBean> goodsCategoryLevel2VOList = mAdapter.getData().get(mPosition).getGoodsCategoryLevel2VOList();
                List<DepotCategoryBean.GoodsCategoryLevel2VOListBean.GoodsCategoryLevel3VOListBean> sanjiBeans = new ArrayList<>();
                goodsCategoryLevel2VOList.add(new DepotCategoryBean.GoodsCategoryLevel2VOListBean(id, categoryName, sanjiBeans));
                mAdapter.notifyDataSetChanged();
                // The nested list is found through the top-level row at mPosition and is made
                // visible if it was GONE, so the new child shows even under a parent whose nested
                // list was hidden.
                RecyclerView recyclerView = (RecyclerView) mAdapter.getViewByPosition(mYijiRv, mPosition, R.id.rv_erji);
                if (recyclerView.getVisibility()==View.GONE){
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                mCategory2Adpater.getData().get(mPosition).getGoodsCategoryLevel3VOList().add(new DepotCategoryBean.GoodsCategoryLevel2VOListBean.GoodsCategoryLevel3VOListBean(id, categoryName));
                mCategory2Adpater.notifyDataSetChanged();
                RecyclerView rv = (RecyclerView) mCategory2Adpater.getViewByPosition(mrv2, mPosition, R.id.rv_sanji);
                if (rv.getVisibility()==View.GONE){
                    rv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Shows the action menu for a row at level id, and the back key cannot dismiss it. Its
     * callback gives the action in ids (1 add a child, 2 rename, 3 delete) and a level in type1,
     * which picks the adapter whose row at mPosition is used.
     */
    public void initPop(int id){
        DepotCategoryPop notePopup = new DepotCategoryPop(this, id, "");
        notePopup.setBackPressEnable(false);
        notePopup.showPopupWindow();
        notePopup.setListener((ids, type1) -> {
            switch (ids){
                case 1:
                    switch (type1){
                        case 1:
                            // mCategory still holds the level recorded in the callbacks, so adding
                            // from a level-1 row creates a level-2 child and adding from a level-2
                            // row creates a level-3 child.
                            showPop(5, "");
                            KLog.e("添加二级类别");
                            break;
                        case 2:
                            showPop(5, "");
                            KLog.e("添加三级类别");
                            break;
                        default:
                    }
                    break;
                case 2:
                    switch (type1){
                        case 1:
                            // The current name is passed so that the popup opens with it ready to
                            // edit.
                            showPop(55, mAdapter.getData().get(mPosition).getCategoryName());
                            KLog.e("编辑一级类别");
                            break;
                        case 2:
                            showPop(55, mCategory2Adpater.getData().get(mPosition).getCategoryName());
                            KLog.e("编辑二级类别");
                            break;
                        case 3:
                            showPop(55, mCategory3Adpater.getData().get(mPosition).getCategoryName());
                            KLog.e("编辑三级类别");
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    switch (type1){
                        case 1:
                            // The row stays in the list until the presenter answers with
                            // showMessage("del").
                            mPresenter.delgoodsCategory(mAdapter.getData().get(mPosition).getId());
                            KLog.e("删除一级类别");
                            break;
                        case 2:
                            mPresenter.delgoodsCategory(mCategory2Adpater.getData().get(mPosition).getId());
                            KLog.e("删除二级类别");
                            break;
                        case 3:
                            mPresenter.delgoodsCategory(mCategory3Adpater.getData().get(mPosition).getId());
                            KLog.e("删除三级类别");
                            break;
                        default:
                            break;
                    }
                    break;
            }
        });
    }
}
