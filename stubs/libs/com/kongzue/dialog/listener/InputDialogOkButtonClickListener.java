// Stand-in for kongzue dialog v2: the OK button of InputDialog, handed the dialog and the typed text.
package com.kongzue.dialog.listener;

import android.app.Dialog;

public interface InputDialogOkButtonClickListener {
    void onClick(Dialog dialog, String inputText);
}
