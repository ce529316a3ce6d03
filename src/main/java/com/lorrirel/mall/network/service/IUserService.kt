/*
 * Declares the Retrofit endpoints for login, verification codes, logout, profile and authority
 * lookup, and product favourites. Several paths are bound twice, so the caller can reach the same
 * server call either as a Call or as a Single.
 */
package com.lorrirel.mall.network.service

import com.lorrirel.mall.bean.AgencyUserInfo
import com.lorrirel.mall.bean.PageListDataBean
import com.lorrirel.mall.bean.ProductCollectionBean
import com.lorrirel.mall.bean.UserAuthorityBean
import com.lorrirel.mall.bean.UserInfo
import com.lorrirel.mall.bean.UserLoginInfo
import com.lorrirel.mall.network.request.AgencyRequestBody
import com.lorrirel.mall.network.request.LoginRequestBody
import com.lorrirel.mall.network.request.PageRequestBody
import com.lorrirel.mall.network.request.ProductSkuCollectRequestBody
import com.lorrirel.mall.network.request.UserRequestBody
import com.lorrirel.mall.network.request.VerificationCodeBean

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface IUserService {
    companion object {
        //验证码登录
        const val VERIFICATION_CODE_LOGIN = "user/verificationCodeLogin"

        //Token登录
        const val TOKEN_LOGIN = "user/mobileLogin"

        //发送验证码
        const val SEND_VERIFICATION_CODE = "user/sendVerificationCode"

        //用户退出
        const val USER_LOGOUT = "user/logout"

        //用户信息更新
        const val USER_UPDATE = "user/modifyUserInfo"

        //个人信息
        const val MY_USER_INFO = "user/myInfo"

        //个人权限
        const val MY_USER_AUTHORITY = "user/getAuthority"

        //用户收藏：列表
        const val COLLECTION_LIST = "userCollectProd/list"

        //用户收藏：收藏
        const val COLLECTION_COLLECT = "userCollectProd/collect"
    }

    @POST(VERIFICATION_CODE_LOGIN)
    fun loginByVerificationCode(@Body loginRequestBody: LoginRequestBody): Single<Response<UserLoginInfo>>

    /**
     * Takes the same body and returns the same result type as loginByVerificationCode; only the
     * path differs.
     */
    @POST(TOKEN_LOGIN)
    fun loginByToken(@Body loginRequestBody: LoginRequestBody): Single<Response<UserLoginInfo>>

    @POST(SEND_VERIFICATION_CODE)
    fun sendVerificationCode(@Body verificationCodeBean: VerificationCodeBean): Single<ResponseBody>

    /**
     * logout2 and logout post to the same path with no body. logout2 sends the request on
     * subscription, while logout waits for execute() or enqueue().
     */
    @POST(USER_LOGOUT)
    fun logout2(): Single<ResponseBody>

    @POST(USER_LOGOUT)
    fun logout(): Call<ResponseBody>

    @POST(USER_UPDATE)
    fun updateUserInfo(@Body requestBody: UserRequestBody): Single<ResponseBody>

    /**
     * Uses the same path and body as getUserAgencyInfo, but the reply is decoded as UserInfo
     * instead of AgencyUserInfo, through a Call rather than a Single.
     */
    @POST(MY_USER_INFO)
    fun getUserInfo(@Body agencyRequestBody: AgencyRequestBody): Call<UserInfo>

    @POST(MY_USER_INFO)
    fun getUserAgencyInfo(@Body agencyRequestBody: AgencyRequestBody): Single<Response<AgencyUserInfo>>

    @POST(MY_USER_AUTHORITY)
    fun getUserAuthority(): Single<Response<UserAuthorityBean>>

    //用户收藏列表
    @POST(COLLECTION_LIST)
    fun getProductCollectionList(@Body pageRequestBody: PageRequestBody): Single<Response<PageListDataBean<ProductCollectionBean>>>

    //收藏商品
    @POST(COLLECTION_COLLECT)
    fun collectProduct(@Body requestBody: ProductSkuCollectRequestBody): Single<ResponseBody>
}
