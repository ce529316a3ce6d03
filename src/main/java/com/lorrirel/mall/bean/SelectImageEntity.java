/*
 * Tracks one picked media file through selection and upload: its int kind, path, content Uri and,
 * later, its uploaded address. It moves between screens as a Parcelable; writeToParcel and the
 * protected Parcel constructor, reached through CREATOR, handle type, url, localUri and remoteUrl
 * in that order.
 */
package com.lorrirel.mall.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的本地图片/视频. url is the local file path; remoteUrl is set once the file is uploaded.
 */
public class SelectImageEntity implements Parcelable {
    /**
     * type is carried as given; this class neither checks nor maps its values.
     */
    private int type;
    private String url;
    private Uri localUri;
    private String remoteUrl;

    public SelectImageEntity() {
    }

    protected SelectImageEntity(Parcel in) {
        type = in.readInt();
        url = in.readString();
        // Uri is itself Parcelable, so writeParcelable stores it with its class name and it is
        // read back with Uri's class loader; a null localUri stays null.
        localUri = in.readParcelable(Uri.class.getClassLoader());
        remoteUrl = in.readString();
    }

    public static final Creator<SelectImageEntity> CREATOR = new Creator<SelectImageEntity>() {
        @Override
        public SelectImageEntity createFromParcel(Parcel in) {
            return new SelectImageEntity(in);
        }

        @Override
        public SelectImageEntity[] newArray(int size) {
            return new SelectImageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeParcelable(localUri, flags);
        dest.writeString(remoteUrl);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }
}
