/*
 * Measures and clears the app's cache folders and hands out save folders. getTotalCacheSize adds
 * the internal cache size to the external cache size, which counts only when external storage is
 * mounted. Both sizes are summed recursively by getFolderSize. It then takes away the size of the
 * publishTempData folder and turns the byte count into text with getFormatSize. getSaveDir builds
 * a folder under the external app cache, or under external storage plus the app name, creates it
 * if it is missing and records it in the shared saveDir field. clearAllCache deletes the same two
 * cache folders recursively through deleteDir.
 */
package com.sytenex.zfcg.common.util;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dovar.dtoast.DToast;
import com.sytenex.zfcg.CSApp;
import com.sytenex.zfcg.R;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {
    /**
     * Overwritten by every getSaveDir call, so it always holds the folder from the latest call by
     * any caller of the shared instance.
     */
    private File          saveDir;
    public static DataCleanManager mDataCleanManager;
    String publishTempData = "publishTempData";
    /**
     * Lazily creates the shared instance, checking for null once without the lock and again inside
     * it, so two threads racing here do not both construct one.
     */
    public static DataCleanManager getInstance() {
        if (mDataCleanManager == null) {
            synchronized (DataCleanManager.class) {
                if (mDataCleanManager == null) {
                    mDataCleanManager = new DataCleanManager();
                }
            }
        }
        return mDataCleanManager;
    }

    /**
     * 获取App缓存信息
     */
    public String getTotalCacheSize(Context mContext) throws Exception {
        long sizes =getFolderSize(mContext.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            sizes +=getFolderSize(mContext.getExternalCacheDir());
        }

        // getSaveDir(true, ...) resolves the publishTempData folder under the external app cache
        // path, creating it if absent, so this subtraction keeps that folder's data out of the
        // reported cache size.
        long publishTempDataSize =  FileUtils.getLength(getSaveDir(true,publishTempData));
       // The guard keeps the total from going negative: with 5 MB of cache and 1 MB of temp data
       // the result is 4 MB, but if the temp length reported exceeds the total, the total is left
       // unchanged.
       if (sizes>=publishTempDataSize){
           sizes -= publishTempDataSize;
       }
        return getFormatSize(sizes);
    }


    /**
     * With isTempSave the folder is the external app cache path, otherwise it is the external
     * storage root plus the app_name string. A tempSubDir that is null, empty or only whitespace
     * adds no subfolder.
     */
    public File getSaveDir(boolean isTempSave,String tempSubDir) {
        if (isTempSave) {
            if (!StringUtils.isTrimEmpty(tempSubDir)){
                saveDir = new File(PathUtils.getExternalAppCachePath() + File.separator + tempSubDir);
            }else{
                saveDir = new File(PathUtils.getExternalAppCachePath());
            }
        } else {
            if (!StringUtils.isTrimEmpty(tempSubDir)){

                saveDir = new File(PathUtils.getExternalStoragePath(), CSApp.getApplication().getResources().getString(R.string.app_name) + File.separator + tempSubDir);
            }else{
                saveDir = new File(PathUtils.getExternalStoragePath(), CSApp.getApplication().getResources().getString(R.string.app_name));
            }
        }
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        return saveDir;
    }

    /**
     * 清除应用缓存
     */
    public void clearAllCache(Context mContext) {
        deleteDir(mContext.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(mContext.getExternalCacheDir());
        }
    }


    /**
     * Deletes children depth-first and returns false at the first child that fails, leaving the
     * rest in place. A plain file skips the loop and is deleted directly, and a null argument
     * returns false.
     */
    private boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                DToast.cancel();
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        DToast.cancel();
        return dir != null && dir.delete();
    }


    // 获取文件夹大小
    //Context.getExternalFilesDir() --> SDCard/Android/data/你的应用的包名/files/ 目录，一般放一些长时间保存的数据
    //Context.getExternalCacheDir() --> SDCard/Android/data/你的应用包名/cache/目录，一般存放临时缓存数据
    public long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * 格式化单位
     *
     * @param size 字节数
     */
    public String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 100) {
            return "0M";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(megaByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double gigaByte = megaByte / 1024;
        // Sizes from 1 MB up to just under 1 GB are still written in MB, as in the branch above.
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // At 1 TB or more, the value is written in TB.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }


}
