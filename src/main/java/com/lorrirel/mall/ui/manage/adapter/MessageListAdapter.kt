/*
 * Shows notification messages as rows with a title, content, time, an optional picture, an icon
 * chosen from the message's type code and an unread marker. Tapping a row sends its MessageBean to
 * OnMessageItemListener. The bean travels from onBindViewHolder to onClick on the row layout's
 * tag.
 */
package com.lorrirel.mall.ui.manage.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.MessageBean
import com.lorrirel.mall.databinding.ItemMessageBinding
import com.lorrirel.mall.ui.base.BeanListAdapterBase
import com.lorrirel.mall.util.GlideUtils

class MessageListAdapter(private val activity: Activity, private val messageListAdapter: OnMessageItemListener) : BeanListAdapterBase<MessageBean>(activity), View.OnClickListener {
    
    private class MessageItemViewHolder(val binding: ItemMessageBinding): RecyclerView.ViewHolder(binding.root)
    
    /**
     * Receives the bean of the message row that was tapped.
     */
    interface OnMessageItemListener {
        fun onMessageItemClick(messageBean: MessageBean)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                // The row listener is set once, at creation. The bean it reports is whatever was
                // last put on the tag by onBindViewHolder.
                val binding = ItemMessageBinding.inflate(activity.layoutInflater, parent, false)
                binding.itemLayout.setOnClickListener(this)
                return MessageItemViewHolder(binding)
            }
        }
        // View types other than 1 are created by the base class. onBindViewHolder below fills only
        // message holders.
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is MessageItemViewHolder) {
            // The position is used directly as the list index, since this list has no header
            // offset.
            val messageBean = beanList!![position]
            // Storing the bean on the tag lets onClick find it without looking up the position.
            holder.binding.itemLayout.tag = messageBean
            holder.binding.nameText.text = messageBean.title
            holder.binding.contentText.text = messageBean.content
            holder.binding.timeText.text = messageBean.createTime
            // Visibility is set on both branches because recycled holders may still show the
            // previous row's picture. A null or empty URL hides the image.
            if(messageBean.imgUrl.isNullOrEmpty()) {
                holder.binding.image.visibility = View.GONE
            } else {
                holder.binding.image.visibility = View.VISIBLE
                // img_product_default is the placeholder drawable passed with the image URL.
                GlideUtils.loadImage(activity, messageBean.imgUrl, holder.binding.image, R.drawable.img_product_default)
            }
            // Type codes map to icons as follows. Types 0 to 4 and 24 get the bill icon, 5 and 6
            // repayment, 15 to 17 sale, 18 logistics, and 21 to 23 auth. Every other code, such as
            // 7 to 14, 19, 20 or 25, gets the order icon.
            when(messageBean.type) {
                // 账单消息
                in 0..4,
                24 -> {
                    holder.binding.typeImage.setImageResource(R.drawable.icon_msg_bill)
                }
                // 还款消息
                5, 6 -> {
                    holder.binding.typeImage.setImageResource(R.drawable.icon_msg_repayment)
                }
                // 销售消息
                15, 16, 17 -> {
                    holder.binding.typeImage.setImageResource(R.drawable.icon_msg_sale)
                }
                // 物流消息
                18 -> {
                    holder.binding.typeImage.setImageResource(R.drawable.icon_msg_wl)
                }
                // 授信消息
                in 21..23 -> {
                    holder.binding.typeImage.setImageResource(R.drawable.icon_msg_auth)
                }
                // 订单消息
                else -> {
                    holder.binding.typeImage.setImageResource(R.drawable.icon_msg_order)
                }
            }
            // Only isRead == 0 shows the unread marker. Any other value hides it.
            holder.binding.readFlagText.visibility = if(messageBean.isRead == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * This list sets the threshold to a fixed 3 instead of the base class value.
     */
    override val showNoMoreMinItemCount: Int get() {
        return 3
    }
    
    /**
     * Any view whose tag is a MessageBean reports it to the listener. Views without one are
     * ignored.
     */
    override fun onClick(v: View) {
        val messageBean = v.tag as? MessageBean
        if(messageBean != null) {
            messageListAdapter.onMessageItemClick(messageBean)
        }
    }
}
