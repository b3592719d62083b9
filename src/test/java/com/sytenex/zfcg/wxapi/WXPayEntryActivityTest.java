/*
 * Tests the WeChat Pay round trip. orderTwoCodes orders two training codes without an invoice and
 * waits until the app hands the payment to the WeChat package. A WeChatApp then answers the
 * payment request. On success it first notifies the backend as WeChat Pay's server would, and only
 * a paid answer may open the success screen and issue codes. A third case delivers an OK result
 * that WeChat never sent, and it must be ignored. The backend's "orders" array is expected to hold
 * exactly that one order.
 */
package com.sytenex.zfcg.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.login.InvestPaySucess;
import com.sytenex.zfcg.main.login.SelectProductActivity;
import com.sytenex.zfcg.main.login.SelectProductActivityTest;
import com.sytenex.zfcg.main.mine.activity.MyOrderListActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stub.host.Host;
import stub.host.WeChatApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WXPayEntryActivityTest extends AppCase {

    /**
     * Its shadow gives the queue of launched activities that the checks read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** With WeChat on the device, two training codes without invoice are ordered and handed to WeChat. */
    private MainActivity orderTwoCodes() throws Exception {
        WeChatApp.install();
        MainActivity main = login("13800138000", "123456");
        SelectProductActivity buy = SelectProductActivityTest.open(main);
        // Picks product 0 and quantity 2, verifies the phone, and picks invoice option 3, which
        // the order records as "无需发票".
        SelectProductActivityTest.choose(buy, 0);
        type(buy.findViewById(R.id.et_account), "2");
        SelectProductActivityTest.verifyPhone(buy, backend, "13800138000");
        click(buy.findViewById(R.id.tvInvoiceType3));
        // The price changes after the app has shown the product list. The stored 240.00 is 120.00
        // × 2, so the order total comes from the backend's own price.
        backend.data().getAsJsonArray("products").get(0).getAsJsonObject().addProperty("price", "120.00");
        click(buy.findViewById(R.id.ll_pay));
        // peek leaves the WeChat launch in the queue, and only its target package is checked.
        await(() -> {
            Intent sent = shadowOf(app).peekNextStartedActivity();
            return sent != null && sent.getComponent() != null && "com.tencent.mm".equals(sent.getComponent().getPackageName());
        });
        JsonObject order = order();
        assertEquals("c1", order.get("cardId").getAsString());
        assertEquals(2, order.get("num").getAsInt());
        assertEquals("240.00", order.get("price").getAsString());
        assertEquals("无需发票", order.get("invoiceFlag").getAsString());
        return main;
    }

    private JsonObject order() {
        // Asserts that exactly one order exists before returning it.
        assertEquals(1, backend.data().getAsJsonArray("orders").size());
        return backend.data().getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    /** As WeChat Pay's server does, tells the backend the prepay order is paid. */
    private static void notifyPaid(String prepayId) {
        try {
            // Posts form fields to the API's payNotify endpoint. prepayId is the one in the PayReq
            // the app sent, which ties the notice to the order.
            HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("zfcg.api.url") + "payNotify").openConnection();
            post.setDoOutput(true);
            try (OutputStream out = post.getOutputStream()) {
                out.write(("prepayid=" + prepayId + "&result_code=SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            // A 200 only shows the request was answered; the paid state is checked separately
            // through order().
            assertEquals(200, post.getResponseCode());
        } catch (IOException e) {
            // The exception is rethrown unchecked so callers such as the pay override need no
            // throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Passes when nothing was launched, when the intent has no component, or when it targets
     * another class than InvestPaySucess.
     */
    private static void assertNotSuccess(Intent started) {
        assertTrue(started == null || started.getComponent() == null || !InvestPaySucess.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void paidOrderOpensSuccessAndItsCodesShowInMyOrders() throws Exception {
        MainActivity main = orderTwoCodes();
        // The backend is notified before ERR_OK goes back, so the order is already paid when the
        // app reacts to the answer.
        new WeChatApp() {
            @Override
            protected PayResp pay(PayReq req) {
                notifyPaid(req.prepayId);
                PayResp resp = new PayResp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                return resp;
            }
        }.answer();
        // The WeChat callback screen finishes itself and opens the success page.
        assertTrue(next(WXPayEntryActivity.class).isFinishing());
        InvestPaySucess success = next(InvestPaySucess.class);
        assertEquals("支付成功", ((TextView) success.findViewById(R.id.tv_common_title_text)).getText().toString());
        assertEquals("paid", order().get("state").getAsString());

        click(main.findViewById(R.id.rl_myorder));
        MyOrderListActivity orders = next(MyOrderListActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Two rows, one per code issued for the order's quantity of 2.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertTrue(Host.visibleTexts().contains("培训码"));
    }

    @Test
    public void unpaidAnswerSaysWhyAndIssuesNothing() throws Exception {
        orderTwoCodes();
        // An answer with no payment notice must leave the order unpaid and give the user no codes.
        new WeChatApp().answer();
        assertTrue(next(WXPayEntryActivity.class).isFinishing());
        assertEquals("支付失败：未支付", toast());
        assertNotSuccess(shadowOf(app).getNextStartedActivity());
        assertEquals("unpaid", order().get("state").getAsString());
        assertEquals(0, backend.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("codes").size());
    }

    @Test
    public void paidResultNotFromWeChatIsIgnored() {
        // An ERR_OK result is packed into Intent extras and sent straight to the entry activity,
        // without going through WeChat.
        PayResp forged = new PayResp();
        forged.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle extras = new Bundle();
        forged.toBundle(extras);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent(app, WXPayEntryActivity.class).putExtras(extras)).setup().get();
        assertTrue(entry.isFinishing());
        assertNotSuccess(shadowOf(app).getNextStartedActivity());
    }
}
