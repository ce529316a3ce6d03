/*
 * Lists authorization records, and the first position can be given to the search header that
 * SearchListAdapterBase provides. Rows of view type 1 use the authorization layout, and all other
 * view types are left to the base class. When the header is on, adapter positions are shifted down
 * by one to index beanList. Each row's view button stores its bean in the tag, and one shared
 * click handler passes that bean to the OnAuthorizeItemListener given at construction.
 */
package com.lorrirel.mall.ui.authorize.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationBean
import com.lorrirel.mall.databinding.ItemAuthorizeBinding
import com.lorrirel.mall.ui.base.SearchListAdapterBase
import com.lorrirel.mall.util.GlideUtils

class AuthorizationListAdapter(
  private val activity: Activity,
  private val itemListener: OnAuthorizeItemListener,
  private val searchHeaderEnabled: Boolean=true) : SearchListAdapterBase<AuthorizationBean>(activity), View.OnClickListener {

  /**
   * Called with the clicked view button and the bean that was bound to its row.
   */
  interface OnAuthorizeItemListener {
    fun onItemClick(view: View, bean: AuthorizationBean)
  }

  private class AuthorizeItemViewHolder(val binding: ItemAuthorizeBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    /**
     * Only view type 1 is built here. Every other type, the header included, is built by the base
     * class.
     */
    if (viewType == 1) {
      val binding = ItemAuthorizeBinding.inflate(activity.layoutInflater, parent, false)
      binding.viewButton.setOnClickListener(this)
      return AuthorizeItemViewHolder(binding)
    } else {
      return super.onCreateViewHolder(parent, viewType)
    }
  }

  /**
   * The constructor flag decides whether a header takes position 0. onBindViewHolder uses this
   * same value to shift its index.
   */
  override val isSearchHeaderEnabled: Boolean get() {
    return searchHeaderEnabled
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is AuthorizeItemViewHolder) {
      // The search header takes the first position
      val pos = if(isSearchHeaderEnabled) position - 1 else position
      val authorizationBean = beanList!![pos]
      updateAuthorizationItemView(holder.binding, authorizationBean)
    } else {
      super.onBindViewHolder(holder, position)
    }
  }

  private fun updateAuthorizationItemView(binding: ItemAuthorizeBinding, authorizationBean: AuthorizationBean) {
    binding.codeText.text = activity.getString(R.string.authorization_product_code_format, authorizationBean.uniqueCode)
    binding.nameText.text = authorizationBean.prodName
    binding.orderText.text = activity.getString(R.string.authorization_order_code_format, authorizationBean.orderCode)
    // A null skuName is formatted as an empty string rather than left null.
    binding.modelText.text = activity.getString(R.string.product_model_format, authorizationBean.skuName?:"")
    // The model line shows only for productType 1. INVISIBLE keeps its space in the layout, so
    // rows stay the same height.
    binding.modelText.visibility = if (authorizationBean.productType != 1) View.INVISIBLE else View.VISIBLE
    GlideUtils.loadImage(activity, authorizationBean.pic, binding.image, R.drawable.img_product_default)
    // Rewritten on every bind, so a recycled button always carries its current row's bean for
    // onClick.
    binding.viewButton.tag = authorizationBean
  }

  override fun onClick(v: View) {
    // A button with no tag is ignored, so the cast below never meets null.
    if (null == v.tag) return
    val authorizationBean = v.tag as AuthorizationBean
    itemListener.onItemClick(v, authorizationBean)
  }
}
