/*
 * Shows the staging screen's rows and turns four of them into barcode-scan requests, keeping the
 * last code returned. Basefragment inflates R.layout.fragment_staging, and
 * StagingFragment_ViewBinding fills the view fields and sends each bound row's click into
 * onViewClicked. That method picks ScanActivity or CaptureActivity from the scanner type set in
 * CSUtils and starts it for a result, with a ScanType value as the request code. onActivityResult
 * matches the same four request codes and stores the returned "scan_code" extra in scancode.
 */
package com.sytenex.zfcg.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.CSUtils;
import com.sytenex.zfcg.main.base.Basefragment;
import com.sytenex.zfcg.main.base.scan.CaptureActivity;
import com.sytenex.zfcg.main.base.scan.ScanActivity;
import com.sytenex.zfcg.main.base.scan.ScanType;

import java.util.HashMap;

public class StagingFragment extends Basefragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them;
     * changing one side alone loses the arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.ll_dh_device_register)
    LinearLayout llDhDeviceRegister;
    @BindView(R.id.ll_fl_address)
    LinearLayout llFlAddress;
    @BindView(R.id.ll_fl_device_resiger)
    LinearLayout llFlDeviceResiger;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.ll_open_home_card)
    LinearLayout llOpenHomeCard;
    @BindView(R.id.ll_put_good_dz)
    LinearLayout llPutGoodDz;
    @BindView(R.id.ll_rg_recycle)
    LinearLayout llRgRecycle;
    @BindView(R.id.ll_scan_quary_user)
    LinearLayout llScanQuaryUser;
    @BindView(R.id.ll_scan_routing)
    LinearLayout llScanRouting;
    @BindView(R.id.ll_shop_account)
    LinearLayout llShopAccount;
    @BindView(R.id.ll_sm_recycle)
    LinearLayout llSmRecycle;
    @BindView(R.id.ll_weight_routing)
    LinearLayout llWeightRouting;
    /**
     * Copied from the arguments Bundle in onCreate; stays null when the fragment was built with
     * the plain constructor or the key was absent.
     */
    private String mParam1;
    private String mParam2;
    private HashMap<String, String> mapMessages;
    /**
     * Last code returned by any of the four scan flows; each new result overwrites it, and it
     * becomes null if a returned Intent lacks the "scan_code" extra.
     */
    private String scancode;
    @BindView(R.id.tv_event_send)
    TextView tvEventSend;
    @BindView(R.id.tv_full_tip)
    TextView tvFullTip;
    @BindView(R.id.tv_yuyue_no)
    TextView tvYuyueNo;

    /**
     * The framework re-creates fragments through this no-argument constructor, so creation values
     * must travel in the arguments Bundle, as newInstance does.
     */
    public StagingFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both values in the arguments Bundle rather than in fields, so they survive the fragment
     * being re-created; onCreate reads them back with the same keys.
     */
    public static StagingFragment newInstance(String param1, String param2) {
        StagingFragment fragment = new StagingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_staging;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the plain constructor was used without setArguments, and
        // mParam1 and mParam2 then keep their null defaults.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Every id here must also get a listener in StagingFragment_ViewBinding; ll_deliver appears
     * only here and there, with no field in this class.
     */
    @OnClick({R.id.ll_put_good_dz, R.id.ll_scan_quary_user, R.id.ll_fl_address, R.id.ll_open_home_card, R.id.ll_sm_recycle, R.id.ll_rg_recycle, R.id.ll_scan_routing, R.id.ll_shop_account, R.id.ll_message, R.id.ll_dh_device_register, R.id.ll_fl_device_resiger, R.id.ll_weight_routing, R.id.ll_deliver})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_put_good_dz:
                // Calling equals on the literal means a null scanner type takes the else branch
                // instead of throwing. Both branches use the same request code, so
                // onActivityResult treats either scanner's answer the same way.
                if ("scan".equals(CSUtils.getInstance().getUseDQRType())) {
                    intent = new Intent(getContext(), ScanActivity.class);
                    startActivityForResult(intent, ScanType.兑换机袋子机管理.getValue());
                } else {//默认使用内置扫码
                    intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, ScanType.兑换机袋子机管理.getValue());
                }
                break;
            case R.id.ll_scan_quary_user:
                break;
            case R.id.ll_fl_address:
                break;
            case R.id.ll_open_home_card:
                break;
            case R.id.ll_weight_routing:
                // Same choice of scanner as above, with ScanType.投递巡检 as the request code.
                if ("scan".equals(CSUtils.getInstance().getUseDQRType())) {
                    intent = new Intent(getContext(), ScanActivity.class);
                    startActivityForResult(intent, ScanType.投递巡检.getValue());
                } else {//默认使用内置扫码
                    intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, ScanType.投递巡检.getValue());
                }
                break;
            case R.id.ll_fl_device_resiger:
                break;
            case R.id.ll_dh_device_register:
                break;
            case R.id.ll_sm_recycle:
                break;
            case R.id.ll_rg_recycle:
                // Same pattern with ScanType.人工回收; a code from this flow lands in the second test
                // of onActivityResult.
                if ("scan".equals(CSUtils.getInstance().getUseDQRType())) {
                    intent = new Intent(getContext(), ScanActivity.class);
                    startActivityForResult(intent, ScanType.人工回收.getValue());
                } else {//默认使用内置扫码
                    intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, ScanType.人工回收.getValue());
                }
                break;
            case R.id.ll_scan_routing:
                // Same pattern with ScanType.扫码追溯 as the request code.
                if ("scan".equals(CSUtils.getInstance().getUseDQRType())) {
                    intent = new Intent(getContext(), ScanActivity.class);
                    startActivityForResult(intent, ScanType.扫码追溯.getValue());
                } else {//默认使用内置扫码
                    intent = new Intent(getContext(), CaptureActivity.class);
                    startActivityForResult(intent, ScanType.扫码追溯.getValue());
                }
                break;
            case R.id.ll_shop_account:
                break;
            case R.id.ll_message:
                break;
            case R.id.ll_deliver:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null Intent decide whether scancode changes; resultCode
        // is not consulted.
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a tap on ll_put_good_dz started the scanner with ScanType.兑换机袋子机管理.getValue(),
        // so its result passes this first test and overwrites scancode.
        if (requestCode == ScanType.兑换机袋子机管理.getValue() && data != null) {
            scancode = data.getStringExtra("scan_code");
        }
        if (requestCode == ScanType.人工回收.getValue() && data != null) {
            scancode = data.getStringExtra("scan_code");
        }
        if (requestCode == ScanType.扫码追溯.getValue() && data != null) {
            scancode = data.getStringExtra("scan_code");
        }
        if (requestCode == ScanType.投递巡检.getValue() && data != null) {
            scancode = data.getStringExtra("scan_code");
        }
    }
}
