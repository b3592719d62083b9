// Stand-in for kongzue dialog v2: a picked BottomMenu item, its text and index.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
