/*
 * Lists the user's collected products on the shared refreshable list screen, with
 * ProductCollectionViewModel supplying the pages. Removing an item first asks for confirmation,
 * then sends a collect request for that product. On success it drops the item from the adapter's
 * list and updates the empty view. Between onCreate and onDestroy the activity is registered for
 * app events, so a collection cancelled on another screen also removes the matching item here.
 */
package com.lorrirel.mall.ui.product

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider

import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductCollectionBean
import com.lorrirel.mall.context.NewPowerEventEntity
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.context.NewPowerEventSubscriber
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.ProductSkuCollectRequestBody
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.adapter.ProductListAdapter
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.PageViewModelBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.product.model.ProductCollectionViewModel
import com.lorrirel.mall.util.ToastUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductCollectionActivity : RefreshListMvvmActivityBase<ProductCollectionBean>(),
    NewPowerEventSubscriber, ProductListAdapter.OnProductItemListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewPowerEventManager.getInstance().registerEventSubscriber(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        NewPowerEventManager.getInstance().unregisterEventSubscriber(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onCreateViewModel(): PageViewModelBase<ProductCollectionBean> {
        // The view model comes from AndroidViewModelFactory through a provider scoped to this
        // activity, so the same instance is returned for as long as the activity's ViewModelStore
        // lives.
        val viewModelStoreOwner = this
        val application = getApplication()
        val modelFactory: ViewModelProvider.Factory =
            ViewModelProvider.AndroidViewModelFactory(application)
        return ViewModelProvider(viewModelStoreOwner, modelFactory).get(
            ProductCollectionViewModel::class.java
        )
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleBar.setTitleText(getString(R.string.collection))
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<ProductCollectionBean> {
        return ProductListAdapter(this, this,true)
    }

    /**
     * Delivered on the main thread, so the adapter list can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(eventEntity: NewPowerEventEntity) {
        //当数据为空时，不做处理
        if (listAdapter.beanList.isNullOrEmpty()) {
            return
        }
        // Matches by product id. For example, a cancelled product with id 42 removes the entry
        // whose id is 42, and an event for a product that is not listed changes nothing.
        if (eventEntity is NewPowerEventEntity.OnProductCollectionCanceledEventEntity) {
            val productCollectionBean: ProductCollectionBean? =
                listAdapter.beanList!!.firstOrNull {
                    it.id == eventEntity.productBean.id
                }
            if (productCollectionBean != null) {
                (listAdapter.beanList as MutableList).remove(productCollectionBean)
                listAdapter.notifyDataSetChanged()
                switchEmptyView()
            }
        }
    }

    override fun onProductItemRemoveCollection(collectionBean: ProductCollectionBean) {
        // The request is only sent after the user confirms in the dialog.
        ConfirmDialog.showConfirm(this, getString(R.string.collection_cancel_confirm)) {
            removeCollection(collectionBean)
        }
    }

    private fun removeCollection(collectionBean: ProductCollectionBean) {
        val productSkuBean = ProductSkuCollectRequestBody()
        // The product is identified by the collection entry's id, the same id that onMessageEvent
        // matches against events.
        productSkuBean.prodId = collectionBean.id
        productSkuBean.status = 0
        showLoadingDialog(getString(R.string.submitting))
        // AutoDispose ties the subscription to ON_DESTROY, so a reply that arrives after the
        // activity is destroyed is not delivered.
        NetWorkManager.getUserService().collectProduct(productSkuBean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(object : SimpleDataResponseObserver(getApplication()) {
                override fun onResponseResult(responseResult: ResponseResult<*>) {
                    // The loading dialog closes whatever the result. On failure the server message
                    // is shown and the list stays unchanged.
                    dismissLoadingDialog()
                    if (!responseResult.isSuccess()) {
                        ToastUtils.showToast(getApplication(), responseResult.msg)
                        return
                    }
                    (listAdapter.beanList as MutableList).remove(collectionBean)
                    listAdapter.notifyDataSetChanged()
                    switchEmptyView()
                }
            })
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            val starter = Intent(activity, ProductCollectionActivity::class.java)
            activity.startActivity(starter)
        }
    }
}
