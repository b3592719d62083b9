/*
 * Runs the account registration screen: it checks the form locally, asks the server whether the
 * phone or ID number is already taken, and then either requests an SMS code or submits the
 * account. A phone lookup that fails starts the SMS code request. An ID lookup that fails opens a
 * confirm dialog, which registers directly or, when the certificate option rb1 is checked, first
 * uploads the grid's first photo and registers with the value the server returns. The photo grid
 * and selectedLocalMedia hold the picked images in the same order: the picker result fills both,
 * and a delete trims both.
 */
package com.sytenex.zfcg.main.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.CSUtils;
import com.sytenex.zfcg.common.util.ImagePreviewActivity;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.face.utils.IDCard;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.bean.Myinfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    /**
     * Request code handed to the image picker in onClickAddNinePhotoItem and matched in
     * onActivityResult; it must differ from the 3 used by the other picker branch there.
     */
    public static final int REQUEST_CODE_MORE_PHOTO = 4;//多张上传需要的参数
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.rl_pwd_confirm)
    RelativeLayout rlPwdConfirm;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.iv_pwd_delete)
    ImageView ivPwdDelete;
    @BindView(R.id.tv_identifying_code)
    TextView tvIdentifyingCode;
    @BindView(R.id.rl_yanzhengma)
    RelativeLayout rlYanzhengma;
    @BindView(R.id.tv_dept)
    EditText etRealName;
    @BindView(R.id.rl_dept)
    RelativeLayout rlDept;
    @BindView(R.id.et_identifying_code)
    EditText etIdentifyingCode;
    @BindView(R.id.rl_id_code)
    RelativeLayout rlIdCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_0)
    RadioButton rb0;
    @BindView(R.id.rg_zhengshu)
    RadioGroup rgZhengshu;
    @BindView(R.id.snpl_release_purchase_photos)
    BGASortableNinePhotoLayout snplReleasePurchasePhotos;
    @BindView(R.id.ll_upload)
    LinearLayout llUpload;
    @BindView(R.id.et_identifying_code_confirm)
    EditText etIdentifyingCodeConfirm;
    /**
     * Picker entries behind the photo grid, index for index: onActivityResult replaces the list
     * with each new pick, and onClickDeleteNinePhotoItem removes the same position from both, so
     * the two must stay aligned.
     */
    ArrayList<LocalMedia> selectedLocalMedia=new ArrayList<>();
    private String imei;
    private String deptName;
    private String deptCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through RegisterActivity_ViewBinding, which also routes
        // clicks on rl_dept, btn_register and tv_identifying_code to onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_dept, R.id.btn_register,R.id.tv_identifying_code})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_register://注册
                // Only a fully valid form goes on to the ID-number lookup; the account itself is
                // submitted from that lookup's failure callback after the user confirms.
                if(checkInput()){
                    getUserExist(1);
                }

                break;
            case R.id.tv_identifying_code:
                // The phone is checked on its own here because the SMS code can be requested
                // before the rest of the form is filled; the empty case is caught first, so
                // isMobileNO only sees text.
                if(TextUtils.isEmpty(etTel.getText().toString().trim())){
                    showToast("请输入手机号");
                    return;
                }
                if(!isMobileNO(etTel.getText().toString())){
                    showToast("手机号格式不正确");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);

                // The code is sent only if the server does not report the phone as existing; see
                // the onFailure branch of getUserExist.
                getUserExist(0);
                break;
            case R.id.rl_dept:
                break;
        }
    }
    /**
     * Asks the server whether a user exists, by phone when checktype is 0 and by ID number
     * otherwise (the register button passes 1). The answer is read inverted: onSuccess means the
     * value is already registered and the matching field is cleared, while onFailure means it is
     * free and the flow moves on.
     */
    void getUserExist(int checktype){
        final Map<String, String> map = new HashMap();
        if(checktype==0)
         map.put("phone", etTel.getText().toString());
        else
            map.put("idCard", etIdentifyingCode.getText().toString());
        composeAndAutoDispose(RetrofitAPIs().getUserexist(map)).subscribe(new SmartObserver<Myinfo>(this) {
            @Override
            public void onSuccess(BaseBean<Myinfo> bean) {
                //手机号或身份证号已存在，不能注册
                if(checktype==0){
                    showToast("手机号已存在");
                    etTel.getText().clear();}
                else{
                    showToast("身份证号已存在，一个身份证号只能注册一个账号");
                    etIdentifyingCode.getText().clear();
                    // etRealName is also cleared; register sends it as realName.
                    etRealName.setText("");
                }
            }
            // This override does not call super.onFailure, unlike the one in register, and it
            // inspects neither the code nor the message, so any failure leads on to the next step.
            @Override
            public void onFailure(int code, String errorMsg) {
                //验证码
                if(checktype==0)
         CSUtils.getInstance().startGetSmsCode(etTel.getText().toString(), "1", tvIdentifyingCode, RegisterActivity.this);
                else {
                    // The dialog text warns that the ID number cannot be changed after
                    // registration, so nothing is sent until the user presses confirm.
                    SelectDialog.show(RegisterActivity.this, "提示",
                            "请确保身份证号正确，此身份证号将用于证书登记，注册后身份证号不能更改，确定注册？", "确定", (dialog, which) -> {
                                // checkInput has already required at least one photo when rb1 is
                                // checked, so get(0) finds an element; only that first photo is
                                // uploaded.
                                if (rb1.isChecked())
                                    uploadImage(snplReleasePurchasePhotos.getData().get(0));
                                else
                                    register("");

                            }, "取消", (dialog, which) -> {
                                dialog.dismiss();
                            }).setCanCancel(false);
                }
            }
        });
    }
    /**
     * Accepts exactly 11 digits whose first three match one of the listed prefixes. For example,
     * 13812345678 passes as 138 plus 8 digits. 12012345678 fails because no branch starts with 12,
     * and the 10-digit 1381234567 fails on length.
     */
    public static boolean isMobileNO(String mobileNums) {
        if (TextUtils.isEmpty(mobileNums))
            return false;
        String telRegex = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,5-8])|(18[0-9])|(19[8,9]))\\d{8}$";
        return mobileNums.matches(telRegex);
    }

    /**
     * Checks the fields top to bottom and stops at the first problem with one toast, so the user
     * sees the earliest missing or wrong field. Password length is measured after trim, so "abc
     * " counts as 3 and is rejected, while the two password fields are compared untrimmed.
     */
    private boolean checkInput() {
        if(TextUtils.isEmpty(etName.getText().toString())){
            showToast("请输入用户名");
            return false;
        }

        if(TextUtils.isEmpty(etPwd.getText().toString())){
            showToast("请输入密码");
            return false;
        }

        if(etPwd.getText().toString().trim().length()<6){
            showToast("密码至少6位");
            return false;
        }
        if(TextUtils.isEmpty(etPwdConfirm.getText().toString())){
            showToast("请再次输入密码");
            return false;
        }
        if(!etPwd.getText().toString().equals(etPwdConfirm.getText().toString())){
            showToast("两次密码输入不一致");
            return false;
        }


        if(TextUtils.isEmpty(etTel.getText().toString())){
            showToast("请输入手机号");
            return false;
        }

        if(TextUtils.isEmpty(etYanzhengma.getText().toString())){
            showToast("请输入验证码");
            return false;
        }

        if(TextUtils.isEmpty(etRealName.getText().toString())){
            showToast("请输入身份证姓名");
            return false;
        }

        if(TextUtils.isEmpty(etIdentifyingCode.getText().toString())){
            showToast("请输入身份证号码");
            return false;
        }
        // If IDCardValidate throws, the exception is swallowed and the checks continue with the
        // confirmation field as if the number had passed.
        try{
            if(!IDCard.IDCardValidate(etIdentifyingCode.getText().toString())){
                showToast("身份证号输入不正确，请重新输入");
                return false;
            }
        }catch (Exception e){

        }

        if(TextUtils.isEmpty(etIdentifyingCodeConfirm.getText().toString())){
            showToast("请再次输入身份证号码");
            return false;
        }
        if(!etIdentifyingCode.getText().toString().equals(etIdentifyingCodeConfirm.getText().toString())){
            showToast("两次输入的身份证号码不一致，请重新输入");
            return false;
        }
        // Holding a certificate is registered with its photo.
        if (rb1.isChecked() && snplReleasePurchasePhotos.getData().isEmpty()) {
            showToast("请上传证书照片");
            return false;
        }
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("注册");
        // Grid taps, adds and deletes are routed to the Delegate methods below.
        snplReleasePurchasePhotos.setDelegate(this);
        // Shows the upload area while rb1 is checked and hides it as soon as rb1 becomes
        // unchecked.
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    llUpload.setVisibility(View.VISIBLE);
                }
                else
                    llUpload.setVisibility(View.GONE);
            }
        });
        rb0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });
    }
    /**
     * Sends one multipart form: USER_NUMBER, the ID number being registered, plus the file under
     * "file". register runs only if the reply carries non-null data. Otherwise nothing further
     * happens after the upload.
     */
    private void uploadImage(String path) {
        File file = new File(path);
        MultipartBody.Builder builder =
                new MultipartBody.Builder().setType(MultipartBody.FORM)

                        .addFormDataPart("USER_NUMBER", etIdentifyingCode.getText().toString());


        // The file is sent with the generic multipart/form-data type, and file.getName() becomes
        // the part's filename.
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        builder.addFormDataPart("file", file.getName(), imageBody);
        // Only the built parts are handed to the upload call, not the whole multipart body.
        List<MultipartBody.Part> parts = builder.build().parts();
        composeAndAutoDispose(RetrofitAPIs().upload( parts)).subscribe(new SmartObserver<String>(this, getDialog("正在上传，请稍后...")) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                if(bean!=null&&bean.getData()!=null){
                    Log.d("avater",bean.getData());
                    // The returned string is passed on as certImg in the register request.
                    register(bean.getData());
                }
            }

        });
    }
    /**
     * Posts the form's account fields with faceFlag fixed at "0". certImg is added only when img
     * is non-empty, so the no-certificate path, which calls register(""), sends no certImg key at
     * all. On success the screen closes; on failure only the base observer's handling runs.
     */
    void register(String img){
        //注册
        final Map<String, String> map = new HashMap();
        map.put("userName", etName.getText().toString());
        map.put("passWord", etPwd.getText().toString());
        map.put("phone", etTel.getText().toString());
        map.put("code", etYanzhengma.getText().toString());
        map.put("realName", etRealName.getText().toString());
        map.put("idCard",etIdentifyingCode.getText().toString());
        map.put("faceFlag","0");
        if(!TextUtils.isEmpty(img))
            map.put("certImg", img);
        composeAndAutoDispose(RetrofitAPIs().register(map)).subscribe(new SmartObserver<String>(this,getDialog("人脸注册成功，正在注册账号，请稍等...")) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                showToast("注册成功");
                RegisterActivity.this.finish();

            }
            @Override
            public void onFailure(int code, String errorMsg) {
                super.onFailure(code, errorMsg);

            }

        });
    }
    @Override
    public int getContentViewResId() {
        // Layout for this screen; it must contain every id bound in RegisterActivity_ViewBinding,
        // since each one is looked up as required.
        return R.layout.activity_resgiter;
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Opens the image picker with the current selection; the chosen media come back in
        // onActivityResult under REQUEST_CODE_MORE_PHOTO.
        CSUtils.getInstance().pictureSelectorOfImage(this, PictureMimeType.ofImage(), 2, selectedLocalMedia, PictureConfig.MULTIPLE, REQUEST_CODE_MORE_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Both removals use the same index, so the grid paths and selectedLocalMedia keep the same
        // order.
        sortableNinePhotoLayout.removeItem(position);
        selectedLocalMedia.remove(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Tapping an empty slot does nothing; otherwise a preview opens at the tapped position,
        // with on-screen bounds computed for every model in the grid.
        if (StringUtils.isTrimEmpty(model)) {
            return;
        }
        GPreviewBuilder.from(this)
                .setData(CSUtils.getInstance().computeBoundsBackward(models, sortableNinePhotoLayout, this))
                .setCurrentIndex(position)
                .to(ImagePreviewActivity.class)
                .setSingleFling(true)
                .setDrag(false, 0.1f)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start(); // start
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * Code 3 takes paths straight from the photo picker result. REQUEST_CODE_MORE_PHOTO replaces
     * selectedLocalMedia with the new pick and rebuilds the grid from its paths, so the grid shows
     * only the latest selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片上传相关
        if (3 == requestCode) {
            snplReleasePurchasePhotos.setData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (REQUEST_CODE_MORE_PHOTO == requestCode) {
            // Any exception while reading the picker result is printed and swallowed.
            try {
                List stringlist = new ArrayList<>();
                stringlist.clear();
                stringlist.add(CSUtils.getInstance().getPickedImagePath(PictureSelector.obtainMultipleResult(data)));
                // selectedLocalMedia is assigned before the grid is set, so both reflect the same
                // pick.
                selectedLocalMedia = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                snplReleasePurchasePhotos.setData(CSUtils.getInstance().getPathfromLocalMedia(selectedLocalMedia));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
