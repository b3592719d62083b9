// Stand-in for the WeChat app on the device (a billing service): it takes the pay request the WeChat SDK sends it and answers it unpaid.
package stub.host;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

public class WeChatApp {

    /** Installs WeChat's package, signed with the certificate the SDK checks, naming its pay entry. */
    public static void install() throws ReflectiveOperationException {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
        info.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", MMessageActV2.MM_MSG_ENTRY_CLASS_NAME);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Takes the pay request the app sent last and delivers the answer to the app's WXPayEntryActivity. */
    public void answer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent request = shadowOf(app).getNextStartedActivity();
        if (request == null || !MMessageActV2.MM_ENTRY_PACKAGE_NAME.equals(request.getComponent().getPackageName())) {
            throw new IllegalStateException("no request to WeChat: " + request);
        }
        PayReq req = new PayReq();
        req.fromBundle(request.getExtras());
        PayResp resp = pay(req);
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = request.getStringExtra("_mmessage_appPackage");
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
    }

    /** The outcome of the payment: there is no wallet here, so it is unpaid. */
    protected PayResp pay(PayReq req) {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        resp.errStr = "未支付";
        return resp;
    }
}
