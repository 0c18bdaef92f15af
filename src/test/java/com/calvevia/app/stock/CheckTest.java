/*
 * Drives stock-check tasks through the app's screens with StockTestBase's steps, then checks the
 * stored checkTask and checkBill rows and per-spec stock. stocked signs in and seeds two
 * warehouses and two goods through the API. It must run first, because it sets the fields the
 * helpers and assertions use. newTask opens the check list from the Goods tab, creates a task of
 * the chosen type and opens it. countBill then enters one of the task's warehouses, records counts
 * through the shared picker and returns to that warehouse's bill list. The tests cover processing
 * profit and loss and revoking it, ending and closing a task, editing and deleting a count bill,
 * an account limited by authority codes, and a goods deleted before submit.
 */
package com.calvevia.app.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Rec;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.CheckAddActivity;
import com.calvevia.app.mvp.ui.activity.CheckTask1Activity;
import com.calvevia.app.mvp.ui.activity.CheckTask2Activity;
import com.calvevia.app.mvp.ui.activity.CheckTask3Activity;
import com.calvevia.app.mvp.ui.activity.CheckTask4Activity;
import com.calvevia.app.mvp.ui.activity.CheckDetailsAactivity;
import com.calvevia.app.mvp.ui.activity.CheckEditActivity;
import com.calvevia.app.mvp.ui.activity.ProfitBrowseActivity;
import com.calvevia.app.mvp.ui.activity.ProfitBrowseDetailActivity;
import com.calvevia.app.mvp.ui.activity.SelectGoodsNumber1Activity;
import com.calvevia.app.mvp.ui.activity.SelectGoods2Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stock checks: a check task, count bills per warehouse, profit and loss setting the stock; rules. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest extends StockTestBase {
    /**
     * Goods records and warehouse ids are set by stocked. a is the default warehouse and b the one
     * named "B仓".
     */
    private Rec shirt;
    private Rec coat;
    private long a;
    private long b;

    /** stock: A (default) A1 红M 5, 蓝L 3, B2 黑XL 2; B A1 红M 1 */
    private void stocked(String authority) {
        // Seeded stock in the default warehouse is 5 + 3 + 2 = 10 across both goods, the figure
        // the whole-warehouse preview reports. B仓 holds 1.
        signIn(authority);
        a = defaultWarehouse();
        b = warehouse("B仓");
        shirt = goods("A1", 10, new String[]{"红", "蓝"}, new String[]{"M", "L"});
        coat = goods("B2", 25, new String[]{"黑"}, new String[]{"XL"});
        stockIn(a, line(shirt, "红", "M", 5, "蓝", "L", 3), line(coat, "黑", "XL", 2));
        stockIn(b, line(shirt, "红", "M", 1));
    }

    private void stockIn(long house, Rec... lines) {
        // Stores a stock-in bill under the signed-in owner's token, raising the starting stock
        // without going through the screens.
        api("PUT", "inBill", null, Rec.of("storehouseId", house, "goodsList", Arrays.asList(lines)));
    }

    private static Rec line(Rec goods, Object... specs) {
        // specs come in triples of colour name, size name and count, and a length that is not a
        // multiple of 3 runs off the end of the array. For example, (红, M, 5, 蓝, L, 3) gives two
        // detail rows, with the colour and size ids looked up by spec.
        List<Rec> d = new ArrayList<>();
        for (int i = 0; i < specs.length; i += 3) {
            d.add(Rec.of("goodsColorId", spec(goods, "colorList", "colorName", (String) specs[i]),
                    "goodsSizeId", spec(goods, "sizeList", "sizeName", (String) specs[i + 1]), "goodsSpecCount", specs[i + 2]));
        }
        // The goods' cost price is sent as the bill line's retailPrice.
        return Rec.of("goodsId", goods.get("id"), "retailPrice", goods.get("costPrice"), "inBillGoodsDetailList", d);
    }

    /** Goods tab → check → a new task of the type (popup button 1 whole warehouse, 2 single goods) → its warehouses */
    private CheckTask2Activity newTask(int typeButton) {
        // The check list is reached from the Goods tab's check button. Its "+创建任务" text is
        // expected to be absent in the authority test.
        click(goodsTab().getView().findViewById(R.id.tv_ck_inventory));
        CheckTask1Activity tasks = follow(CheckTask1Activity.class);
        click(find(tasks.getWindow().getDecorView(), "+创建任务"));
        click(popup().findViewById(typeButton));
        assertEquals("创建盘点任务成功", toast());
        // The list sits in the first fragment of the task screen. Row 0 must show the task number
        // of the first stored checkTask, so each test expects one task.
        RecyclerView list = tasks.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv);
        assertTrue(texts(row(list, 0)).contains("任务编号: " + stored("checkTask").get(0).get("taskNo")));
        click(row(list, 0));
        return follow(CheckTask2Activity.class);
    }

    /** from the task's warehouses: the warehouse → a count bill with the given counts (see count) */
    private CheckTask3Activity countBill(String house, String no, int... adds) {
        // Starts from the screen on top, the task's warehouse list, and opens the row naming the
        // warehouse.
        click(rowWith(((Activity) top()).findViewById(R.id.rv), house));
        CheckTask3Activity bills = follow(CheckTask3Activity.class);
        click(find(bills.getWindow().getDecorView(), "+创建盘点单"));
        CheckAddActivity add = follow(CheckAddActivity.class);
        // adds come in triples of colour row, size row and taps, as count reads them.
        count(add, SelectGoods2Activity.class, no, adds);
        click(add, R.id.tv_ck_sumbit);
        assertEquals("添加盘点单成功", toast());
        // The add screen finishes on success, so back pops it and lands on the bill list.
        return back(CheckTask3Activity.class);
    }

    @Test
    public void checkTaskFromGoodsTab() {
        stocked("ALL");
        // Button 1 makes a whole-warehouse task: after processing, goods not counted in the
        // counted warehouse drop to zero, as the asserts below show.
        CheckTask2Activity task = newTask(R.id.tv_ck_btn1);
        assertTrue(texts(task.findViewById(R.id.rv)).contains("待盘点"));
        // Taps the first colour's first size four times and its second size once. The stock
        // checked later comes out as 红M 4 and 红L 1, 5 in all.
        CheckTask3Activity bills = countBill("默认仓库", "A1", 0, 0, 4, 0, 1, 1);
        assertEquals(1, stored("checkBill").size());
        assertEquals(5, stored("checkBill").get(0).intv("checkAllCount"));
        // Saving a count bill alone leaves the stock as it was.
        assertEquals(5, stock(shirt, a, "红", "M"), 0);
        click(bills, R.id.tv_ck_preview);
        ProfitBrowseActivity preview = follow(ProfitBrowseActivity.class);
        // 10 in stock and 5 counted gives −5.
        assertEquals("库存:10     实盘:5    盈亏:-5", text(preview, R.id.tv_info));
        click(preview, R.id.tv_ck_process);
        assertEquals("盈亏处理成功", toast());
        // After processing, each spec of the warehouse takes its counted figure. 红L rises from 0
        // to 1, the uncounted 蓝L and coat fall to 0, and B仓 is untouched.
        assertEquals(4, stock(shirt, a, "红", "M"), 0);
        assertEquals(1, stock(shirt, a, "红", "L"), 0);
        assertEquals(0, stock(shirt, a, "蓝", "L"), 0);
        assertEquals(0, stock(coat, a, "黑", "XL"), 0);
        assertEquals(1, stock(shirt, b, "红", "M"), 0);
        // The bill list is finished by hand so the next back pops it and returns to the task.
        back(CheckTask3Activity.class).finish();
        task = back(CheckTask2Activity.class);
        assertTrue(texts(task.findViewById(R.id.rv)).contains("盘点完成,已处理盈亏"));
        click(task, R.id.tv_ck_task);
        // The task button opens a popup whose second button ends the task, and status 2 is then
        // stored.
        click(popup().findViewById(R.id.tv_ck_btn2));
        assertEquals("盘点任务已完成", toast());
        assertEquals(2, stored("checkTask").get(0).intv("status"));
        CheckTask1Activity tasks = back(CheckTask1Activity.class);
        ((androidx.viewpager.widget.ViewPager) tasks.findViewById(R.id.viewpager)).setCurrentItem(1);
        click(row(tasks.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv), 0));
        CheckTask4Activity result = follow(CheckTask4Activity.class);
        assertEquals("库存:10  实盘:5  盈亏:-5", text(result, R.id.tv_number));
        View shirtRow = rowWith(result.findViewById(R.id.rv), "A1");
        assertTrue(texts(shirtRow).contains("未盘"));
        click(rowWith(shirtRow.findViewById(R.id.rv), "默认仓库"));
        ProfitBrowseDetailActivity detail = follow(ProfitBrowseDetailActivity.class);
        assertEquals("A1", text(detail, R.id.tv_name1));
        // Row 2 of the detail list shows 蓝L with stock 3, count 0 and a difference of −3.
        assertTrue(texts(row(detail.findViewById(R.id.rv), 2)).contains("蓝L|3|0|-3"));
    }

    @Test
    public void endingWaitsForProfitLossWhichCanBeCancelled() {
        stocked("ALL");
        CheckTask2Activity task = newTask(R.id.tv_ck_btn1);
        // Only 红M is counted here, and the bill is left unprocessed, which blocks ending the task.
        countBill("默认仓库", "A1", 0, 0, 4).finish();
        task = back(CheckTask2Activity.class);
        assertTrue(texts(task.findViewById(R.id.rv)).contains("继续盘点"));
        click(task, R.id.tv_ck_task);
        assertTrue(texts(popup()).contains("默认仓库"));
        click(popup().findViewById(R.id.tv_ck_btn2));
        // The end attempt leaves status 1 instead of the 2 an ended task gets.
        assertEquals(1, stored("checkTask").get(0).intv("status"));
        // Called directly, the stop endpoint returns the reason: the default warehouse was counted
        // but its profit and loss were not processed.
        Rec stop = api("POST", "checkBill/checkTask/stop", "checkTaskId=" + stored("checkTask").get(0).get("id"), null);
        assertEquals("仓库【默认仓库】已盘点,请先处理盈亏", stop.str("msg"));
        click(rowWith(task.findViewById(R.id.rv), "默认仓库"));
        click(follow(CheckTask3Activity.class), R.id.tv_ck_preview);
        click(follow(ProfitBrowseActivity.class), R.id.tv_ck_process);
        assertEquals(0, stock(shirt, a, "蓝", "L"), 0);
        back(CheckTask3Activity.class).finish();
        task = back(CheckTask2Activity.class);
        click(rowWith(task.findViewById(R.id.rv), "默认仓库"));
        // Once processed, opening the warehouse goes straight to the preview screen, which now
        // shows the processing and a revoke button.
        ProfitBrowseActivity handled = follow(ProfitBrowseActivity.class);
        assertTrue(text(handled, R.id.tv_revoke_res).startsWith("盈亏处理:"));
        click(handled, R.id.tv_ck_revoke);
        dialogAction("确定");
        assertEquals("撤销盈亏成功", toast());
        // Revoking restores the seeded 5, 3 and 2, and the task shows its continue state again.
        assertEquals(5, stock(shirt, a, "红", "M"), 0);
        assertEquals(3, stock(shirt, a, "蓝", "L"), 0);
        assertEquals(2, stock(coat, a, "黑", "XL"), 0);
        assertTrue(texts(back(CheckTask2Activity.class).findViewById(R.id.rv)).contains("继续盘点"));
    }

    @Test
    public void singleGoodsCheckSetsOnlyTheCountedGoods() {
        stocked("ALL");
        // Button 2 makes a single-goods task, so processing touches only the goods counted in the
        // bill.
        newTask(R.id.tv_ck_btn2);
        // Taps the second colour's second size twice, giving 蓝L 2.
        CheckTask3Activity bills = countBill("默认仓库", "A1", 1, 1, 2);
        click(bills, R.id.tv_ck_preview);
        ProfitBrowseActivity preview = follow(ProfitBrowseActivity.class);
        // Only the shirt's stock in this warehouse counts: 5 + 3 = 8 in stock, 2 counted, −6.
        assertEquals("库存:8     实盘:2    盈亏:-6", text(preview, R.id.tv_info));
        click(preview, R.id.tv_ck_process);
        // 红M falls to 0 because the shirt was counted, while the uncounted coat keeps 2 and B仓
        // keeps 1.
        assertEquals(0, stock(shirt, a, "红", "M"), 0);
        assertEquals(2, stock(shirt, a, "蓝", "L"), 0);
        assertEquals(2, stock(coat, a, "黑", "XL"), 0);
        assertEquals(1, stock(shirt, b, "红", "M"), 0);
    }

    @Test
    public void authorityCodesGateTaskBillAndPreview() {
        // This employee account has no create button, so the task is made through the API with
        // checkType=1 under the owner's token.
        stocked("1602");
        click(goodsTab().getView().findViewById(R.id.tv_ck_inventory));
        CheckTask1Activity tasks = follow(CheckTask1Activity.class);
        assertEquals(null, find(tasks.getWindow().getDecorView(), "+创建任务"));
        api("PUT", "checkBill/checkTask", "checkType=1", null);
        // The task was made outside the screen, and the list must show it as row 0 before it can
        // be opened.
        tasks.showMessage("");
        idle();
        click(row(tasks.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv), 0));
        CheckTask2Activity task = follow(CheckTask2Activity.class);
        // This account sees no close text and no task button, yet may still submit a count bill.
        // The bill list hides preview.
        assertEquals(null, find(task.getWindow().getDecorView(), "关闭任务"));
        assertEquals(View.GONE, task.findViewById(R.id.tv_ck_task).getVisibility());
        CheckTask3Activity bills = countBill("B仓", "A1", 0, 0, 1);
        assertEquals(View.GONE, bills.findViewById(R.id.tv_ck_preview).getVisibility());
        assertEquals(1, stored("checkBill").size());
    }

    @Test
    public void closingATaskDropsItsBills() {
        stocked("ALL");
        CheckTask2Activity task = newTask(R.id.tv_ck_btn1);
        countBill("B仓", "A1", 0, 0, 1).finish();
        task = back(CheckTask2Activity.class);
        // Closing asks for confirmation. Afterwards no task and no bill remain, and B仓's stock
        // stays 1.
        click(find(task.getWindow().getDecorView(), "关闭任务"));
        dialogAction("确定");
        assertEquals("盘点任务已关闭", toast());
        assertEquals(0, stored("checkTask").size());
        assertEquals(0, stored("checkBill").size());
        assertEquals(1, stock(shirt, b, "红", "M"), 0);
    }

    @Test
    public void countBillsAreEditedAndDeleted() {
        stocked("ALL");
        newTask(R.id.tv_ck_btn1);
        CheckTask3Activity bills = countBill("B仓", "A1", 0, 0, 2);
        // The stored bill opens from row 0 of the bill list, and edit reopens the count screen for
        // A1.
        click(row(bills.findViewById(R.id.rv), 0));
        CheckDetailsAactivity details = follow(CheckDetailsAactivity.class);
        click(details, R.id.tv_ck_edit);
        CheckEditActivity edit = follow(CheckEditActivity.class);
        click(rowWith(edit.findViewById(R.id.rv2), "A1"));
        SelectGoodsNumber1Activity number = follow(SelectGoodsNumber1Activity.class);
        // One more tap on the first size row raises the 2 counted to 3.
        click(row(number.findViewById(R.id.rv2), 0).findViewById(R.id.tv_ck_add));
        click(number, R.id.tv_ck_submit);
        edit = back(CheckEditActivity.class);
        assertEquals("盘点共计: 3", text(edit, R.id.tv_num));
        click(edit, R.id.tv_ck_sumbit);
        assertEquals("修改盘点单成功", toast());
        assertEquals(3, stored("checkBill").get(0).intv("checkAllCount"));
        details = back(CheckDetailsAactivity.class);
        // Deleting the unprocessed bill leaves B仓's stock at 1.
        click(details, R.id.tv_ck_del);
        dialogAction("确定");
        assertEquals("删除盘点单成功", toast());
        assertEquals(0, stored("checkBill").size());
        assertEquals(1, stock(shirt, b, "红", "M"), 0);
    }

    /** a counted goods deleted before the bill is saved is named by its whole code, hyphen and all */
    @Test
    public void aCountedGoodsGoneMeanwhileIsNamedByItsWholeCode() {
        stocked("ALL");
        Rec gone = goods("E-5", 8, new String[]{"灰"}, new String[]{"M"});
        newTask(R.id.tv_ck_btn1);
        // Follows the same steps as countBill up to the submit, which must fail here, so
        // countBill's success toast cannot be asserted.
        click(rowWith(((Activity) top()).findViewById(R.id.rv), "默认仓库"));
        CheckTask3Activity bills = follow(CheckTask3Activity.class);
        click(find(bills.getWindow().getDecorView(), "+创建盘点单"));
        CheckAddActivity add = follow(CheckAddActivity.class);
        count(add, SelectGoods2Activity.class, "E-5", 0, 0, 1);
        // The goods is deleted through the API between counting and submitting, and code 0
        // confirms the delete.
        assertEquals(0, api("DELETE", "goods", "goodsId=" + gone.get("id"), null).intv("code"));
        click(add, R.id.tv_ck_sumbit);
        assertTrue(texts(dialog()).contains("【货号:E-5】商品被删除"));
    }
}
