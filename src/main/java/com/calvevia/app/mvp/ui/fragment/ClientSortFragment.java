/*
 * Displays the fragment_client_sort layout as a ClientSalesContract view backed by a
 * ClientSalesPresenter. The presenter is supplied through Dagger when setupFragmentComponent runs.
 * newInstance is the way to create it with a type string.
 */
package com.calvevia.app.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.R;
import com.calvevia.app.base.BaseFragment;
import com.calvevia.app.di.component.DaggerClientSalesComponent;
import com.calvevia.app.di.module.ClientSalesModule;
import com.calvevia.app.mvp.contract.ClientSalesContract;
import com.calvevia.app.mvp.model.bean.ClientBean;
import com.calvevia.app.mvp.presenter.ClientSalesPresenter;

import java.util.List;

public class ClientSortFragment extends BaseFragment<ClientSalesPresenter> implements ClientSalesContract.View {

    /**
     * The type string is stored in the arguments Bundle under "extra_item". Arguments are kept
     * when the system recreates the fragment, which constructor parameters would not be.
     */
    public static ClientSortFragment newInstance(String type) {
        ClientSortFragment fragment = new ClientSortFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_item", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent plus a ClientSalesModule that holds
        // this fragment as its view, then injects this fragment, which sets its presenter.
        DaggerClientSalesComponent.builder().appComponent(appComponent).clientSalesModule(new ClientSalesModule(this)).build().inject(this);
    }

    @Override
    public View initView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_client_sort, container, false);
    }

    @Override
    public void initData(final Bundle savedInstanceState) {

    }


    /**
     * 加载数据
     */
    @Override
    public void loadData(ClientBean.DataBean dataBean) {

    }

    /**
     * 加载更多数据
     */
    @Override
    public void loadMoreData(List<ClientBean.DataBean.PageInfoBean.ListBean> list) {

    }


    @Override
    public void setData(Object object) {

    }

    @Override
    public void showMessage(String message) {

    }

}
