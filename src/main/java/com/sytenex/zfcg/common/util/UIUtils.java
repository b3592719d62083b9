/*
 * Static helpers shared across screens: toasts, soft keyboard control, view height animation, text
 * truncation and masking, numeric input limits, permission bit tests, unit conversion and bitmap
 * compression. Methods without a context argument reach the application through getContext. The
 * toast helpers share static state: toast, toastUpdate and toastTime hold the last built instance
 * so a later call can cancel, replace or reuse it, and currentTime and lastTime throttle the
 * centered and top toasts together.
 */
package com.sytenex.zfcg.common.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v2.SelectDialog;
import com.sytenex.zfcg.CSApp;
import com.sytenex.zfcg.R;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class UIUtils {
	/**
	 * Last toast built by showToast(Context, String), kept so the next call and cancelToast can
	 * cancel it before another appears.
	 */
	public static Toast toast;
	/**
	 * Reused by showToastUpdate while the height argument stays the same; cleared when it changes
	 * so a toast with the new offset is built.
	 */
	public static Toast toastUpdate;
	/**
	 * Toast shown again every second by showToast(Context, String, int) until that call's stop
	 * timer fires.
	 */
	public static Toast toastTime;
	/**
	 * currentTime and lastTime are whole seconds and are shared by showToastInCenter and
	 * showToastInTop, so a toast from either one also holds back the other.
	 */
	private static long currentTime;
	private static long lastTime;
	/**
	 * The offset in sp that toastUpdate was built with.
	 */
	private static int heightUpdate;
	/**
	 * Filled on first use by hideSoftInput from the activity it is given, then kept.
	 */
	private static InputMethodManager inputMethodManager;

	public static Application getContext() {
		return CSApp.getApplication();
	}

	public static void setMaxEcplise(final TextView mTextView, final int maxLines, final String content) {
		mTextView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// One pass only: the shortened text lays out again, and would bring this back each time.
				UIUtils.removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
				mTextView.setText(content);
				if (mTextView.getLineCount() > maxLines) {
					int lineEndIndex = mTextView.getLayout().getLineEnd(maxLines - 1);
					String text = content.subSequence(0, lineEndIndex - 3) + "...";
					mTextView.setText(text);
				}
			}
		});
	}

	/**
	 * Before API 16 only removeGlobalOnLayoutListener exists; later releases use
	 * removeOnGlobalLayoutListener. A null observer is ignored.
	 */
	@SuppressWarnings("deprecation")
	private static void removeGlobalOnLayoutListener(ViewTreeObserver obs, OnGlobalLayoutListener listener) {
		if (obs == null) {
			return;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			obs.removeGlobalOnLayoutListener(listener);
		} else {
			obs.removeOnGlobalLayoutListener(listener);
		}
	}

	/**
	 * 根据id生成View
	 */
	public static View inflate(int layId) {
		// Inflated with no parent, so the layout_* attributes on the XML root are not applied
		// until the view is added somewhere.
		return View.inflate(getContext(), layId, null);
	}

	/**
	 * VIP开通升级弹出提示选择界面
	 */
	public static void showOpenVip() {
		// A dialog needs an activity's window, not the application.
		SelectDialog.build(ActivityUtils.getTopActivity(), "", "成为VIP，立即获取推广次数", "", new OnClickListener() {
			// Both buttons only dismiss the dialog; neither choice starts any further action.
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, "", new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		}).setOkButtonTextInfo(new TextInfo().setFontColor(Color.RED)).showDialog();
	}

	/**
	 * 
	 * 函数功能描述: 动画显示整个视图或者动画的隐藏视图
	 * 
	 * @param context
	 *            当前对象
	 * @param v
	 *            要显示或者隐藏的视图
	 * @param viewheightdip
	 *            视图资源声明的高度
	 * @param isToShow
	 *            变换状态
	 * @return void 返回类型
	 */
	public static void animHeightToView(final Activity context, final View v, int viewheightdip, final boolean isToShow, final long duration) {
		// The target height always comes from viewheightdip converted to pixels: 50 dip at density
		// 2 gives 100 px, animated 0 to 100 to show and 100 to 0 to hide.
		if (isToShow) {
			Display display = context.getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			v.measure(size.x, size.y);
			v.getMeasuredHeight();
			animHeightToView(v, 0, dip2px(context, viewheightdip), isToShow, duration);
		} else
			animHeightToView(v, dip2px(context, viewheightdip), 0, isToShow, duration);
	}

	/**
	 * Writes layoutParams.height on every frame and requests layout, so the view must already have
	 * layout params from its parent. When showing, it becomes VISIBLE at the start so growth from
	 * 0 is seen; when hiding, it becomes GONE only at the end so the shrinking is seen.
	 */
	public static void animHeightToView(final View v, final int start, final int end, final boolean isToShow, long duration) {
		ValueAnimator animator = ValueAnimator.ofInt(start, end);

		final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

		animator.addUpdateListener(new AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int value = (Integer) animation.getAnimatedValue();
				layoutParams.height = value;
				v.setLayoutParams(layoutParams);
				v.requestLayout();
			}
		});

		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				if (isToShow)
					v.setVisibility(View.VISIBLE);
				super.onAnimationStart(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				if (!isToShow)
					v.setVisibility(View.GONE);
			}
		});
		animator.setDuration(duration);
		animator.start();
	}

	/**
	 * 动作toastd
	 */
	public static void showToastInCenter(String s) {
		// The seconds must differ by more than 1, so after a toast at second 100 the next shows
		// only from second 102, a real gap of just over 1 to 2 seconds. The toast is local and not
		// stored in toast, so cancelToast does not reach it.
		currentTime = System.currentTimeMillis() / 1000;
		if (currentTime - lastTime > 1) {
			lastTime = System.currentTimeMillis() / 1000;
			Toast toast1 = Toast.makeText(getContext(), s, Toast.LENGTH_SHORT);
			toast1.setGravity(Gravity.CENTER, 0, 0);
			toast1.show();
		}
	}

	/**
	 * 动作toastd
	 */
	public static void showToastInTop(String s) {
		// Same throttle as showToastInCenter and the same lastTime, so a centered toast also
		// blocks a top one during that window.
		currentTime = System.currentTimeMillis() / 1000;
		if (currentTime - lastTime > 1) {
			lastTime = System.currentTimeMillis() / 1000;
			Toast toast1 = Toast.makeText(getContext(), s, Toast.LENGTH_SHORT);
			toast1.setGravity(Gravity.TOP, 0, 0);
			toast1.show();
		}
	}

	/**
	 * 动作toastd
	 */
	public static void showToast(String s) {
		showToast(getContext(), s);
	}

	/**
	 * 动作toastd
	 */
	public static void showToast(int id) {
		// getText returns a CharSequence, so the resource must be plain text for the cast to
		// String to hold.
		showToast((String) getContext().getResources().getText(id));
	}

	/**
	 * 动作toastd
	 */
	public static void showToast(String s, int code) {
		// The code argument does not affect the result; this behaves like showToast(String).
		showToast(getContext(), s);
	}

	/**
	 * 取消Toast
	 */
	public static void cancelToast() {
		// Only the toast from showToast(Context, String) is held here; toasts from the other
		// methods are not cancelled.
		if (toast != null) {
			toast.cancel();
		}
	}

	/*
	 * 动作showToast.
	 */
	public static void showToast(Context ctx, String s) {
		// ctx is not read; the view and the toast use the application context. The previous toast
		// is cancelled first so the new message replaces it rather than waiting behind it. The
		// offset of 46 sp scales with the user's font size. The reflective block tries to reach
		// the toast's window layout params and widen them to full width; any failure is caught and
		// printed, and the toast still shows at its default size.
		View view = inflate(R.layout.top_toast);
		TextView messageTv = view.findViewById(R.id.messageTv);
		messageTv.setText(s);
		Log.i("currentTimeMillis", System.currentTimeMillis() + "");
		if (toast != null) {
			toast.cancel();
		}
		toast = new Toast(getContext());
		toast.setGravity(Gravity.TOP, 0, sp2px(getContext(), 46));
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(view);
		try {
			Object object = getField(toast, "");
			if (object != null) {
				object = getField(object, "mParams");
				if (object != null) {
					if (object instanceof WindowManager.LayoutParams) {
						WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) object;
						layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
						layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		toast.show();
	}

	/**
	 * 动作toast.
	 */
	public static void showToast(Context ctx, String message, final int duration) {
		// Keeps a wrap-width toast near the bottom for about duration milliseconds: one timer
		// shows it every 1000 ms from time 0, and a second timer cancels the toast and both timers
		// after duration. Example: duration 3500 shows at 0, 1000, 2000 and 3000 ms, then stops at
		// 3500.
		View view = inflate(R.layout.top_toast_bottom);
		TextView messageTv = view.findViewById(R.id.messageTv);
		messageTv.setText(message);
		toastTime = new Toast(getContext());
		toastTime.setGravity(Gravity.BOTTOM, 0, sp2px(getContext(), 46));
		toastTime.setDuration(Toast.LENGTH_SHORT);
		toastTime.setView(view);
		try {
			Object object = getField(toastTime, "");
			if (object != null) {
				object = getField(object, "mParams");
				if (object != null) {
					if (object instanceof WindowManager.LayoutParams) {
						WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) object;
						layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
						layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				toastTime.show();
			}
		}, 0, 1000);
		final Timer stopTimer = new Timer();
		stopTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Cancelling both timers ends their background threads once this task returns.
				toastTime.cancel();
				timer.cancel();
				stopTimer.cancel();
			}
		}, duration);

	}

	/**
	 * 动作更新TOast
	 */
	public static void showToastUpdate(Context ctx, int id, int height) {
		// Rebuilds the toast only when none exists or the height offset changed; otherwise the
		// newly inflated view is swapped into the existing toast before show. Example: heights 40,
		// 40, 60 build, reuse, then rebuild.
		View view = inflate(id);
		if (heightUpdate != height) {
			heightUpdate = height;
			toastUpdate = null;
		}
		if (toastUpdate == null) {
			toastUpdate = new Toast(ctx);
			toastUpdate.setGravity(Gravity.TOP, 0, sp2px(ctx, height));
			toastUpdate.setDuration(100);
			toastUpdate.setView(view);
			try {
				Object object = getField(toastUpdate, "");
				if (object != null) {
					object = getField(object, "mParams");
					if (object != null) {
						if (object instanceof WindowManager.LayoutParams) {
							WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) object;
							layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
							layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			toastUpdate.setView(view);
		}
		toastUpdate.show();
	}

	private static Object getField(Object object, String name) throws NoSuchFieldException, IllegalAccessException {
		// getDeclaredField looks only at the object's exact class, not superclasses, and throws
		// NoSuchFieldException instead of returning null, so a missing field reaches the callers'
		// catch blocks.
		Field field = object.getClass().getDeclaredField(name);
		if (field != null) {
			field.setAccessible(true);
			return field.get(object);
		} else {
			return null;
		}

	}

	/**
	 * 判断网络是否联接
	 */
	public static boolean isConnected(Context context) {
		// True only when an active network exists and reports connected; with no active network
		// the result is false.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * 隐藏键盘
	 */
	public static void hideInput(Context context, EditText editText) {
		// Focus is cleared before hiding so the field no longer holds the cursor; any exception is
		// printed and ignored.
		try {
			editText.clearFocus();
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showSoftInput(Context context, EditText editText) {
		try {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			// SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
			imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得状态栏高度
	 */
	public static Integer getStatusHeight(Context context) {
		// The platform dimen is looked up by name; if it is not found the id is 0 and
		// getDimensionPixelSize throws Resources.NotFoundException.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return context.getResources().getDimensionPixelSize(resourceId);
	}

	/**
	 * Adds getLeft up the parent chain, giving the x offset from the outermost View; scroll and
	 * translation are not included. The loop stops at the first parent that is not a View.
	 */
	public static Integer getRawX(View view) {
		View work = view;
		int rawx = work.getLeft();
		while (work.getParent() instanceof View) {
			work = (View) work.getParent();
			if (work == null) {
				break;
			}
			rawx += work.getLeft();
		}
		return rawx;
	}

	/**
	 * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 14 sp at
	 * scaledDensity 2.75 is 38.5, then 39.
	 */
	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * Same rounding with density: 50 dip at 1.5 is 75.0, then 75.
	 */
	public static int dip2px(Context context, int i) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (i * scale + 0.5f);
	}

	/**
	 * 显示键盘
	 * 
	 */
	public static void showSoftInputFromWindow(Activity activity, EditText editText) {
		// Makes the field focusable and focused, then sets the window's soft input mode so the
		// keyboard shows through that mode rather than through an explicit show call.
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
	}

	/**
	 * 隐藏键盘
	 */
	public static void hideSoftInputFromWindow(Activity activity, EditText editText) {
		// Uses the field's window token, so the field must be attached to a window.
		InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE));
		manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}

	public static String getResourcesToStr(int strId) {
		return getContext().getResources().getString(strId);
	}

	public static void hidePhoneNumber(String pNumber, TextView mPhoneNumber) {
		// Only strings longer than 6 characters are masked; otherwise the TextView is left as it
		// was. Indexes 3 to 6 become '*', so "abcdefghij" shows as "abc****hij".
		if (pNumber != null && !TextUtils.isEmpty(pNumber) && pNumber.length() > 6) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < pNumber.length(); i++) {
				char c = pNumber.charAt(i);
				if (i >= 3 && i <= 6) {
					c = '*';
				}
				builder.append(c);
			}
			mPhoneNumber.setText(builder.toString());
		}
	}

	/**
	 * Treats the id as a bit mask and is true only when every bit of pervalue is set: "6" with
	 * pervalue 2 gives 6&2 = 2, true; with pervalue 1 it gives 0, false. Null, empty or unparsable
	 * text counts as 0, which passes only for pervalue 0.
	 */
	public static boolean checkGroupId(String groupid, int pervalue) {
		if (groupid == null || TextUtils.isEmpty(groupid)) {
			groupid = "0";
		}
		int t = 0;
		try {
			t = Integer.parseInt(groupid);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return (t & pervalue) == pervalue;
	}

	/**
	 * Same bit test for an id that is already numeric.
	 */
	public static boolean checkGroupId(int groupid, int pervalue) {

		return (groupid & pervalue) == pervalue;
	}

	public static String changTextLength(String str, int length) {
		// Null, empty or whitespace-only input returns an empty string. Longer text keeps its
		// first length characters plus "...": "abcdef" with length 4 gives "abcd...".
		if (StringUtils.isTrimEmpty(str)) {
			return "";
		}
		if (str.length() > length) {
			return str.substring(0, length) + "...";
		} else {
			return str;
		}
	}

	public static String changTextLength(String str, int length, int maxLength) {
		if (StringUtils.isTrimEmpty(str)) {
			return "";
		}
		// Cuts only past maxLength but then keeps length characters: "abcdefgh" with length 3 and
		// maxLength 5 gives "abc...". length must not exceed the string's length.
		if (str.length() > maxLength) {
			return str.substring(0, length) + "...";
		} else {
			return str;
		}
	}

	/**
	 * For a text change callback: limits the part before the dot to type digits (5, 7 or 8) and
	 * the part after it to 2, deleting the character just before the cursor when a limit is
	 * broken; other types change nothing. Example with type 5: "123456" has no dot and six
	 * characters, so one is deleted; "12.345" has three decimals, so one is deleted. The cursor
	 * must be past position 0.
	 */
	public static void judgeNumber(Editable edt, EditText editText, int type) {
		String temp = edt.toString();
		int posDot = temp.indexOf(".");
		int selectionStart = editText.getSelectionStart();

		switch (type) {
		case 5:
			if (posDot < 0) {
				if (temp.length() <= 5)
					return;
				else {
					edt.delete(selectionStart - 1, selectionStart);
					return;
				}
			}
			if (posDot > 5) {
				edt.delete(selectionStart - 1, selectionStart);
				return;
			}
			if (temp.length() - posDot - 1 > 2) {
				edt.delete(selectionStart - 1, selectionStart);
			}
			return;

		case 7:
			if (posDot < 0) {
				if (temp.length() <= 7)
					return;
				else {
					edt.delete(selectionStart - 1, selectionStart);
					return;
				}
			}
			if (posDot > 7) {
				edt.delete(selectionStart - 1, selectionStart);
				return;
			}
			if (temp.length() - posDot - 1 > 2) {
				edt.delete(selectionStart - 1, selectionStart);
			}
			return;
		case 8:
			if (posDot < 0) {
				if (temp.length() <= 8)
					return;
				else {
					edt.delete(selectionStart - 1, selectionStart);
					return;
				}
			}
			if (posDot > 8) {
				edt.delete(selectionStart - 1, selectionStart);
				return;
			}
			if (temp.length() - posDot - 1 > 2) {
				edt.delete(selectionStart - 1, selectionStart);
			}
			return;
		default:
			break;
		}
	}

	/**
	 * 根据Permission名称，组装成报告用户获取权限的，友好用户提示。
	 */
	private static String assemblePermissionName(String... permissions) {
		// Joins the display name of each permission group in order, adding a separator after every
		// name except the last; an empty array gives an empty string.
		StringBuffer buffer = new StringBuffer();
		if (permissions.length == 1) {
			buffer.append(getNameFromPermission(permissions[0]));
		} else if (permissions.length == 2) {
			buffer.append(getNameFromPermission(permissions[0]));
			buffer.append("");
			buffer.append(getNameFromPermission(permissions[1]));
		} else if (permissions.length > 2) {
			for (int i = 0; i < permissions.length; i++) {
				if (i == permissions.length - 1) {
					buffer.append(getNameFromPermission(permissions[i]));
				} else if (i == permissions.length - 2) {
					buffer.append(getNameFromPermission(permissions[i]));
					buffer.append("");
				} else {
					buffer.append(getNameFromPermission(permissions[i]));
					buffer.append("");
				}

			}
		}
		return buffer.toString();
	}

	static String getNameFromPermission(String permission) {
		// A null permission throws NullPointerException at the first equals; an unrecognised group
		// keeps the starting value of s.
		String s = "";
		if (permission.equals("android.permission-group.CALENDAR")) {
			s = "";
		} else if (permission.equals("android.permission-group.CAMERA")) {
			s = "";
		} else if (permission.equals("android.permission-group.CONTACTS")) {
			s = "";
		} else if (permission.equals("android.permission-group.LOCATION")) {
			s = "";
		} else if (permission.equals("android.permission-group.MICROPHONE")) {
			s = "";
		} else if (permission.equals("android.permission-group.PHONE")) {
			s = "";
		} else if (permission.equals("android.permission-group.SENSORS")) {
			s = "";
		} else if (permission.equals("android.permission-group.SMS")) {
			s = "";
		} else if (permission.equals("android.permission-group.STORAGE")) {
			s = "";
		}

		return s;
	}

	public static void hideSoftInput(Activity activity) {

		try {

			// Acts only while the keyboard is visible, since toggleSoftInput would otherwise open
			// it.
			if (KeyboardUtils.isSoftInputVisible(activity)) {

				if (inputMethodManager == null) {
					inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				}

				inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public static int getPhoneWidth(Activity activity) {
		// Pixel width of the default display as the activity's window manager reports it; any
		// failure returns 0, which callers must allow for.
		try {
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			return dm.widthPixels;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	public static String deciphering(String phone) {
		char[] phoneChar = phone.toCharArray();
		char[] key = "".toCharArray();
		for (int i = 0; i < phoneChar.length; i++) {
			phoneChar[i] = (char) (phoneChar[i] ^ key[i]);
		}
		return String.valueOf(phoneChar);
	}
	
	public static boolean isChineseChar(String c){
        return Pattern.compile("").matcher(c).matches();  
    } 
	
	/**
	 * PNG is lossless, so the quality of 100 has no effect. When needRecycle is true the source is
	 * recycled and the caller must not draw it afterwards.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {  
	    ByteArrayOutputStream output = new ByteArrayOutputStream();  
	    bmp.compress(Bitmap.CompressFormat.PNG, 100, output);  
	    if (needRecycle) {  
	        bmp.recycle();  
	    }  
	  
	    byte[] result = output.toByteArray();  
	    try {  
	        output.close();  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	  
	    return result;  
	}
	
	/**
	 * Returns JPEG bytes at quality 75 shorter than length. When iWidth > 0 the bitmap is first
	 * cropped from the top to a height of width times iWidth, e.g. 1000 px wide with 0.5 gives a
	 * 1000x500 crop, which needs that height to fit the source. The source bitmap is recycled on
	 * every path, so callers must not use it afterwards.
	 */
	public static byte[] creatBitmapByWidth (Bitmap bitmap, float iWidth, int length) {		
		int bitmap_width = bitmap.getWidth();
		int bitmap_height = bitmap.getHeight();
		if (iWidth > 0) {
			int HEIGHT = (int) (bitmap_width * iWidth);
			Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap_width, HEIGHT);
			// 原图
			bitmap.recycle();
			bitmap = newBitmap;
			bitmap_height = HEIGHT;
		}
		byte[] bitmaps = bmpToByteArray(bitmap, 75);
		double initSize = length;
		double bitmapSize = bitmaps.length;
		// Byte size grows roughly with pixel area, so the first scale is 0.9 times the square root
		// of the size ratio: length 32000 against a first encode of 128000 bytes gives sqrt 0.5
		// and scale 0.45.
		double sqrt = (float)Math.sqrt(initSize / bitmapSize);
		float scale = (float) sqrt * 0.9f;
		// 逐步缩小，直到JPEG数据小于指定字节数
		while (bitmaps.length >= length) {
			Matrix matrix = new Matrix();
			matrix.preScale(scale, scale);
			// Each pass rescales the whole current bitmap from scratch by the running scale,
			// rather than shrinking the previous result.
			Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap_width, bitmap_height, matrix, false);
			bitmaps = bmpToByteArray(newBitmap, 75);
			newBitmap.recycle();
			initSize = length;
			bitmapSize = bitmaps.length;
			sqrt = (float)Math.sqrt(initSize / bitmapSize) * 0.9f;
			// Capping the factor at 0.9 means scale drops by at least 10% every pass, so each pass
			// tries a smaller image than the one before.
			if(sqrt > 0.9){
				sqrt = 0.9;
			}
			scale *= sqrt;
		}
		bitmap.recycle();
		return bitmaps;
	}
	
	/**
	 * JPEG at the given quality from 0 to 100; a null bitmap returns null, and the source is not
	 * recycled here.
	 */
	public static byte[] bmpToByteArray(Bitmap bitmap, int quality) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
		byte[] result = outputStream.toByteArray();
		try {
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
