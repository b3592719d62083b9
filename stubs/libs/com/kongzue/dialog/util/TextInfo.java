// Stand-in for kongzue dialog v2: text style of a dialog button (its font colour).
package com.kongzue.dialog.util;

public class TextInfo {
    private int fontColor;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }
}
