/*
 * Binds AuthorizationApplyBean items into cards under an optional header row supplied by the base
 * adapter. Rows of view type 1 are inflated here with this adapter as the click listener for both
 * the card and its view button. Every other view type is left to the base class. Each bind stores
 * the bean in both views' tags, so onClick can recover it and route it to the matching listener
 * method. The bean's status picks the status label, its colour, and whether the code row is shown.
 */
package com.lorrirel.mall.ui.authorize.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationApplyBean
import com.lorrirel.mall.databinding.ItemAuthorizeApplyBinding
import com.lorrirel.mall.ui.base.SearchListAdapterBase

/**
 * 授权申请列表的适配器，使用 [searchHeaderEnabled] 指定顶部是否可以出现搜索框或者标题。
 */
class AuthorizationApplyListAdapter(private val activity: Activity, private val itemListener: OnAuthorizeApplyItemListener, searchHeaderEnabled: Boolean = true) : SearchListAdapterBase<AuthorizationApplyBean>(activity),
    View.OnClickListener {

    interface OnAuthorizeApplyItemListener {
        fun onItemClick(view: View, bean: AuthorizationApplyBean)
        fun onViewCodeButtonClick(view: View, bean: AuthorizationApplyBean)
    }

    /**
     * Indexed by the bean's status; a status at or past the array's end shows an empty label.
     */
    private val statusTextArray = activity.resources.getStringArray(R.array.authorize_apply_status)

    private val searchHeaderEnabled: Boolean // 顶部是否可以出现搜索框或者标题

    init {
        this.searchHeaderEnabled = searchHeaderEnabled
    }

    override val isSearchHeaderEnabled: Boolean get() {
        return searchHeaderEnabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is a data row; headers and any other types fall through to the base adapter.
        if (viewType == 1) { // 数据项
            val binding = ItemAuthorizeApplyBinding.inflate(activity.layoutInflater, parent, false)
            binding.itemLayout.setOnClickListener(this)
            binding.viewButton.setOnClickListener(this)
            return AuthorizeItemViewHolder(binding)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AuthorizeItemViewHolder) {
            // When the header is enabled it takes position 0, so adapter position 3 maps to bean
            // index 2.
            var beanPosition = position
            if (isSearchHeaderEnabled) {
                beanPosition -= 1
            }
            val authorization = beanList!![beanPosition]
            updateAuthorizationItemView(holder.binding, authorization)
            return
        }
        super.onBindViewHolder(holder, position)
    }

    private fun updateAuthorizationItemView(binding: ItemAuthorizeApplyBinding, authorizationApply: AuthorizationApplyBean) {
        binding.statusText.text = if (authorizationApply.status < statusTextArray.size) {
            statusTextArray[authorizationApply.status]
        } else {
            ""
        }
        // Statuses 1 and 2 get their own colours; every other status is shown in black.
        val statusTextColor = when (authorizationApply.status) {
            1 -> activity.getColor(R.color.color_1b9000)
            2 -> activity.getColor(R.color.color_e7352b)
            else -> activity.getColor(R.color.black)
        }
        binding.statusText.setTextColor(statusTextColor)
        binding.applyUserText.text = activity.getString(R.string.apply_user_name_format, authorizationApply.applyName)
        binding.timeText.text = activity.getString(R.string.after_sale_service_time_format, authorizationApply.applyTime)
        binding.codeText.text = activity.getString(R.string.authorization_product_code_format, authorizationApply.uniqueCode ?: "")
        // The code row appears only for status 1, and the divider line copies its visibility.
        binding.codeLayout.visibility = if (authorizationApply.status == 1) View.VISIBLE else View.GONE
        binding.lineView.visibility = binding.codeLayout.visibility
        // Views are recycled, so the tags are rewritten on every bind to point at the current
        // bean.
        binding.itemLayout.tag = authorizationApply
        binding.viewButton.tag = authorizationApply
    }

    override fun onClick(v: View) {
        // A view without a tag has not been bound yet and is ignored. Otherwise the tag is cast
        // back to the bean it was set to during binding.
        val tag = v.tag ?: return
        val authorizationApply = tag as AuthorizationApplyBean
        when (v.id) {
            R.id.item_layout -> { // 点击了整项卡片
                itemListener.onItemClick(v, authorizationApply)
            }
            R.id.view_button -> { // 点击了查看授权码
                itemListener.onViewCodeButtonClick(v, authorizationApply)
            }
        }
    }

    /**
     * Holds the binding so that binding a row needs no view lookups.
     */
    private class AuthorizeItemViewHolder internal constructor(internal val binding: ItemAuthorizeApplyBinding) : RecyclerView.ViewHolder(binding.root)

}
