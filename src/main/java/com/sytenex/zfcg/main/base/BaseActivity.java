/*
 * Base activity that every screen's setup runs through. onCreate fixes portrait orientation,
 * inflates the layout from getContentViewResId, styles the status bar, binds the optional
 * title-bar views, applies route injection through handleIntent and then hands over to initView.
 * The four title-bar fields feed two things: the setTitle family, which shows or hides each view
 * depending on which arguments are present, and the page-state manager that getActvPageManager
 * builds lazily. The activity also provides the Retrofit helpers, a single reusable loading
 * dialog, toasts that swallow errors, and a cached view lookup.
 */
package com.sytenex.zfcg.main.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.noober.background.BackgroundLibrary;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.http.APIFunction;
import com.sytenex.zfcg.common.http.RetrofitFactory;
import com.sytenex.zfcg.common.http.RetrofitFactoryClone;
import com.sytenex.zfcg.common.pagestatemanager.CSPageManager;
import com.sytenex.zfcg.common.pagestatemanager.CanPullToRefreshParams;
import com.sytenex.zfcg.common.pagestatemanager.MyPageListener;
import com.sytenex.zfcg.common.pagestatemanager.Pageretry;
import com.sytenex.zfcg.common.util.CSUtils;

import io.reactivex.Observable;

