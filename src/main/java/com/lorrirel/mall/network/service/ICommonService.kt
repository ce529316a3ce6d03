/*
 * Declares the Retrofit POST endpoints for config pages, terms of service, delivery companies,
 * version checks, station messages and file upload. Several endpoints take no body argument, and
 * getMessageUnReadCount builds a fresh RequestBean by default, so callers may omit it. Methods
 * returning Single<Response<T>> leave the status check to the subscriber. The Call-returning
 * methods, setMessageRead2 and uploadFile, must be executed or enqueued by the caller.
 */
package com.lorrirel.mall.network.service

import com.lorrirel.mall.bean.ContactUsBean
import com.lorrirel.mall.bean.DeliveryCompanyBean
import com.lorrirel.mall.bean.MessageBean
import com.lorrirel.mall.bean.MessageConfigBean
import com.lorrirel.mall.bean.MessageUnReadCount
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.RemittancesAccountBean
import com.lorrirel.mall.bean.RemoteFileBean
import com.lorrirel.mall.bean.ServicesOrdinanceBean
import com.lorrirel.mall.bean.ServicesOrdinanceUpdateBean
import com.lorrirel.mall.bean.VersionBean
import com.lorrirel.mall.network.request.MessageRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.RequestBean
import com.lorrirel.mall.network.request.TypeRequestBody
import com.lorrirel.mall.network.request.VersionRequestBody

import io.reactivex.rxjava3.core.Single

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ICommonService {

    /**
     * 获取汇款账户
     */
    @POST(REMITTANCES_ACCOUNT)
    fun getRemittancesAccountInfo(): Single<Response<RemittancesAccountBean>>

    /**
     * 获取联系我们信息
     */
    @POST(CONTACT_USER)
    fun getContactUserInfo(): Single<Response<ContactUsBean>>

    /**
     * 获取服务条例
     */
    @POST(SERVICES_ORDINANCE)
    fun getServicesOrdinance(@Body requestBody: TypeRequestBody): Single<Response<ServicesOrdinanceBean>>

    /**
     * 同意服务条例
     */
    @POST(AGREE_SERVICES_ORDINANCE)
    fun agreeServicesOrdinance(): Single<ResponseBody>

    /**
     * 检查服务条例
     */
    @POST(CHECK_SERVICES_ORDINANCE)
    fun checkServicesOrdinance(): Single<Response<List<ServicesOrdinanceUpdateBean>>>

    /**
     * 获取配送公司
     */
    @POST(DELIVERY_COMPANY_LIST)
    fun getDeliveryCompanyList(): Single<Response<List<DeliveryCompanyBean>>>

    /**
     * 获取最新版本
     */
    @POST(VERSION_LATEST)
    fun getLatestVersion(@Body requestBody: VersionRequestBody): Single<Response<VersionBean>>

    /**
     * 获取未读消息数量
     */
    @POST(MESSAGE_NEW_COUNT)
    fun getMessageUnReadCount(@Body requestBody: RequestBean = RequestBean()): Single<Response<MessageUnReadCount>>

    /**
     * 获取消息列表
     */
    @POST(MESSAGE_LIST)
    fun getMessageList(@Body pageRequestBody: PageRequestBody): Single<Response<PageListDataBean<MessageBean>>>

    /**
     * 设置消息已读
     */
    @POST(MESSAGE_READ)
    fun setMessageRead(@Body requestBody: MessageRequestBody): Single<ResponseBody>

    /**
     * 设置消息已读
     */
    @POST(MESSAGE_READ)
    fun setMessageRead2(@Body requestBody: MessageRequestBody): Call<ResponseBody>

    /**
     * 获取消息配置
     */
    @POST(MESSAGE_CONFIG_GET)
    fun getMessageConfig(): Single<Response<MessageConfigBean>>

    /**
     * 更新消息配置
     */
    @POST(MESSAGE_CONFIG_UPDATE)
    fun updateMessageConfig(@Body config: MessageConfigBean): Single<ResponseBody>


    /**
     * 上传文件
     */
    @Multipart
    @POST(UPLOAD_FILE)
    fun uploadFile(@Part file: MultipartBody.Part): Call<RemoteFileBean?>?

    companion object {
        // The remittance-account and contact-us lookups are posted with no body argument.
        const val REMITTANCES_ACCOUNT = "config/remittancesAccount"
        const val CONTACT_USER = "config/contactUs"
        const val SERVICES_ORDINANCE = "config/servicesOrdinance"
        // The agree call sends no body and returns the raw ResponseBody, while the check call
        // returns a list of ServicesOrdinanceUpdateBean.
        const val AGREE_SERVICES_ORDINANCE = "config/agreeServicesOrdinance"
        const val CHECK_SERVICES_ORDINANCE = "config/checkServicesOrdinanceUpdates"
        const val DELIVERY_COMPANY_LIST = "delivery/deliverys"
        // Posted with a VersionRequestBody, whose platform is fixed at 1.
        const val VERSION_LATEST = "version/latest"
        // uploadFile is marked @Multipart, so the MultipartBody.Part is sent as a form part rather
        // than a serialized body; this is the only path here that starts with p/.
        const val UPLOAD_FILE = "p/file/upload"
        const val MESSAGE_NEW_COUNT = "stationMsg/newMsgCount"
        const val MESSAGE_LIST = "stationMsg/stationMsgList"
        // Backs both setMessageRead, a Single that yields the raw body, and setMessageRead2, a
        // Call that the caller runs directly.
        const val MESSAGE_READ = "stationMsg/readAll"
        const val MESSAGE_CONFIG_GET = "stationMsgConfig/get"
        // updateMessageConfig posts a MessageConfigBean, the same type that getMessageConfig
        // returns, so a fetched config can be edited and sent back.
        const val MESSAGE_CONFIG_UPDATE = "stationMsgConfig/update"
    }

}
