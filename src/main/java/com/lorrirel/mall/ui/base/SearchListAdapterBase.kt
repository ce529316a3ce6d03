/*
 * Extends BeanListAdapterBase with an optional header row at position 0 that shows the total
 * number of search results. While isSearchHeaderEnabled is true, every bean sits one position
 * lower, and the notifyBean methods convert bean indices into adapter positions. Only the header
 * view type is created here; any other type throws unless a subclass overrides onCreateViewHolder.
 */
package com.lorrirel.mall.ui.base

import android.app.Activity
import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.ItemSearchHeaderBinding

/**
 * 搜索结果列表显示的RecyclerView.Adapter基类
 */
abstract class SearchListAdapterBase<BEAN : Parcelable>(private val activity: Activity) :
    BeanListAdapterBase<BEAN>(activity) {

    /**
     * The total record count shown in the header, which can be larger than the number of loaded
     * beans.
     */
    private var searchResultCount = 0

    /**
     * With 3 beans and the header enabled, the count is 4; a null list gives 0, even for the
     * header.
     */
    override fun getItemCount(): Int {
        return when {
            beanList == null -> {
                0
            }
            isSearchHeaderEnabled -> {
                beanList!!.size + 1
            }
            else -> {
                beanList!!.size
            }
        }
    }

    /**
     * Every non-header row reports type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isSearchHeaderEnabled && position == 0) {
            VIEW_TYPE_HEADER
        } else 1
    }

    fun notifyBeanItemRemoved(index: Int) {
        if (isSearchHeaderEnabled) {
            // Bean index 2 maps to adapter position 3 because the header takes position 0.
            notifyItemRemoved(index + 1)
        } else {
            notifyItemRemoved(index)
        }
    }

    fun notifyBeanItemChanged(index: Int) {
        if (isSearchHeaderEnabled) {
            notifyItemChanged(index + 1)
        } else {
            notifyItemChanged(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemSearchHeaderBinding.inflate(activity.layoutInflater, parent, false)
                SearchResultItemViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("viewType[$viewType] is wrong")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchResultItemViewHolder) {
            holder.binding.countText.text =
                activity.getString(R.string.search_result_record, searchResultCount)
        }
    }

    /**
     * The count is stored before the list is replaced, so a rebind of the header shows the new
     * total.
     */
    fun updateList(list: List<BEAN>, totalCount: Int) {
        searchResultCount = totalCount
        updateList(list)
    }

    fun updateCount(totalCount: Int) {
        // Ignored while there is no list or the header is disabled.
        if (beanList != null && isSearchHeaderEnabled) {
            searchResultCount = totalCount
            notifyItemChanged(0)
        }
    }

    protected fun reduceCount() {
        if (beanList != null && isSearchHeaderEnabled) {
            // The count never goes below zero.
            if (searchResultCount > 0) {
                searchResultCount--
                notifyItemChanged(0)
            }
        }
    }

    protected open val isSearchHeaderEnabled: Boolean
        get() = true

    private class SearchResultItemViewHolder(val binding: ItemSearchHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val VIEW_TYPE_HEADER = 0
    }
}
