/*
 * Shows the logged-in user's profile header and work-experience list, and lets the user replace
 * their avatar. initView fetches the profile, writes it into LoginUserUtils and fills the header
 * views, then loads the work list into a RecyclerView. RxBus refresh events re-run one of those
 * two loads when other screens change the data. Changing the avatar runs as a chain across
 * callbacks: confirm dialog, storage permission, PictureSelector pick, square UCrop crop into a
 * cache file, multipart upload, and then a profile update using the name the server returns. After
 * that update the image is reloaded and a refresh event is posted. Each request goes through
 * composeAndAutoDispose, and its SmartObserver here overrides only onSuccess.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration;
import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sytenex.zfcg.GlideApp;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.util.AppUtils;
import com.sytenex.zfcg.common.util.GlideEngine;
import com.sytenex.zfcg.common.util.LoginUserUtils;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.adapter.MyWorkexoericedapter;
import com.sytenex.zfcg.main.mine.bean.Myinfo;
import com.sytenex.zfcg.main.mine.bean.WorkExpericeBean;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonHomeActivity extends BaseActivity {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_goto_login)
    LinearLayout llGotoLogin;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_myservice)
    TextView tvMyservice;

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_youxiang)
    TextView tvYouxiang;
    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;
    @BindView(R.id.iv_biaoshi1)
    ImageView ivBiaoshi1;
    @BindView(R.id.iv_mine_edit)
    ImageView ivMineEdit;
    @BindView(R.id.iv_work_edit)
    ImageView ivWorkEdit;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_name_area)
    LinearLayout llNameArea;
    @BindView(R.id.rl_personal_info)
    LinearLayout rlPersonalInfo;
    @BindView(R.id.ll_login_complete)
    LinearLayout llLoginComplete;

    MyWorkexoericedapter myWorkexoericedapter;

    LinearLayoutManager linearLayoutManager;
    private RecyclerViewGridItemDecoration itemDecoration;
    ArrayList<LocalMedia> selectedLocalMedia;
    /**
     * Holds the local file path of the cropped image between the crop result and the upload call.
     */
    private String avatar;
    List<String> list = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("个人信息");
        getUserInfo();
        // The subscription is keyed to this activity and removed in onDestroy; a basic-info event
        // reloads the profile, a work-experience event reloads the list, and any other event type
        // is ignored.
        RxBusManager.subscribeRefresh(this, new RxBus.Callback<RefreshBean>() {
            @Override
            public void onEvent(RefreshBean refreshBean) {

                if (refreshBean.getType() == RefreshType.用户基础信息更新.getValue()) {
                    getUserInfo();
                } else if (refreshBean.getType() == RefreshType.用户工作经历新增或更新.getValue()) {
                    getWorkList();

                }
            }
        });

        // The adapter has to exist before any work-list response arrives, because onSuccess calls
        // setNewData on it.
        initRc();

        getWorkList();
    }


    void getUserInfo() {
        // Requires a stored login user, because its uid is read to request the profile.
        composeAndAutoDispose(RetrofitAPIs().getUserInfo(LoginUserUtils.getInstance().getLoginUser().getUid()))
                .subscribe(new SmartObserver<Myinfo>(this) {
                    @Override
                    public void onSuccess(BaseBean<Myinfo> bean) {
                        onLoginSuccess(bean.getData());

                    }
                });

    }


    /**
     * Rewrites the stored login user from the server profile but keeps the token already stored,
     * because that value is read back from the current login user instead of from the response.
     */
    public void onLoginSuccess(Myinfo bean) {
        LoginUserUtils.getInstance()
                .setLoginUser(
                        bean.getPhone(),
                        bean.getUserName(),
                        LoginUserUtils.getInstance().getLoginUser().getToken(),
                        bean.getId(),
                        bean.getIdCard(),
                        bean.getUserImg(),
                        bean.getOrgId(),
                        bean.getOrgName(),
                        false, bean.getScore(),
                        bean.getFinishFlag(), bean.getRealName(),
                        bean.getRemarks(),
                        bean.getLow_flag(),
                        bean.getWorkplaceCityCode(), bean.getWorkplaceCityName()
                );

        initLayout(bean);


    }

    void initLayout(Myinfo myinfo) {
        tvUserName.setText(myinfo.getUserName());
        tvCompanyName.setText(myinfo.getOrgName());

        tvPhoneNum.setText(myinfo.getPhone());
        // A null or empty email shows a placeholder instead of a blank field.
        if (!TextUtils.isEmpty(myinfo.getEmail())) {
            tvYouxiang.setText(myinfo.getEmail());
        } else {
            tvYouxiang.setText("暂无");
        }

        // The server returns only a relative image name, which is appended to the media base path;
        // with no name the layout's default image stays. A failed load shows the small default
        // avatar, and circleCrop makes the image round.
        if (!TextUtils.isEmpty(myinfo.getUserImg())) {

            GlideApp.with(this).load("http://media.example:8082/sucaixue/" + myinfo.getUserImg())
                    .error(R.mipmap.mine_core_img_touxiang_small)
                    .circleCrop()
                    .into(ivUserAvatar);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the @OnClick method below to this activity.
        ButterKnife.bind(this);

    }

    /**
     * Each click builds a fresh Intent; the personal-info row and the edit icon open the same
     * screen, and the add row and work edit icon both open WorkExpericeAddActivity with no extras.
     */
    @OnClick({R.id.iv_mine_edit, R.id.iv_work_edit, R.id.ll_add, R.id.rl_personal_info,R.id.iv_user_avatar})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_personal_info:
                intent.setClass(this, MineBaseInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_user_avatar:
                // The dialog is shown on whichever activity is on top; only the confirm button
                // continues to toSelect, and cancel just closes it.
                SelectDialog.show(ActivityUtils.getTopActivity(), "提示", "\n请上传证件照，此证件照将用于证书个人照片，请谨慎上传!", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toSelect();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                break;
            case R.id.ll_add:
                intent.setClass(this, WorkExpericeAddActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_work_edit:
                intent.setClass(this, WorkExpericeAddActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_mine_edit:
                intent.setClass(this, MineBaseInfoActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void toSelect() {
        // The picker opens only after storage permission is granted; the request runs
        // asynchronously and reports back to one of the two callbacks.
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // Exactly one image can be picked, with a camera option, and without cropping or
                // compression in the picker, because cropping is done afterwards by UCrop; the
                // pick returns to onActivityResult with CHOOSE_REQUEST.
                PictureSelector.create(PersonHomeActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .minSelectNum(1)// 最小选择数量 int
                        .imageSpanCount(4)// 每行显示个数 int
                        .selectionMedia(selectedLocalMedia)// 是否传入已选图片 List<LocalMedia> list
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片 true or false
                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                        .isCamera(true)// 是否显示拍照按钮 true or false
                        .isZoomAnim(false)// 图片列表点击 缩放效果
                        .setOutputCameraPath(File.separator + getResources().getString(R.string.app_name))// 自定义拍照保存路径
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(false)// 是否压缩 true or false
                        .imageEngine(GlideEngine.INSTANCE)
                        .isGif(false)// 是否显示gif图 true or false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // A permanent denial sends the user to the app's system settings page; the toast
                // appears for both a temporary and a permanent denial.
                if (!permissionsDeniedForever.isEmpty()) {
                    PermissionUtils.launchAppDetailsSettings();
                }
                showToast("发布动态需要获取您的相机、录音和相册访问权限");
            }
        }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; the selection list is read for every request
        // code but used only for CHOOSE_REQUEST.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:



                        try {
                            List<String> selectCompressPaths = new ArrayList<>();

                            // Only the first path is used below, which fits the picker's limit of
                            // one image.
                            for (LocalMedia localMedia : selectList
                            ) {

                                selectCompressPaths.add(localMedia.getPath());
                            }

                            // An empty selection makes get(0) throw, the catch below absorbs it,
                            // and no crop is started.
                            File file = new File(selectCompressPaths.get(0));
                            Uri parse = Uri.fromFile(file);
                            // Each crop writes to the same file in the app cache directory, so it
                            // replaces the previous cropped avatar.
                            File sendFile = new File(getCacheDir(), "lezhu_avatar_cache.png");
                            Uri sendUri = Uri.fromFile(sendFile);


                            UCrop uCrop = UCrop.of(parse, sendUri);

                            UCrop.Options options = new UCrop.Options();
                            options.setHideBottomControls(true);//隐藏底部的工具布局
                            options.setToolbarColor(ContextCompat.getColor(this, R.color.bga_pp_colorPrimary));
                            options.setStatusBarColor(ContextCompat.getColor(this, R.color.bga_pp_colorPrimary));
                            uCrop.withOptions(options);

                            // A 1:1 ratio with a 200 by 200 cap means, for example, that a 1200 by
                            // 1200 crop comes back scaled to 200 by 200.
                            uCrop.withAspectRatio(1, 1);//设置裁剪图片的宽高比，比如16：9
                            uCrop.withMaxResultSize(200, 200);//设置裁剪结果的最大尺寸
                            // UCrop reports back to this method under UCrop.REQUEST_CROP, which
                            // continues the chain below.
                            uCrop.start(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    break;

                case UCrop.REQUEST_CROP:
//                    # 图片裁剪
                    Uri resultUri = UCrop.getOutput(data);

                    // The crop output Uri is turned into a file path so that uploadImage can open
                    // it as a File.
                    avatar = AppUtils.getRealPathFromUriAboveApi19(PersonHomeActivity.this, resultUri);

                    uploadImage(avatar);

                    break;

            }
        }

    }

    private void uploadImage(String path) {


        File file = new File(path);

        // 1.创建MultipartBody.Builder，用于添加请求的数据
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The form carries the login user's idcard under USER_NUMBER alongside the file part.
        builder.addFormDataPart("USER_NUMBER", LoginUserUtils.getInstance().getLoginUser().getIdcard());

        // 3.把文件转换成RequestBody对象
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 4.将RequestBody对象添加到Multipartbody.Builder中，创建requestBody
        builder.addFormDataPart("file", file.getName(), fileBody);
        // The multipart body is built only to extract its two parts, which are passed to the
        // upload request as a list.
        List<MultipartBody.Part> parts = builder.build().parts();

        composeAndAutoDispose(RetrofitAPIs().upload(parts))
                .subscribe(new SmartObserver<String>(this, getDialog("正在上传，请稍后...")) {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {


                        // A null response or null data stops the chain, so the profile is not
                        // updated and no message appears; the returned string is the image name
                        // stored as userImg.
                        if (bean != null && bean.getData() != null) {

                            Log.d("avater", bean.getData());
                            upadateUserAvater(bean.getData());


                        }

                    }
                });
    }

    /**
     * The avatar parameter shadows the field of the same name, so the server-returned name, not
     * the local crop path, is saved and loaded here.
     */
    void upadateUserAvater(String avatar) {
        Map<String, String> map = new HashMap<>();
        map.put("userImg", avatar);
        map.put("id", LoginUserUtils.getInstance().getLoginUser().getUid());
        composeAndAutoDispose(RetrofitAPIs().upadateUser(map))
                .subscribe(new SmartObserver<String>(this, getDialog("正在更新头像,请稍后...")) {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        showToast("更新成功");
                        GlideApp.with(PersonHomeActivity.this).load("http://media.example:8082/sucaixue/" + avatar)
                                .error(R.mipmap.mine_core_img_touxiang_small)
                                .circleCrop()
                                .into(ivUserAvatar);

                        // Tells other subscribers the avatar changed; this activity's own
                        // subscriber ignores this type, because it handles only the two other
                        // types.
                        RxBusManager.postRefresh(new RefreshBean(RefreshType.头像上传完成.getValue(),"",""));

                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's RxBus subscription so later refresh events no longer call into it.
        RxBusManager.destroy(this);

    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_person_home;
    }


    void initRc() {
        // Starts with no data; rows arrive only through setNewData in getWorkList.
        myWorkexoericedapter = new MyWorkexoericedapter(null, this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemViewCacheSize(500);
        recyclerView.setAdapter(myWorkexoericedapter);
        myWorkexoericedapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


    }

    void getWorkList() {

        Map<String, String> map = new HashMap<>();
        map.put("uid", LoginUserUtils.getInstance().getLoginUser().getUid());

        composeAndAutoDispose(RetrofitAPIs().workList(map))
                .subscribe(new SmartObserver<ArrayList<WorkExpericeBean>>(this) {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<WorkExpericeBean>> bean) {
                        // A null or empty result leaves whatever rows the adapter already shows.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            myWorkexoericedapter.setNewData(bean.getData());
                        }
                    }
                });
    }


}
