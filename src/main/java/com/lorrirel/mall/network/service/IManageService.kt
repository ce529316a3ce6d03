/*
 * Declares the Retrofit endpoints for managing staff, customers, areas, delivery addresses and
 * address labels. Retrofit.create turns each method into an HTTP POST to its companion path,
 * resolved against the client's base URL, and the configured converter serializes any @Body
 * argument. Most methods return an RxJava Single, which sends the request on subscription.
 * getAreaList instead returns a plain Call that the caller must execute or enqueue, and
 * addAddressLabel yields a Long parsed into retrofit's Response.
 */
package com.lorrirel.mall.network.service

import com.lorrirel.mall.bean.AddressBean
import com.lorrirel.mall.bean.AddressLabelBean
import com.lorrirel.mall.bean.AreaBean
import com.lorrirel.mall.bean.CustomerBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.StaffBean
import com.lorrirel.mall.bean.StaffDetailBean
import com.lorrirel.mall.network.request.AddressRequestBody
import com.lorrirel.mall.network.request.AddressSearchPageRequestBody
import com.lorrirel.mall.network.request.CustomerRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.StaffEditRequestBody
import com.lorrirel.mall.network.request.StaffRequestBody
import com.lorrirel.mall.network.response.ResponseResult

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IManageService {
  /**
   * The paths are const val because annotation arguments must be compile-time constants. They have
   * no leading slash, so Retrofit appends them to the base URL's path instead of replacing it.
   */
  companion object {
    // 员工
    const val STAFF_ADD = "staff/save"
    const val STAFF_INFO = "staff/info"
    const val STAFF_LIST = "staff/list"
    const val STAFF_UPDATE = "staff/update"
    const val STAFF_DELETE = "staff/delete"
    /**
     * Bound to enableStaff below, which posts the same StaffRequestBody type used for staff info
     * and delete.
     */
    const val STAFF_DISABLED = "staff/disabled"

    // 客户
    const val CLIENT_ADD = "client/save"
    const val CLIENT_INFO = "client/info"
    const val CLIENT_LIST = "client/list"
    const val CLIENT_UPDATE = "client/update"
    const val CLIENT_DELETE = "client/delete"

    //获取所有地区
    const val AREA_LIST = "area/list"

    //地址相关
    const val ADDRESS_ADD = "userAddr/save"
    const val ADDRESS_UPDATE = "userAddr/update"
    const val ADDRESS_INFO = "userAddr/info"
    const val ADDRESS_DELETE = "userAddr/delete"
    const val ADDRESS_DEFAULT = "userAddr/defaultAddr"
    const val ADDRESS_LIST = "userAddr/list"
    const val ADDRESS_ALL_LIST = "userAddr/userAddrList"


    //收货地址标签相关
    const val ADDRESS_LABEL_ADD = "userAddrLabel/save"
    const val ADDRESS_LABEL_UPDATE = "userAddrLabel/update"
    const val ADDRESS_LABEL_LIST = "userAddrLabel/list"
    const val ADDRESS_LABEL_DELETE = "userAddrLabel/delete"
  }

  /************************* 员工相关 *************************/
  @POST(STAFF_ADD)
  fun addStaff(@Body staffRequestBody: StaffEditRequestBody): Single<ResponseBody>

  /**
   * Methods typed Single<ResponseBody> hand back the unparsed body, which the subscriber must read
   * or close. A non-2xx status arrives as an HttpException error, not as a value.
   */
  @POST(STAFF_UPDATE)
  fun updateStaff(@Body staffRequestBody: StaffEditRequestBody): Single<ResponseBody>

  /**
   * Wrapping the bean in retrofit's Response makes the Single succeed for every HTTP status.
   * Callers must check isSuccessful and allow for a null body; only transport failures reach
   * onError.
   */
  @POST(STAFF_INFO)
  fun getStaffInfo(@Body staffRequestBody: StaffRequestBody): Single<Response<StaffDetailBean>>

  @POST(STAFF_LIST)
  fun getStaffList(@Body pageRequestBody: PageRequestBody): Single<Response<PageListDataBean<StaffBean>>>

  @POST(STAFF_DELETE)
  fun deleteStaff(@Body staffRequestBody: StaffRequestBody): Single<ResponseBody>

  /**
   * Posts to STAFF_DISABLED with the same body type as getStaffInfo and deleteStaff.
   */
  @POST(STAFF_DISABLED)
  fun enableStaff(@Body staffRequestBody: StaffRequestBody): Single<ResponseBody>

  /************************* 客户相关 *************************/
  @POST(CLIENT_ADD)
  fun addClient(@Body customerRequestBody: CustomerRequestBody): Single<ResponseBody>

  @POST(CLIENT_UPDATE)
  fun updateClient(@Body customerRequestBody: CustomerRequestBody): Single<ResponseBody>

  /**
   * Lookup, add, update and delete for customers all send the full CustomerRequestBody type.
   */
  @POST(CLIENT_INFO)
  fun getClientInfo(@Body customerRequestBody: CustomerRequestBody): Single<Response<CustomerBean>>

  @POST(CLIENT_LIST)
  fun getClientList(@Body pageRequestBody: PageRequestBody): Single<Response<PageListDataBean<CustomerBean>>>

  @POST(CLIENT_DELETE)
  fun deleteClient(@Body customerRequestBody: CustomerRequestBody): Single<ResponseBody>

  /************************* 地区相关 *************************/
  @POST(AREA_LIST)
   fun getAreaList(): retrofit2.Call<List<AreaBean>>


  /************************* 地址相关 *************************/
  @POST(ADDRESS_ADD)
  fun addAddress(@Body addressBean: AddressBean): Single<ResponseBody>

  @POST(ADDRESS_UPDATE)
  fun updateAddress(@Body addressBean: AddressBean): Single<ResponseBody>

  /**
   * Returns ResponseResult, not retrofit's Response, so the converter parses the body straight
   * into it and a non-2xx status fails the Single.
   */
  @POST(ADDRESS_INFO)
  fun getAddressInfo(@Body requestBoy: AddressRequestBody): Single<ResponseResult<AddressBean>>

  @POST(ADDRESS_DELETE)
  fun deleteAddress(@Body requestBoy: AddressRequestBody): Single<ResponseBody>

  @POST(ADDRESS_DEFAULT)
  fun setAddressDefault(@Body requestBoy: AddressRequestBody): Single<ResponseBody>

  /**
   * A paged, filtered address search. getAddressAllList below sends an empty POST body and returns
   * every address in one unpaged list.
   */
  @POST(ADDRESS_LIST)
  fun getAddressList(@Body requestBoy: AddressSearchPageRequestBody): Single<Response<PageListDataBean<AddressBean>>>

  @POST(ADDRESS_ALL_LIST)
  fun getAddressAllList(): Single<Response<List<AddressBean>>>


  //地址标签相关
  @POST(ADDRESS_LABEL_ADD)
  fun addAddressLabel(@Body addressBean: AddressLabelBean):  Single<retrofit2.Response<Long>>

  /**
   * Update returns only the raw body, while addAddressLabel returns a Long parsed from the
   * response.
   */
  @POST(ADDRESS_LABEL_UPDATE)
  fun updateAddressLabel(@Body addressBean: AddressLabelBean): Single<ResponseBody>

  @POST(ADDRESS_LABEL_LIST)
  fun getAddressLabelList(): Single<Response<List<AddressLabelBean>>>

  /**
   * Label deletion reuses AddressRequestBody, the body type of address info, delete and
   * set-default.
   */
  @POST(ADDRESS_LABEL_DELETE)
  fun deleteAddressLabel(@Body requestBoy: AddressRequestBody): Single<ResponseBody>


}
