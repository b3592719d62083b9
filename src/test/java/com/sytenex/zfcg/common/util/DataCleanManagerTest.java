/*
 * Robolectric tests of DataCleanManager: how it turns byte counts into size text, how it sums a
 * folder's files recursively, and how it totals and clears the app caches. Each test builds files
 * of a known size with write and compares what the manager reports. External storage is marked as
 * mounted before every test, because the cache test writes into the external cache directory.
 */
package com.sytenex.zfcg.common.util;

import android.app.Application;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    private final DataCleanManager manager = DataCleanManager.getInstance();
    private Application app;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Creates any missing parent directories, then fills the file with kb * 1024 zero bytes (kb =
     * 3 gives 3072 bytes) and returns it.
     */
    private static File write(File dir, String name, int kb) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[kb * 1024]);
        }
        return file;
    }

    @Test
    public void sizeTextInMegabytesAndUp() {
        // 99 KB (101376 bytes) still shows as "0M", while 100 KB gives 0.0977 MB, which rounds to
        // "0.10M". 512000 bytes is 500 KB, and 500 / 1024 = 0.488 gives "0.49M".
        assertEquals("0M", manager.getFormatSize(99 * 1024));
        assertEquals("0.10M", manager.getFormatSize(100 * 1024));
        assertEquals("0.49M", manager.getFormatSize(512000));
        assertEquals("5.00M", manager.getFormatSize(5242880));
        assertEquals("1023.50M", manager.getFormatSize(1023.5 * 1024 * 1024));
        assertEquals("3.00GB", manager.getFormatSize(3.0 * 1024 * 1024 * 1024));
        assertEquals("2.00TB", manager.getFormatSize(2.0 * 1024 * 1024 * 1024 * 1024));
    }

    @Test
    public void folderSizeSumsNestedFiles() throws Exception {
        File root = new File(app.getFilesDir(), "sizes");
        write(root, "a", 3);
        write(new File(root, "x/y"), "b", 2);
        // 3 KB at the top plus 2 KB two levels down gives 5120 bytes. A missing path and a plain
        // file both give 0.
        assertEquals(5 * 1024, manager.getFolderSize(root));
        assertEquals(0, manager.getFolderSize(new File(root, "missing")));
        assertEquals(0, manager.getFolderSize(new File(root, "a")));
    }

    @Test
    public void cacheTotalLeavesOutPendingUploadsAndClearingEmptiesIt() throws Exception {
        write(app.getCacheDir(), "glide", 300);
        write(new File(app.getExternalCacheDir(), "video"), "part", 200);
        File pending = write(new File(app.getExternalCacheDir(), "publishTempData"), "photo.jpg", 1024);
        // 300 KB + 200 KB = 500 KB gives "0.49M", so the 1024 KB file under publishTempData is not
        // counted, yet clearAllCache still deletes it.
        assertEquals("0.49M", manager.getTotalCacheSize(app));

        manager.clearAllCache(app);
        assertFalse(pending.exists());
        assertFalse(new File(app.getCacheDir(), "glide").exists());
        assertEquals("0M", manager.getTotalCacheSize(app));
    }
}
