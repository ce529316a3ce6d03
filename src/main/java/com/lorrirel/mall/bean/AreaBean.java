/*
 * Stores a region record in ObjectBox and passes it between screens as a Parcelable. writeToParcel
 * writes id, code, name, level and parentId in that order, and the Parcel constructor reads them
 * back in the same order. A field added to one method must be added to the other at the same
 * place. Besides the transient picker state, only id has a setter.
 */
package com.lorrirel.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 地区 (province, city or district), stored in ObjectBox as AreaBean_ and AreaBeanCursor describe
 * it. parentId is null or 0 for a province. selected and children are transient picker state:
 * neither stored, sent nor parcelled.
 */
@Entity
public class AreaBean implements Parcelable {
    /**
     * With assignable, the stored id is the one set on the object instead of one ObjectBox picks.
     */
    @Id(assignable = true)
    private long id;
    private String code;
    private String name;
    private int level;
    private Long parentId;

    private transient boolean selected;
    private transient List<AreaBean> children;

    public AreaBean() {
    }

    protected AreaBean(Parcel in) {
        id = in.readLong();
        code = in.readString();
        name = in.readString();
        level = in.readInt();
        // writeValue stores a type tag with the value, so a null parentId comes back as null
        // rather than 0.
        parentId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Parcel readers find this field by the name CREATOR and use it to rebuild beans and arrays.
     */
    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel in) {
            return new AreaBean(in);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeValue(parentId);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public Long getParentId() {
        return parentId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<AreaBean> getChildren() {
        return children;
    }

    public void setChildren(List<AreaBean> children) {
        this.children = children;
    }
}
