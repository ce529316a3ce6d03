/*
 * Shows authorization records in a RecyclerView: a header row at position 0 holds the total count,
 * the per-status counts and the current filter label. It is followed by one row per record, or by
 * a single full-height empty row when the list is null or empty, plus an optional trailing "no
 * more" row. Callers push state through updateList, updateAuthorizationCount, setSelectType and
 * removeItem, and each of these stores the value and then triggers a rebind. The adapter is also
 * the click listener for every inflated button and routes clicks to OnAuthorizeItemListener by
 * view id. Record positions are shifted by one because of the header.
 */
package com.lorrirel.mall.ui.tab.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationBean
import com.lorrirel.mall.bean.AuthorizationCountBean
import com.lorrirel.mall.databinding.ItemAuthorizeBinding
import com.lorrirel.mall.databinding.ItemAuthorizeHeaderBinding
import com.lorrirel.mall.databinding.ItemEmptyBinding
import com.lorrirel.mall.databinding.ItemNoMoreBinding
import com.lorrirel.mall.ui.authorize.AuthorizeConstants
import com.lorrirel.mall.util.DensityUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.SystemBarCompatUtils

class AuthorizeListAdapter(private val activity: Activity, private val itemListener: OnAuthorizeItemListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Assigning this directly does not notify the RecyclerView, so the row count can go stale;
     * updateList sets it together with a full refresh.
     */
    var showNoMoreEnabled: Boolean = false
    private var authorizationCount: AuthorizationCountBean? = null
    private var beanList: MutableList<AuthorizationBean>? = null
    /**
     * The header's total comes from the caller and may differ from beanList.size; removeItem
     * lowers it by one per removal but never below zero.
     */
    private var totalRecordCount = 0
    /**
     * Null means no filter: the header then shows the "all" label, and if the list is also empty
     * the menu is hidden.
     */
    private var searchType: Int? = null

    companion object {
        private const val VIEW_TYPE_HEADER = 0

        private const val VIEW_TYPE_ITEM = 1

        private const val VIEW_TYPE_EMPTY = 2

        private const val VIEW_TYPE_NO_MORE = 3

        /**
         * The footer row only appears when showNoMoreEnabled is true and there are at least this
         * many records, so short lists end without it.
         */
        private const val MORE_ITEM_ENABLED_MIN_COUNT = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = ItemAuthorizeBinding.inflate(activity.layoutInflater, parent, false)
                // Button clicks land in the else branch of onClick, which reads the record from
                // the tag set in updateAuthorizationItemView.
                binding.viewButton.setOnClickListener(this)
                return AuthorizeItemViewHolder(binding)
            }

            VIEW_TYPE_NO_MORE -> {
                val binding = ItemNoMoreBinding.inflate(activity.layoutInflater, parent, false)
                return NoMoreItemViewHolder(binding)
            }

            VIEW_TYPE_EMPTY -> {
                val binding = ItemEmptyBinding.inflate(activity.layoutInflater, parent, false)
                val params = binding.itemLayout.layoutParams
                // Screen height minus the status bar and a fixed dimension, so the single empty
                // row fills the space left under the header instead of wrapping its text.
                params.height = DensityUtils.getScreenHeight(activity) -
                        SystemBarCompatUtils.getStatusBarHeight(activity) -
                        activity.resources.getDimensionPixelOffset(R.dimen.order_payment_dialog_height)
                binding.itemLayout.layoutParams = params
                binding.emptyText.setText(R.string.authorization_record_empty)
                return EmptyItemViewHolder(binding)
            }

            else -> {
                // Reached for VIEW_TYPE_HEADER, which is the only remaining type.
                val binding = ItemAuthorizeHeaderBinding.inflate(activity.layoutInflater, parent, false)
                binding.moreButton.setOnClickListener(this)
                binding.menuLayout.setOnClickListener(this)
                return AuthorizeHeaderViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AuthorizeHeaderViewHolder) {
            val countStr =
                    activity.getString(R.string.list_count_format, totalRecordCount, activity.getString(R.string.authorization_count_postfix))
            holder.binding.countText.text = countStr

            authorizationCount?.let {
                holder.binding.unauthorizedCountText.text = it.failureOverdueCount.toString()
                holder.binding.trialCountText.text = it.trialCount.toString()
                holder.binding.timeLimitedCountText.text = it.timeToUseCount.toString()
                holder.binding.permanentCountText.text = it.permanentUseCount.toString()
            } ?: run {
                holder.binding.unauthorizedCountText.text = "0"
                holder.binding.trialCountText.text = "0"
                holder.binding.timeLimitedCountText.text = "0"
                holder.binding.permanentCountText.text = "0"
            }

            // The menu stays visible whenever a filter is set, even if that filter returned no
            // records, so the filter can still be changed.
            if (searchType == null && beanList.isNullOrEmpty()) {
                holder.binding.menuLayout.visibility = View.GONE
            } else {
                holder.binding.menuLayout.visibility = View.VISIBLE
            }

            updateSearchTypeText(holder)
        } else if ((holder !is NoMoreItemViewHolder) && (holder !is EmptyItemViewHolder)) {
            // The header takes position 0, so position 1 maps to index 0. Item rows exist only
            // when beanList is non-empty, which is what keeps the !! from failing.
            val bean = beanList!![position - 1]
            if ((holder is AuthorizeItemViewHolder) && (bean is AuthorizationBean)) {
                updateAuthorizationItemView(holder.binding, bean)
            }
        }
    }

    private fun updateAuthorizationItemView(binding: ItemAuthorizeBinding, authorizationBean: AuthorizationBean) {
        binding.codeText.text =
                activity.getString(R.string.authorization_product_code_format, authorizationBean.uniqueCode)

        binding.nameText.text = authorizationBean.prodName

        binding.orderText.text = activity.getString(R.string.authorization_order_code_format, authorizationBean.orderCode)

        binding.modelText.text = activity.getString(R.string.product_model_format, authorizationBean.skuName ?: "")

        // INVISIBLE keeps the row's space, so layouts line up whether or not the model line is
        // shown.
        binding.modelText.visibility =
                if (authorizationBean.productType == 1) View.VISIBLE else View.INVISIBLE

        GlideUtils.loadImage(
                activity,
                authorizationBean.pic,
                binding.image,
                R.drawable.img_product_default
        )

        // onClick reads this tag back to know which record was tapped, and each rebind overwrites
        // it for recycled views.
        binding.viewButton.tag = authorizationBean
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VIEW_TYPE_HEADER
        }
        val beanList = beanList
        if (beanList.isNullOrEmpty()) {
            return VIEW_TYPE_EMPTY
        }
        val itemCount = beanList.size
        // Example: with 5 records and the footer enabled, position 0 is the header, positions 1 to
        // 5 are items and position 6 is the footer. With 2 records, position 3 never exists.
        return if (showNoMoreEnabled && (itemCount >= MORE_ITEM_ENABLED_MIN_COUNT) && (position == itemCount + 1)) {
            VIEW_TYPE_NO_MORE
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        val beanList = beanList
        if (beanList.isNullOrEmpty()) {
            // Header plus the single empty row, which getItemViewType returns for position 1.
            return 2
        }
        val itemCount = beanList.size
        return if (showNoMoreEnabled && (itemCount >= MORE_ITEM_ENABLED_MIN_COUNT)) {
            // Header View + All beans + NoMore View
            itemCount + 2
        } else {
            // Header View + All beans
            itemCount + 1
        }
    }

    fun updateList(recordCount: Int, authorizeList: MutableList<AuthorizationBean>?, showNoMoreEnabled: Boolean) {
        totalRecordCount = recordCount
        beanList = authorizeList
        this.showNoMoreEnabled = showNoMoreEnabled
        // This is a full refresh because the row count and the view types at each position can all
        // change at once.
        notifyDataSetChanged()
    }

    fun removeItem(data: AuthorizationBean) {
        beanList?.let {
            // indexOf uses equals, so only the first matching record is removed, and a record that
            // is not found is ignored without a refresh.
            val index = it.indexOf(data)
            if (index >= 0) {
                it.removeAt(index)
                if (totalRecordCount > 0) {
                    totalRecordCount--
                }
                // A full refresh handles the case where the last record is removed and the list
                // switches to the empty row.
                notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.more_button -> {
                itemListener.onMoreButtonClick(v)
            }

            R.id.menu_layout -> {
                itemListener.onMenuButtonClick(v)
            }

            else -> {
                // Covers the item buttons; a tag that is not an AuthorizationBean is ignored.
                val authorizationBean = v.tag
                if (authorizationBean is AuthorizationBean) {
                    itemListener.onItemClick(v, authorizationBean)
                }
            }
        }
    }

    fun updateAuthorizationCount(authorizationCount: AuthorizationCountBean) {
        this.authorizationCount = authorizationCount
        // Only the header shows these counts, so only position 0 is rebound.
        notifyItemChanged(0)
    }

    fun setSelectType(searchType: Int?) {
        this.searchType = searchType
        notifyItemChanged(0)
    }

    private fun updateSearchTypeText(holder: AuthorizeHeaderViewHolder) {
        // Any value not matched here, including null, falls back to the "all" label.
        when (searchType) {
            AuthorizeConstants.STATUS_UNAUTHORIZED_OVERDUE -> {
                holder.binding.searchTypeText.setText(R.string.authorization_unauthorized_overdue)
            }

            AuthorizeConstants.STATUS_PERMANENT -> {
                holder.binding.searchTypeText.setText(R.string.authorization_permanent)
            }

            AuthorizeConstants.STATUS_TIME_LIMITED -> {
                holder.binding.searchTypeText.setText(R.string.authorization_time_limited)
            }

            AuthorizeConstants.STATUS_TRIAL -> {
                holder.binding.searchTypeText.setText(R.string.authorization_trial)
            }

            AuthorizeConstants.STATUS_ABOUT_TO_EXPIRE -> {
                holder.binding.searchTypeText.setText(R.string.authorization_will_overdue)
            }

            else -> {
                holder.binding.searchTypeText.setText(R.string.all)
            }
        }
    }

    private class AuthorizeHeaderViewHolder(val binding: ItemAuthorizeHeaderBinding) :
            RecyclerView.ViewHolder(binding.root)

    private class AuthorizeItemViewHolder(val binding: ItemAuthorizeBinding) :
            RecyclerView.ViewHolder(binding.root)

    private class NoMoreItemViewHolder(val binding: ItemNoMoreBinding) :
            RecyclerView.ViewHolder(binding.root)

    private class EmptyItemViewHolder(val binding: ItemEmptyBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the clicks that onClick routes by view id: the record button with its bean, and the
     * header's more button and menu layout.
     */
    interface OnAuthorizeItemListener {

        fun onItemClick(itemView: View, bean: AuthorizationBean)

        fun onMoreButtonClick(button: View)

        fun onMenuButtonClick(button: View)
    }
}
