/*
 * Declares the Retrofit endpoints for schemes and authorization codes. Each method posts its
 * argument as the request body, converted by the registered converter, to one of the companion
 * path constants, and Retrofit builds the implementation at runtime. The paths have no leading
 * slash, so Retrofit resolves them against the path of the base URL. Methods returning
 * Single<Response<T>> hand the caller the whole Retrofit response, with status and headers, while
 * Single<ResponseBody> yields only the raw body. Two pairs of overloads share a name and differ
 * only in body type, and that type picks the endpoint.
 */
package com.lorrirel.mall.network.service

import com.lorrirel.mall.bean.AuthorizationApplyBean
import com.lorrirel.mall.bean.AuthorizationBean
import com.lorrirel.mall.bean.AuthorizationCountBean
import com.lorrirel.mall.bean.AuthorizationDetailBean
import com.lorrirel.mall.bean.AuthorizationOrderInfoBean
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProgrammeBean
import com.lorrirel.mall.bean.ProgrammeDetailBean
import com.lorrirel.mall.network.request.AuthorizationApplyRequestBody
import com.lorrirel.mall.network.request.AuthorizationPageRequestBody
import com.lorrirel.mall.network.request.AuthorizationProgrammePageRequestBody
import com.lorrirel.mall.network.request.AuthorizationProgrammeRequestBody
import com.lorrirel.mall.network.request.AuthorizationRequestBody
import com.lorrirel.mall.network.request.BarCodeRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.ProgrammeRequestBody

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IProgrammeService {
    companion object {
        //方案：增加
        const val PROGRAMME_ADD = "scheme/add"

        //方案：修改
        const val PROGRAMME_UPDATE = "scheme/update"

        //方案：明细
        const val PROGRAMME_DETAIL = "scheme/get"

        //方案：删除
        const val PROGRAMME_DELETE = "scheme/delete"

        //方案：复制
        const val PROGRAMME_COPY = "scheme/copy"

        //方案：列表
        const val PROGRAMME_LIST = "scheme/list"

        //授权码：列表
        const val AUTHORIZATION_LIST = "prodAuthorizationCode/page"

        //授权码：申请列表
        const val AUTHORIZATION_APPLY_LIST = "prodAuthorizationCode/applyLogPage"

        //授权码：申请详情
        const val AUTHORIZATION_APPLY_DETAIL = "prodAuthorizationCode/applyLogDetail"

        //授权码：申请
        const val AUTHORIZATION_APPLY = "prodAuthorizationCode/apply"

        //授权码：数量
        const val AUTHORIZATION_COUNT = "prodAuthorizationCode/count"

        //授权码：凭证码（条形码）明细
        const val AUTHORIZATION_DETAIL_BY_BAR_CODE = "prodAuthorizationCode/detailByBarCode"

        //授权码：明细
        const val AUTHORIZATION_DETAIL = "prodAuthorizationCode/detail"

        //授权码：关联订单详情
        const val AUTHORIZATION_BIND_ORDER = "prodAuthorizationCode/getBindOrder"

        //授权码：凭证码（条形码）关联订单详情
        const val AUTHORIZATION_BIND_ORDER_BY_BAR_CODE = "prodAuthorizationCode/getBindOrderByBarCode"
    }

    //方案列表
    @POST(PROGRAMME_LIST)
    fun getProgrammeList(@Body requestBody: AuthorizationProgrammePageRequestBody): Single<Response<PageListDataBean<ProgrammeBean>>>

    //方案明细
    @POST(PROGRAMME_DETAIL)
    fun getProgrammeDetail(@Body requestBody: AuthorizationProgrammeRequestBody): Single<Response<ProgrammeDetailBean>>

    //方案修改
    @POST(PROGRAMME_UPDATE)
    fun updateProgramme(@Body requestBody: ProgrammeRequestBody): Single<ResponseBody>

    //方案删除
    @POST(PROGRAMME_DELETE)
    fun deleteProgramme(@Body requestBody: AuthorizationProgrammeRequestBody): Single<ResponseBody>

    //方案新增
    @POST(PROGRAMME_ADD)
    fun addProgramme(@Body requestBody: ProgrammeRequestBody): Single<ResponseBody>

    //方案复制
    @POST(PROGRAMME_COPY)
    fun copyProgramme(@Body requestBody: AuthorizationProgrammeRequestBody): Single<Response<Long>>

    //授权码列表
    @POST(AUTHORIZATION_LIST)
    fun getAuthorizationList(@Body requestBody: AuthorizationPageRequestBody): Single<Response<PageListDataBean<AuthorizationBean>>>

    //申请列表
    @POST(AUTHORIZATION_APPLY_LIST)
    fun getAuthorizationApplyList(@Body requestBody: PageRequestBody): Single<Response<PageListDataBean<AuthorizationApplyBean>>>

    //申请详情
    @POST(AUTHORIZATION_APPLY_DETAIL)
    fun getAuthorizationApplyDetail(@Body requestBody: AuthorizationApplyRequestBody): Single<Response<AuthorizationApplyBean>>

    //申请授权码
    @POST(AUTHORIZATION_APPLY)
    fun applyAuthorizationCode(@Body requestBody: AuthorizationRequestBody): Single<ResponseBody>

    //授权码数量
    @POST(AUTHORIZATION_COUNT)
    fun getAuthorizationCountInfo(): Single<Response<AuthorizationCountBean>>

    //授权码明细（条形码）
    @POST(AUTHORIZATION_DETAIL_BY_BAR_CODE)
    fun getAuthorizationDetail(@Body requestBody: BarCodeRequestBody): Single<Response<AuthorizationDetailBean>>

    //授权码明细
    @POST(AUTHORIZATION_DETAIL)
    fun getAuthorizationDetail(@Body requestBody: AuthorizationRequestBody): Single<Response<AuthorizationDetailBean>>

    //授权码关联订单详情（条形码）
    @POST(AUTHORIZATION_BIND_ORDER_BY_BAR_CODE)
    fun getAuthorizationOrderInfo(@Body requestBody: BarCodeRequestBody): Single<Response<AuthorizationOrderInfoBean>>

    //授权码关联订单详情
    @POST(AUTHORIZATION_BIND_ORDER)
    fun getAuthorizationOrderInfo(@Body requestBody: AuthorizationRequestBody): Single<Response<AuthorizationOrderInfoBean>>
}
