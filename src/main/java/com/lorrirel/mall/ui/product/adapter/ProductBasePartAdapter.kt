/*
 * Shows the parts of a set in a RecyclerView. Each row has a name, a quantity prefixed with x, an
 * image loaded through GlideUtils and a divider line, and tapping a row's image area opens a
 * picture viewer. onCreateViewHolder attaches the click listener once per view, and
 * onBindViewHolder stores the bound ProductPartBean in the image layout's tag. onClick reads that
 * tag back, so a row must be bound before its tap does anything.
 */
package com.lorrirel.mall.ui.product.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductPartBean
import com.lorrirel.mall.databinding.ItemProductBasePartBinding
import com.lorrirel.mall.ui.util.PictureUtils
import com.lorrirel.mall.util.GlideUtils

/**套装明细*/
class ProductBasePartAdapter(
    private val activity: Activity,
    private val partList: List<ProductPartBean>,
    private val showLineInLastRow: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private class ItemProductBasePartViewHolder(val binding: ItemProductBasePartBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductBasePartBinding.inflate(activity.layoutInflater, parent, false)
        binding.imageLayout.setOnClickListener(this)
        return ItemProductBasePartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBinding = (holder as ItemProductBasePartViewHolder).binding
        val item = partList[position]

        itemBinding.nameText.text = item.name
        itemBinding.numberText.text = "x${item.number}"
        // The divider is managed here only when showLineInLastRow is false: with three parts,
        // positions 0 and 1 show it and position 2 hides it; otherwise the layout's own visibility
        // is left untouched.
        if (!showLineInLastRow) {
            itemBinding.lineView.visibility = if (position < itemCount - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        GlideUtils.loadImage(
            activity,
            item.pic,
            itemBinding.image,
            R.drawable.img_product_default
        )

        itemBinding.imageLayout.tag = item
    }

    override fun getItemCount() = partList.size

    override fun onClick(v: View) {
        val item = v.tag as? ProductPartBean ?: return
        // A part without a picture ignores the tap; otherwise the viewer gets a one-image list
        // opened at index 0.
        if (item.pic.isNullOrEmpty()) {
            return
        }
        PictureUtils.showViewer(activity, listOf(item.pic!!), 0)
    }

}
