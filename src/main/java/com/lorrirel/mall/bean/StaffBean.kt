/*
 * Holds a staff member's profile, including ids, name, mobile, position, picture, role and status,
 * and carries it through a Parcel. The class is open: a subclass's Parcel constructor reads the
 * base fields through this one and then its own, so the write order here is the base layout for
 * both.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 员工. roleId 1 is the agency's admin; status 1 is enabled.
 */
open class StaffBean() : Parcelable {
    var id: Long = 0
    var userId: String? = null
    var realName: String? = null
    var userMobile: String? = null
    var position: String? = null
    var pic: String? = null
    var roleId: Int = 0
    var status: Int = 0

    /**
     * StaffDetailBean reads its own fields right after these.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        userId = parcel.readString()
        realName = parcel.readString()
        userMobile = parcel.readString()
        position = parcel.readString()
        pic = parcel.readString()
        roleId = parcel.readInt()
        status = parcel.readInt()
    }

    /**
     * Copies everything except id, so the target keeps its identity.
     */
    fun copyFrom(staffBean: StaffBean) {
        // These are plain field assignments, so later changes to staffBean do not reach this bean;
        // the two share only immutable strings.
        userId = staffBean.userId
        realName = staffBean.realName
        userMobile = staffBean.userMobile
        position = staffBean.position
        pic = staffBean.pic
        roleId = staffBean.roleId
        status = staffBean.status
    }

    /**
     * A subclass override has to write these base fields first, in this order, to match what the
     * base Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(userId)
        parcel.writeString(realName)
        parcel.writeString(userMobile)
        parcel.writeString(position)
        parcel.writeString(pic)
        parcel.writeInt(roleId)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR always builds a plain StaffBean from the base fields alone, so a subclass needs its
     * own creator to be rebuilt as itself.
     */
    companion object CREATOR : Parcelable.Creator<StaffBean> {
        override fun createFromParcel(parcel: Parcel): StaffBean {
            return StaffBean(parcel)
        }

        override fun newArray(size: Int): Array<StaffBean?> {
            return arrayOfNulls(size)
        }
    }
}
