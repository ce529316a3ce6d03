/*
 * Shows the tracking details for one or more shipments, one swipeable page per shipment, with
 * numbered tabs above the pages when there is more than one. The shipment list is taken from saved
 * state, then from the launching intent, and is fetched by order id only if both are empty. Once
 * the view model returns a list, the same buildView path runs. buildView wires the pager adapter,
 * the tab mediator and the custom tab views, and tab selection then restyles those views and moves
 * the pager.
 */
package com.lorrirel.mall.ui.order

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorrirel.mall.bean.OrderDeliveryBean
import com.lorrirel.mall.bean.SaleServiceDeliveryBean
import com.lorrirel.mall.databinding.ActivityLogisticsBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.order.model.OrderViewModel
import com.lorrirel.mall.util.ToastUtils

class LogisticsActivity : MvvmActivityBase<ActivityLogisticsBinding, OrderViewModel>(),
    TabLayout.OnTabSelectedListener {
    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, id: Long, deliveryList: ArrayList<OrderDeliveryBean>? = null) {
            val intent = Intent(activity, LogisticsActivity::class.java)
            intent.putExtra("constant_id", id)
            deliveryList?.let { intent.putParcelableArrayListExtra("constant_list_data", it) }
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(activity: Activity, saleServiceDelivery: SaleServiceDeliveryBean) {
            val deliveryList = arrayListOf<OrderDeliveryBean>()
            val orderDelivery = OrderDeliveryBean()
            orderDelivery.trackingCode = saleServiceDelivery.logisticsCode
            orderDelivery.logisticsId = saleServiceDelivery.companyId
            orderDelivery.logisticsName = saleServiceDelivery.companyName
            deliveryList.add(orderDelivery)
            // The argument is an ArrayList, so this resolves to the list-only overload below, not
            // back to this one.
            startActivity(activity, deliveryList)
        }

        @JvmStatic
        fun startActivity(activity: Activity, deliveryList: ArrayList<OrderDeliveryBean>) {
            val intent = Intent(activity, LogisticsActivity::class.java)
            intent.putParcelableArrayListExtra("constant_list_data", deliveryList)
            activity.startActivity(intent)
        }
    }

    /**
     * Null or empty means the shipments are still unknown and must be loaded by order id.
     */
    private var deliveryList: List<OrderDeliveryBean>? = null
    private val tabTextColor by lazy { ContextCompat.getColor(this, com.lorrirel.mall.R.color.color_333333) }
    private val tabTextSelectedColor by lazy { ContextCompat.getColor(this, com.lorrirel.mall.R.color.color_9c2016) }
    private val orderId by lazy { intent.getLongExtra("constant_id", 0) }
    override fun onCreate(savedInstanceState: Bundle?) {
        // A restored list takes precedence over the intent extra. Both are read before
        // super.onCreate runs, so the field is already set for the setup that follows.
        savedInstanceState?.let { deliveryList = it.getParcelableArrayList("state_listdata") }
        if (deliveryList == null) deliveryList = intent.getParcelableArrayListExtra("constant_list_data")
        if (orderId <= 0 && deliveryList?.isNotEmpty() == true) {

        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because the field is typed as List, while the Bundle needs an
        // ArrayList.
        deliveryList?.let { outState.putParcelableArrayList("state_listdata", ArrayList(it)) }
    }

    override fun onCreateViewModel(): OrderViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(OrderViewModel::class.java)

    override fun onInitView(viewBinding: ActivityLogisticsBinding) {
        super.onInitView(viewBinding)
        with(viewBinding) {
            titleBar.setTitleText(getString(com.lorrirel.mall.R.string.logistics_info))
            viewpager.requestDisallowInterceptTouchEvent(true)
        }
    }

    override fun onInitViewModel(viewBinding: ActivityLogisticsBinding, viewModel: OrderViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        // Either the success or the failure branch replaces the loading state shown below: pages
        // are built, or the empty view gets its text.
        viewModel.responseData.observe(this) {
            if (it.isSuccess) {
                deliveryList = it.data!!.getDeliveryList()
                if (deliveryList.isNullOrEmpty()) {
                    viewBinding.emptyView.setEmptyText("暂无物流信息")
                } else {
                    buildView(deliveryList!!)
                }
            } else {
                ToastUtils.showToast(this, it.msg)
                viewBinding.emptyView.setEmptyText(getString(com.lorrirel.mall.R.string.load_error))
            }
        }
        // With no list yet, show only the empty view while the order is fetched; otherwise build
        // the pages at once.
        if (deliveryList.isNullOrEmpty()) {
            viewModel.loadOrderInfoById(orderId)
            with(viewBinding) {
                emptyView.visibility = View.VISIBLE
                tabs.visibility = View.GONE
                viewpager.visibility = View.GONE
            }
        } else {
            buildView(deliveryList!!)
        }
    }

    private fun buildView(deliveryList: List<OrderDeliveryBean>) {
        with(viewBinding) {
            emptyView.visibility = View.GONE
            // A single shipment needs no tabs; for example, 3 shipments give 3 visible tabs.
            tabs.visibility = if (deliveryList.size > 1) View.VISIBLE else View.GONE
            viewpager.visibility = View.VISIBLE
            viewpager.adapter = LogisticsFragmentStateAdapter(supportFragmentManager, this@LogisticsActivity.lifecycle, deliveryList)
            // attach() creates the tabs from the adapter's item count, so the custom-view loop
            // below must run after it.
            TabLayoutMediator(tabs, viewpager, LogisticsTabConfigurationStrategy(this@LogisticsActivity, deliveryList)).attach()
            // The selected position is read once, and each new custom view is styled against it.
            val selectedTabPosition = tabs.selectedTabPosition
            val tabCount = tabs.tabCount
            if (tabCount > 0) {
                for (index in 0 until tabCount) {
                    tabs.getTabAt(index)?.customView = getTabView(index, selectedTabPosition)
                }
            }
            tabs.setSmoothScrollingEnabled(false)
            // Registered last, so the styling above is not overwritten by selection callbacks
            // fired during setup.
            tabs.setOnTabSelectedListener(this@LogisticsActivity)
        }
    }

    /**
     * Inflates a fresh tab label numbered from 1, so position 0 shows the format filled with 1.
     */
    private fun getTabView(position: Int, selectedPosition: Int): View {
        val dialogView = View.inflate(this, com.lorrirel.mall.R.layout.item_task_tab, null)
        val tabCountTv = dialogView.findViewById<TextView>(com.lorrirel.mall.R.id.text)
        tabCountTv.text = getString(com.lorrirel.mall.R.string.logistics_count_format, position + 1)
        setTabTextViewSelected(tabCountTv, position, selectedPosition)
        return dialogView
    }

    class LogisticsTabConfigurationStrategy(private val activity: LogisticsActivity, private val deliveryList: List<OrderDeliveryBean>) : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            // Sets the plain tab text; in buildView each tab then gets a custom view carrying the
            // same numbered label.
            val title = activity.getString(com.lorrirel.mall.R.string.logistics_count_format, position + 1)
            tab.text = title
        }
    }

    private class LogisticsFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val deliveryList: List<OrderDeliveryBean>) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int = deliveryList.size

        /**
         * Each page receives its own shipment plus the total count.
         */
        override fun createFragment(position: Int): Fragment = LogisticsListFragment.createFragment(deliveryList[position], deliveryList.size)
    }

    private fun setTabTextSelected(selectedPosition: Int) {
        val tabCount = viewBinding.tabs.tabCount
        if (tabCount > 0) {
            for (index in 0 until tabCount) {
                viewBinding.tabs.getTabAt(index)?.let { tab ->
                    val tabDownText: TextView = tab.customView!!.findViewById(com.lorrirel.mall.R.id.text)
                    setTabTextViewSelected(tabDownText, index, selectedPosition)
                }
            }
        }
    }

    /**
     * The selected tab gets color_9c2016, bold type and the text_size_18_pure size. Every other
     * tab gets color_333333, normal type and text_size_16_pure. Both sizes are integer resources
     * applied in sp.
     */
    private fun setTabTextViewSelected(textView: TextView, position: Int, selectedPosition: Int) {
        textView.setTextColor(if (selectedPosition == position) tabTextSelectedColor else tabTextColor)
        textView.typeface = Typeface.defaultFromStyle(if (selectedPosition == position) Typeface.BOLD else Typeface.NORMAL)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, resources.getInteger(if (selectedPosition == position) com.lorrirel.mall.R.integer.text_size_18_pure else com.lorrirel.mall.R.integer.text_size_16_pure).toFloat())
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        setTabTextSelected(tab.position)
        // false jumps straight to the page without a scroll animation.
        viewBinding.viewpager.setCurrentItem(tab.position, false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
