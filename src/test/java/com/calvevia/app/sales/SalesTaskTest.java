/*
 * Runs a sale task end to end in Robolectric against the shared test backend, driving the app's
 * own screens and then reading the backend's stored tables to check the outcome. The first test
 * saves a sale form as the first sub-bill and finds the task through lastTask. It then adds a
 * second sub-bill from the task list, merges the two and pays, and checks the task row, the bill
 * row and the stock of both goods. The second test builds the task and two sub-bills straight
 * through the sales API, with two prices for one goods, and expects the merge to stop with an
 * error dialog. Unqualified steps such as owner, pick, follow and rows come statically from
 * SalesSteps.
 */
package com.calvevia.app.sales;

import static com.calvevia.app.sales.SalesSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.market.MarketAddActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketDetailActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketFormalEditActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods1Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSelGoods2Activity;
import com.calvevia.app.mvp.ui.activity.market.MarketSingleActivity;
import com.calvevia.app.mvp.ui.activity.market.MarketTaskActivity;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.utils.RxSPTool;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * A sale as a multi-person task: the sale form's goods go into a new task, a second seller adds a
 * sub-bill, the task's sub-bills merge by warehouse into one formal bill; a goods priced
 * differently in two sub-bills stops the merge (1221).
 */
@RunWith(RobolectricTestRunner.class)
public class SalesTaskTest {
    @BeforeClass
    public static void backend() {
        // Started before any activity is built, so the screens' requests in both tests have a
        // server to answer them.
        TestBackend.start();
    }

