/*
 * Binds product authorization code entries into list rows that show the code, a type label, the
 * issue time, a validity range and, in some cases, a status badge. Tapping a row's copy button
 * copies that row's code to the clipboard and shows a toast. The list is assigned once in init.
 * The adapter counts zero rows when the list is null. Binding writes each code string into its
 * copy button's tag, and one adapter-wide click listener reads it back, so a row must be bound
 * before its button is clicked.
 */
package com.lorrirel.mall.ui.authorize.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AuthorizationDetailBean
import com.lorrirel.mall.databinding.ItemAuthorizeCodeBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.ContextUtils
import com.lorrirel.mall.util.ToastUtils

class AuthorizationCodeListAdapter(private val activity: Activity,
                                   private val recordList: List<AuthorizationDetailBean.ProductAuthCodeBean>?=null)
  : BeanListAdapterBase<AuthorizationDetailBean.ProductAuthCodeBean>(activity), View.OnClickListener {

  /**
   * Holds the generated row binding so onBindViewHolder can reach the row's views without looking
   * them up.
   */
  private class AuthorizeCodeItemViewHolder(val binding: ItemAuthorizeCodeBinding) : RecyclerView.ViewHolder(binding.root)

  init {
    /**
     * The inherited beanList is fixed here and never replaced. getItemCount returns zero for a
     * null list, which keeps onBindViewHolder's non-null assertion from being reached.
     */
    beanList = recordList
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ItemAuthorizeCodeBinding.inflate(activity.layoutInflater, parent, false)
    // One listener serves every row. The clicked row is told apart only by the button tag set in
    // onBindViewHolder.
    binding.copyButton.setOnClickListener(this@AuthorizationCodeListAdapter)
    return AuthorizeCodeItemViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is AuthorizeCodeItemViewHolder) {
      val code = beanList!![position]
      // Holders are recycled, so the tag is rewritten on every bind to keep the button pointing at
      // the row's current code.
      holder.binding.copyButton.tag = code.code
      holder.binding.codeText.text = code.code
      holder.binding.authorizationTypeText.text = activity.getString(
        R.string.authorization_type_format,
        getTypeText(code.type))
      holder.binding.timeText.text  = activity.getString(
        R.string.authorization_provide_format,
        code.provideTime)
      holder.binding.dutTimeText.text = activity.getString(
        R.string.authorization_dut_format,
        getDueText(code))

      // Type 1 is permanent and never shows an overdue badge
      holder.binding.overdueText.visibility = if (1 == code.type || code.status < 2) View.GONE else View.VISIBLE
      // This is the exact opposite of the GONE test above, so text and colour are set only when
      // the badge shows. For example, type 2 with status 3 shows the overdue text on the closed
      // colour.
      if (1 != code.type&& code.status > 1) {
        holder.binding.overdueText.text = getOverDueText(code.status)
        holder.binding.overdueText.setBackgroundColor(getOverDueBackgroundColor(code.status))
      }
    }
  }

  /**
   * Types 1, 2 and 3 map to string resources, and any other value gives an empty label.
   */
  private fun getTypeText(type: Int) : String {
    var ret : String
    when (type) {
      1 -> ret = activity.getString(R.string.authorization_permanent)
      2 -> ret = activity.getString(R.string.authorization_time_limited)
      3 -> ret = activity.getString(R.string.authorization_trial)
      else -> ret = ""
    }
    return ret
  }

  private fun getOverDueBackgroundColor(status: Int) : Int {
    // Only status 2 uses the overdue colour. Every other status reaching here, such as 3 or 4,
    // uses the closed colour.
    return activity.resources.getColor(if (status == 2) R.color.bill_overdue else R.color.bill_status_closed)
  }

  /**
   * Statuses 2 to 4 have labels, and any other status gives an empty string.
   */
  private fun getOverDueText(status: Int) : String {
    var ret : String
    when(status) {
      2 -> ret = activity.getString(R.string.authorization_will_overdue)
      3 -> ret = activity.getString(R.string.authorization_overdue)
      4 -> ret = activity.getString(R.string.authorization_not_effective)
      else -> ret = ""
    }
    return ret
  }

  // Builds "start ~ end" from the date parts (text before the first space) of the times
  private fun getDueText(productAuthCode: AuthorizationDetailBean.ProductAuthCodeBean) : String {
    // A fixed placeholder is returned for type 1 whatever its times are. It is also returned when
    // both times are null or empty.
    if (1 == productAuthCode.type) {
      return "无"
    } else {
      if (productAuthCode.startTime.isNullOrEmpty() && productAuthCode.endTime.isNullOrEmpty()) {
        return "无"
      }
    }
    val tokenizer = StringBuilder()
    if (!productAuthCode.startTime.isNullOrEmpty()) {
      // The cut is made only when pos > 0. With no space, or a space at index 0, the whole string
      // is kept. For example, start "X Y" with end "Z" gives "X ~ Z".
      val pos = productAuthCode.startTime!!.indexOf(" ", 0, false)
      if (pos > 0) {
        val timeRange = productAuthCode.startTime!!.substring(0, pos)
        tokenizer.append(timeRange)
      } else {
        tokenizer.append(productAuthCode.startTime)
      }
    }
    if (!productAuthCode.endTime.isNullOrEmpty()) {
      // The separator is added only after a start part, so an end time alone is returned with no
      // leading "~".
      if (tokenizer.isNotEmpty()) {
        tokenizer.append(" ~ ")
      }
      val pos = productAuthCode.endTime!!.indexOf(" ", 0, false)
      if (pos > 0) {
        val timeRange = productAuthCode.endTime!!.substring(0, pos)
        tokenizer.append(timeRange)
      } else {
        tokenizer.append(productAuthCode.endTime)
      }
    }
    return tokenizer.toString()
  }

  override fun onClick(v: View) {
    // The cast relies on onBindViewHolder having stored the code string in this button's tag.
    val code = v.tag as String
    ContextUtils.copyToClipboard(activity, code)
    ToastUtils.showToast(activity, R.string.copy_success)
  }

  override fun getItemCount(): Int {
    return if(beanList==null) 0 else beanList!!.size
  }
}
