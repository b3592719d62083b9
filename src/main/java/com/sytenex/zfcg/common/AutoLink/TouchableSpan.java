/*
 * A clickable text span that tints its background while flagged as pressed; subclasses supply
 * onClick.
 */
package com.sytenex.zfcg.common.AutoLink;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span that is highlighted while pressed.
 */
public abstract class TouchableSpan extends ClickableSpan {

    private boolean isPressed;

    public void setPressed(boolean isPressed) {
        // This only stores the flag; the tint changes once the text is redrawn.
        this.isPressed = isPressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // A value of 0 leaves no background color.
        ds.bgColor = isPressed ? 0x22000000 : 0;
    }
}
