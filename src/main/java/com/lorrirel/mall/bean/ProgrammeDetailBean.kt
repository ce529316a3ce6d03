/*
 * Extends the programme bean with a client phone, bid deadline, remark, attachment and a price
 * ratio, and carries them through parcels and copying. The parcel constructor lets the parent read
 * its fields first and then reads these five in the order writeToParcel writes them, so the two
 * methods must change together.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class ProgrammeDetailBean : ProgrammeBean{
    var clientMobile : String? = null //客户电话
    var deadlineTime : String? = null //投标截止时间
    var remark : String? = null //备注
    var url : String? = null //附件
    var priceRatio = BigDecimal.ZERO //原价百分比

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        clientMobile = parcel.readString()
        deadlineTime = parcel.readString()
        remark = parcel.readString()
        url = parcel.readString()
        // priceRatio travels as a double; BigDecimal.valueOf uses the double's shortest decimal
        // form, so 0.85 comes back as 0.85, but more digits than a double holds are lost.
        priceRatio = BigDecimal.valueOf(parcel.readDouble())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(clientMobile)
        parcel.writeString(deadlineTime)
        parcel.writeString(remark)
        parcel.writeString(url)
        parcel.writeDouble(priceRatio.toDouble())
    }

    override fun copyFrom(programme: ProgrammeBean) {
        super.copyFrom(programme)
        // Only a detail source supplies the extra fields; a plain ProgrammeBean updates the parent
        // fields and leaves these as they were.
        if (programme !is ProgrammeDetailBean) return

        clientMobile = programme.clientMobile
        deadlineTime = programme.deadlineTime
        remark = programme.remark
        url = programme.url
        priceRatio = programme.priceRatio
    }

    companion object CREATOR : Parcelable.Creator<ProgrammeDetailBean> {
        override fun createFromParcel(parcel: Parcel): ProgrammeDetailBean {
            return ProgrammeDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<ProgrammeDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
