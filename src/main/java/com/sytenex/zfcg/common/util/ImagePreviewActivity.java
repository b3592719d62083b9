/*
 * Uses the preview library's image viewer activity unchanged, under this package.
 */
package com.sytenex.zfcg.common.util;

import com.previewlibrary.GPreviewActivity;

public class ImagePreviewActivity extends GPreviewActivity {
}
