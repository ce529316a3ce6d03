/*
 * Lists messages in a refreshable paged list, whose loading the base activity runs through
 * MessageViewModel; MessageListAdapter draws the rows and reports taps back here. A tap on an
 * unread message posts a read request, and on success the message is flipped to read and only its
 * row is redrawn.
 */
package com.lorrirel.mall.ui.manage

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.MessageBean
import com.lorrirel.mall.bean.NotificationBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.MessageRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.PageViewModelBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.manage.adapter.MessageListAdapter
import com.lorrirel.mall.ui.manage.model.MessageViewModel
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 消息列表. Opened from the Mine tab, and from a tapped push (the notification rides along as
 * "constant_notification"). Tapping an unread message marks it read on the server.
 */
class MessageListActivity : RefreshListMvvmActivityBase<MessageBean>(), MessageListAdapter.OnMessageItemListener {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun startActivity(activity: Activity, notification: NotificationBean? = null) {
            val intent = Intent(activity, MessageListActivity::class.java)
            // Without a notification the intent carries no extra, so the screen opens as a plain
            // list.
            notification?.let { intent.putExtra("constant_notification", it) }
            activity.startActivity(intent)
        }
    }

    override fun onCreateViewModel(): PageViewModelBase<MessageBean> {
        // ViewModelProvider keeps one MessageViewModel per activity scope, so a recreated activity
        // gets the same model and the pages it has loaded.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))
            .get(MessageViewModel::class.java)
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<MessageBean> {
        // The activity serves as both the context and the item listener, so row taps come back to
        // onMessageItemClick.
        return MessageListAdapter(this, this)
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleBar.setTitleText(getString(R.string.notification))
    }

    override fun onMessageItemClick(messageBean: MessageBean) {
        // isRead 0 means unread; for any other value the tap sends nothing.
        if (messageBean.isRead != 0) {
            return
        }
        val requestBody = MessageRequestBody()
        requestBody.stationMsgId = messageBean.id
        // The request runs on the io scheduler and delivers on the main thread, and AutoDispose
        // ties the subscription to the activity lifecycle, so the callback is not delivered after
        // that scope ends.
        NetWorkManager.getCommonService().setMessageRead(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : SimpleDataResponseObserver(application) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    // On failure the server message is shown and the bean stays unread, so a later
                    // tap tries again.
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                        return
                    }
                    // The local flag changes only after success, and only this row is redrawn.
                    messageBean.isRead = 1
                    notifyBeanItemChanged(messageBean)
                }
            })
    }
}
