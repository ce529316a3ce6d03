/*
 * Pairs the local path a file was uploaded from with the remote address returned for it, and
 * passes the pair between Android components as a Parcelable.
 */
package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已上传的文件bean
 */
public class RemoteFileBean implements Parcelable {

    /**
     * 文件地址（如果是图片，则为远程图片地址）
     */
    private String resourcesUrl;

    /**
     * 上传时指定的文件路径
     */
    private String filePath;


    public RemoteFileBean() {

    }

    /**
     * Copies the image entity's local url into filePath and its remote url into resourcesUrl;
     * imageEntity must not be null, since its getters are called directly.
     */
    public RemoteFileBean(SelectImageEntity imageEntity) {
        this.filePath = imageEntity.getUrl();
        this.resourcesUrl = imageEntity.getRemoteUrl();
    }

    protected RemoteFileBean(Parcel in) {
        // filePath is read before resourcesUrl, the reverse of declaration order, to match
        // writeToParcel.
        filePath = in.readString();
        resourcesUrl = in.readString();
    }

    public static final Creator<RemoteFileBean> CREATOR = new Creator<RemoteFileBean>() {
        @Override
        public RemoteFileBean createFromParcel(Parcel in) {
            return new RemoteFileBean(in);
        }

        @Override
        public RemoteFileBean[] newArray(int size) {
            return new RemoteFileBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Kept in the same order as the reading constructor; swapping these two lines would swap
        // the path and the address after a round trip.
        dest.writeString(filePath);
        dest.writeString(resourcesUrl);

    }

    /**
     * 上传时指定的文件路径
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * 上传时指定的文件路径
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 文件地址（如果是图片，则为远程图片地址）
     */
    public String getResourcesUrl() {
        return resourcesUrl;
    }

    /**
     * 文件地址（如果是图片，则为远程图片地址）
     */
    public void setResourcesUrl(String resourcesUrl) {
        this.resourcesUrl = resourcesUrl;
    }
}
