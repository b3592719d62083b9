package com.sytenex.zfcg.common.util;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class AppUtils {

    /**
     * File path behind a file, content or document Uri, as utilcode's UriUtils finds it; null when
     * it finds none.
     */
    public static String getRealPathFromUriAboveApi19(Context context, Uri uri) {
        File file = UriUtils.uri2FileNoCacheCopy(uri);
        return file == null ? null : file.getPath();
    }
}
