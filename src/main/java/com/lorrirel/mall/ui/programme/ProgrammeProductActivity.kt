/*
 * Android screen where the user picks a SKU, a quantity and optional parts for one product, then
 * adds that product to a combination plan or edits its entry there. startActivity packs the
 * product id, an optional SKU id, the item being edited and the plan's existing items into the
 * intent. onCreate restores or builds programmeItemBean before the base setup runs. When the view
 * model's product detail arrives, updateProductDetailView chooses a SKU and fills every section.
 * Taps and SKU choices then change programmeItemBean and productSkuSelectedBean, which are the two
 * pieces of state the methods share. submitProduct checks the choices and returns the item with
 * RESULT_OK.
 */
package com.lorrirel.mall.ui.programme

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.jakewharton.rxbinding4.view.clicks
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.ProductBean
import com.lorrirel.mall.bean.ProductOptionalBean
import com.lorrirel.mall.bean.ProductSkuBean
import com.lorrirel.mall.bean.ProgrammeItemBean
import com.lorrirel.mall.databinding.ActivityProgrammeProductBinding
import com.lorrirel.mall.ui.base.MvvmActivityBase
import com.lorrirel.mall.ui.dialog.InputDialog
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory
import com.lorrirel.mall.ui.product.ProductPartDialog
import com.lorrirel.mall.ui.product.adapter.ProductBasePartAdapter
import com.lorrirel.mall.ui.product.adapter.ProductModelPickupAdapter
import com.lorrirel.mall.ui.product.adapter.ProductOptionalAdapter
import com.lorrirel.mall.ui.product.model.ProductDetailViewModel
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.ToastUtils
import java.util.concurrent.TimeUnit

/**
 * 组合方案商品添加、编辑界面
 * */
