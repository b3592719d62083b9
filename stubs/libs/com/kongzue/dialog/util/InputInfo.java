// Stand-in for kongzue dialog v2: input type and maximum length of the InputDialog field.
package com.kongzue.dialog.util;

import android.text.InputType;

public class InputInfo {
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private int MAX_LENGTH;

    public InputInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public InputInfo setMAX_LENGTH(int MAX_LENGTH) {
        this.MAX_LENGTH = MAX_LENGTH;
        return this;
    }

    public int getInputType() {
        return inputType;
    }

    public int getMAX_LENGTH() {
        return MAX_LENGTH;
    }
}
