/*
 * Drives the barcode scan paths on Robolectric against the test backend. Two tests sign in, create
 * two goods and wait until the goods list shows both. They then feed one barcode in, either
 * through the capture screen's camera or straight into HomeActivity, and check that the list
 * narrows to the one matching goods. The third test stays on ScanerCodeActivity alone and follows
 * the camera permission from a permanent denial to a grant made in settings. The backend is
 * started once for the class, before any test.
 */
package com.calvevia.app.devices;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CommodityBean;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.MyScanActivity;
import com.calvevia.app.mvp.ui.activity.ScanerCodeActivity;
import com.calvevia.app.support.Session;
import com.calvevia.app.support.TestBackend;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.Code128Writer;
import com.hjq.permissions.XXPermissions;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods tab's scan button opens the capture screen (MyScanActivity); the code the camera
 * reads comes back as the result and becomes the goods search.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @BeforeClass
    public static void backend() {
        // Started once for the whole class; Rig builds every request URL from TestBackend.start()
        // as well.
        TestBackend.start();
    }

    @Test
    public void scannedCodeSearchesTheGoods() {
        Rig.twoGoods(Rig.signIn());
        // Granted before Home is built, so the scan flow runs with the camera permission already
        // held.
        shadowOf(Rig.app()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for exactly the two goods just created, so a later drop to one row can only come
        // from the scan's search.
        RecyclerView list = Rig.goodsTab(home, 2);

        // The scan button sits on the goods fragment's view, reached through Home's private
        // mCommodityFragment field.
        Rig.click(((Fragment) ReflectionHelpers.getField(home, "mCommodityFragment")).getView().findViewById(R.id.iv_ck_sys));
        // The capture screen may be started from posted work, so the looper runs until an intent
        // started for result shows up.
        Rig.idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MyScanActivity.class.getName(), started.intent.getComponent().getClassName());

        // A 560 x 160 Code 128 image of the second goods' barcode, drawn centred in the 640 x 480
        // frame: 640 - 560 leaves 40 pixels on each side and 480 - 160 leaves 160 above and below.
        Intent result = Rig.scan(started.intent, new Code128Writer().encode("6909876543210", BarcodeFormat.CODE_128, 560, 160));
        // The two activities are built separately, so the capture screen's result is handed to
        // Home by hand.
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
        Rig.idleUntil(() -> Rig.rows(list).size() == 1);
        // Only 牛仔裤 was created with barcode 6909876543210 in Rig.twoGoods.
        assertEquals("牛仔裤", ((CommodityBean.PageInfoBean.ListBean) Rig.rows(list).get(0)).getGoodsName());
    }

    /** an employee without 100/110/ALL has two tabs, goods first: a scan there searches the goods */
    @Test
    public void scanOnTheTwoTabHomeSearchesTheGoods() {
        String token = Rig.signIn();
        Rig.twoGoods(token);
        String owner;
        // The owner's phone is looked up from the token while holding the store's lock. The app is
        // then signed in as employee 1301 of that owner.
        synchronized (TestBackend.store()) {
            owner = TestBackend.store().userOf(token).str("phone");
        }
        Session.signedInEmployee(owner, "1301");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No tab is selected here: goods is the first of the two tabs, so its fragment must come
        // up by itself.
        Rig.idleUntil(() -> ReflectionHelpers.getField(home, "mCommodityFragment") != null
                && ((Fragment) ReflectionHelpers.getField(home, "mCommodityFragment")).getView() != null);
        RecyclerView list = ((Fragment) ReflectionHelpers.getField(home, "mCommodityFragment")).getView().findViewById(R.id.rv);
        Rig.idleUntil(() -> Rig.rows(list).size() == 2);
        // Lets the tab's repeated list requests all land, as Rig.goodsTab does, so a late
        // full-list answer cannot overwrite the search result.
        com.calvevia.app.support.Ui.settled(500);
        // Skips the camera and calls HomeActivity's scan listener directly with the second goods'
        // barcode.
        home.onScanSuccess("6909876543210");
        Rig.idleUntil(() -> Rig.rows(list).size() == 1);
        assertEquals("牛仔裤", ((CommodityBean.PageInfoBean.ListBean) Rig.rows(list).get(0)).getGoodsName());
    }

    /** the camera denied for good, then granted in the system settings: back on the scan screen, codes reach it */
    @Test
    public void cameraGrantedInTheSettingsScansOnReturn() {
        // No sign-in: this test never calls the backend and stays on the scan screen.
        ActivityController<ScanerCodeActivity> screen = Robolectric.buildActivity(ScanerCodeActivity.class).setup();
        // The screen asks for the camera through an XXPermissions fragment added after setup; the
        // looper runs until that fragment is attached.
        Rig.idleUntil(() -> !screen.get().getSupportFragmentManager().getFragments().isEmpty());
        Fragment ask = screen.get().getSupportFragmentManager().getFragments().get(0);
        ((XXPermissions.RequestFragment) ask).onRequestPermissionsResult(1,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(screen.get()).getNextStartedActivity().getAction());

        // Granting now, then walking the screen through pause, stop, restart and resume, stands
        // for coming back from the settings.
        shadowOf(Rig.app()).grantPermissions(Manifest.permission.CAMERA);
        screen.pause().stop().restart().start().resume();
        // After resume, the scanning view's delegate must be the screen itself, so decoded codes
        // reach it.
        assertSame(screen.get(), ReflectionHelpers.getField(screen.get().findViewById(R.id.zxingview), "mDelegate"));
    }
}
