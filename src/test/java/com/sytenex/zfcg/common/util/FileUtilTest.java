/*
 * Tests FileUtil's bitmap saving through its BitmapToFileListener. Every onSuccess file and
 * onfailed exception goes into results in order, so a test can check that exactly one outcome was
 * reported and which kind it was.
 */
package com.sytenex.zfcg.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    /**
     * Holds a File or an Exception for each callback. JUnit makes a new test instance for each
     * method, so every test starts with an empty list.
     */
    private final List<Object> results = new ArrayList<>();

    private final FileUtil.BitmapToFileListener listener = new FileUtil.BitmapToFileListener() {
        @Override
        public void onSuccess(File file) {
            results.add(file);
        }

        @Override
        public void onfailed(Exception e) {
            results.add(e);
        }
    };

    @Test
    public void temporarySaveWritesAJpegIntoTheCache() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // With a null first argument and true, the bitmap goes to the external cache directory
        // under a .jpg name. Decoding it back to width 4 shows the pixels were written.
        FileUtil.saveBitmap(null, true, bitmap, listener);
        assertEquals(1, results.size());
        File file = (File) results.get(0);
        assertEquals(RuntimeEnvironment.getApplication().getExternalCacheDir(), file.getParentFile());
        assertTrue(file.getName().endsWith(".jpg"));
        assertEquals(4, BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    @Test
    public void failedWriteReportsOnlyTheFailure() {
        // The parent directories of this path do not exist, so opening the stream fails with
        // FileNotFoundException. A size of 1 shows onSuccess was not reported as well.
        File nowhere = new File(RuntimeEnvironment.getApplication().getFilesDir(), "missing/dir/a.jpg");
        FileUtil.bitmapToFile(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888), nowhere, listener);
        assertEquals(1, results.size());
        assertTrue(results.get(0) instanceof java.io.FileNotFoundException);
    }
}
