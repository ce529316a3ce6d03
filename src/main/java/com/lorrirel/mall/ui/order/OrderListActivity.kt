/*
 * Shows the user's orders as a tab strip over a ViewPager2 with one OrderListFragment page per
 * status in tabTypes, optionally opening on the tab for a status passed in the launch Intent.
 * onInitView wires it up in order: it sets the adapter, attaches the TabLayoutMediator, replaces
 * every tab with a custom title view, registers this activity as the tab listener, then jumps to
 * the requested page. Each tab selection restyles all custom titles and moves the pager without
 * animation, so the pager and the tab styling stay in step.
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
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ActivityOrderListBinding
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.ui.order.util.OrderConstants

class OrderListActivity: BindingActivityBase<ActivityOrderListBinding>(), TabLayout.OnTabSelectedListener {
    companion object {
        /**
         * A status of zero or less adds no extra, so the list opens on the first tab, which shows
         * all orders.
         */
        fun startActivity(activity: Activity, status: Int = 0) {
            val intent = Intent(activity, OrderListActivity::class.java)
            if(status > 0) {
                intent.putExtra("constant_status", status)
            }
            activity.startActivity(intent)
        }

        // Order status of each tab, in the order of R.array.order_list_title
        private val tabTypes = intArrayOf(OrderConstants.ORDER_LIST_ALL, OrderConstants.ORDER_STATUS_TO_BE_PAID, OrderConstants.ORDER_STATUS_TO_BE_SHIPPED, OrderConstants.ORDER_STATUS_TO_BE_RECEIVED, OrderConstants.ORDER_STATUS_COMPLETED)
    }

    private val tabTitles: Array<String> by lazy {
        resources.getStringArray(R.array.order_list_title)
    }

    private val tabTextColor: Int by lazy {
        ContextCompat.getColor(this, R.color.color_333333)
    }

    private val tabTextSelectedColor: Int by lazy {
        ContextCompat.getColor(this, R.color.color_9c2016)
    }


    /**
     * Uses the application object as the ViewModelStoreOwner, so this UserViewModel outlives the
     * activity and is shared with any code that asks the same owner.
     */
    private val userViewModel: UserViewModel by lazy {
        ViewModelProvider(application as MallApplication, ViewModelProvider.AndroidViewModelFactory(application))
            .get(UserViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userViewModel.refreshAuthority()
    }

    override fun onInitView(viewBinding: ActivityOrderListBinding) {
        super.onInitView(viewBinding)
        viewBinding.viewpager.requestDisallowInterceptTouchEvent(true)
        viewBinding.viewpager.adapter = OrderFragmentStateAdapter(supportFragmentManager, lifecycle)
        // The mediator reads tabTitles by page position, so R.array.order_list_title needs at
        // least as many entries as tabTypes.
        TabLayoutMediator(viewBinding.tabs, viewBinding.viewpager, OrderTabConfigurationStrategy(tabTitles)).attach()
        // Custom views can only be set after attach() has created the tabs; setTabTextSelected
        // dereferences each tab's customView with !!, so every tab must get one here.
        val selectedTabPosition = viewBinding.tabs.selectedTabPosition
        for(i in 0 until viewBinding.tabs.tabCount) {
            viewBinding.tabs.getTabAt(i)?.customView = getTabView(i, selectedTabPosition)
        }
        viewBinding.tabs.isSmoothScrollingEnabled = false
        viewBinding.tabs.setOnTabSelectedListener(this)
        val status = intent.getIntExtra("constant_status", 0)
        if(status > 0) {
            // The search starts at 1 because index 0 is the all-orders tab; a status matching no
            // tab gives 0 and the pager stays put. For example, ORDER_STATUS_TO_BE_SHIPPED gives
            // position 2, the third page, and the mediator then selects the matching tab, which
            // restyles the titles through onTabSelected.
            val position = (1 until tabTypes.size).firstOrNull {
                status == tabTypes[it]
            } ?: 0
            if(position > 0) {
                viewBinding.viewpager.setCurrentItem(position, false)
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    /**
     * When the mediator selects the tab after a swipe, the pager is already on that page.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        setTabTextSelected(tab.position)
        viewBinding.viewpager.setCurrentItem(tab.position, false)
    }


    /**
     * Inflated with no parent, so the layout's root params are not applied here; the title must
     * live in a TextView with id text.
     */
    private fun getTabView(position: Int, selectedPosition: Int): View {
        val itemView = View.inflate(this, R.layout.item_task_tab, null)
        val textView = itemView.findViewById<TextView>(R.id.text)
        textView.text = tabTitles[position]
        setTabTextViewSelected(textView, position, selectedPosition)
        return itemView
    }

    /**
     * Walks every tab so that exactly the tab at selectedPosition looks selected and all others
     * are reset.
     */
    private fun setTabTextSelected(selectedPosition: Int) {
        for(i in 0 until viewBinding.tabs.tabCount) {
            viewBinding.tabs.getTabAt(i)?.let {
                val textView = it.customView!!.findViewById<TextView>(R.id.text)
                setTabTextViewSelected(textView, i, selectedPosition)
            }
        }
    }

    /**
     * Selected titles get colour 9c2016, bold type and the text_size_17_pure integer as sp; others
     * get colour 333333, normal type and text_size_15_pure.
     */
    private fun setTabTextViewSelected(textView: TextView, position: Int, selectedPosition: Int) {
        textView.setTextColor(if(selectedPosition == position) tabTextSelectedColor else tabTextColor)
        textView.typeface = Typeface.defaultFromStyle(if(selectedPosition == position) Typeface.BOLD else Typeface.NORMAL)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_SP, resources
                .getInteger(
                    if (selectedPosition == position) R.integer.text_size_17_pure
                    else R.integer.text_size_15_pure
                ).toFloat()
        )
    }

    private fun switchProductView() {

    }

    private class OrderTabConfigurationStrategy(private val tabTitles: Array<String>): TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            tab.text = tabTitles[position]
        }
    }

    /**
     * Page count and each page's status both come from tabTypes, so page i always lists orders of
     * status tabTypes[i].
     */
    private class OrderFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle)
        :FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return OrderListFragment.createFragment(tabTypes[position])
        }
        override fun getItemCount(): Int = tabTypes.size

    }
}