    /** the task list as ManyTaskActivity opens it for this task */
    private static MarketTaskActivity task(long taskId) {
        // The task id and category go into the shared preferences as well as the intent, so the
        // screen finds this task whichever place it reads. The id travels as a string.
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "taskId", "" + taskId);
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "category", "销售");
        return open(MarketTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), MarketTaskActivity.class)
                .putExtra("id", "" + taskId));
    }

    /** "合并开单": the app takes a second tap of it within a second for a double tap (ButtonUtils), so wait that out */
    private static void merge(MarketTaskActivity list) {
        // Sleeps on the test thread for one second before the tap. An interrupt is rethrown
        // unchecked, so the test fails instead of tapping early.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(list, R.id.tv_ck_merge);
    }

    private static long lastTask() {
        // Takes the last row that rows returns for sellTask. On an empty table tasks.get(-1)
        // throws, so this is only called after a sub-bill has been stored.
        List<Rec> tasks = rows("sellTask");
        return tasks.get(tasks.size() - 1).lng("id");
    }

    @Test
    public void twoSellersSubBillsMergeIntoOneSale() {
        owner();
        // Stock is read before the sale so the end can compare deltas: 2 shirts and 1 pair of
        // trousers leave stock across the two sub-bills.
        double shirts = stock(shirt);
        double trousers = stock(pants);
        MarketSingleActivity sale = fromClient(R.id.ll_ck_xs_individual, MarketSingleActivity.class);
        // Waits for one warehouse row before picking. The final check reads the goods of
        // storehouseList entry 0.
        waitFor("the first warehouse", () -> count(sale, R.id.rv1) == 1);
        pick(sale, MarketSelGoods1Activity.class, MarketSelGoods2Activity.class, 0, 2);
        // A total of 2 confirms that the pick landed on the form before it is saved.
        waitFor("totals", () -> text(sale, "mTvNum").equals("总数量: 2"));
        // The top-bar button opens a dialog whose "保存" action stores the form. The wait then needs
        // both a stored sellSubBill row and the sale screen finishing.
        click(sale, R.id.topbar_right_change_button);
        clickDialog(dialog(), "保存");
        waitFor("the first sub-bill", () -> !rows("sellSubBill").isEmpty() && sale.isFinishing());
        long taskId = lastTask();
        MarketTaskActivity list = task(taskId);
        waitFor("the sub-bills", () -> count(list, R.id.rv) == 1);
        // The add button opens the second seller's form. Its goods total 1, so the task holds 2 +
        // 1.
        click(list, R.id.tv_ck_add);
        MarketAddActivity second = follow(MarketAddActivity.class);
        waitFor("the first warehouse", () -> count(second, R.id.rv1) == 1);
        pick(second, MarketSelGoods1Activity.class, MarketSelGoods2Activity.class, 1, 1);
        waitFor("totals", () -> text(second, "mTvNum").equals("总数量: 1"));
        click(second, R.id.tv_ck_purchase);
        waitFor("the second sub-bill", second::isFinishing);
        // The list was paused while the add form was on top; the wait for a second row relies on
        // resuming it.
        resume(list);
        waitFor("the sub-bills", () -> count(list, R.id.rv) == 2);
        merge(list);
        MarketFormalEditActivity formal = follow(MarketFormalEditActivity.class);
        // The merged form shows 3, which is 2 from the first sub-bill plus 1 from the second.
        waitFor("the merged goods", () -> text(formal, "mTvNum").equals("总数量: 3"));
        click(formal, R.id.tv_ck_purchase);
        // The payment popup is a popup window rather than an activity, so it is reached through
        // the screen's private field. Cash is typed in and payment tapped.
        razerdp.basepopup.BasePopupWindow pay = field(formal, "mSelectPayPopup");
        ((TextView) pay.findViewById(R.id.et_cash)).setText("180");
        click(pay.findViewById(R.id.tv_ck_payment));
        MarketDetailActivity detail = follow(MarketDetailActivity.class);
        // The detail screen counts as loaded once its bill number shows the "XS" prefix.
        waitFor("the bill", () -> text(detail, "mTvNum2").startsWith("XS"));
        // The task row is read by id. Its billId names the sellBill row the merge produced.
        Rec task = read(() -> db().table("sellTask").get(taskId));
        assertTrue(task.bool("over"));
        Rec bill = read(() -> db().table("sellBill").get(task.get("billId")));
        assertEquals(3, bill.lng("sellNum"));
        // Both sub-bills used the first warehouse, so the merged bill has one warehouse entry with
        // 2 goods lines.
        assertEquals(2, bill.recs("storehouseList").get(0).recs("goodsList").size());
        assertEquals(shirts - 2, stock(shirt), 0);
        assertEquals(trousers - 1, stock(pants), 0);
    }

    @Test
    public void aGoodsPricedDifferentlyInTwoSubBillsStopsTheMerge() {
        owner();
        // Makes the task for the customer through the API. getData comes back as a Number and is
        // widened to long.
        long taskId = ((Number) sales().addMarketTask("" + customerId).blockingFirst().getData()).longValue();
        RxSPTool.putString(RuntimeEnvironment.getApplication(), "taskId", "" + taskId);
        for (double price : new double[]{50, 45}) {
            // body builds a sub-bill at this price with an empty taskId, and replacing that exact
            // "taskId":"" text puts the sub-bill into the task. If body wrote the field any other
            // way, replace would leave it empty.
            String sub = body(1, price, 0, 80, 0, "").replace("\"taskId\":\"\"", "\"taskId\":\"" + taskId + "\"");
            // Each post must return code 0, so the sub-bills at 50 and 45 are both stored before
            // the list opens.
            assertEquals(0, sales().addMarket(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), sub))
                    .blockingFirst().getCode());
        }
        MarketTaskActivity list = task(taskId);
        waitFor("the sub-bills", () -> count(list, R.id.rv) == 2);
        merge(list);
        // The merge should show a dialog holding a list instead of opening the formal form, so the
        // wait needs that list view to exist.
        waitFor("the goods with two prices", () -> dialog() != null && dialog().findViewById(R.id.rv1) != null);
        // Reads the adapter data of the dialog's list, whose first line is the message for goods
        // A100.
        List<?> lines = ((BaseQuickAdapter<?, ?>) ((RecyclerView) dialog().findViewById(R.id.rv1)).getAdapter()).getData();
        assertEquals("【货号:A100】提交商品价格不一致", lines.get(0));
        // The stopped merge leaves the task not over.
        assertFalse(read(() -> db().table("sellTask").get(taskId)).bool("over"));
    }
}