import me.leefeng.promptlibrary.PromptDialog;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Optional bindings: each field stays null when the content layout lacks that id, which is why
     * every use checks for null first.
     */
    @Nullable
    @BindView(R.id.iv_common_title_back)
    ImageView iv_common_title_back;
    @Nullable
    @BindView(R.id.tv_common_title_text)
    TextView tv_common_title_text;
    @Nullable
    @BindView(R.id.tv_title_right_text)
    TextView tv_title_right_text;
    @Nullable
    @BindView(R.id.iv_title_right_icon)
    ImageView iv_title_right_icon;



    /**
     * Created on the first getActvPageManager call and reused afterwards; subclasses read it
     * directly.
     */
    protected CSPageManager actvPageManager;
    /**
     * One dialog per activity, created lazily by whichever getDialog overload runs first.
     */
    private PromptDialog promptDialog;
    private Unbinder mUnbinder;

    /**
     * Holds only non-null results of $, keyed by view id.
     */
    private SparseArray<View> mViewCache = new SparseArray<>(); // view缓存

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs before super.onCreate and setContentView so the library is in place before the
        // layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);

        // The content must be set before the title-bar lookup in initImmersionBar and before
        // ButterKnife.bind, since both search this layout.
        setContentView(getContentViewResId());

        // 初始化状态栏
        initImmersionBar();

        // The Unbinder is kept so onDestroy can clear the bound fields.
        mUnbinder = ButterKnife.bind(this);


        // Route extras are injected before initView, so subclasses can already read injected
        // fields there.
        handleIntent(getIntent());
        initView(savedInstanceState);
    }


    /**
     * Runs at creation and again for every new intent; an override should keep the super call, or
     * the ARouter fields are not filled.
     */
    protected void handleIntent(Intent intent) {
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one rather than the
        // intent that created the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * When the layout contains view_common_titlebar, ImmersionBar is told that view is the title
     * bar so it can be kept clear of the status bar. Both branches use dark status bar icons and
     * pan the window for the soft keyboard.
     */
    protected void initImmersionBar() {
        if (findViewById(R.id.view_common_titlebar) != null) {
            ImmersionBar.with(this)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    .statusBarDarkFont(true)
                    .titleBar(R.id.view_common_titlebar)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    /**
     * 绑定activity/fragment生命周期，请求结束后在生命周期结束后自动解绑
     */
    public <T> ObservableSubscribeProxy<BaseBean<T>> composeAndAutoDispose(Observable<BaseBean<T>> api) {
        // The activity itself is passed as the lifecycle scope, so the subscription is disposed
        // when the activity's lifecycle ends.
        return RetrofitFactory.composeAndAutoDispose(api, this);
    }

    /**
     * 不绑定activity/fragment生命周期
     */
    public <T> Observable<BaseBean<T>> compose(Observable<BaseBean<T>> api) {
        return RetrofitFactory.compose(api);
    }

    public APIFunction RetrofitAPIs() {
        return RetrofitFactory.getAPI();
    }

    public APIFunction RetrofitAPIsClone() {
        return RetrofitFactoryClone.getAPI();
    }

    /**
     * Layout resource inflated in onCreate before anything else is set up.
     */
    public abstract int getContentViewResId();

    /**
     * Called last in onCreate, after views are bound and the intent has been handled.
     */
    public abstract void initView(Bundle savedInstanceState);


    /**
     * BufferKnife注解解绑。在Destroy生命周期手动解绑。
     * 不要忘了调用父类
     */
    @CallSuper
    @Override
    protected void onDestroy() {
        // Guards the case where the binding step never ran.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Releases the ImmersionBar state set up in initImmersionBar before the framework tears
        // the activity down.
        ImmersionBar.with(this).destroy();

        super.onDestroy();
    }

    /**
     * @param retryView 重试事件的view
     */
    public CSPageManager getActvPageManager(View content, Pageretry retryView) {
        // Shows the loading state at start, with no top padding and no pull-to-refresh parameters.
        return getActvPageManager(content, null, true, retryView, 0, null);
    }

    public CSPageManager getActvPageManager(View content, Pageretry retryView, CanPullToRefreshParams canPullToRefreshParams) {
        return getActvPageManager(content, null, true, retryView, 0, canPullToRefreshParams);
    }

    /**
     * @param showLoadingWhenInit       是否在初始化CS的时候展示LOADING
     * @param retryView 重试事件的view
     */
    public CSPageManager getActvPageManager(final View content, final String loadingText, boolean showLoadingWhenInit, final Pageretry retryView, int PaddingTopDP, CanPullToRefreshParams canPullToRefreshParams) {
        // The first call wins: later calls return the cached manager and ignore all their
        // arguments, including a different content view or retry handler.
        if (actvPageManager != null) {
            return actvPageManager;
        }
        actvPageManager = CSPageManager.init(content, showLoadingWhenInit, new MyPageListener() {
            @Override
            protected void onReallyRetry() {
                // retryView is called without a check, so it must be non-null whenever the retry
                // layout can be used.
                retryView.onPageRetry();
            }
            @Override
            @NonNull
            public View generateEmptyLayout() {
                // Inflated with no parent; the empty, loading and error screens each come from
                // their own layout.
                return View.inflate(BaseActivity.this, R.layout.content_pager_empty, null);
            }

            @Override
            @NonNull
            public View generateLoadingLayout() {
                return View.inflate(BaseActivity.this, R.layout.content_pager_loading, null);
            }

            @Override
            @NonNull
            public View generateRetryLayout() {
                return View.inflate(BaseActivity.this, R.layout.content_pager_error, null);
            }

        });
        actvPageManager.setPaddingTopDP(PaddingTopDP);
        // Both right-side title views are passed as they are, and either may be null when the
        // layout lacks it.
        actvPageManager.set屏蔽的按键(tv_title_right_text, iv_title_right_icon);
        // May be null, which is what the two-argument overload passes.
        actvPageManager.setCanPullToRefreshParams(canPullToRefreshParams);
        return actvPageManager;
    }

    /**
     * Shows the back arrow wired to onBackPressed and hides both right-side views.
     */
    public void setTitleText(String title_text) {
        setTitle(v->{
            onBackPressed();
        }, title_text, null, 0, null, 0, null);
    }

    public void setTitleText(View.OnClickListener title_text_click, String title_text) {
        setTitle(title_text_click, title_text, null, 0, null, 0, null);
    }

    public void setTitleWithTextBtn(String title_text, String title_right_text, int title_right_textColor, View.OnClickListener title_right_textclick) {
        setTitle(v->{
            onBackPressed();
        }, title_text, title_right_text, title_right_textColor, title_right_textclick, 0, null);
    }

    public void setTitleWithIconBtn(String title_text, int title_right_icon, View.OnClickListener title_right_icon_click) {
        setTitle(v->{
            onBackPressed();
        }, title_text, null, 0, null, title_right_icon, title_right_icon_click);
    }

    /**
     * title_left_icon doubles as the visibility switch: zero hides the back view, and any other
     * value is shown as its image. title_textColor is a color resource id and is applied only when
     * non-zero.
     */
    public void setTitleWithIconLftBtn(int title_left_icon, String toolbar_title, int title_textColor) {
        if (iv_common_title_back != null) {
            if (title_left_icon != 0) {
                iv_common_title_back.setVisibility(View.VISIBLE);
                iv_common_title_back.setImageResource(title_left_icon);
            } else {
                iv_common_title_back.setVisibility(View.GONE);
            }
        }
        if (tv_common_title_text != null && title_textColor != 0) {
            tv_common_title_text.setTextColor(ContextCompat.getColor(this, title_textColor));
        }
        // setTitle shows the back icon only with a listener, so a zero icon passes none.
        setTitle(title_left_icon != 0 ? v -> onBackPressed() : null, toolbar_title, null, 0, null, 0, null);
    }

    /**
     * Each view is shown only when all its inputs are present and hidden otherwise, so every call
     * resets the whole title bar. The back view needs a listener, the title needs non-null text,
     * the right text needs text, a non-zero color resource and a listener, and the right icon
     * needs a non-zero drawable id and a listener. For example, passing right text with a zero
     * color hides the right text. Views missing from the layout are skipped.
     */
    public void setTitle(View.OnClickListener title_text_click, String title_text, String title_right_text, int title_right_textColor, View.OnClickListener title_right_textclick, int title_right_icon, View.OnClickListener title_right_icon_click) {
        if (iv_common_title_back != null) {
            if (title_text_click != null) {
                iv_common_title_back.setVisibility(View.VISIBLE);
                iv_common_title_back.setOnClickListener(title_text_click);
            } else {
                iv_common_title_back.setVisibility(View.GONE);
            }
        }

        if (tv_common_title_text != null) {
            if (title_text != null) {
                tv_common_title_text.setText(title_text);
                tv_common_title_text.setVisibility(View.VISIBLE);
            } else {
                tv_common_title_text.setVisibility(View.GONE);
            }
        }

        if (tv_title_right_text != null) {
            if (title_right_text != null && title_right_textColor != 0 && title_right_textclick != null) {
                tv_title_right_text.setText(title_right_text);
                tv_title_right_text.setVisibility(View.VISIBLE);
                tv_title_right_text.setTextColor(ContextCompat.getColor(this, title_right_textColor));
                tv_title_right_text.setOnClickListener(title_right_textclick);
            } else {
                tv_title_right_text.setVisibility(View.GONE);
            }
        }

        if (iv_title_right_icon != null) {
            if (title_right_icon != 0 && title_right_icon_click != null) {
                iv_title_right_icon.setVisibility(View.VISIBLE);
                iv_title_right_icon.setImageResource(title_right_icon);
                iv_title_right_icon.setOnClickListener(title_right_icon_click);
            } else {
                iv_title_right_icon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null when the layout has no such view.
     */
    public TextView getTvTitleRight(){
        return tv_title_right_text;
    }
    public ImageView getIvBack(){
        return iv_common_title_back;
    }

    /**
     * 加载数据dialog
     */
    public PromptDialog getDialog(String loadingText) {
        // Full styling is applied only when the dialog is first created; later calls just replace
        // the text, so the dialog's look is fixed by whichever getDialog call runs first.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            promptDialog.getDefaultBuilder().text(loadingText).touchAble(false).backAlpha(0).cancleAble(false).backColor(R.color.transparent).round(3).loadingDuration(3000).withAnim(false);
        }else {
            promptDialog.getDefaultBuilder().text(loadingText);
        }

        return promptDialog;
    }

    /**
     * Creates the dialog without any text if none exists yet; an existing dialog keeps its last
     * text.
     */
    public PromptDialog getDialog() {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            promptDialog.getDefaultBuilder().touchAble(false).backAlpha(0).cancleAble(false).backColor(R.color.transparent).round(3).loadingDuration(3000).withAnim(false);
        }

        return promptDialog;
    }

    public void showToast(String toastMsg) {
        // Any exception from the toast utility is logged and dropped, so showing a toast never
        // throws to the caller.
        try {
            CSUtils.getInstance().showToast(this, toastMsg);
        } catch (Exception e) {
            Log.e("mytoast", "" + e.getMessage());
        }
    }

    public void showToast(@StringRes int toastMsg) {
        try {
            CSUtils.getInstance().showToast(this, toastMsg);
        } catch (Exception e) {
            Log.e("mytoast", "" + e.getMessage());
        }
    }

    public void showLoadDialog(String loadingText) {
        getDialog(loadingText).showLoading();
    }

    public void dismissLoadDialog() {
        // Goes through getDialog, so it creates a dialog even if none was ever shown.
        getDialog().dismissImmediately();
    }


    /**
     * Lookup with a per-activity cache. A hit returns the stored view; a miss searches the
     * hierarchy and stores only non-null results, so an absent id is searched again on every call.
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
     * result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        View view = mViewCache.get(id);
        if (view != null) {
            return (T) view;
        }

        view = findViewById(id);
        if (view != null) {
            mViewCache.put(id, view);
        }

        return (T) view;
    }
}
