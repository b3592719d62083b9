/*
 * Checks how LeZhuDbHelper copies the bundled region database. A first open yields all 182 rows
 * and records 11 under databases_city. Later opens keep the file as it was changed.
 */
package com.sytenex.zfcg.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sytenex.zfcg.common.util.PrefUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LeZhuDbHelperTest {

    private static int regions(SQLiteDatabase db) {
        // count(*) always returns one row, so moving to the first row is enough;
        // try-with-resources closes the cursor.
        try (Cursor cursor = db.rawQuery("select count(*) from region", null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void cityDatabaseIsCopiedOnceThenKept() {
        SQLiteDatabase db = LeZhuDbHelper.CityManager(RuntimeEnvironment.getApplication());
        assertEquals(182, regions(db));
        assertEquals(11, PrefUtils.getInt(RuntimeEnvironment.getApplication(), "databases_city", -1));
        // Deleting the type 3 rows leaves 23 of 182, so a fresh copy would show 182 again.
        db.execSQL("delete from region where type=3");
        db.close();

        // Marked as copied: the next start opens the file as it is instead of copying again.
        db = LeZhuDbHelper.CityManager(RuntimeEnvironment.getApplication());
        assertEquals(23, regions(db));
        db.close();
    }

    @Test
    public void bothCopiesMadeOnAFirstRunKeepTheirOwnData() {
        SQLiteDatabase db = LeZhuDbHelper.DBManager(RuntimeEnvironment.getApplication());
        assertEquals(182, regions(db));
        db.execSQL("delete from region where type=3");
        db.close();

        // Opening CityManager in between must not overwrite the file DBManager changed.
        LeZhuDbHelper.CityManager(RuntimeEnvironment.getApplication()).close();
        db = LeZhuDbHelper.DBManager(RuntimeEnvironment.getApplication());
        assertEquals(23, regions(db));
        db.close();
    }
}
