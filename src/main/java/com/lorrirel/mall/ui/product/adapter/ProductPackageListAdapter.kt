/*
 * Renders a list of product packages where each row can expand to show its parts in a nested list,
 * be picked as the one selected package, and carry an order count. Every clickable view in a row
 * routes to one onClick, which reads the package from the view's tag, changes the bean in place
 * and calls notifyItemChanged with the bean as payload so only updateViewHolder reruns. Part
 * adapters are created once per package and kept in a map for later binds.
 */
package com.lorrirel.mall.ui.product.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductPackageBean
import com.lorrirel.mall.bean.ProductPackagePartBean
import com.lorrirel.mall.databinding.ItemProductPackageBinding
import com.lorrirel.mall.ui.dialog.InputDialog
import com.lorrirel.mall.util.ToastUtils

class ProductPackageListAdapter(
    private val activity: FragmentActivity,
    private val packageList: List<ProductPackageBean>,
) : RecyclerView.Adapter<ProductPackageListAdapter.PackageItemViewHolder>(),
    View.OnClickListener {

    /**
     * Keyed by package so a recycled row showing the same package gets back the same part adapter
     * instead of a new one; lookups rely on the bean's equals and hashCode.
     */
    private val partListAdapterMap: MutableMap<ProductPackageBean, ProductPackagePartAdapter> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageItemViewHolder {
        val binding = ItemProductPackageBinding.inflate(
            activity.layoutInflater,
            parent,
            false)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.listView.layoutManager = linearLayoutManager
        // Listeners are registered once per holder; the row's data comes only from the tags set in
        // onBindViewHolder, so they stay correct across rebinds.
        binding.detailLayout.setOnClickListener(this)
        binding.reduceButton.setOnClickListener(this)
        binding.addButton.setOnClickListener(this)
        binding.selectLayout.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
        return PackageItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PackageItemViewHolder, position: Int) {
        val packageBean = packageList[position]
        holder.binding.nameText.text = packageBean.name
        updateViewHolder(holder.binding, packageBean)
        // Packages without parts hide the expand toggle and clear the nested adapter, so a
        // recycled holder does not keep showing another package's parts.
        if (packageBean.partList.isNullOrEmpty()) {
            holder.binding.detailLayout.visibility = View.GONE
            holder.binding.listView.adapter = null
        } else {
            holder.binding.detailLayout.visibility = View.VISIBLE
            val packagePartAdapter = partListAdapterMap[packageBean] ?: let {
                val newAdapter = ProductPackagePartAdapter(activity, packageBean.partList!!)
                partListAdapterMap[packageBean] = newAdapter
                newAdapter
            }
            holder.binding.listView.adapter = packagePartAdapter
        }
        // This runs after updateViewHolder, so its countLayout visibility wins: a package with
        // partStatus 0 is dimmed and shows no count controls even if isSelected is true.
        if (packageBean.partStatus == 0) {
            holder.binding.itemLayout.alpha = 0.75F
            holder.binding.countLayout.visibility = View.INVISIBLE
            holder.binding.selectLayout.visibility = View.GONE
            // A null tag is what disables selection here, since onClick returns early when the tag
            // is not a package.
            holder.binding.selectLayout.tag = null
        } else {
            holder.binding.itemLayout.alpha = 1F
            holder.binding.countLayout.visibility =
                if (packageBean.isSelected) View.VISIBLE else View.INVISIBLE
            holder.binding.selectLayout.visibility = View.VISIBLE
            holder.binding.selectLayout.tag = packageBean
        }
        holder.binding.detailLayout.tag = packageBean
        // The count controls share selectLayout's tag, so they go inert together with selection
        // when partStatus is 0, while detailLayout always gets the bean and expanding still works.
        holder.binding.reduceButton.tag = holder.binding.selectLayout.tag
        holder.binding.addButton.tag = holder.binding.selectLayout.tag
        holder.binding.countText.tag = holder.binding.selectLayout.tag
    }

    override fun onBindViewHolder(
        holder: PackageItemViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Payload binds refresh only expand, selection and count state; the name, the nested
        // adapter and the tags stay as the last full bind set them.
        if (payloads.isNullOrEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Every payload this adapter posts is the bean of the changed row itself, so the first
            // one is enough.
            val packageBean = payloads[0] as ProductPackageBean
            updateViewHolder(holder.binding, packageBean)
        }
    }

    /**
     * All toggle-dependent visuals come from two flags: expanded picks the arrow, the nested list
     * and divider visibility and the expanded background, and isSelected picks the check icon, the
     * frame and the count visibility.
     */
    private fun updateViewHolder(
        binding: ItemProductPackageBinding,
        packageBean: ProductPackageBean,
    ) {
        binding.listView.visibility = if (packageBean.expanded) View.VISIBLE else View.GONE
        binding.lineView.visibility = binding.listView.visibility
        binding.expandImage.setImageResource(if (packageBean.expanded) {
            R.drawable.icon_drop_up
        } else {
            R.drawable.icon_drop_down
        })
        binding.listView.setBackgroundResource(if (packageBean.isSelected) {
            R.drawable.bg_product_package_frame_selected
        } else {
            R.drawable.bg_product_package_frame_unselected
        })
        if (packageBean.isSelected) {
            binding.countLayout.visibility = View.VISIBLE
            binding.selectImage.setImageResource(R.drawable.icon_product_checked)
            binding.packageLayout.setBackgroundResource(if (packageBean.expanded) {
                R.drawable.bg_product_package_selected_expanded
            } else {
                R.drawable.bg_product_part_pick_up_selected
            })
        } else {
            binding.countLayout.visibility = View.INVISIBLE
            binding.selectImage.setImageResource(R.drawable.icon_product_unchecked)
            binding.packageLayout.setBackgroundResource(if (packageBean.expanded) {
                R.drawable.bg_product_package_unselected_expanded
            } else {
                R.drawable.bg_product_part_pick_up
            })
        }
        binding.countText.text = "${packageBean.orderCount}"
    }

    override fun getItemCount(): Int {
        return packageList.size
    }

    override fun onClick(v: View) {
        val packageBean = v.tag as? ProductPackageBean ?: return
        // The position is found by equality in the list rather than taken from a holder, because
        // one listener serves all rows.
        val packageIndex = packageList.indexOf(packageBean)
        when (v.id) {
            R.id.detail_layout -> {
                packageBean.expanded = !packageBean.expanded
                notifyItemChanged(packageIndex, packageBean)
            }
            R.id.reduce_button -> {
                // The buttons keep the count within 1..100: at 1 reduce does nothing, at 100 add
                // does nothing, and neither case posts a refresh.
                if (packageBean.orderCount > 1) {
                    packageBean.orderCount -= 1
                    notifyItemChanged(packageIndex, packageBean)
                }
            }
            R.id.add_button -> {
                if (packageBean.orderCount < 100) {
                    packageBean.orderCount += 1
                    notifyItemChanged(packageIndex, packageBean)
                }
            }
            R.id.select_layout -> {
                // At most one package stays selected: picking B while A is selected first clears A
                // and refreshes A's row, then selects B; tapping an already selected package just
                // clears it, leaving none selected.
                if (!packageBean.isSelected && packageList.size > 1) {
                    packageList.firstOrNull { it.isSelected }?.let {
                        it.isSelected = false
                        notifyItemChanged(packageList.indexOf(it), it)
                    }
                }
                packageBean.isSelected = !packageBean.isSelected
                notifyItemChanged(packageIndex, packageBean)
            }
            R.id.count_text -> {
                InputDialog.show(
                    activity,
                    0,
                    packageBean.orderCount.toString(),
                ) { dialog, inputText ->
                    val inputCount = inputText.toInt()
                    // Out-of-range input shows a toast and leaves the dialog open for correction;
                    // only a value from 1 to 100 is stored and closes it.
                    if (inputCount in 1..100) {
                        packageBean.orderCount = inputCount
                        notifyItemChanged(packageIndex, packageBean)
                        dialog.dismiss()
                    } else {
                        ToastUtils.showToast(activity, R.string.product_package_insufficient)
                    }
                }
            }
        }
    }

    class PackageItemViewHolder(val binding: ItemProductPackageBinding)
        : RecyclerView.ViewHolder(binding.root)
}
