/*
 * Saves bitmaps and network images to disk and reports back through the callback interfaces at the
 * bottom. saveBitmap writes a Bitmap as a timestamped JPEG. A temporary save writes it at once,
 * while a permanent save first asks for storage permission through CSUtils and afterwards
 * broadcasts a media scan. saveImage, once permission is granted, has getCachePathFromGlide
 * download the original image on an IO thread. It then copies that cached file into the permanent
 * save folder on a second IO job, delivering results on the main thread. Both RxJava chains are
 * disposed at the activity's ON_DESTROY. cacheImage runs only the download step. When saveImage
 * gets no callback, it shows and dismisses the activity's loading dialog and toasts by itself.
 */
package com.sytenex.zfcg.common.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.base.IPermissionCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

public class FileUtil {

    /**
     * Each bitmapToFile call ends in exactly one of these two methods.
     */
    public interface BitmapToFileListener {
        void onSuccess(File file);

        void onfailed(Exception e);
    }

    /**
     * Runs on the calling thread and writes JPEG at quality 100. A false return from compress
     * becomes an IOException, so it and any open, write or close error all end in onfailed.
     * onSuccess fires only after both streams are closed. The listener is called without a null
     * check, so it must not be null.
     */
    static void bitmapToFile(Bitmap bitmap, File file, BitmapToFileListener bitmapToFileListener) {

        try (FileOutputStream out = new FileOutputStream(file);
             BufferedOutputStream bos = new BufferedOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)) {
                throw new IOException("图片压缩失败");
            }
            bos.flush();
        } catch (Exception e) {
            bitmapToFileListener.onfailed(e);
            return;
        }
        bitmapToFileListener.onSuccess(file);

    }


    /**
     * 保存图片
     *
     * @param activity         activity
     * @param isTempSave       是否是临时存储
     * @param b                图片bitmap
     * @param bitmapToFileListener 结果监听
     */
    public static void saveBitmap(final BaseActivity activity, boolean isTempSave, final Bitmap b, final BitmapToFileListener bitmapToFileListener) {
        // The file name is the current time in milliseconds plus ".jpg", placed in the folder
        // CSUtils returns for the chosen save mode.
        final File file = new File(CSUtils.getInstance().getSaveDir(isTempSave) + File.separator + System.currentTimeMillis() + ".jpg");
        // A temporary save skips both the permission request and the gallery broadcast.
        if (isTempSave) {
            bitmapToFile(b, file, new BitmapToFileListener() {
                @Override
                public void onSuccess(File file) {
                    if (bitmapToFileListener != null) {
                        bitmapToFileListener.onSuccess(file);
                    }

                }

                @Override
                public void onfailed(Exception e) {
                    if (bitmapToFileListener != null) {
                        bitmapToFileListener.onfailed(e);
                    }


                }
            });
        } else {
            // The write happens only inside onGranted, so nothing is saved unless the storage
            // permission group is granted.
            CSUtils.getInstance().forceRequestPermissions(activity, new IPermissionCallback() {
                @Override
                public void onGranted() {
                    bitmapToFile(b, file, new BitmapToFileListener() {
                        @Override
                        public void onSuccess(File file) {
                            // 通知图库更新
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                            if (bitmapToFileListener != null) {
                                bitmapToFileListener.onSuccess(file);
                            }

                        }

                        @Override
                        public void onfailed(Exception e) {
                            if (bitmapToFileListener != null) {
                                bitmapToFileListener.onfailed(e);
                            }
                        }
                    });


                }
            }, "保存图片", "android.permission-group.STORAGE");
        }
    }


    /**
     * 缓存图片
     *
     * @param imgUrl                图片地址
     * @param activity              activity
     * @param cacheImageCallBack 缓存结果回调（可以无）
     */
    public static void cacheImage(final String imgUrl, final BaseActivity activity, CacheImageCallBack cacheImageCallBack) {
        // The callback may be null, because getCachePathFromGlide checks it before each call.
        getCachePathFromGlide(imgUrl, activity, cacheImageCallBack);
    }

    /**
     * 保存图片
     *
     * @param imgUrl               图片地址
     * @param activity             activity
     * @param saveImageCallBack 保存结果回调（可以无）
     */
    public static void saveImage(final String imgUrl, final BaseActivity activity, final SaveImageCallBack saveImageCallBack) {

        // The order is permission, then Glide download to its disk cache, then a copy into the
        // permanent folder, then a gallery broadcast.
        CSUtils.getInstance().forceRequestPermissions(activity, new IPermissionCallback() {
            @Override
            public void onGranted() {
                getCachePathFromGlide(imgUrl, activity, new CacheImageCallBack() {
                    @Override
                    public void onLoad() {
                        // This runs when the download is subscribed, before it starts. With no
                        // callback, it opens the dialog that the success and failure branches
                        // later dismiss.
                        if (saveImageCallBack != null) {
                            saveImageCallBack.onLoad();
                        } else {
                            activity.showLoadDialog("保存中...");
                        }
                    }

                    @Override
                    public void cacheSuccess(final String cachefilepath) {
                        // The copy runs on the IO scheduler and results arrive on the main thread.
                        // AutoDispose ends the subscription at ON_DESTROY, so no branch below runs
                        // on an activity that has already been destroyed.
                        Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) {
                                // The name is milliseconds, a dot and the extension FileUtils
                                // takes from the URL. A URL ending in "a.png" gives "<millis>.png"
                                // in the permanent save folder.
                                String filePath = CSUtils.getInstance().getSaveDir(false).getAbsolutePath() + File.separator + System.currentTimeMillis() + "." + FileUtils.getFileExtension(imgUrl);
                                if (FileUtils.copy(cachefilepath, filePath)) {
                                    emitter.onNext(filePath);
                                } else {
                                    // A failed copy is reported as a FileNotFoundException, so it
                                    // reaches the same onError handling as any other error.
                                    emitter.onError(new FileNotFoundException());
                                }
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(String savedPath) {

                                        // 通知图库更新
                                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savedPath))));
                                        // Without a callback, this method closes the loading
                                        // dialog it opened in onLoad.
                                        if (saveImageCallBack != null) {
                                            saveImageCallBack.saveSuccess(savedPath);
                                        } else {
                                            activity.showToast("图片已保存到相册");
                                            activity.dismissLoadDialog();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        if (saveImageCallBack != null) {
                                            saveImageCallBack.saveFail(e);
                                        } else {
                                            activity.showToast("保存失败");
                                            activity.dismissLoadDialog();
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }

                    @Override
                    public void cacheFail(Throwable e) {
                        // A download failure ends the same way as a copy failure, through saveFail
                        // or the "保存失败" toast.
                        if (saveImageCallBack != null) {
                            saveImageCallBack.saveFail(e);
                        } else {
                            activity.showToast("保存失败");
                            activity.dismissLoadDialog();
                        }
                    }
                });
            }
        }, "保存照片", "android.permission-group.STORAGE");


    }


    /**
     * 通过Glide下载图片并获取缓存文件路径
     *
     * @param imgUrl               图片地址
     * @param activity             activity
     * @param cacheImageCallBack 缓存结果回调
     */
    private static void getCachePathFromGlide(final String imgUrl, final BaseActivity activity, final CacheImageCallBack cacheImageCallBack) {

        // Glide's downloadOnly(...).get() blocks until the file is ready, which is why it runs on
        // Schedulers.io. SIZE_ORIGINAL fetches the image without resizing, and the emitted value
        // is the path of Glide's cached file. Only InterruptedException and ExecutionException are
        // caught and passed on as onError.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {

                try {
                    File file = Glide.with(activity)
                            .load(imgUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    emitter.onNext(file.getAbsolutePath());
                } catch (InterruptedException | ExecutionException e) {
                    emitter.onError(e);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe fires on the thread that subscribes, before the download
                        // starts, so onLoad always comes before cacheSuccess or cacheFail.
                        if (cacheImageCallBack != null) {
                            cacheImageCallBack.onLoad();
                        }
                    }

                    @Override
                    public void onNext(String absolutePath) {

                        if (cacheImageCallBack != null) {
                            cacheImageCallBack.cacheSuccess(absolutePath);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (cacheImageCallBack != null) {
                            cacheImageCallBack.cacheFail(e);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Callbacks come in the order onLoad, then one of cacheSuccess (with Glide's cached file path)
     * or cacheFail.
     */
    public interface CacheImageCallBack {
        void onLoad();
        void cacheSuccess(String filePath);
        void cacheFail(Throwable e);
    }

    /**
     * saveImage calls onLoad first, then saveSuccess with the copied file's path, or saveFail for
     * a download or copy error.
     */
    public interface SaveImageCallBack {

        void onLoad();
        void saveSuccess(String filePath);
        void saveFail(Throwable e);
    } public interface saveFileCallBack {

        void saveSuccess(String filePath);
        void saveFail(Throwable e);
    }
}
