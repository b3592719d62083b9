// Stand-in for promptlibrary: a loading prompt (spinner and text in a rounded box) shown as an android.app.Dialog.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The library draws its prompt view straight into the activity's decor view; this stub opens an
 * android.app.Dialog instead, so the prompt is a separate window that takes focus and key events
 * like any dialog.
 */
public class PromptDialog {
    private final Activity activity;
    private final Builder builder = new Builder();
    private Dialog dialog;
    private LinearLayout box;
    private TextView textView;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void showLoading() {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            createDialog();
        }
        float density = activity.getResources().getDisplayMetrics().density;
        GradientDrawable boxBackground = new GradientDrawable();
        boxBackground.setColor(0xCC333333);
        boxBackground.setCornerRadius(builder.round * density);
        box.setBackground(boxBackground);
        textView.setText(builder.text);
        textView.setVisibility(TextUtils.isEmpty(builder.text) ? View.GONE : View.VISIBLE);
        dialog.setCancelable(builder.cancleAble);
        Window window = dialog.getWindow();
        int color = builder.backColor == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, builder.backColor);
        if (builder.backAlpha >= 0) {
            color = Color.argb(builder.backAlpha, Color.red(color), Color.green(color), Color.blue(color));
        }
        window.setBackgroundDrawable(new ColorDrawable(color));
        if (builder.touchAble) {
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        window.setWindowAnimations(builder.withAnim ? android.R.style.Animation_Dialog : 0);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissImmediately() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean onBackPressed() {
        if (dialog == null || !dialog.isShowing()) {
            return true;
        }
        if (builder.cancleAble) {
            dialog.dismiss();
        }
        return false;
    }

    private void createDialog() {
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(activity));
        textView = new TextView(activity);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, padding / 2, 0, 0);
        box.addView(textView);
        FrameLayout root = new FrameLayout(activity);
        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static class Builder {
        private String text;
        private boolean touchAble;
        private int backAlpha = -1;
        private boolean cancleAble = true;
        private int backColor;
        private float round;
        private boolean withAnim = true;

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        public Builder backAlpha(int backAlpha) {
            this.backAlpha = backAlpha;
            return this;
        }

        public Builder cancleAble(boolean cancleAble) {
            this.cancleAble = cancleAble;
            return this;
        }

        public Builder backColor(int backColorRes) {
            this.backColor = backColorRes;
            return this;
        }

        public Builder round(float round) {
            this.round = round;
            return this;
        }

        /**
         * The duration is ignored in this stub, so the spinner keeps the platform ProgressBar's
         * own speed; in the library it sets how long the loading animation takes.
         */
        public Builder loadingDuration(long loadingDuration) {
            return this;
        }

        public Builder withAnim(boolean withAnim) {
            this.withAnim = withAnim;
            return this;
        }
    }
}
