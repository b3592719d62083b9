/*
 * Image or video entry for the preview library's IThumbViewInfo contract, carrying a URL, an
 * optional video URL, on-screen bounds, a save flag, a file name and an extension. It goes through
 * a Parcel by way of CREATOR. The Parcel constructor reads seven fields in the order writeToParcel
 * writes them: url, bounds, user, canSave, videoUrl, extension, fileName.
 */
package com.sytenex.zfcg.common.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.previewlibrary.enitity.IThumbViewInfo;

public class UserViewInfo implements IThumbViewInfo{
    /**
     * Starts as fixed placeholder text, which setUser or a parcel read replaces.
     */
    private String  user = "用户字段";
    private String url;
    private Rect mBounds; //记录坐标
    /**
     * Defaults to true; only constructors with a canSave argument and setCanSave change it.
     */
    private boolean canSave=true;
    private String  videoUrl;
    private String extension;
    private String fileName;

    /**
     * Only this constructor sets extension and fileName; the others leave them null.
     */
    public UserViewInfo(String imageUrl, String extension, String fileName) {
        this.url = imageUrl;
        this.extension = extension;
        this.fileName = fileName;
    }

    public String getExtension() {
        return extension;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * getmBounds and getBounds return the same field, as setmBounds and setBounds both write it.
     */
    public Rect getmBounds() {
        return mBounds;
    }

    public void setmBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public boolean isCanSave() {
        return canSave;
    }

    public void setCanSave(boolean canSave) {
        this.canSave = canSave;
    }

    public UserViewInfo(String url) {
        this.url = url;
    }

    /**
     * Takes videoUrl before url, unlike the other constructors, where url comes first.
     */
    public UserViewInfo(String videoUrl,String url,boolean canSave) {
        this.videoUrl = videoUrl;
        this.url = url;
        this.canSave=canSave;
    }
    public UserViewInfo(String url, boolean canSave) {
        this.url = url;
        this.canSave = canSave;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public UserViewInfo(String url, boolean  canSave, Rect bounds) {
        this.url = url;
        mBounds = bounds;
        this.canSave=canSave;
    }


    /**
     * Leaves every field null except user and canSave, which keep their defaults.
     */
    public UserViewInfo() {
    }


    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }


    @Override
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }



    public static final Parcelable.Creator<UserViewInfo> CREATOR = new Parcelable.Creator<UserViewInfo>() {
        @Override
        public UserViewInfo createFromParcel(Parcel source) {
            return new UserViewInfo(source);
        }

        @Override
        public UserViewInfo[] newArray(int size) {
            return new UserViewInfo[size];
        }
    };

    protected UserViewInfo(Parcel in) {
        this.url = in.readString();
        // Rect is itself Parcelable; the class loader lets the read find its creator, and a null
        // Rect written by writeParcelable reads back as null.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.user = in.readString();
        // The flag travels as one byte, written as 1 or 0, and any nonzero byte reads back as
        // true.
        this.canSave=in.readByte() != 0;
        this.videoUrl=in.readString();
        this.extension=in.readString();
        this.fileName=in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.user);
        dest.writeByte(this.canSave ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoUrl);
        dest.writeString(this.extension);
        dest.writeString(this.fileName);
    }
}
