/*
 * Acts as a BookContract.View backed by a BookPresenter. A host creates it through newInstance,
 * which stores the given string under extra_item in the argument bundle. setupFragmentComponent
 * builds the Dagger graph for the fragment, and initView inflates fragment_book_supply.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerBookComponent;
import com.calvevia.app.di.module.BookModule;
import com.calvevia.app.mvp.contract.BookContract;
import com.calvevia.app.mvp.model.bean.CustomerBean;
import com.calvevia.app.mvp.presenter.BookPresenter;

import java.util.List;

public class BookSupplyFragment extends BaseFragment<BookPresenter> implements BookContract.View, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Data goes through setArguments rather than a constructor, so it lives in the bundle the
     * framework restores when it recreates the fragment.
     */
    public static BookSupplyFragment newInstance(String item) {
        BookSupplyFragment fragment = new BookSupplyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands this fragment to BookModule and injects the built component into it, so the fragment's
     * injected fields are filled before the presenter is used.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerBookComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .bookModule(new BookModule(this))
                .build()
                .inject(this);
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_supply, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void loadData(List<CustomerBean> get) {

    }

    @Override
    public void loadSearchData(List<CustomerBean> rows) {

    }

    @Override
    public void showMessage(String message) {
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void setData(Object data) {

    }
}
