/*
 * Covers the code-purchase screen, reached from the main screen's Mine tab. The static helpers
 * open, choose and verifyPhone let other tests reach this screen, pick a course and pass the SMS
 * check. open awaits codeListBeanList being filled, which the course menu needs. The tests check
 * the price arithmetic, which invoice fields each invoice type shows, and the ordered form checks,
 * which end before payment when WeChat is absent.
 */
package com.sytenex.zfcg.main.login;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SelectProductActivityTest extends AppCase {

    /** From the app's start through login and the Mine tab's pay row to the buy screen. */
    public static SelectProductActivity open(MainActivity main) {
        click(main.findViewById(R.id.ll_home_mine));
        click(main.findViewById(R.id.rl_pay));
        SelectProductActivity buy = next(SelectProductActivity.class);
        await(() -> buy.codeListBeanList.size() > 0);
        return buy;
    }

    /** Picks the course at the index from the course menu. */
    public static void choose(SelectProductActivity buy, int index) {
        click(buy.findViewById(R.id.tv_train_name));
        // The menu item at index 1 shows the backend's second product, as the price test confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    /** Sends the SMS code to the phone and types what arrives. */
    public static void verifyPhone(SelectProductActivity buy, StubServer backend, String phone) {
        type(buy.findViewById(R.id.et_tel), phone);
        click(buy.findViewById(R.id.rl_yanzhengma));
        // The code is read only after the send button reports it was sent, so the backend already
        // holds it.
        await(() -> text(buy, R.id.tv_identifying_code).startsWith("已发送"));
        type(buy.findViewById(R.id.et_yanzhengma), backend.smsCode(phone));
    }

    private static String text(SelectProductActivity buy, int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }

    /**
     * Returns the toast of one pay attempt, so each form rule can be checked in one line.
     */
    private static String pay(SelectProductActivity buy) {
        click(buy.findViewById(R.id.ll_pay));
        return toast();
    }

    @Test
    public void courseMenuAndCountGiveTheTotalAndInvoiceChoicesShowTheirFields() {
        // The second product's price is changed before the screen loads, which shows that the
        // price comes from the server.
        backend.data().getAsJsonArray("products").get(1).getAsJsonObject().addProperty("price", "19.90");
        SelectProductActivity buy = open(login("13800138000", "123456"));
        click(buy.findViewById(R.id.tv_train_name));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("培训码", "视频码（3次）"), Arrays.asList(shadowOf(menu).getItems()));
        shadowOf(menu).clickOnItem(1);
        assertEquals("视频码（3次）", text(buy, R.id.tv_train_name));
        assertEquals("19.90", text(buy, R.id.tv_price));
        type(buy.findViewById(R.id.et_account), "3");
        // The total is price times count with two decimals: 19.90 × 3 = 59.70. Switching to the
        // first course recomputes it with the same count, giving 300.00.
        assertEquals("59.70", text(buy, R.id.tv_total_prcie));
        choose(buy, 0);
        assertEquals("300.00", text(buy, R.id.tv_total_prcie));

        View fields = buy.findViewById(R.id.ll_contain);
        // Invoice types 1 and 2 show the fields in ll_contain, and type 3 hides them.
        click(buy.findViewById(R.id.tvInvoiceType2));
        assertEquals(View.VISIBLE, fields.getVisibility());
        click(buy.findViewById(R.id.tvInvoiceType3));
        assertEquals(View.GONE, fields.getVisibility());
        click(buy.findViewById(R.id.tvInvoiceType1));
        assertEquals(View.VISIBLE, fields.getVisibility());
    }

    @Test
    public void payChecksTheFormInOrderAndSaysWhenWeChatIsMissing() {
        SelectProductActivity buy = open(login("13800138000", "123456"));
        assertEquals("请选择要购买的培训课程", pay(buy));
        choose(buy, 0);
        assertEquals("请输入购买数量", pay(buy));
        // Twenty-one exceeds the per-purchase limit of twenty; two passes.
        type(buy.findViewById(R.id.et_account), "21");
        assertEquals("1次最多只能购买20个码", pay(buy));
        type(buy.findViewById(R.id.et_account), "2");
        assertEquals("请输入手机号码", pay(buy));
        // Ten digits fail the phone check. The typed code fails until verifyPhone enters the one
        // the backend issued.
        type(buy.findViewById(R.id.et_tel), "1380013800");
        assertEquals("请输入正确的手机号", pay(buy));
        type(buy.findViewById(R.id.et_tel), "13800138000");
        assertEquals("请输入验证码", pay(buy));
        type(buy.findViewById(R.id.et_yanzhengma), "123456");
        assertEquals("验证码不正确", pay(buy));
        verifyPhone(buy, backend, "13800138000");
        assertEquals("请选择发票类型", pay(buy));
        click(buy.findViewById(R.id.tvInvoiceType1));
        assertEquals("请选择抬头类型", pay(buy));
        click(buy.findViewById(R.id.tvTitleType2));
        assertEquals("请填写发票抬头", pay(buy));
        type(buy.findViewById(R.id.invoiceTitleEt), "南京市财政局");
        assertEquals("请填写税号", pay(buy));
        type(buy.findViewById(R.id.invoiceDutyParagraphEt), "11320100014135201X");
        assertEquals("请填写收件人", pay(buy));
        type(buy.findViewById(R.id.eInvoiceMailEt), "张三");
        assertEquals("请填写电子邮箱", pay(buy));
        // The email's format is checked after its presence.
        type(buy.findViewById(R.id.et_address), "zhangsan");
        assertEquals("邮箱格式不正确请重新填写", pay(buy));
        type(buy.findViewById(R.id.et_address), "zhangsan@example.com");
        click(buy.findViewById(R.id.ll_pay));
        // The missing-WeChat message arrives in a custom toast view, so it is read from messageTv.
        // No order reaches the backend.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.messageTv);
        assertEquals("您尚未安装微信,无法支付", message.getText().toString());
        assertEquals(0, backend.data().getAsJsonArray("orders").size());
    }
}
