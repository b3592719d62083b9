/*
 * Single-method callback interface that receives an AutoLinkMode value and the matched text.
 */
package com.sytenex.zfcg.common.AutoLink;

public interface AutoLinkOnClickListener {
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matcherText);
}
