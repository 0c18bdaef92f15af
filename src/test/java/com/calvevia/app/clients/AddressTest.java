/*
 * Tests the logistics and address pickers that the add-client form opens, and the address editor
 * of an existing client, against the test backend. Each picker screen is built from the intent
 * that Ui.started returned, and its input popup is reached through Clients.popup. Results are then
 * read straight from the backend: the addresses helper filters the customerAddress table by the
 * client's id.
 */
package com.calvevia.app.clients;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.ui.activity.AddClientActivity;
import com.calvevia.app.mvp.ui.activity.BookAddressActivity;
import com.calvevia.app.mvp.ui.activity.BookEditAddressActivity;
import com.calvevia.app.mvp.ui.activity.LogisticsActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.calvevia.app.support.Ui;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Rec;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Logistics companies and addresses picked while adding a client; a client's stored addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void aNewClientTakesItsLogisticsAndAddress() {
        Session s = Session.owner();
        // The form is opened with type 1, the client form; the book opens it with type 2 for a
        // supplier.
        Activity add = Robolectric.buildActivity(AddClientActivity.class, new Intent().putExtra("type", 1)).setup().get();
        Ui.click(add, R.id.ll_logistics);
        Activity lg = Robolectric.buildActivity(LogisticsActivity.class, Ui.started(LogisticsActivity.class)).setup().get();
        // The empty name comes first and is refused with a toast, so only the two real names are
        // added.
        for (String name : new String[]{"", "顺丰", "德邦"}) {
            Ui.click(lg, R.id.tv_add_logistcs);
            View p = Clients.popup();
            ((TextView) p.findViewById(R.id.et_name)).setText(name);
            Ui.click(p.findViewById(R.id.ck_confirm));
            if (name.isEmpty()) {
                Ui.toast("请输入物流名称");
            }
        }
        // Two rows confirm that the empty name added nothing.
        assertEquals(2, ((RecyclerView) lg.findViewById(R.id.rv)).getAdapter().getItemCount());

        Ui.click(add, R.id.ll_address);
        Activity ad = Robolectric.buildActivity(BookAddressActivity.class, Ui.started(BookAddressActivity.class)).setup().get();
        Ui.click(ad, R.id.tv_address);
        View p = Clients.popup();
        // Saving with no position is refused; the same popup then saves once a position is typed.
        Ui.click(p.findViewById(R.id.tv_save));
        Ui.toast("请输入具体位置");
        ((TextView) p.findViewById(R.id.et_position)).setText("人民路8号");
        Ui.click(p.findViewById(R.id.tv_save));
        Ui.toast("新增地址成功");

        Ui.type(add, R.id.et_name, "钱七");
        // A level is picked because the form refuses to save without one.
        Ui.click(add, R.id.fl_ck_level1);
        Ui.click(add, R.id.topbar_right_change_button);
        Ui.toast("新增成功");
        Rec c = Clients.find(s, "钱七");
        // The logistics picks are stored as a JSON array string, in the order they were added.
        assertEquals("[\"顺丰\",\"德邦\"]", c.str("logisticsCompany"));
        List<Rec> places = addresses(s, c);
        assertEquals(1, places.size());
        assertEquals("人民路8号", places.get(0).str("detailAddress"));
    }

    /** the full region chain is picked level by level from the server's tree; a partial chain is refused */
    @Test
    public void aClientsAddressesAreAddedWithTheirRegionAndDeleted() {
        Session s = Session.owner();
        Rec c = Clients.customer(s, "孙八", 1, "");
        Activity a = Robolectric.buildActivity(BookEditAddressActivity.class, new Intent().putExtra("id", c.str("id"))).setup().get();
        Ui.click(a, R.id.tv_address);
        View p = Clients.popup();
        ((TextView) p.findViewById(R.id.et_position)).setText("体育西路1号");
        // Opens the region picker inside the same popup.
        Ui.click(p.findViewById(R.id.ll_show));
        String[][] chain = {{"rv1", "广东省"}, {"rv2", "广州市"}, {"rv3", "天河区"}, {"rv4", "石牌街道"}};
        int[] heads = {R.id.ll_province, R.id.ll_city, R.id.ll_area, R.id.ll_street};
        for (int i = 0; i < 4; i++) {
            // The lists rv1 to rv4 are looked up by name, one per level of the chain.
            RecyclerView rv = p.findViewById(a.getResources().getIdentifier(chain[i][0], "id", a.getPackageName()));
            // Each level's list fills only after the level above it has been picked, so the test
            // waits for entries before picking.
            Ui.until(chain[i][1] + " listed", () -> rv.getAdapter().getItemCount() > 0);
            // At i = 2, province and city are picked but no district yet, so saving must be
            // refused with the district prompt.
            if (i == 2) {
                Ui.click(p.findViewById(R.id.tv_save));
                Ui.toast("请选择区");
            }
            // The level's header is tapped before an entry from its list is picked.
            Ui.click(p.findViewById(heads[i]));
            Clients.pick(rv, chain[i][1]);
        }
        Ui.click(p.findViewById(R.id.tv_save));
        RecyclerView list = a.findViewById(R.id.rv);
        Ui.until("the address listed", () -> list.getAdapter().getItemCount() == 1);
        Rec r = addresses(s, c).get(0);
        // The stored street code and district come from the server's region tree for the picked
        // chain.
        assertEquals("440106002", r.str("streetCode"));
        assertEquals("天河区", r.str("district"));

        // Picks the delete entry on the single listed row, which asks for confirmation before the
        // row is removed.
        Clients.pick(list, "删除");
        Ui.click(Ui.dialog("删除地址?"), "确定");
        Ui.toast("删除地址成功");
        assertTrue(addresses(s, c).isEmpty());
    }

    private static List<Rec> addresses(Session s, Rec c) {
        Store st = TestBackend.store();
        synchronized (st) {
            // Runs while the caller holds the Store lock and returns the address rows whose
            // customerId equals the client's id.
            return Clients.db(s).table("customerAddress").where(a -> c.str("id").equals(a.str("customerId")));
        }
    }
}
