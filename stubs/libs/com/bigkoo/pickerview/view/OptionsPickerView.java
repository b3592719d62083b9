// Stand-in for PickerView: up to three linked NumberPicker columns in an AlertDialog; OK hands the picked positions to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String titleText;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSizeSp;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int contentTextSizeSp) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSizeSp = contentTextSizeSp;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void show() {
        NumberPicker picker1 = newPicker();
        NumberPicker picker2 = newPicker();
        NumberPicker picker3 = newPicker();
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker picker : new NumberPicker[]{picker1, picker2, picker3}) {
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        picker2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        picker3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        content.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        content.addView(columns);

        fill(picker1, options1Items);
        fill(picker2, level2(0));
        fill(picker3, level3(0, 0));
        picker1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(picker2, level2(newVal));
            fill(picker3, level3(newVal, 0));
        });
        picker2.setOnValueChangedListener((picker, oldVal, newVal) -> fill(picker3, level3(picker1.getValue(), newVal)));

        // Shows a centred AlertDialog with its own OK and cancel buttons. The library shows its
        // wheels in a panel at the bottom of the screen.
        new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(content)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(), content);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private List<T> level2(int option1) {
        return options2Items != null && option1 < options2Items.size() ? options2Items.get(option1) : Collections.emptyList();
    }

    private List<T> level3(int option1, int option2) {
        if (options3Items == null || option1 >= options3Items.size() || option2 >= options3Items.get(option1).size()) {
            return Collections.emptyList();
        }
        return options3Items.get(option1).get(option2);
    }

    private NumberPicker newPicker() {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text colour and size are applied only from Android Q, where NumberPicker has these
        // setters, so on older versions they are dropped. The library's wheels apply them on every
        // version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textColorCenter != 0) {
                picker.setTextColor(textColorCenter);
            }
            if (contentTextSizeSp > 0) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, contentTextSizeSp,
                        context.getResources().getDisplayMetrics()));
            }
        }
        return picker;
    }

    private void fill(NumberPicker picker, List<?> items) {
        String[] texts = new String[items == null || items.isEmpty() ? 1 : items.size()];
        texts[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
    }
}
