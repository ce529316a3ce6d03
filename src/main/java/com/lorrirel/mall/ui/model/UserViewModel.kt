/*
 * Keeps the current user's profile, authority, unread message count, address labels and a
 * new-version flag in LiveData. refreshData fetches the profile through a Retrofit callback and
 * starts the other three fetches at the same time, so results arrive in any order; refreshVersion
 * is called on its own. Results are published with postValue, so they can come from background
 * threads. A failed call leaves the previous value in place. clearData uses setValue instead,
 * which LiveData allows only on the main thread.
 */
package com.lorrirel.mall.ui.model

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.lorrirel.mall.bean.AddressLabelBean
import com.lorrirel.mall.bean.MessageUnReadCount
import com.lorrirel.mall.bean.UserAuthorityBean
import com.lorrirel.mall.bean.UserInfo
import com.lorrirel.mall.bean.VersionBean
import com.lorrirel.mall.context.LoginUserManager
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AgencyRequestBody
import com.lorrirel.mall.network.request.VersionRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.ui.base.ViewModelBase
import com.lorrirel.mall.util.ContextUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserViewModel(application: Application) : ViewModelBase(application){

    companion object{
        /**
         * A single empty body is shared by every getUserInfo call.
         */
        private val emptyAgencyRequestBody = AgencyRequestBody()
    }

    val userInfoData = MutableLiveData<UserInfo>()
    val userAuthorityData = MutableLiveData<UserAuthorityBean>()
    val messageUnReadCountData = MutableLiveData<MessageUnReadCount>()
    val addressLabelListData = MutableLiveData<List<AddressLabelBean>>()
    /**
     * Only ever set to true here, and clearData does not reset it.
     */
    val newVersionData = MutableLiveData<Boolean>()

    init{
        // Without a login nothing loads, and every LiveData stays null until refreshData is
        // called.
        if(LoginUserManager.isLogined()){
            refreshData()
        }
    }

    override fun refreshData(): Boolean {
        NetWorkManager.getUserService().getUserInfo(emptyAgencyRequestBody).enqueue(object : Callback<UserInfo?> {
            override fun onResponse(call: Call<UserInfo?>, response: Response<UserInfo?>) {
                if (response.isSuccessful) {
                    // Fill in the stored login's missing mobile number from the fetched profile
                    response.body()?.let{
                        LoginUserManager.getLoginedUserInfo()?.let { loginedUserInfo ->
                            if (loginedUserInfo.mobileNumber.isNullOrEmpty()) {
                                // The mobile number is copied only when the fetched profile
                                // belongs to the stored user, and only if the stored number is
                                // null or empty.
                                if(loginedUserInfo.userId == it.userId) {
                                    loginedUserInfo.mobileNumber = it.userMobile
                                    LoginUserManager.setLoginUser(loginedUserInfo)
                                }
                            }
                        }
                    }

                    // Posted on any successful response, even when the body is null.
                    userInfoData.postValue(response.body())
                }
            }

            // Errors are dropped silently, so userInfoData keeps its last value.
            override fun onFailure(call: Call<UserInfo?>, t: Throwable) {
            }
        })

        // These fetches do not wait for the profile request to finish.
        refreshAuthority()
        refreshMessageUnRead()
        refreshAddressLabel()
        // Always returns true, even though all requests are still in flight.
        return true
    }

    fun refreshAuthority(){
        // There is no observeOn here, so onResponseResult runs on an io thread, which is why
        // postValue is used.
        NetWorkManager.getUserService().getUserAuthority()
            .subscribeOn(Schedulers.io())
            .subscribe(object : DataResponseObserver<UserAuthorityBean>(getApplication<Application>()){
                override fun onResponseResult(responseResult: ResponseResult<UserAuthorityBean>) {
                    // Unlike the other fetches, this one posts even when data is null.
                    if(responseResult.isSuccess){
                        userAuthorityData.postValue(responseResult.data)
                    }
                }
            })
    }

    fun refreshMessageUnRead(){
        NetWorkManager.getCommonService().getMessageUnReadCount()
            .subscribeOn(Schedulers.io())
            .subscribe(object : DataResponseObserver<MessageUnReadCount>(getApplication<Application>()){
                override fun onResponseResult(responseResult: ResponseResult<MessageUnReadCount>) {
                    if(responseResult.isSuccess && responseResult.data != null){
                        messageUnReadCountData.postValue(responseResult.data)
                    }
                }
            })
    }

    fun refreshAddressLabel(){
        NetWorkManager.getManageService().getAddressLabelList()
            .subscribeOn(Schedulers.io())
            .subscribe(object : DataResponseObserver<List<AddressLabelBean>>(getApplication<Application>()){
                override fun onResponseResult(responseResult: ResponseResult<List<AddressLabelBean>>) {
                    if(responseResult.isSuccess && responseResult.data != null){
                        addressLabelListData.postValue(responseResult.data)
                    }
                }
            })
    }

    fun refreshVersion(){
        NetWorkManager.getCommonService().getLatestVersion(VersionRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DataResponseObserver<VersionBean>(getApplication<Application>()){
                override fun onResponseResult(responseResult: ResponseResult<VersionBean>) {
                    if(responseResult.isSuccess && responseResult.data != null){
                        // If the installed version code is 12 and the server reports 13, true is
                        // posted. If the server reports 12 or lower, nothing is posted.
                        if(ContextUtils.getVersionCode(getApplication<Application>())  < responseResult.data!!.versionCode){
                            newVersionData.postValue(true)
                        }
                    }
                }
            })
    }

    /**
     * These getters read the current LiveData value. They return null before the first load and
     * after clearData.
     */
    val userInfo:UserInfo?
        get() = userInfoData.value

    val userAuthority:UserAuthorityBean?
        get() = userAuthorityData.value

    val messageUnReadCount:MessageUnReadCount?
        get() = messageUnReadCountData.value

    val addressLabelList:List<AddressLabelBean>?
        get() = addressLabelListData.value

    val newVersionStatus: Boolean?
        get() = newVersionData.value

    fun clearData(){
        // Unlike the post-based updates, these assignments take effect immediately on the calling
        // thread.
        userInfoData.value = null
        userAuthorityData.value = null
        messageUnReadCountData.value = null
        addressLabelListData.value = null
    }
}
