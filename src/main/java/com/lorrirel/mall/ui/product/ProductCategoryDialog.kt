/*
 * Shows a category picker made of a list of root categories and a second list of categories for
 * the selected root. show packs the full list, and optionally a previously chosen root, into the
 * fragment arguments. onCreate resolves that root to the matching list element by id, and
 * onInitView builds both adapters from it. A selection change in the root adapter comes back
 * through onProductCategorySelectionChanged and refreshes the second list. A pick or a reset is
 * forwarded to the hosting activity, which must implement OnProductCategoryPickupListener.
 */
package com.lorrirel.mall.ui.product

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductCategoryBean
import com.lorrirel.mall.databinding.WindowProductCategoryBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.ui.product.adapter.ProductCategoryListAdapter
import com.lorrirel.mall.ui.product.adapter.ProductCategoryRootListAdapter
import com.lorrirel.mall.util.DensityUtils
import com.lorrirel.mall.util.SystemBarCompatUtils

class ProductCategoryDialog : WindowDialogBase<WindowProductCategoryBinding>(),
    ProductCategoryRootListAdapter.OnProductCategorySelectionChangedListener,
    ProductCategoryListAdapter.OnProductCategoryPickupListener,
    View.OnClickListener {
    /**
     * Uses the height from the dimension resource unless it exceeds the screen height minus the
     * status and navigation bars; in that case the window wraps its content. Example: a 1200px
     * resource on a 1920px screen with 60px and 120px bars leaves 1740px available, so the height
     * stays 1200px.
     */
    override val windowHeight: Int
        get() {
            var windowHeight = resources.getDimensionPixelSize(R.dimen.product_category_dialog_height)
            val screenHeight: Int = DensityUtils.getScreenHeight(requireContext())
            val statusBarHeight: Int = SystemBarCompatUtils.getStatusBarHeight(getActivity() as Activity?)
            val navigationBarHeight: Int = SystemBarCompatUtils.getNavigationBarHeight(getActivity() as Context?)
            val availableHeight: Int = screenHeight - statusBarHeight - navigationBarHeight
            if (windowHeight > availableHeight) {
                windowHeight = WindowManager.LayoutParams.WRAP_CONTENT
            }
            return windowHeight
        }

    private var mRootProductCategoryBean: ProductCategoryBean? = null
    /**
     * Read lazily from the arguments. The non-null assertion relies on show always storing this
     * list, even when it is empty.
     */
    private val productCategoryList: ArrayList<ProductCategoryBean> by lazy {
        requireArguments().getParcelableArrayList<ProductCategoryBean>(
            "constant_list_data"
        )!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The passed root is a parcelled copy, so it is replaced by the list element with the same
        // id, which lets indexOf find it later. If no id matches, it becomes null and onInitView
        // falls back to the first root.
        mRootProductCategoryBean =
            requireArguments().getParcelable<ProductCategoryBean>("constant_data")
        if (mRootProductCategoryBean != null) {
            mRootProductCategoryBean = productCategoryList.firstOrNull {
                it.id == mRootProductCategoryBean!!.id
            }
        }
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): WindowProductCategoryBinding {
        return WindowProductCategoryBinding.inflate(requireActivity().getLayoutInflater())
    }

    override fun onInitView(viewBinding: WindowProductCategoryBinding) {
        super.onInitView(viewBinding)
        viewBinding.closeButton.setOnClickListener(this)
        viewBinding.resetButton.setOnClickListener(this)
        viewBinding.closeLayout.setOnClickListener(this)
        // With no categories, the close and reset buttons still respond, but neither list gets an
        // adapter.
        if (productCategoryList.isEmpty()) {
            return
        }
        var rootSelectedIndex = 0
        if (mRootProductCategoryBean != null) {
            rootSelectedIndex = productCategoryList.indexOf(mRootProductCategoryBean!!)
        }
        if (mRootProductCategoryBean == null) {
            mRootProductCategoryBean = productCategoryList[0]
            rootSelectedIndex = 0
        }
        val rootLayoutManager = LinearLayoutManager(getActivity() as Context?)
        rootLayoutManager.setOrientation(RecyclerView.VERTICAL)
        viewBinding.rootListView.setLayoutManager(rootLayoutManager)
        val rootListAdapter = ProductCategoryRootListAdapter(
            (requireActivity() as Activity),
            productCategoryList, viewBinding.typeMarkLayout,
            rootSelectedIndex, this
        )
        viewBinding.rootListView.setAdapter(rootListAdapter)
        val categoryLayoutManager = LinearLayoutManager(getActivity() as Context?)
        categoryLayoutManager.setOrientation(RecyclerView.VERTICAL)
        viewBinding.categoryListView.setLayoutManager(categoryLayoutManager)
        val categoryListAdapter = ProductCategoryListAdapter(
            (requireActivity() as Activity),
            mRootProductCategoryBean, this
        )
        viewBinding.categoryListView.setAdapter(categoryListAdapter)
    }

    /**
     * Called by the root adapter when another root is chosen; it refreshes the second list with
     * that root's categories.
     */
    override fun onProductCategorySelectionChanged(productCategoryBean: ProductCategoryBean) {
        (viewBinding.categoryListView.getAdapter() as ProductCategoryListAdapter).updateProductCategoryList(
            productCategoryBean
        )
    }

    override fun onProductCategoryPickup(
        rootCategoryBean: ProductCategoryBean?, subCategoryBean: ProductCategoryBean?,
        childCategoryBean: ProductCategoryBean?
    ) {
        // The dialog does not dismiss itself here. It passes itself as the first argument so the
        // activity can act on it.
        val activity: Activity = requireActivity()
        (activity as OnProductCategoryPickupListener).onProductCategoryPickup(
            this, rootCategoryBean, subCategoryBean,
            childCategoryBean
        )
    }

    override fun onClick(view: View) {
        val id: Int = view.getId()
        // The close button and the close layout both dismiss the dialog. The only other view given
        // this listener is the reset button, which reports a pick with all three categories null.
        if (R.id.close_button == id || R.id.close_layout == id) {
            dismiss()
            return
        }
        val activity: Activity = requireActivity()
        (activity as OnProductCategoryPickupListener).onProductCategoryPickup(this, null, null, null)
    }

    /**
     * Implemented by the activity that shows the dialog. All three categories arrive null on
     * reset.
     */
    interface OnProductCategoryPickupListener {
        fun onProductCategoryPickup(
            productCategoryWindow: ProductCategoryDialog,
            rootCategoryBean: ProductCategoryBean?,
            subCategoryBean: ProductCategoryBean?, childCategoryBean: ProductCategoryBean?
        )
    }

    companion object {
        @JvmStatic
        fun show(
            activity: AppCompatActivity,
            rootProductCategoryBean: ProductCategoryBean?,
            productCategoryList: ArrayList<ProductCategoryBean>
        ) {
            if (activity is OnProductCategoryPickupListener) {
                val dataNotEmpty = !productCategoryList.isEmpty()
            }
            // These keys must match the ones read in onCreate and in productCategoryList.
            val bundle = Bundle()
            if (rootProductCategoryBean != null) {
                bundle.putParcelable("constant_data", rootProductCategoryBean)
            }
            bundle.putParcelableArrayList(
                "constant_list_data",
                productCategoryList
            )
            val productCategoryWindow = ProductCategoryDialog()
            productCategoryWindow.setArguments(bundle)
            productCategoryWindow.show(activity)
        }
    }
}
