/*
 * Carries a user's profile, order and bill counters and credit amounts, and passes them between
 * Android components as a Parcelable. The parcel constructor reads 27 strings and Ints in the
 * exact order writeToParcel writes them. It then reads five BigDecimal amounts, each preceded by a
 * 1/0 presence flag. Reading and writing must stay in lockstep: a field added, removed or moved on
 * one side shifts every later value. The class is open, so a subclass must read its own fields
 * after super(parcel) and write them after super.writeToParcel.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

/**
 * 用户信息 实体类
 */
open class UserInfo() : Parcelable {
    // 员工经销商id
    var agencyId: String? = null

    var agencyLevelName: String? = null

    var agencyPic: String? = null

    // 公司名称
    var companyName: String? = null

    // 出生日期
    var birthDate: String? = null

    // 头像
    var pic: String? = null

    // 真实姓名
    var realName: String? = null

    // 性别
    var sex: String? = null

    // 用户状态
    var status: Int = 0

    // 用户id
    var userId: String? = null

    // 手机号
    var userMobile: String? = null

    // 用户名
    var userName: String? = null

    // 昵称
    var nickName: String? = null

    // 待付款订单个数
    var awaitPayOrderCount: Int = 0

    // 订单个数
    var orderCount: Int = 0

    // 完成订单个数
    var finishOrderCount: Int = 0

    // 待发货订单个数
    var waitDeliverOrderCount: Int = 0

    // 待确认订单个数
    var waitConfirmOrderCount: Int = 0

    // 待收货的订单个数
    var waitReceivingOrderCount: Int = 0

    // 职位
    var position: String? = null

    // 逾期账单
    var overdueBill: Int = 0

    // 即将逾期账单
    var willOverdueBill: Int = 0

    var authProdCount: Int = 0

    var agencyProdCount: Int = 0

    // 未完结账单
    var reimbursementBill: Int = 0

    // 总账单
    var totalBill: Int = 0

    // 价格异常的商品个数
    var prodPriceFailureCount: Int = 0

    /**
     * Null and zero stay distinct here: null is parcelled as a lone 0 flag, while zero is
     * parcelled as flag 1 followed by 0.0.
     */
    var availableCredit: BigDecimal? = null

    // 总待付款
    var awaitPay: BigDecimal? = null

    var recentAwaitPay: BigDecimal? = null

    var credit: BigDecimal? = null

    var usedCredit: BigDecimal? = null

    /**
     * Goes through the no-arg constructor, so every field starts at its default before the parcel
     * overwrites it.
     */
    constructor(parcel: Parcel) : this() {
        agencyId = parcel.readString()
        agencyLevelName = parcel.readString()
        agencyPic = parcel.readString()
        companyName = parcel.readString()
        birthDate = parcel.readString()
        pic = parcel.readString()
        realName = parcel.readString()
        sex = parcel.readString()
        // status and the counters are plain Ints defaulting to 0, so after parcelling an unset
        // counter and a real zero look the same.
        status = parcel.readInt()
        userId = parcel.readString()
        userMobile = parcel.readString()
        userName = parcel.readString()
        nickName = parcel.readString()
        awaitPayOrderCount = parcel.readInt()
        orderCount = parcel.readInt()
        finishOrderCount = parcel.readInt()
        waitDeliverOrderCount = parcel.readInt()
        waitConfirmOrderCount = parcel.readInt()
        waitReceivingOrderCount = parcel.readInt()
        position = parcel.readString()
        overdueBill = parcel.readInt()
        willOverdueBill = parcel.readInt()
        authProdCount = parcel.readInt()
        agencyProdCount = parcel.readInt()
        reimbursementBill = parcel.readInt()
        totalBill = parcel.readInt()
        prodPriceFailureCount = parcel.readInt()

        // A flag of 1 means a double follows. Any other flag leaves the field null and reads
        // nothing more, which matches the writer, since it writes no double for null.
        availableCredit = if (parcel.readInt() == 1) {
            // valueOf goes through the double's shortest decimal string, so an amount of 12.30
            // comes back as 12.3 with scale 1.
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }

        awaitPay = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }

        recentAwaitPay = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }

        credit = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }

        usedCredit = if (parcel.readInt() == 1) {
            BigDecimal.valueOf(parcel.readDouble())
        } else {
            null
        }
    }

    /**
     * Must write exactly the sequence the parcel constructor reads: 27 fixed values, then a flag
     * and an optional double for each of the five amounts, in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agencyId)
        parcel.writeString(agencyLevelName)
        parcel.writeString(agencyPic)
        parcel.writeString(companyName)
        parcel.writeString(birthDate)
        parcel.writeString(pic)
        parcel.writeString(realName)
        parcel.writeString(sex)
        parcel.writeInt(status)
        parcel.writeString(userId)
        parcel.writeString(userMobile)
        parcel.writeString(userName)
        parcel.writeString(nickName)
        parcel.writeInt(awaitPayOrderCount)
        parcel.writeInt(orderCount)
        parcel.writeInt(finishOrderCount)
        parcel.writeInt(waitDeliverOrderCount)
        parcel.writeInt(waitConfirmOrderCount)
        parcel.writeInt(waitReceivingOrderCount)
        parcel.writeString(position)
        parcel.writeInt(overdueBill)
        parcel.writeInt(willOverdueBill)
        parcel.writeInt(authProdCount)
        parcel.writeInt(agencyProdCount)
        parcel.writeInt(reimbursementBill)
        parcel.writeInt(totalBill)
        parcel.writeInt(prodPriceFailureCount)

        // 金额字段先写入是否存在的标记(1/0)，存在时再写入数值
        if (availableCredit != null) {
            parcel.writeInt(1)
            // A mutable var property can't be smart-cast after the null check, hence the !!.
            parcel.writeDouble(availableCredit!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
        if (awaitPay != null) {
            parcel.writeInt(1)
            parcel.writeDouble(awaitPay!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
        if (recentAwaitPay != null) {
            parcel.writeInt(1)
            parcel.writeDouble(recentAwaitPay!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
        if (credit != null) {
            parcel.writeInt(1)
            parcel.writeDouble(credit!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
        if (usedCredit != null) {
            parcel.writeInt(1)
            parcel.writeDouble(usedCredit!!.toDouble())
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * 0 means none of the parcelled values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * As the companion named CREATOR, this becomes the static field the Parcelable framework uses
     * to rebuild UserInfo instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
