/*
 * Lists the interest entries of one bill in the shared refreshable list screen. The bill id comes
 * from the intent extra set by startActivity, and NewPowerViewModelFactory passes it to
 * BillInterestListViewModel. onCreate reads the id before super.onCreate, so the value is ready
 * when the base class asks for the view model. The base class drives loading and refreshing with
 * the adapter made here.
 */
package com.lorrirel.mall.ui.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.BillInterestBean
import com.lorrirel.mall.databinding.ActivityRecyclerRefreshableListBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.ui.base.PageViewModelBase
import com.lorrirel.mall.ui.base.RefreshListMvvmActivityBase
import com.lorrirel.mall.ui.bill.adapter.BillInterestListAdapter
import com.lorrirel.mall.ui.bill.model.BillInterestListViewModel
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory

/**
 * 账单明细 -- 查看利息计算
 */
class BillInterestListActivity : RefreshListMvvmActivityBase<BillInterestBean>() {

    companion object {

        //账单id
        private const val ID = "constant_id"

        /**
         * 跳转当前界面的方法
         */
        @JvmStatic
        fun startActivity(activity: Activity,billId:Long) {
            val intent = Intent(activity, BillInterestListActivity::class.java)
            // The key constant is private, so other screens set this extra through this method.
            intent.putExtra(ID,billId)
            activity.startActivity(intent)
        }
    }

    /**
     * Falls back to 0 when the intent has no id, and that 0 is still passed to the view model.
     */
    private val billId: Long by lazy { intent.getLongExtra(ID,0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading the lazy property here loads the extra before the base setup in super.onCreate.
        billId
        super.onCreate(savedInstanceState)
    }

    override fun onCreateListItemAdapter(): BeanListAdapterBase<BillInterestBean> {
        return BillInterestListAdapter(this)
    }

    override fun onCreateViewModel(): PageViewModelBase<BillInterestBean> {
        // ViewModelProvider reuses an existing instance for this activity, so the factory's id
        // only matters when the view model is first made.
        return ViewModelProvider(this, NewPowerViewModelFactory.ViewModelFactory(application,billId))
            .get(BillInterestListViewModel::class.java)
    }

    override fun onInitView(viewBinding: ActivityRecyclerRefreshableListBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleBar.setTitleText(getString(R.string.bill_interest))
    }
}
