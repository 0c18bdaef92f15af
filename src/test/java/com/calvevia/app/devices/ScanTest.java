package com.calvevia.app.devices;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvevia.app.R;
import com.calvevia.app.mvp.model.bean.CommodityBean;
import com.calvevia.app.mvp.ui.activity.HomeActivity;
import com.calvevia.app.mvp.ui.activity.MyScanActivity;
import com.calvevia.app.support.TestBackend;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * J44: the goods tab's scan button opens the capture screen (MyScanActivity); the code the camera
 * reads comes back as the result and becomes the goods search.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void scannedCodeSearchesTheGoods() {
        Rig.twoGoods(Rig.signIn());
        shadowOf(Rig.app()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = Rig.goodsTab(home, 2);

        Rig.click(((Fragment) ReflectionHelpers.getField(home, "mCommodityFragment")).getView().findViewById(R.id.iv_ck_sys));
        Rig.idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MyScanActivity.class.getName(), started.intent.getComponent().getClassName());

        ActivityController<MyScanActivity> scan = Robolectric.buildActivity(MyScanActivity.class, started.intent).setup();
        Camera camera = ReflectionHelpers.getField(scan.get(), "camera");
        shadowOf(camera).invokePreviewCallback(frame("6909876543210"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan.get()).getResultCode());

        Intent result = shadowOf(scan.get()).getResultIntent();
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, result);
        Rig.idleUntil(() -> Rig.rows(list).size() == 1);
        assertEquals("牛仔裤", ((CommodityBean.PageInfoBean.ListBean) Rig.rows(list).get(0)).getGoodsName());
    }

    /** a 640 x 480 camera preview frame (YUV 4:2:0, the luminance plane first) showing the barcode */
    static byte[] frame(String code) {
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, 560, 160);
        byte[] yuv = new byte[640 * 480 * 3 / 2];
        Arrays.fill(yuv, 0, 640 * 480, (byte) 0xFF);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 560; x++) {
                if (bars.get(x, y)) {
                    yuv[(y + 160) * 640 + x + 40] = 0;
                }
            }
        }
        return yuv;
    }
}
