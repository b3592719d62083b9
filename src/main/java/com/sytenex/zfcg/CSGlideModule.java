/*
 * Marks the app-level Glide module for Glide's annotation processor.
 */
package com.sytenex.zfcg;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class CSGlideModule extends AppGlideModule {
}
