/*
 * Drives the staging screen of the logged-in main activity. Its scan tiles each start a scanner
 * for a result, and the returned code must end up in the fragment's scancode field. On the default
 * device the camera scanner is used; with the NFT10 model set, ScanActivity is started instead and
 * takes its code from a broadcast. The helpers open the tab, start a scanner from a tile and hand
 * its result back to the main activity, and must be called in that order.
 */
package com.sytenex.zfcg.main;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.scan.CaptureActivity;
import com.sytenex.zfcg.main.base.scan.ScanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StagingFragmentTest extends AppCase {

    /**
     * Opening the data tab adds the staging fragment. It is taken as the second fragment the
     * manager holds, so this index depends on the order in which the tabs' fragments are added.
     */
    private static StagingFragment staging(MainActivity main) {
        click(main.findViewById(R.id.ll_home_data));
        return (StagingFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    private static <T extends Activity> T forResult(MainActivity main, int tile, Class<T> type) {
        click(main.findViewById(tile));
        // peek leaves the request queued, so returnTo can later take the same entry and answer it.
        ShadowActivity.IntentForResult started = shadowOf(main).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    private static void returnTo(MainActivity main, Activity scanner) {
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // The result goes back under the intent that main started, and taking it also removes that
        // request from the queue before the next tile is tried.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scanTilesUseTheBuiltInScannerAndGetItsCode() {
        MainActivity main = login("13800138000", "123456");
        StagingFragment staging = staging(main);
        int[] tiles = {R.id.ll_put_good_dz, R.id.ll_rg_recycle, R.id.ll_scan_routing, R.id.ll_weight_routing};
        for (int i = 0; i < tiles.length; i++) {
            CaptureActivity capture = forResult(main, tiles[i], CaptureActivity.class);
            ZXingView scanner = capture.findViewById(R.id.zxingview);
            scanner.onScanResult("BAG-" + i);
            returnTo(main, capture);
            // scancode is read by reflection after each round trip. Each tile gets a different
            // code, so a value left over from the previous tile would fail.
            assertEquals("BAG-" + i, ReflectionHelpers.getField(staging, "scancode"));
        }
    }

    @Test
    public void onTheScannerDeviceTheTilesTakeTheCodeOfItsBroadcast() {
        ShadowBuild.setModel("NFT10");
        MainActivity main = login("13800138000", "123456");
        StagingFragment staging = staging(main);
        ScanActivity scan = forResult(main, R.id.ll_scan_routing, ScanActivity.class);
        // Paused, as when the screen goes off, and back: the results still arrive.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(scan);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(scan);
        // A failed scan shows a toast and leaves the scanner open. The same intent is then reused,
        // with the state overwritten to ok and a barcode added.
        Intent result = new Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_STATE", "fail");
        scan.sendBroadcast(result);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("扫码不正确，请重新扫码", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        scan.sendBroadcast(result.putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", "TRACE-9"));
        // The broadcast is delivered through the main looper, so the test waits for the scanner to
        // finish before taking its result.
        await(scan::isFinishing);
        returnTo(main, scan);
        assertEquals("TRACE-9", ReflectionHelpers.getField(staging, "scancode"));
    }
}
