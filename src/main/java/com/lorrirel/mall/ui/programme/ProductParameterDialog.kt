/*
 * Shows a ProductSkuBean as a vertical list inside a dialog window. The static show method stores
 * the bean in the fragment arguments under "constant_data" and then shows the dialog. productSku
 * reads the bean back lazily, on first use in onInitView. onInitView sets the title and
 * background, binds the adapter, and wires both close controls to dismiss.
 */
package com.lorrirel.mall.ui.programme

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductSkuBean
import com.lorrirel.mall.databinding.WindowRecycleListBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.ui.product.adapter.ProductPropertyReferenceAdapter

class ProductParameterDialog : WindowDialogBase<WindowRecycleListBinding>(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun show(activity: AppCompatActivity, bean: ProductSkuBean) {
            val bundle = Bundle();
            // Passing the bean through arguments rather than a field lets it survive the fragment
            // being recreated.
            bundle.putParcelable("constant_data", bean)
            val dialog = ProductParameterDialog()
            dialog.arguments = bundle
            dialog.show(activity)
        }
    }

    private val productSku: ProductSkuBean by lazy {
        // The !! throws if the dialog was shown without going through show, because the key is
        // then missing.
        requireArguments().getParcelable<ProductSkuBean>("constant_data")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Read from a dimension resource each time the property is accessed.
     */
    override val windowHeight: Int get() {
        return resources.getDimensionPixelOffset(R.dimen.product_parameter_dialog_height)
    }

    override fun onInitView(viewBinding: WindowRecycleListBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleText.setText(R.string.product_parameter)
        viewBinding.closeLayout.setOnClickListener(this)
        viewBinding.closeButton.setOnClickListener(this)
        val mAdapter = ProductPropertyReferenceAdapter(requireActivity(), productSku)
        val mLayoutManager = LinearLayoutManager(getActivity())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.listView.setBackgroundResource(R.drawable.bg_product_param)
        viewBinding.listView.layoutManager = mLayoutManager
        viewBinding.listView.adapter = mAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_button, R.id.close_layout -> {
                dismiss()
            }
        }
    }
}
