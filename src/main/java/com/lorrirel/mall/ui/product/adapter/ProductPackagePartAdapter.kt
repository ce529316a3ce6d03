/*
 * Shows the parts of one package as rows with image, name, quantity, price and an availability
 * label, and opens a picture viewer when a part's image is tapped. The bound part is stored in the
 * image view's tag during bind, and onClick reads it back from there.
 */
package com.lorrirel.mall.ui.product.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductPackagePartBean
import com.lorrirel.mall.databinding.ItemProductPackagePartBinding
import com.lorrirel.mall.ui.util.PictureUtils
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils

class ProductPackagePartAdapter(
    private val activity: FragmentActivity,
    private val packagePartList: List<ProductPackagePartBean>,
) : RecyclerView.Adapter<ProductPackagePartAdapter.ProductPackagePartHolder>(),
    View.OnClickListener {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductPackagePartHolder {
        val binding = ItemProductPackagePartBinding.inflate(
            activity.layoutInflater,
            parent,
            false)
        binding.imageLayout.setOnClickListener(this)
        return ProductPackagePartHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductPackagePartHolder, position: Int) {
        val packagePartBean = packagePartList[position]
        // The divider is hidden on the first row so it only separates consecutive parts.
        holder.binding.lineView.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.binding.nameText.text = packagePartBean.name
        holder.binding.numberText.text = "x${packagePartBean.number}"
        holder.binding.priceText.text = DecimalUtils.getDecimalDollarText(
            packagePartBean.price)
        // The label shows when the part has status 0 or no stock; when both apply, the status 0
        // text wins because the text choice below checks status first.
        holder.binding.offShieldText.visibility = if (packagePartBean.status == 0 || packagePartBean.actualStocks == 0) {
            View.VISIBLE
        } else View.GONE
        holder.binding.offShieldText.setText(if (packagePartBean.status == 0) {
            R.string.agency_product_off_shield
        } else {
            R.string.product_no_stock
        })
        holder.binding.imageLayout.tag = packagePartBean
        GlideUtils.loadImage(
            activity,
            packagePartBean.pic,
            holder.binding.image,
            R.drawable.img_product_default)
    }

    override fun getItemCount(): Int {
        return packagePartList.size
    }

    override fun onClick(v: View) {
        val packagePartBean = v.tag as ProductPackagePartBean
        when (v.id) {
            R.id.image_layout -> {
                // Parts without a picture do nothing; otherwise the viewer gets a one-image list
                // starting at index 0.
                if (!packagePartBean.pic.isNullOrEmpty()) {
                    PictureUtils.showViewer(
                        activity,
                        mutableListOf(packagePartBean.pic),
                        0)
                }
            }
        }
    }

    class ProductPackagePartHolder(val binding: ItemProductPackagePartBinding)
        : RecyclerView.ViewHolder(binding.root)
}
