/*
 * Provides the receipt side of the shared money entry screen. A Dagger component injects
 * CollectionDetailsPresenter with this view, and salesType returns 1. loadBill passes the id to
 * receiptBillDetails, and save passes every field in order to saveReceiptBill.
 */
package com.calvevia.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.di.component.DaggerCollectionDetailsComponent;
import com.calvevia.app.di.module.CollectionDetailsModule;
import com.calvevia.app.mvp.contract.CollectionDetailsContract;
import com.calvevia.app.mvp.presenter.CollectionDetailsPresenter;

/**
 * 收款: a new receipt from the current client (ClientDetailsActivity, id "") or the edit of a
 * stored one (CollectionDetailsActivity), on the shared money entry screen.
 */
public class SalesWaitPayActivity extends BaseWaitPayActivity<CollectionDetailsPresenter> implements CollectionDetailsContract.View {

    /**
     * Puts price as a double extra, so the reading side must use getDoubleExtra. A lookup as any
     * other type gets that type's default instead.
     */
    public static void open(Context context, String id, double price) {
        Intent intent = new Intent(context, SalesWaitPayActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // This injection sets mPresenter, which loadBill and save rely on.
        DaggerCollectionDetailsComponent
                .builder()
                .appComponent(appComponent)
                .collectionDetailsModule(new CollectionDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    int salesType() {
        return 1;
    }

    @Override
    void loadBill(String id) {
        // As on the payment side, the second argument is always null.
        mPresenter.receiptBillDetails(id, null);
    }

    @Override
    void save(String id, String customerId, String moneyDate, String billRemark, String billIds, String billNos,
              String amountReal, String preferential, String wxPay, String aliPay, String bankPay, String cashPay,
              String otherPay) {
        // customerId takes the second position, where PayMentActivity passes suppliersId.
        mPresenter.saveReceiptBill(id, customerId, moneyDate, billRemark, billIds, billNos, amountReal, preferential,
                wxPay, aliPay, bankPay, cashPay, otherPay);
    }
}
