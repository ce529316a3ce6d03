/*
 * Shows the visible modules of a fixed array as feature buttons, each with an icon, a name and a
 * badge that caps the unread count at "99+", or else a flag or a pending label. Every lookup
 * re-filters the array by `visible`, so adapter positions always index the visible subset.
 * `updateItem` passes the module as a payload, which sends the rebind to the partial
 * `onBindViewHolder` that refreshes only the badge, flag and pending views. Clicks reach the
 * listener through the module stored in the root view's tag during binding.
 */
package com.lorrirel.mall.ui.tab.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.databinding.ViewMineFeatureButtonBinding

class MineModuleListAdapter(private val activity: Activity, private val moduleList: Array<MineManagerModule>, private val itemListener: OnModuleItemListener): RecyclerView.Adapter<MineModuleListAdapter.ModuleItemViewHolder>(), View.OnClickListener {

    companion object {
        private const val KEY_NOTIFICATION = "NOTIFICATION"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleItemViewHolder {
        // Every root view uses this adapter as its click listener, so `onClick` must recover the
        // module from the view's tag rather than from a captured variable.
        val binding = ViewMineFeatureButtonBinding.inflate(activity.layoutInflater, parent, false)
        binding.root.setOnClickListener(this)
        return ModuleItemViewHolder(binding)
    }
    override fun getItemCount(): Int {
        // Counts only visible modules, re-filtering on every call; for example, 5 modules with 2
        // hidden give 3 items.
        return moduleList.filter { it.visible }.size
    }
    fun getModule(pos: Int): MineManagerModule {
        // `pos` indexes the filtered list, so position 2 is the third visible module; a position
        // outside that list throws IndexOutOfBoundsException.
        return moduleList.filter { it.visible }[pos]
    }
    override fun onBindViewHolder(holder: ModuleItemViewHolder, position: Int) {
        val module = getModule(position)
        // Stored for `onClick`, which casts the tag back to a module.
        holder.binding.root.tag = module

        holder.binding.image.setImageResource(module.resImageId)
        holder.binding.nameText.setText(module.resTextId)

        // For example, a count of 120 shows "99+" and a count of 7 shows "7"; the badge is hidden
        // for zero or negative counts.
        holder.binding.countText.text = if (module.notificationCount > 99) { "99+" } else { module.notificationCount.toString() }
        holder.binding.countText.visibility = if (module.notificationCount > 0) { View.VISIBLE } else { View.GONE }
        // 是否显示子模块查看项
        holder.binding.regFlagView.visibility = if(module.notificationCount == 0 && module.remindFlag && !module.pendingRemind) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // 审核中显示
        holder.binding.pendingText.visibility = if(module.notificationCount == 0 && module.remindFlag && module.pendingRemind) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
    /**
     * A non-empty payload, as sent by `updateItem`, refreshes only the badge, flag and pending
     * views, leaving the icon, name and tag as they were bound before.
     */
    override fun onBindViewHolder(holder: ModuleItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // 如果没有需要更新的View，调用标准的onBindViewHolder()方法
            onBindViewHolder(holder, position)
        } else {
            //更新未读消息计数布局
            val module = getModule(position)
            holder.binding.countText.text = if (module.notificationCount > 99) { "99+" } else { module.notificationCount.toString() }
            holder.binding.countText.visibility = if (module.notificationCount > 0) { View.VISIBLE } else { View.GONE }
            // 是否显示子模块查看项
            holder.binding.regFlagView.visibility = if(module.notificationCount == 0 && module.remindFlag && !module.pendingRemind) {
                View.VISIBLE
            } else {
                View.GONE
            }
            //审核中
            holder.binding.pendingText.visibility = if(module.notificationCount == 0 && module.remindFlag && module.pendingRemind) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
    fun updateItem(module: MineManagerModule) {
        // `indexOf` compares with `equals` against the visible subset, so a hidden or unknown
        // module gives -1 and nothing is notified.
        val pos = moduleList.filter { it.visible } .indexOf(module)
        if (pos >= 0) {
            notifyItemChanged(pos, module)
        }
    }
    override fun onClick(v: View) {
        itemListener.onModuleItemClick(v, v.tag as MineManagerModule)
    }

    class ModuleItemViewHolder(val binding: ViewMineFeatureButtonBinding): RecyclerView.ViewHolder(binding.root)
    interface OnModuleItemListener {
        fun onModuleItemClick(view: View, module: MineManagerModule)
    }
}
