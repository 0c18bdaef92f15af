/*
 * Provides the payment side of the shared money entry screen. A Dagger component injects
 * PayMentPresenter with this view, and salesType returns 2. The loadBill and save hooks hand the
 * bill id, or the filled-in fields, straight to that presenter.
 */
package com.calvevia.app.mvp.ui.activity;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;
import com.calvevia.app.di.component.DaggerPayMentComponent;
import com.calvevia.app.di.module.PayMentModule;
import com.calvevia.app.mvp.contract.PayMentContract;
import com.calvevia.app.mvp.presenter.PayMentPresenter;

/**
 * 付款: a new payment to the current supplier (SupplierDetailsActivity, id "") or the edit of a
 * stored one (PayMentDetailsActivity), on the money entry screen it shares with
 * SalesWaitPayActivity.
 */
public class PayMentActivity extends BaseWaitPayActivity<PayMentPresenter> implements PayMentContract.View {

    /**
     * Injection is what gives mPresenter its value, so the loadBill and save hooks below depend on
     * this having run.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPayMentComponent
                .builder()
                .appComponent(appComponent)
                .payMentModule(new PayMentModule(this))
                .build()
                .inject(this);
    }

    @Override
    int salesType() {
        return 2;
    }

    @Override
    void loadBill(String id) {
        // The bill is requested by id alone, and the second argument is always null.
        mPresenter.paymentBillDetails(id, null);
    }

    @Override
    void save(String id, String suppliersId, String moneyDate, String billRemark, String billIds, String billNos,
              String amountReal, String preferential, String wxPay, String aliPay, String bankPay, String cashPay,
              String otherPay) {
        // Arguments keep their order; suppliersId sits where SalesWaitPayActivity passes
        // customerId.
        mPresenter.savePaymentBill(id, suppliersId, moneyDate, billRemark, billIds, billNos, amountReal, preferential,
                wxPay, aliPay, bankPay, cashPay, otherPay);
    }
}
