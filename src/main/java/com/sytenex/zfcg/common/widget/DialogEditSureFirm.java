/*
 * Builds an organisation form dialog entirely in code: a title, four single-line fields in the
 * order company name, credit code, contact person and contact phone, then a row with cancel and
 * confirm buttons of equal width. The window background is transparent behind the white content,
 * and the dialog is four fifths of the screen wide. Callers read the fields and attach click
 * listeners through the getters. The dialog itself validates nothing and attaches no action to
 * either button, so even dismissing is up to the caller.
 */
package com.sytenex.zfcg.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Asks for a new organisation: name, credit code, contact person and contact phone. The caller
 * wires the sure and cancel buttons.
 */
public class DialogEditSureFirm extends Dialog {

    private final EditText editText;
    private final EditText editTextCode;
    private final EditText editTextLinkuser;
    private final EditText editTextLinkmobie;
    private final TextView mTvSure;
    private final TextView mTvCancel;

    public DialogEditSureFirm(Activity activity) {
        super(activity);
        int pad = SizeUtils.dp2px(15);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // No bottom padding, because the buttons' own vertical padding spaces the bottom edge.
        root.setPadding(pad, pad, pad, 0);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(activity);
        title.setText("新增机构");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        editText = addEdit(root, "公司名称");
        editTextCode = addEdit(root, "机构信用代码");
        editTextLinkuser = addEdit(root, "联系人");
        editTextLinkmobie = addEdit(root, "联系电话");
        // Only the contact number gets the phone keyboard; the other fields keep the default text
        // input.
        editTextLinkmobie.setInputType(InputType.TYPE_CLASS_PHONE);
        LinearLayout buttons = new LinearLayout(activity);
        mTvCancel = addButton(buttons, "取消", Color.parseColor("#666666"));
        mTvSure = addButton(buttons, "确定", Color.parseColor("#0055FE"));
        root.addView(buttons);
        setContentView(root);
        // A transparent window background lets only the white root show, without the default
        // dialog frame around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // For example, a 1080px wide screen gives an 864px dialog; the height follows the content.
        getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Appends a full-width, single-line field to root, so the order of the addEdit calls is the
     * order on screen.
     */
    private EditText addEdit(LinearLayout root, String hint) {
        EditText edit = new EditText(getContext());
        edit.setHint(hint);
        edit.setSingleLine();
        edit.setTextSize(15);
        root.addView(edit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    private TextView addButton(LinearLayout buttons, String text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        int pad = SizeUtils.dp2px(12);
        button.setPadding(0, pad, 0, pad);
        // Width 0 with weight 1 splits the row equally between the two buttons.
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public EditText getEditText() {
        return editText;
    }

    public EditText getEditTextCode() {
        return editTextCode;
    }

    public EditText getEditTextLinkuser() {
        return editTextLinkuser;
    }

    public EditText getEditTextLinkmobie() {
        return editTextLinkmobie;
    }

    public TextView getmTvSure() {
        return mTvSure;
    }

    public TextView getmTvCancel() {
        return mTvCancel;
    }
}
