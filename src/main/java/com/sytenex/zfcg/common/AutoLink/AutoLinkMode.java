/*
 * This enum declares no constants, so its only possible value is null.
 */
package com.sytenex.zfcg.common.AutoLink;

public enum AutoLinkMode {
}
