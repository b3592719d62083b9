/*
 * Manages the region database through a single shared SQLiteOpenHelper whose onCreate and
 * onUpgrade are empty, so tables come only from copied files. DBManager and CityManager each copy
 * a bundled asset database into the app's databases folder, skip the copy once a preference flag
 * reads 11, then open the file by path. open() returns the shared helper's readable database.
 * CityManager writes the file that open() reads by DB_NAME, so queries see its tables only if that
 * copy has already run.
 */
package com.sytenex.zfcg.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sytenex.zfcg.CSApp;
import com.sytenex.zfcg.common.util.PrefUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 数据库Helper
 */
public class LeZhuDbHelper extends SQLiteOpenHelper {
    /**
     * One shared helper. The application context of the first call is kept, and later contexts
     * are ignored.
     */
    private static LeZhuDbHelper dbHelper;
    public static final String DB_NAME = "lezhudb";
    private static final int DB_VERSION = 1;

    private LeZhuDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Both callbacks are empty, so the helper never creates or migrates tables; the schema must
     * already be in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * 从assets复制数据库（尚未标记为11时）并打开
     */
    public static SQLiteDatabase DBManager(Context mContext) {
        String path = CSApp.getApplication().getApplicationInfo().dataDir;
        // Its own file: CityManager's copy of lezhu.db stands at DB_NAME.
        String databaseFilename = path + "/databases/test.db";
        //标记为11时不再复制
        int DBInt = PrefUtils.getInt(CSApp.getApplication(), "databases_DB_NAME", -1);
        // The preference reads -1 when unset; any value but 11 triggers a full copy.
        if (DBInt != 11) {
            try {
                // Truncates any existing file, making the databases folder on a first run.
                new File(databaseFilename).getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(databaseFilename);
                //欲导入的数据库
                InputStream is = mContext.getAssets().open("test.db");
                // Copies in 1024-byte chunks; writing only count bytes keeps the final short chunk
                // from padding the file.
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                is.close();
                fos.close();
                // Set only after both streams close; an IOException skips it, so the next call
                // copies again.
                PrefUtils.setInt(CSApp.getApplication(), "databases_DB_NAME", 11);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Opens the path whether or not the copy succeeded; openOrCreateDatabase creates an empty
        // database if no file exists.
        return SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
    }

    public static SQLiteDatabase CityManager(Context mContext) {
        String path = CSApp.getApplication().getApplicationInfo().dataDir;
        String databaseFilename = path + "/databases/" + DB_NAME;
        //标记为11时不再复制
        int DBInt = PrefUtils.getInt(CSApp.getApplication(), "databases_" + "city", -1);
        if (DBInt != 11) {
            try {
                new File(databaseFilename).getParentFile().mkdirs();
                FileOutputStream fos = new FileOutputStream(databaseFilename);
                //欲导入的数据库
                InputStream is = mContext.getAssets().open("lezhu.db");
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                }
                is.close();
                fos.close();
                PrefUtils.setInt(CSApp.getApplication(), "databases_" + "city", 11);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
    }

    /**
     * 打开数据库。<br>
     *
     * @param context Activity的引用。
     * @return SQLiteDatabase对象。
     */
    public static SQLiteDatabase open(Context context) {
        return newInstance(context).getReadableDatabase();
    }

    /**
     * 关闭数据库。
     */
    public static void close(Context context, SQLiteDatabase db) {
        // Ignores null and already closed handles; the context argument is not used.
        if (db != null && db.isOpen()) {
            db.close();
        }
    }

    /**
     * Synchronized so two threads making the first call cannot build two helpers.
     */
    public static synchronized LeZhuDbHelper newInstance(Context context) {
        if (dbHelper == null) {
            dbHelper = new LeZhuDbHelper(context.getApplicationContext());
        }
        return dbHelper;
    }
}
