/*
 * Holds an array of image strings that moves between Android components as a Parcelable. Its
 * @Expose marking stops any Gson instance that honours @Expose from writing or reading the field.
 */
package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class TestBean implements Parcelable {

    @Expose(serialize = false, deserialize = false)
    private String[] imagesList;

    protected TestBean(Parcel in) {
        // writeStringArray and createStringArray pair up, so a null array comes back as null.
        imagesList = in.createStringArray();
    }

    public static final Creator<TestBean> CREATOR = new Creator<TestBean>() {
        @Override
        public TestBean createFromParcel(Parcel in) {
            return new TestBean(in);
        }

        @Override
        public TestBean[] newArray(int size) {
            return new TestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(imagesList);
    }
}
