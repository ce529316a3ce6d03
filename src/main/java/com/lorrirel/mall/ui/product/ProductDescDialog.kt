/*
 * Shows a product's description text in a dialog. show() packs the text into the arguments bundle
 * under "constant_data", and onInitView reads it back into descText once the binding exists. The
 * close button and the close layout both lead through onClick to dismiss().
 */
package com.lorrirel.mall.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.WindowProductDescBinding
import com.lorrirel.mall.ui.base.WindowDialogBase

/**
 * 商品描述弹框。
 */
class ProductDescDialog : WindowDialogBase<WindowProductDescBinding>(),
    View.OnClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): WindowProductDescBinding {
        // Inflates with the host activity's inflater instead of the one passed in;
        // requireActivity() throws if the dialog is not attached yet.
        return WindowProductDescBinding.inflate(requireActivity().layoutInflater)
    }

    override fun onInitView(viewBinding: WindowProductDescBinding) {
        super.onInitView(viewBinding)
        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.closeLayout.setOnClickListener(this)
        // The key must match the one written in show(); a dialog created without arguments makes
        // requireArguments() throw.
        viewBinding.descText.text = requireArguments().getString("constant_data")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_button,R.id.close_layout->{
                dismiss()
            }
        }
    }

    companion object{
        /**
         * @param activity 必填
         * @param text 必填
         * */
        @JvmStatic
        fun show(activity: AppCompatActivity,text:String){
            //数据
            val bundle = Bundle().apply {
                putString("constant_data",text)
            }
            ProductDescDialog().apply {
                arguments = bundle
            }.show(activity)
        }
    }

}
