/*
 * Holds a shipment's tracking data: the waybill code, the carrier's id and name, a state value,
 * and an ordered list of trace entries. Gson maps the JSON keys such as dvyFlowId and traces onto
 * these fields. The object and its nested trace entries both implement Parcelable. The outer
 * parcel writes the trace list with writeTypedList and reads it back through the nested CREATOR.
 */
package com.lorrirel.mall.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class LogisticsBean() : Parcelable {
    @SerializedName("dvyFlowId")
    var code: String? = null
    @SerializedName("dvyId")
    var companyId: Long = 0
    @SerializedName("companyName")
    var companyName: String? = null
    var state: Int = 0
    @SerializedName("traces")
    var traceList: List<LogisticsTraceBean>? = null

    constructor(parcel: Parcel) : this() {
        code = parcel.readString()
        companyId = parcel.readLong()
        companyName = parcel.readString()
        state = parcel.readInt()
        // Reads traces with the nested class's CREATOR, matching writeTypedList below; a null list
        // reads back as null.
        traceList = parcel.createTypedArrayList(LogisticsTraceBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeLong(companyId)
        parcel.writeString(companyName)
        parcel.writeInt(state)
        parcel.writeTypedList(traceList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 运送轨迹
     */
    class LogisticsTraceBean() : Parcelable {
        //站点
        @SerializedName("acceptStation")
        var station: String? = null

        //处理时间
        @SerializedName("acceptTime")
        var time: String? = null

        /**
         * Station is read before time, in the same order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this() {
            station = parcel.readString()
            time = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(station)
            parcel.writeString(time)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This creator is what the outer parcel constructor passes to createTypedArrayList.
         */
        companion object CREATOR : Parcelable.Creator<LogisticsTraceBean> {
            override fun createFromParcel(parcel: Parcel): LogisticsTraceBean {
                return LogisticsTraceBean(parcel)
            }

            override fun newArray(size: Int): Array<LogisticsTraceBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LogisticsBean> {
        override fun createFromParcel(parcel: Parcel): LogisticsBean {
            return LogisticsBean(parcel)
        }

        override fun newArray(size: Int): Array<LogisticsBean?> {
            return arrayOfNulls(size)
        }
    }
}
