package com.sytenex.zfcg.common.bean;

/**
 * Refresh event kinds, each bound to an integer from 1 to 19 in declaration order.
 */
public enum RefreshType {
    人脸注册完账号回调(1),
    人脸注册失败回调(2),
    人脸识别成功回调(3),
    选择完城市回调(4),
    验证码发完回调(5),
    头像上传完成(6),
    用户基础信息更新(7),
    用户工作经历新增或更新(8),
    修改密码成功(9),
    用户积分改变回调(10),
    登录人脸注册完账号回调(11),
    培训人脸认证失败(12),
    考试完之后调userget(13),
    选择完机构回调(14),
    培训人脸认证失败finish(15),
    点击下载证书回调(16),
    选择用户工作地点回调(17),
    选择直播间用户工作地点回调(18),
    修改手机号(19)
    ;

    /**
     * ordinal() counts from zero, so getValue equals ordinal() + 1 for every constant as declared.
     */
    private final int refrshType;

    private RefreshType(int refrshType) {
        this.refrshType = refrshType;
    }

    public int getValue() {
        return refrshType;
    }
}
