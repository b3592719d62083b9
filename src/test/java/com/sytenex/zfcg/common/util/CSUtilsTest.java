/*
 * Exercises CSUtils helpers under the zh qualifier, so resource strings and built labels come out
 * in Chinese. Validators return false and show a toast, whose text is read from the toast layout's
 * tv_toast_content view and compared with the resource string. Timed behaviour is driven by
 * advancing Robolectric's main looper clock, and a private method is reached by reflection.
 */
package com.sytenex.zfcg.common.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.entity.LocalMedia;
import com.sytenex.zfcg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class CSUtilsTest {

    private final CSUtils utils = CSUtils.getInstance();

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; only the latest toast is read, so each check
        // must follow the call that showed it.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast_content)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void passwordIsSixToFifteenLettersOrDigits() {
        // Blank input counts as empty and gets its own message before the rule check.
        assertFalse(utils.isPassWordNO("   "));
        assertEquals(string(R.string.shop_reg_illegal_pwd_empty), toast());
        assertFalse(utils.isPassWordNO("abc12"));
        assertEquals(string(R.string.shop_reg_illegal_pwd), toast());
        assertTrue(utils.isPassWordNO("abc123"));
        assertTrue(utils.isPassWordNO("abcdefghij12345"));
        // Here 15 characters still pass and 16 fail, one more than REGEX_USER_PWD allows.
        assertFalse(utils.isPassWordNO("abcdefghij123456"));
        assertFalse(utils.isPassWordNO("abc 123"));
    }

    @Test
    public void bankNumberAndCodeLength() {
        assertFalse(utils.isBankNum(""));
        assertEquals(string(R.string.shop_reg_illegal_bank), toast());
        // Bank numbers need 14 to 19 digits: 13 digits gets the length message and 20 digits
        // fails.
        assertFalse(utils.isBankNum("1234567890123"));
        assertEquals(string(R.string.shop_reg_illegal_bank_num), toast());
        assertTrue(utils.isBankNum("12345678901234"));
        assertTrue(utils.isBankNum("1234567890123456789"));
        assertFalse(utils.isBankNum("12345678901234567890"));

        // A lone space counts as empty; codes need exactly 6 digits, so 5 and 7 digits fail.
        assertFalse(utils.identifyingLength(" "));
        assertEquals(string(R.string.shop_reg_illegal_regcode_modify), toast());
        assertFalse(utils.identifyingLength("12345"));
        assertEquals(string(R.string.shop_reg_illegal_regcode2), toast());
        assertTrue(utils.identifyingLength("123456"));
        assertFalse(utils.identifyingLength("1234567"));
    }

    @Test
    public void smsCodeIsNotRequestedForABadNumberOrType() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        // No activity is given: a request would fail on it, so false means nothing was sent.
        assertFalse(utils.startGetSmsCode("", "1", button, null));
        // Rejected in turn: ten digits, eleven digits starting with 12, and a blank type; the Text
        // variant also rejects a number with a trailing space.
        assertFalse(utils.startGetSmsCode("1380013800", "1", button, null));
        assertFalse(utils.startGetSmsCode("12800138000", "1", button, null));
        assertFalse(utils.startGetSmsCode("13800138000", " ", button, null));
        assertFalse(utils.startGetSmsCodeTextContext("13800138000 ", "1", button, null, "获取验证码"));
    }

    @Test
    public void countdownLabelsThenButtonComesBack() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        // Starts a 3-second countdown on a main-thread handler; idling the looper runs what is
        // already due, so the first label and the disabled state show before any time passes.
        utils.SubmitIdenCodeChange(button, new Handler(Looper.getMainLooper()), 3);
        idleMainLooper();
        assertEquals("已发送(3s)", button.getText().toString());
        assertFalse(button.isEnabled());
        // Each one-second advance of the paused clock lowers the label by one until, after the
        // third, the button reads 重新获取 and is enabled again.
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("已发送(2s)", button.getText().toString());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("已发送(1s)", button.getText().toString());
        assertFalse(button.isEnabled());
        idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新获取", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void moneyIsCutNotRounded() {
        // Digits past the second decimal are dropped toward the lower value: 1.239 gives 1.23 but
        // -1.231 gives -1.24; whole numbers get two zeros, and zero stays 0.
        assertEquals("1.23", utils.cutDoubleNumber(1.239));
        assertEquals("-1.24", utils.cutDoubleNumber(-1.231));
        assertEquals("5.00", utils.cutDoubleNumber(5));
        assertEquals("0", utils.cutDoubleNumber(0));
        assertEquals("2.7", utils.cutDoubleNumberOne(2.79));
        assertEquals("0", utils.cutDoubleNumberOne(0));

        // At most two decimals are kept, then trailing zeros go, along with the point when nothing
        // follows it: 12.305 is cut to 12.30, then 12.3. Input already ending in a point, or
        // blank, comes back unchanged.
        assertEquals("12.5", utils.cutDecimalZero("12.50"));
        assertEquals("12", utils.cutDecimalZero("12.00"));
        assertEquals("12", utils.cutDecimalZero("12.0"));
        assertEquals("12.34", utils.cutDecimalZero("12.345"));
        assertEquals("12.3", utils.cutDecimalZero("12.305"));
        assertEquals("12", utils.cutDecimalZero("12"));
        assertEquals("12.", utils.cutDecimalZero("12."));
        assertEquals(" ", utils.cutDecimalZero(" "));
    }

    /** Types the text one character at a time at the cursor, as a keyboard does. */
    private static void typeInto(EditText field, String text) {
        // Clearing first gives each call an empty field, and inserting one character at the cursor
        // at a time lets the field's listeners see every keystroke.
        field.setText("");
        for (char c : text.toCharArray()) {
            field.getText().insert(field.getSelectionStart(), String.valueOf(c));
        }
    }

    @Test
    public void numberAboveTheCallersMaximumBecomesThatMaximum() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        utils.judgeEditTextNumber(field, 7, 100, 0);
        typeInto(field, "150");
        // After typing 1, 5 and 0, the text 150 is over 100 and becomes 100; 100.5 ends the same
        // way, while 99.5 stays.
        assertEquals("100", field.getText().toString());
        typeInto(field, "100.5");
        assertEquals("100", field.getText().toString());
        typeInto(field, "99.5");
        assertEquals("99.5", field.getText().toString());
    }

    @Test
    public void textIsShortenedAndPhoneMasked() {
        // Longer text is cut to the limit plus ...; text at the limit is kept, and blank text
        // gives an empty string.
        assertEquals("abc...", utils.changTextLength("abcdef", 3));
        assertEquals("abc", utils.changTextLength("abc", 3));
        assertEquals("", utils.changTextLength("  ", 3));

        TextView phone = new TextView(RuntimeEnvironment.getApplication());
        // The 4th to 7th characters are replaced: 13812345678 shows as 138****5678.
        utils.hidePhoneNumber("13812345678", phone, 4, 7);
        assertEquals("138****5678", phone.getText().toString());
        // Not longer than the masked range: the old text stays.
        utils.hidePhoneNumber("1381234", phone, 4, 7);
        assertEquals("138****5678", phone.getText().toString());
    }

    @Test
    public void flagsListsAndEmail() {
        // The cases fit (value & mask) == mask: 5 & 4 = 4 passes, 5 & 2 = 0 fails and 7 & 6 = 6
        // passes; an empty value with mask 0 passes and a non-number fails.
        assertTrue(utils.checkBitwiseAnd("5", 4));
        assertFalse(utils.checkBitwiseAnd("5", 2));
        assertTrue(utils.checkBitwiseAnd("7", 6));
        assertTrue(utils.checkBitwiseAnd("", 0));
        assertFalse(utils.checkBitwiseAnd("x", 1));

        // Items are joined with no trailing separator; an empty or null list gives an empty
        // string.
        assertEquals("a,b", utils.list2CommaSplitStr(Arrays.asList("a", "b")));
        assertEquals("", utils.list2CommaSplitStr(Collections.emptyList()));
        assertEquals("", utils.list2SplitStr(null, "|"));
        assertEquals("a|b|c", utils.list2SplitStr(Arrays.asList("a", "b", "c"), "|"));

        // Surrounding spaces, hyphens and a plus are accepted; a domain without a dot and a space
        // inside the name are not.
        assertTrue(CSUtils.emailnotify(" zhang.san@gov.js.cn "));
        assertTrue(CSUtils.emailnotify("a-b+c@d-e.com"));
        assertFalse(CSUtils.emailnotify("zhangsan@gov"));
        assertFalse(CSUtils.emailnotify("zhang san@gov.cn"));
    }

    @Test
    public void permissionNamesAreJoined() throws Exception {
        // The method is private, so it is opened by reflection; each array is cast to Object so
        // invoke passes it as one argument instead of spreading it as varargs.
        Method assemble = CSUtils.class.getDeclaredMethod("assemblePermissionName", String[].class);
        assemble.setAccessible(true);
        String camera = "android.permission-group.CAMERA";
        String storage = "android.permission-group.STORAGE";
        String location = "android.permission-group.LOCATION";
        assertEquals("相机", assemble.invoke(utils, (Object) new String[]{camera}));
        assertEquals("相机和存储", assemble.invoke(utils, (Object) new String[]{camera, storage}));
        // Two groups are joined with 和; with three, the first two are joined with 、 before 和 adds
        // the last, in the order given.
        assertEquals("位置信息、相机和存储", assemble.invoke(utils, (Object) new String[]{location, camera, storage}));
        assertEquals("", utils.getNameFromPermission("android.permission.CAMERA"));
    }

    @Test
    public void pickedImagePath() {
        LocalMedia media = new LocalMedia();
        media.setPath("/p.jpg");
        media.setCutPath("/cut.jpg");
        media.setCompressPath("/small.jpg");
        // The flags decide, not the paths: the original path until cut is set, then the cut path,
        // then the compressed path once compressed is set.
        assertEquals("/p.jpg", utils.getPickedImagePath(Collections.singletonList(media)));
        media.setCut(true);
        assertEquals("/cut.jpg", utils.getPickedImagePath(Collections.singletonList(media)));
        media.setCompressed(true);
        assertEquals("/small.jpg", utils.getPickedImagePath(Collections.singletonList(media)));
        assertEquals("", utils.getPickedImagePath(Collections.emptyList()));
        assertEquals("", utils.getPickedImagePath(null));
    }

    @Test
    public void scannerTypeFollowsTheModel() {
        // ShadowBuild sets Build.MODEL; NFT10 gives scan while NFT10 Pro gives cap, so a name that
        // merely starts with NFT10 does not count.
        ShadowBuild.setModel("NFT10");
        assertEquals("scan", utils.getUseDQRType());
        ShadowBuild.setModel("NFT10 Pro");
        assertEquals("cap", utils.getUseDQRType());
    }
}
