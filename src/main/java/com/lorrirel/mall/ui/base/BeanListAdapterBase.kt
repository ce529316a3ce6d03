/*
 * Adapter base that holds a nullable list of Parcelable beans and can add one trailing "no more"
 * row after them. getItemCount, getItemViewType and isShowNoMoreItemEnabled all use the same
 * check, so that extra row always sits at the position equal to the list size. The base
 * onCreateViewHolder only builds that row and throws for any other view type.
 */
package com.lorrirel.mall.ui.base

import android.app.Activity
import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.databinding.ItemNoMoreBinding

/**
 * 列表基类
 */
abstract class BeanListAdapterBase<BEAN : Parcelable>(
    private val activity: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var beanList: List<BEAN>? = null

    var showNoMoreEnabled: Boolean = false

    /**
     * 返回要显示“没有更多项目”布局时的最小项目数。
     *
     * @return 默认返回-1，既不显示“没有更多项目”。
     */
    protected open val showNoMoreMinItemCount: Int = -1

    override fun getItemCount(): Int {
        if (beanList == null) {
            return 0
        }
        // With showNoMoreEnabled true and a minimum of 10, a list of 12 beans gives 13 rows and a
        // list of 5 beans gives 5 rows.
        return if (isShowNoMoreItemEnabled(beanList!!.size)) beanList!!.size + 1 else beanList!!.size
    }

    override fun getItemViewType(position: Int): Int {
        val listSize = beanList!!.size
        // The no-more row is the one just past the last bean, for example position 12 for 12
        // beans. This expects beanList to be set.
        return if (isShowNoMoreItemEnabled(listSize) && position == listSize) VIEW_TYPE_NO_MORE else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 创建“没有更多项目”的布局
        if (viewType == VIEW_TYPE_NO_MORE) {
            val viewBinding = ItemNoMoreBinding.inflate(activity.layoutInflater, parent, false)
            return NoMoreItemViewHolder(viewBinding)
        }
        throw IllegalArgumentException("View Type is Wrong")
    }

    fun updateList(list: List<BEAN>?) {
        beanList = list
        // Refreshes the whole list. Passing null empties it, because getItemCount then returns 0.
        notifyDataSetChanged()
    }

    protected fun isShowNoMoreItemEnabled(listSize: Int): Boolean {
        if (!showNoMoreEnabled) {
            return false
        }
        val minItemCount = showNoMoreMinItemCount
        // The default of -1 keeps this false. Setting the flag alone shows nothing until a
        // subclass overrides showNoMoreMinItemCount with a positive value.
        return minItemCount > 0 && listSize >= minItemCount
    }

    open fun removeItem(data: BEAN): Int {
        // The base returns 0 and leaves the list unchanged.
        return 0
    }

    /**
     * 用于绑定“没有更多项目”提示视图的 ViewHolder。
     */
    protected class NoMoreItemViewHolder(val binding: ItemNoMoreBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_NO_MORE = 1000
    }
}
