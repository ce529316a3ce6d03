/*
 * Holds one Int permission value per business area and carries it between Android components as a
 * Parcelable. The parcel constructor reads the eleven Ints in exactly the order writeToParcel
 * writes them, so a new field must go at the same position in both. The class is open, and
 * UserAuthorityBean appends its own fields after these eleven.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *  员工权限实体类
 */
open class StaffAuthorityBean() : Parcelable {

    var billAuthority: Int = AUTHORITY_LEVEL_ALL

    var clientAuthority: Int = AUTHORITY_LEVEL_ALL

    var createOrderAuthority: Int = AUTHORITY_LEVEL_ALL

    /**
     * Starts at 0, like payOrderAuthority and the other 0 fields; 0 is none of the AUTHORITY_LEVEL
     * constants.
     */
    var creditAuthority: Int = 0

    var subAgencyAuthority: Int = 0

    var orderAuthority: Int = AUTHORITY_LEVEL_ALL

    var payOrderAuthority: Int = 0

    var prodAuthorizationAuthority: Int = AUTHORITY_LEVEL_ALL

    var purchasePriceAuthority: Int = 0

    var schemeAuthority: Int = AUTHORITY_LEVEL_ALL

    var staffAuthority: Int = 0

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcel looks up when
     * rebuilding the object; each subclass declares its own.
     */
    companion object CREATOR : Parcelable.Creator<StaffAuthorityBean> {

        override fun createFromParcel(parcel: Parcel): StaffAuthorityBean {
            return StaffAuthorityBean(parcel)
        }

        override fun newArray(size: Int): Array<StaffAuthorityBean?> {
            return arrayOfNulls(size)
        }

        /**
         * Type codes 1–4 and level codes 1–3 overlap, so a bare Int only has meaning next to the
         * field or argument it goes with.
         */
        const val AUTHORITY_TYPE_ORDER = 1
        const val AUTHORITY_TYPE_CLIENT = 2
        const val AUTHORITY_TYPE_CODE = 3
        const val AUTHORITY_TYPE_SCHEME = 4
        const val AUTHORITY_LEVEL_ALL = 1
        const val AUTHORITY_LEVEL_ONLY_ME = 2
        const val AUTHORITY_LEVEL_NONE = 3
    }

    constructor(parcel: Parcel) : this() {
        billAuthority = parcel.readInt()
        clientAuthority = parcel.readInt()
        createOrderAuthority = parcel.readInt()
        creditAuthority = parcel.readInt()
        subAgencyAuthority = parcel.readInt()
        orderAuthority = parcel.readInt()
        payOrderAuthority = parcel.readInt()
        prodAuthorizationAuthority = parcel.readInt()
        purchasePriceAuthority = parcel.readInt()
        schemeAuthority = parcel.readInt()
        staffAuthority = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(billAuthority)
        parcel.writeInt(clientAuthority)
        parcel.writeInt(createOrderAuthority)
        parcel.writeInt(creditAuthority)
        parcel.writeInt(subAgencyAuthority)
        parcel.writeInt(orderAuthority)
        parcel.writeInt(payOrderAuthority)
        parcel.writeInt(prodAuthorizationAuthority)
        parcel.writeInt(purchasePriceAuthority)
        parcel.writeInt(schemeAuthority)
        parcel.writeInt(staffAuthority)
    }

    override fun describeContents(): Int {
        return 0
    }

}