class ProgrammeProductActivity : MvvmActivityBase<ActivityProgrammeProductBinding, ProductDetailViewModel>(),
    View.OnClickListener, ProductModelPickupAdapter.OnProductModelSelectedListener {

    companion object {
        /**
         * Span count of the SKU model grid; getSpanSize gives each name 1, 2 or 3 of these spans.
         */
        private const val MODEL_LIST_COUNT = 3

        /**
         * Starts the screen for a result. The SKU id is only put when positive, and the item and
         * list only when present, so the lazy readers below see 0 or null when these are absent.
         */
        fun startActivity(
            activity: Activity,
            productId: Long,
            productSkuId: Long?,
            programmeItem: ProgrammeItemBean?,
            programmeItemList: List<ProgrammeItemBean?>?,
            requestCode: Int
        ) {
            val intent = Intent(activity, ProgrammeProductActivity::class.java)
            intent.putExtra("constant_id", productId)
            if (productSkuId != null && productSkuId > 0) {
                intent.putExtra("constant_sku_id", productSkuId)
            }
            if (programmeItem != null) {
                intent.putExtra("constant_data", programmeItem)
            }
            if (!programmeItemList.isNullOrEmpty()) {
                intent.putParcelableArrayListExtra("constant_list_data", ArrayList(programmeItemList))
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Falls back to 0 when the extra is missing; the value is handed to the view model factory.
     */
    private val productId: Long by lazy {
        intent.getLongExtra("constant_id", 0)
    }
    /**
     * The SKU chosen now. It is null until product detail arrives, and stays null when the product
     * has no SKUs; add and parameter actions check it.
     */
    private var productSkuSelectedBean: ProductSkuBean? = null

    //组合方案商品
    private lateinit var programmeItemBean: ProgrammeItemBean

    private val productSkuId: Long? by lazy {
        // A value of 0 means the extra was not put, because startActivity skips non-positive ids,
        // so it is turned into null.
        val val1 = intent.getLongExtra("constant_sku_id", 0)
        if (val1 > 0) val1 else null
    }

    //已存在的套组约，需要加到组合方案
    private val oldProgrammeItemList: List<ProgrammeItemBean>? by lazy {
        // Null when the caller passed no items or an empty list.
        intent.getParcelableArrayListExtra<ProgrammeItemBean>("constant_list_data")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        productId
        //初始化商品数据（productProgramme为空时表示新增，不为空时修改数据，两种都存在时，以productProgramme为准 ）
        if (savedInstanceState != null) {
            productSkuSelectedBean = savedInstanceState.getParcelable("state_data1")
            programmeItemBean = savedInstanceState.getParcelable("state_data")!!
        } else {
            // Priority is the explicitly passed item, then the existing item whose id is 0, then a
            // fresh item with id -1 and count 1. An id of -1 makes the button read "add to", and
            // submitProduct turns it into 0.
            programmeItemBean = intent.getParcelableExtra("constant_data") ?: oldProgrammeItemList?.firstOrNull { it.id == 0L }
                        ?: // 以空为主键的那条方案数据
                        ProgrammeItemBean().apply {
                            id = -1
                            count = 1
                        }
        }
        // programmeItemBean is assigned first, so anything reached from super.onCreate finds the
        // lateinit field already set.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        productSkuSelectedBean?.let {
            outState.putParcelable("state_data1", it)
        }
        // Written every time, which is what the !! in onCreate depends on.
        outState.putParcelable("state_data", programmeItemBean)
    }

    override fun onCreateViewModel(): ProductDetailViewModel {
        // The factory receives the application and productId, so the view model is tied to this
        // product.
        return ViewModelProvider(this, NewPowerViewModelFactory.ViewModelFactory(application, productId))
            .get(ProductDetailViewModel::class.java)
    }

    override fun onInitView(viewBinding: ActivityProgrammeProductBinding) {
        super.onInitView(viewBinding)
    }

    override fun onInitListener(viewBinding: ActivityProgrammeProductBinding, viewModel: ProductDetailViewModel) {
        super.onInitListener(viewBinding, viewModel)
        viewBinding.reduceButton.setOnClickListener(this)
        viewBinding.addButton.setOnClickListener(this)
        // The submit listener is also removed and restored by updateProgrammeItemFromSku,
        // depending on the stock of the chosen SKU.
        viewBinding.submitButton.setOnClickListener(this)
        viewBinding.countLayout.setOnClickListener(this)
        viewBinding.basePartExpandLayout.setOnClickListener(this)
        // throttleFirst ignores repeat taps within 2 seconds, and AutoDispose ends the
        // subscription with the activity lifecycle.
        viewBinding.paramLayout.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ showParameterDialog() })
        viewBinding.partLayout.clicks().throttleFirst(2, TimeUnit.SECONDS)
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ showPartDialog() })
    }

    override fun onInitViewModel(viewBinding: ActivityProgrammeProductBinding, viewModel: ProductDetailViewModel) {
        super.onInitViewModel(viewBinding, viewModel)
        //商品详情数据监听
        viewModel.responseData.observe(this) { responseResult ->
            if (responseResult!!.isSuccess) {
                updateProductDetailView(responseResult.data)
            } else {
                ToastUtils.showToast(this, responseResult.msg)
            }
        }
    }

    //显示商品数据（需对productPackage、productOptional内的商品进行选择判断）
    private fun updateProductDetailView(product: ProductBean) {
        GlideUtils.loadImage(this, product.pic, viewBinding.image, R.drawable.img_product_default)
        viewBinding.nameText.text = product.name
        // A product with totalStocks 0 shows the no-goods layout instead of the quantity controls.
        viewBinding.noGoodsLayout.root.visibility = if (product.totalStocks == 0) View.VISIBLE else View.GONE
        viewBinding.quantityLayout.visibility = if (product.totalStocks == 0) View.GONE else View.VISIBLE

        //首先处理套组
        val packageList = product.packageList
        val optionalList = product.optionalList
        // The parts section is hidden only when both lists are empty. Otherwise one adapter gets
        // both lists, and either list may be null.
        if (packageList.isNullOrEmpty() && optionalList.isNullOrEmpty()) {
            viewBinding.partsLayout.visibility = View.GONE
        } else {
            val listView = viewBinding.listView
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.VERTICAL
            listView.layoutManager = layoutManager
            val adapter = ProductOptionalAdapter(this, packageList, optionalList, false)
            listView.adapter = adapter
            viewBinding.partsLayout.visibility = View.VISIBLE
            updateProductOptionalView(optionalList.orEmpty())
        }
        //处理基本配件
        val basicPartList = product.basicPartList
        // Base parts get their own list, which the expand row in onClick shows or hides.
        if (basicPartList.isNullOrEmpty()) {
            viewBinding.basePartLayout.visibility = View.GONE
        } else {
            viewBinding.basePartLayout.visibility = View.VISIBLE
            val basePartListView = viewBinding.basePartListView
            val layoutManager = LinearLayoutManager(this)
            layoutManager.orientation = RecyclerView.VERTICAL
            basePartListView.layoutManager = layoutManager
            val adapter = ProductBasePartAdapter(this, basicPartList)
            basePartListView.adapter = adapter
        }

        //处理产品SKU
        val productSkuList = product.skuList
        if (!productSkuList.isNullOrEmpty()) {
            //1、先获得默认选择的SKU的ID
            var selectedId = productSkuSelectedBean?.id ?: 0L
            if (selectedId == 0L) {
                if (programmeItemBean.skuId > 0) {
                    selectedId = programmeItemBean.skuId
                } else {
                    // 2、找到SKU表中为id与productSkuId对应的skuBean
                    if (productSkuId != null && productSkuId!! > 0) {
                        //从商品sku中找，有没有和productSkuId对应的skuBean
                        val skuBean = productSkuList.firstOrNull { it ->
                            it.id == productSkuId
                        }
                        if (skuBean != null) {
                            selectedId = skuBean.id
                        }
                    }
                    // 3、寻找SKU表中未选择过的SKU
                    if (selectedId == 0L) {
                        if (!oldProgrammeItemList.isNullOrEmpty()) {
                            val skuBean = productSkuList.firstOrNull { sku ->
                                oldProgrammeItemList!!.firstOrNull {
                                    it.skuId == sku.id
                                } == null
                            }
                            if (skuBean != null) {
                                selectedId = skuBean.id
                            }
                        }
                        // 4、未找到，默认取SKU列表中第一个数据
                        if (selectedId == 0L) {
                            selectedId = productSkuList[0].id
                        }
                    }
                }
            }
            //找skuBean， 通过id获取productSku
            val productSkuBean = productSkuList.firstOrNull { it ->
                it.id == selectedId
            } ?: productSkuList[0]
            // If selectedId matches no SKU, for example a saved skuId no longer offered, the first
            // SKU is used. It is stored before the views update so the model grid adapter receives
            // it as the current selection.
            productSkuSelectedBean = productSkuBean
            //根据选中的skuBean更新programmeItemBean的数据，尤其是尾部layout
            updateProgrammeItemFromSku(product, productSkuBean)
            // Runs after the item has taken the SKU's id, name, model and price.
            updateProductSkuDetailView(product, productSkuBean, programmeItemBean)
            viewBinding.modelLayout.visibility = if (product.productType == 1) View.VISIBLE else View.GONE
        } else {
            // Without SKUs the model and price are blanked, quantity is hidden and the selection
            // is cleared, so add and parameter taps show the "choose SKU" toast.
            viewBinding.modelText.text = getString(R.string.product_model_format, "")
            viewBinding.quantityLayout.visibility = View.GONE
            viewBinding.priceText.text = getString(R.string.purchase_price_format, "--")
            viewBinding.priceText.visibility = View.GONE
            productSkuSelectedBean = null
            viewBinding.modelLayout.visibility = View.GONE
        }
        // INVISIBLE rather than GONE keeps the model text's space in the layout for products whose
        // type is not 1.
        viewBinding.modelText.visibility = if (product.productType == 1) View.VISIBLE else View.INVISIBLE
        viewBinding.paramLayout.visibility = if (product.productType == 1) View.VISIBLE else View.GONE
        viewBinding.partLayout.visibility = if (product.productType == 1 && !product.basicPartList.isNullOrEmpty()
            ) View.VISIBLE else View.GONE
    }

    //显示商品SKU
    private fun updateProductSkuDetailView(product: ProductBean, productSku: ProductSkuBean,
                                           programmeItemBean: ProgrammeItemBean) {
        //1、设置产品选件状态、数量
        val optionalList = product.optionalList
        if (!optionalList.isNullOrEmpty()) {
            val minorList = programmeItemBean.minorList
            // An item with no saved parts gets default selections. A part is selected when its
            // status is 1, it has stock and checked is 2, and its order count is 1.
            // copyMinorListFromProduct then writes these selections into the item.
            if (minorList.isNullOrEmpty()) {
                //首先对商品进行初始化（设置默认选择状态）
                for (item in optionalList) {
                    val partList = item.partList
                    if (!partList.isNullOrEmpty()) {
                        for (part in partList) {
                            part.isSelected = part.status == 1 && part.actualStocks > 0 && part.checked == 2
                            part.orderCount = 1
                        }
                    }
                }
                copyMinorListFromProduct(programmeItemBean, product)
            } else {
                //对可选商品默认选择已选数据
                for (item in optionalList) {
                    val partList = item.partList
                    if (!partList.isNullOrEmpty()) {
                        for (part in partList) {
                            part.isSelected = false
                            // When editing, a part is selected only if a saved minor item has the
                            // same skuId, and it takes that item's count.
                            val minor = minorList.firstOrNull { it ->
                                it.skuId == part.skuId
                            }
                            if (minor != null) {
                                part.isSelected = true
                                part.orderCount = minor.count
                            }
                        }
                    }
                }
            }
            // The optional adapter already holds these part objects, so a refresh is enough to
            // show the new flags.
            viewBinding.listView.adapter?.notifyDataSetChanged()
        }
        //2、版本信息
        viewBinding.modelText.text = getString(R.string.product_model_format, productSku.model)
        //3、价格
        viewBinding.priceText.text = getString(
            R.string.purchase_price_format,
            if (productSku.price != null) {
                // A null price shows "--", and the price text is then hidden.
                DecimalUtils.getDecimalDollarText(productSku.price!!)
            } else {
                "--"
            },
        )
        viewBinding.priceText.visibility = if (productSku.price == null) View.GONE else View.VISIBLE
        //4、型号列表显示
        updateProductSkuView(product.skuList!!)

        // An id of 0 or more means an existing entry (0 comes from the caller's list), so the
        // button says "save"; -1 means a new item.
        if (programmeItemBean.id >= 0) {
            viewBinding.submitButton.setText(R.string.save)
        } else {
            viewBinding.submitButton.setText(R.string.programme_add_to)
        }
        // 5、数量
        viewBinding.countText.text = programmeItemBean.count.toString()
    }

    // 只在选定SKU时调用
    private fun updateProgrammeItemFromSku(product: ProductBean, productSku: ProductSkuBean) {
        // Copies the chosen SKU into the item; submitProduct later fills the remaining fields.
        programmeItemBean.also {
            it.skuId = productSku.id
            it.skuName = productSku.name
            it.model = productSku.model
            it.skuPrice = productSku.price

            it.productId = product.id
        }
        viewBinding.buttonLayout.visibility = View.VISIBLE
        // A SKU without stock loses the submit listener and shows the no-stock button instead.
        // Choosing a SKU with stock restores both.
        if (productSku.actualStocks == 0) {
            viewBinding.submitButton.setOnClickListener(null)
            viewBinding.submitButton.visibility = View.GONE
            viewBinding.noStockButton.visibility = View.VISIBLE
        } else {
            viewBinding.submitButton.setOnClickListener(this)
            viewBinding.submitButton.visibility = View.VISIBLE
            viewBinding.noStockButton.visibility = View.GONE
        }
    }

    //设备型号显示处理
    private fun updateProductSkuView(productSkuList: List<ProductSkuBean>) {
        // The paint uses the list's text size, so measureText gives each SKU name's width in
        // pixels.
        val paint = Paint().apply { textSize = resources.getDimensionPixelOffset(R.dimen.text_size_15).toFloat() }
        //单元格1宽度
        val width1 = resources.getDimensionPixelOffset(R.dimen.product_model_text_width1)
        //单元格2宽度
        val width2 = resources.getDimensionPixelOffset(R.dimen.product_model_text_width2)
        //计算每个型号名称的显示宽度，type记录当前行的排布状态
        var type = 1
        for (productSkuBean in productSkuList) {
            // viewWidth is stored on each bean because getSpanSize reads it per position.
            productSkuBean.viewWidth = paint.measureText(productSkuBean.name).toInt()
            type = when {
                productSkuBean.viewWidth <= width1 -> {
                    //当前元素占1格
                    if (type == 2) 0 else type + 1
                }

                productSkuBean.viewWidth > width2 -> {
                    //当前元素占3格
                    2
                }

                else -> {
                    //当前元素占2格
                    when (type) {
                        0 -> 2
                        1 -> 0
                        else -> 1
                    }
                }
            }
        }
        //使用GridLayoutManager
        val layoutManager = GridLayoutManager(this, MODEL_LIST_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Example: if width1 were 100px and width2 200px, a 150px name would take 2 of the 3
            // spans and a 250px name a whole row.
            override fun getSpanSize(position: Int): Int {
                //当前商品又三种显示形式（占3、占2、占1），分别对应三种长度，见数据model中的width：
                //占3格(viewWidth>width2)
                //占2格(viewWidth>width1&&viewWidth<=width2)
                //占1格(viewWidth<=width1)).
                return if (productSkuList[position].viewWidth <= width1) {
                    1
                } else if (productSkuList[position].viewWidth <= width2) {
                    2
                } else {
                    3
                }
            }
        }
        viewBinding.modelListView.layoutManager = layoutManager
        // The adapter gets the current selection to highlight, and this activity as listener, so a
        // tap reaches onProductModelSelected.
        viewBinding.modelListView.adapter = ProductModelPickupAdapter(this, productSkuList, productSkuSelectedBean, this)
    }

    //点击业务
    override fun onClick(v: View) {
        // The expand row is handled before the when block. The divider follows the list's
        // visibility and the arrow icon shows the new state.
        if (v.id == R.id.base_part_expand_layout) {
            viewBinding.basePartListView.visibility =
                if (viewBinding.basePartListView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            viewBinding.basePartLineView.visibility = viewBinding.basePartListView.visibility
            viewBinding.expandImage.setImageResource(
                if (viewBinding.basePartListView.visibility == View.VISIBLE) R.drawable.icon_drop_up else R.drawable.icon_drop_down
            )
            return
        }
        when (v.id) {
            R.id.add_button -> {
                // Quantity can only grow once a SKU is chosen.
                if (productSkuSelectedBean == null) {
                    ToastUtils.showToast(this, R.string.product_sku_request)
                    return
                }
                ++programmeItemBean.count
                viewBinding.countText.text = programmeItemBean.count.toString()
            }

            R.id.reduce_button -> {
                // The count never drops below 1 through this button.
                if (programmeItemBean.count > 1) {
                    --programmeItemBean.count
                    viewBinding.countText.text = programmeItemBean.count.toString()
                }
            }

            R.id.submit_button -> submitProduct()
            // Tapping the count lets the user type a number directly.
            R.id.count_layout -> showInputDialog()
        }
    }

    //显示商品具体参数
    private fun showParameterDialog() {
        // Parameters belong to a SKU, so the dialog needs a selection.
        if (productSkuSelectedBean == null) {
            ToastUtils.showToast(this, R.string.product_sku_request)
            return
        }

        ProductParameterDialog.show(this, productSkuSelectedBean!!)
    }

    //显示选件、周边设备
    private fun showPartDialog() {
        val product = viewModel.entityData
        // Does nothing when detail has not loaded or there are no base parts.
        if ((product == null) || product.basicPartList.isNullOrEmpty()) {
            return
        }
        ProductPartDialog.show(this, product.basicPartList!!)
    }

    private fun showInputDialog() {
        // The dialog opens with the current count. On confirm the count is replaced by the typed
        // value and the text is updated.
        InputDialog.show(this, 0, programmeItemBean.count.toString()) { dialog, value ->
            val number = value.toInt()
            programmeItemBean.count = number
            viewBinding.countText.text = programmeItemBean.count.toString()
            dialog.dismiss()
        }
    }

    //提交商品
    private fun submitProduct() {
        // Silent returns cover detail not loaded and no SKU chosen; a product with no stock gets a
        // toast.
        val product = viewModel.entityData ?: return
        if (productSkuSelectedBean == null) return
        if (product.totalStocks == 0) {
            ToastUtils.showToast(this, R.string.product_insufficient_inventory)
            return
        }
        val skuBean = productSkuSelectedBean ?: return
        //先判断当前型号是否已存在
        //在修改某个子项目时，不可以与其它型号相同
        if (programmeItemBean.id > 0) {
            val it = oldProgrammeItemList?.filter {
                it.skuId == programmeItemBean.skuId
            }?.find {
                it.id != programmeItemBean.id
            }
            if (it != null) {
                ToastUtils.showToast(this, getString(R.string.programme_has_sku, programmeItemBean.skuName))
                return
            }
        } else {
            // A new or id-0 item conflicts with any entry with id > 0 that uses the same SKU;
            // entries with id 0 or less are the one being edited.
            val it = oldProgrammeItemList?.filter {
                (it.skuId == programmeItemBean.skuId)
            }?.find {
                it.id > 0
            }
            if (it != null) {//id不大于0的是当前被编辑的项目，不需要判断
                ToastUtils.showToast(this, getString(R.string.programme_has_sku, programmeItemBean.skuName))
                return
            }
        }

        //可选套组必选判断
        val optionalList = product.optionalList
        // Each group with required == 2 needs at least one selected part. Groups without parts are
        // skipped.
        if (!optionalList.isNullOrEmpty()) {
            for (optionalBean in optionalList.filter {
                it.required == 2
            }) {
                val partList = optionalBean.partList
                if (!partList.isNullOrEmpty()) {
                    if (partList.none { it -> it.isSelected }) {
                        ToastUtils.showToast(this, getString(R.string.product_optional_is_required, optionalBean.name))
                        return
                    }
                }
            }
        }
        //可选配件及套餐商品数据处理
        copyMinorListFromProduct(programmeItemBean, product)

        // copyMinorListFromProduct has just rebuilt minorList from the current selection flags,
        // and the item's remaining fields are then refreshed from the product and SKU.
        programmeItemBean.also {
            it.productId = programmeItemBean.productId
            it.productName = product.name
            it.skuId = skuBean.id
            it.skuName = skuBean.name
            it.pic = skuBean.pic
            it.model = skuBean.model
            it.skuPrice = skuBean.price
            it.actualStocks = skuBean.actualStocks
            it.productType = product.productType
            it.basicPartList = product.basicPartList
            it.status = 1
            // -1 becomes 0, so the caller sees a new entry, which is the same id onCreate looks
            // for in the existing list.
            if (programmeItemBean.id < 0) {
                it.id = 0
            }
        }

        //返回数据
        val intent = Intent()
        // The result uses the same "constant_data" key that startActivity uses for the input item.
        intent.putExtra("constant_data", programmeItemBean)
        setResult(RESULT_OK, intent)
        finish()
    }

    //将商品选块加入到选中商品（programmeItemBean.minorList）
    private fun copyMinorListFromProduct(programmeItemBean: ProgrammeItemBean, product: ProductBean) {
        //重置为null
        val packageList = product.packageList
        val optionalList = product.optionalList
        // When the product has neither packages nor optional groups, minorList becomes null.
        if (packageList.isNullOrEmpty() && optionalList.isNullOrEmpty()) {
            programmeItemBean.minorList = null
            return
        }
        val minorList = ArrayList<ProgrammeItemBean>()
        val productPackages = product.packageList
        if (!productPackages.isNullOrEmpty()) {
            for (productPackageBean in productPackages) {
                val partList = productPackageBean.partList
                // A selected package adds all of its parts, each with the package's order count.
                if (!partList.isNullOrEmpty() && productPackageBean.isSelected) {
                    minorList.addAll(partList.map {
                        ProgrammeItemBean(it, productPackageBean.orderCount)
                    })
                }
            }
        }
        if (!optionalList.isNullOrEmpty()) {
            for (productOptionalBean in optionalList) {
                val partList = productOptionalBean.partList
                if (partList.isNullOrEmpty()) {
                    continue
                }
                // Only the selected parts of each optional group are added.
                val productParts = partList.filter { it -> it.isSelected }
                if (productParts.isNotEmpty()) {
                    val list = productParts.map { ProgrammeItemBean(it) }
                    if (minorList.isEmpty()) {
                        minorList.addAll(list)
                    } else {
                        //如果存在相同skuId的数据，数量累加
                        for (bean in list) {
                            // A part whose skuId is already listed adds its count to that entry
                            // instead of adding a new row. Example: a package gives sku 7 with
                            // count 2, and an optional part of sku 7 with count 1 makes one entry
                            // with count 3.
                            val item = minorList.firstOrNull { it ->
                                it.skuId == bean.skuId
                            }
                            if (item != null) {
                                item.count += bean.count
                            } else {
                                minorList.add(bean)
                            }
                        }
                    }
                }
            }
        }
        // An empty result is stored as null, which updateProductSkuDetailView's isNullOrEmpty
        // check treats as "no saved parts".
        if (minorList.isEmpty()) {
            programmeItemBean.minorList = null
        } else {
            programmeItemBean.minorList = minorList
        }
    }

    //可选列表显示
    private fun updateProductOptionalView(productOptionList: List<ProductOptionalBean>) {

    }

    // 型号选择回调
    override fun onProductModelSelected(productSkuBean: ProductSkuBean) {
        // Ignored until detail is loaded. Only the selection, the item's SKU fields, the submit
        // state and the model and price texts change, and the optional part selections stay as
        // they are.
        val product = viewModel.entityData ?: return
        productSkuSelectedBean = productSkuBean
        updateProgrammeItemFromSku(product, productSkuBean)
        viewBinding.modelText.text = getString(R.string.product_model_format, productSkuBean.model)
        viewBinding.priceText.text = getString(
            R.string.purchase_price_format,
            DecimalUtils.getDecimalDollarText(productSkuBean.price),
        )
    }

}
