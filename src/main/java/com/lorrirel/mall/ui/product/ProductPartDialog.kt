/*
 * Shows a product's parts as a vertical list in a dialog of fixed height. show() copies the given
 * list into the arguments under "constant_list_data". partList reads it back on first access,
 * which happens in onInitView, where it is handed to ProductBasePartAdapter. The close button and
 * the close layout both dismiss the dialog.
 */
package com.lorrirel.mall.ui.product

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductPartBean
import com.lorrirel.mall.databinding.WindowRecycleListBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.ui.product.adapter.ProductBasePartAdapter

class ProductPartDialog : WindowDialogBase<WindowRecycleListBinding>(),
    View.OnClickListener
{

    private val partList by lazy {
        // The !! throws if the arguments lack the key, so the dialog must be opened through
        // show(). Because the value is lazy, it is read once for each dialog instance.
        requireArguments().getParcelableArrayList<ProductPartBean>("constant_list_data")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onInitView(viewBinding: WindowRecycleListBinding) {
        super.onInitView(viewBinding)
        viewBinding.titleText.setText(R.string.product_base_part)
        viewBinding.closeLayout.setOnClickListener(this)
        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.lineView.visibility = View.VISIBLE
        viewBinding.buttonLayout.visibility = View.VISIBLE
        val adapter = ProductBasePartAdapter(requireActivity(),partList,true)
        viewBinding.listView.layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
        }
        viewBinding.listView.adapter = adapter
    }

    // Replaces the base window height with the product_parameter_dialog_height dimension, which
    // getDimensionPixelOffset turns into whole pixels by dropping any fraction.
    override val windowHeight: Int get() {
        return resources
            .getDimensionPixelOffset(R.dimen.product_parameter_dialog_height)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.close_button,R.id.close_layout->{
                dismiss()
            }
        }
    }

    companion object{
        @JvmStatic
        fun show(activity: AppCompatActivity,list:List<ProductPartBean>){
            //数据
            val bundle = Bundle().apply {
                // putParcelableArrayList needs an ArrayList. Copying also means that later changes
                // to the caller's list do not reach the bundle.
                putParcelableArrayList("constant_list_data"
                    , ArrayList(list))
            }
            ProductPartDialog().apply {
                arguments = bundle
            }.show(activity)
        }
    }
}
