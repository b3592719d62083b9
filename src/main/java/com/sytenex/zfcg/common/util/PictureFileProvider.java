/*
 * An empty FileProvider subclass, marked deprecated, that adds no behavior.
 */
package com.sytenex.zfcg.common.util;

import androidx.core.content.FileProvider;

@Deprecated
public class PictureFileProvider extends FileProvider {
}
