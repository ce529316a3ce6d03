/*
 * Shows a product picking dialog where the user chooses a SKU (model), sets a quantity, picks
 * optional parts and packages, and then either submits an order at once or adds the item to the
 * basket. show() packs the product, pickup type and preselected SKU id into the arguments, and the
 * lazy fields read them back. onCreate resolves the preselected SKU, and onInitView builds the
 * model grid, the parts lists and the quantity controls. onClick routes each button to the
 * quantity logic, orderProduct or addBasket. Quantity is kept in productDetailBean.orderCount and
 * the choice in productSkuSelectedBean, and both request builders read this shared state. Results
 * go back to the host activity, which must implement OnProductPartPickupListener.
 */
package com.lorrirel.mall.ui.product

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.OrderBean
import com.lorrirel.mall.bean.ProductBean
import com.lorrirel.mall.bean.ProductSkuBean
import com.lorrirel.mall.bean.ProductSkuCountBean
import com.lorrirel.mall.databinding.WindowProductPickUpBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.BasketRequestBody
import com.lorrirel.mall.network.request.OrderRequestBody
import com.lorrirel.mall.network.request.OrderRequestBody.OrderProductRequestParam
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.ui.dialog.InputDialog
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.ui.product.adapter.ProductBasePartAdapter
import com.lorrirel.mall.ui.product.adapter.ProductModelPickupAdapter
import com.lorrirel.mall.ui.product.adapter.ProductModelPickupAdapter.OnProductModelSelectedListener
import com.lorrirel.mall.ui.product.adapter.ProductOptionalAdapter
import com.lorrirel.mall.util.DecimalUtils
import com.lorrirel.mall.util.DensityUtils
import com.lorrirel.mall.util.GlideUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

//产品配件拣选窗口
class ProductPartPickupDialog : WindowDialogBase<WindowProductPickUpBinding>(), View.OnClickListener, OnProductModelSelectedListener {

 /**
  * The application is passed as the ViewModelStoreOwner, so this UserViewModel comes from the
  * application's store rather than the activity's.
  */
 private val userViewModel: UserViewModel by lazy {
  ViewModelProvider(requireActivity().application as MallApplication
   , ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[UserViewModel::class.java]
 }

 //基础数据
 private val productDetailBean: ProductBean by lazy {
  // Read lazily on first access, after show() has set the arguments; the !! throws if
  // "constant_data" was not supplied.
  requireArguments().getParcelable("constant_data")!!
 }

 /**
  * Falls back to TYPE_ORDER_NOW when no type was passed.
  */
 private val pickupType: Int by lazy {
  requireArguments().getInt("constant_type", ProductConstants.TYPE_ORDER_NOW)
 }

 /**
  * A value of 0 means no SKU is preselected; onCreate only searches for positive ids.
  */
 private val selectedSkuId: Long by lazy {
  requireArguments().getLong("constant_id", 0)
 }

 /**
  * The current SKU choice. It stays null until onCreate finds a match or the user taps a model,
  * and every action in onClick except close needs it.
  */
 private var productSkuSelectedBean: ProductSkuBean? = null

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  // If no SKU in the list has this id, find returns null and nothing is preselected.
  if (selectedSkuId > 0) {
   productDetailBean.skuList?.let {
    if (it.isNotEmpty()) {
     productSkuSelectedBean = it.find { productSkuBean ->
      productSkuBean.id == selectedSkuId
     }
    }
   }
  }
 }

 override fun onCreateViewBinding(layoutInflater: LayoutInflater): WindowProductPickUpBinding {
  return WindowProductPickUpBinding.inflate(requireActivity().layoutInflater)
 }

 override fun onInitView(viewBinding: WindowProductPickUpBinding) {
  //产品基础数据
  GlideUtils.loadImage(requireActivity(), productDetailBean.pic,
   viewBinding.image, R.drawable.img_product_default)

  // For TYPE_ORDER_BOTH the layout's default buttons stay as they are; for any other type only the
  // matching button and the two spacers are shown.
  if (pickupType != ProductConstants.TYPE_ORDER_BOTH) {
   viewBinding.space1.visibility = View.VISIBLE
   viewBinding.space2.visibility = View.VISIBLE
   viewBinding.bothSpace.visibility = View.GONE

   viewBinding.orderNowText.visibility = if (pickupType == ProductConstants.TYPE_ORDER_NOW)
    View.VISIBLE else View.GONE
   viewBinding.orderPlanText.visibility = if (pickupType == ProductConstants.TYPE_ORDER_PLAN)
    View.VISIBLE else View.GONE
  }

  //产品名称
  viewBinding.nameText.text = productDetailBean.name
  //产品型号、价格
  productSkuSelectedBean?.apply {
   // A null price hides the price text; the model label is still filled in.
   viewBinding.priceText.visibility = if (price == null) View.GONE else View.VISIBLE
   viewBinding.modelText.text = getString(R.string.product_model_format, model)
   viewBinding.priceText.text = DecimalUtils.getDecimalDollarText(price)
  } ?: run {
   viewBinding.modelText.text = getString(R.string.product_model_format, "")
   viewBinding.priceText.visibility = View.GONE
  }

  //获取产品套餐清单
  val skuList = productDetailBean.skuList
  val packageList = productDetailBean.packageList
  val optionalList = productDetailBean.optionalList
  val basicPartList = productDetailBean.basicPartList
  //产品配件清单、套餐、拣选套餐列表为空
  if (skuList.isNullOrEmpty() && packageList.isNullOrEmpty()
    && optionalList.isNullOrEmpty() && basicPartList.isNullOrEmpty()) {
   // With no SKUs, packages, optional parts or basic parts there is nothing to pick, so both the
   // scroll area and the quantity row are hidden.
   viewBinding.scrollView.visibility = View.GONE
   viewBinding.quantityLayout.visibility = View.GONE
  } else {
   viewBinding.scrollView.visibility = View.VISIBLE
   viewBinding.quantityLayout.visibility = View.VISIBLE

   //高度
   var viewHeight = 0
   //产品型号、购买数量
   if (skuList.isNullOrEmpty()) {
    viewBinding.modelLayout.visibility = View.GONE
   } else {
    //计算型号布局宽度
    val paint = Paint()
    paint.textSize = requireActivity().resources.getDimensionPixelOffset(
     R.dimen.text_size_15
    ).toFloat()
    val width1 = requireActivity().resources.getDimensionPixelOffset(R.dimen.product_model_text_width1)
    val width2 = requireActivity().resources.getDimensionPixelOffset(R.dimen.product_model_text_width2)
    //产品型号行数
    var modelLineIndex = 0
    //行宽度位置 0 1 2
    var position = 1
    productDetailBean.skuList!!.forEach {
     val textLength = paint.measureText(it.name)
     // The measured width is stored on each SKU bean because the span lookup below reads it back,
     // so this loop must run before the grid lays out.
     it.viewWidth = textLength.toInt()
     //文本长度小于等于1单位宽度
     if (it.viewWidth <= width1) {
      if (position == 2) {
       modelLineIndex++
       position = 0
      } else {
       position++
      }
     } else {
      //文本长度大于2单位宽度
      if (it.viewWidth > width2) {
       modelLineIndex++
       position = 2
      } else {
       if (position == 0) {
        position += 2
       } else {
        if (position == 1) {
         modelLineIndex++
         position = 0
        } else {
         modelLineIndex++
         position = 1
        }
       }
      }
     }
    }
    //网格布局管理器
    val manager: LinearLayoutManager = GridLayoutManager(requireContext(), MODEL_LIST_COUNT).apply {
     spanSizeLookup =
      object : GridLayoutManager.SpanSizeLookup() {
       // Gives 1 span to narrow names, 2 spans to medium names and all 3 spans to wide names. The
       // position indexes skuList directly, so the adapter must keep the same order as that list.
       override fun getSpanSize(position: Int): Int {
        val skuItem = productDetailBean.skuList!![position]
        return if (skuItem.viewWidth <= width1) {
         1
        } else {
         if (skuItem.viewWidth <= width2) 2 else 3
        }
       }
      }
    }
    viewBinding.modelListView.layoutManager = manager
    // The adapter receives the current selection and this dialog as its listener, so a tap reaches
    // onProductModelSelected.
    val adapter = ProductModelPickupAdapter(requireActivity(),
     productDetailBean.skuList!!, productSkuSelectedBean, this)
    viewBinding.modelListView.adapter = adapter
    viewBinding.modelLayout.visibility = View.VISIBLE
    // The estimate is the header height plus one item height for each counted line break.
    viewHeight += (resources.getDimensionPixelSize(R.dimen.product_pickup_header_height)
      + resources.getDimensionPixelSize(R.dimen.product_model_pickup_item_height) * modelLineIndex)
    Log.e(TAG, "viewHeight=$viewHeight;lineCount=$modelLineIndex")
   }

   //产品配件、套餐
   if (packageList.isNullOrEmpty() && optionalList.isNullOrEmpty()) {
    viewBinding.partsLayout.visibility = View.GONE
   } else {
    //纵向布局管理器
    val manager: LinearLayoutManager = LinearLayoutManager(requireContext())
    manager.orientation = LinearLayoutManager.VERTICAL
    viewBinding.listView.layoutManager = manager
    // Both lists are passed as they are and may be null, because only one of them needs to be
    // non-empty to reach this branch.
    val adapter = ProductOptionalAdapter(requireActivity(),
     productDetailBean.packageList, productDetailBean.optionalList)
    viewBinding.listView.adapter = adapter
    viewBinding.partsLayout.visibility = View.VISIBLE
   }

   //产品订购数量
   if (productDetailBean.orderCount == 0) {
    // A count of 0 is raised to 1 on the bean itself, because the add, reduce and request code all
    // read orderCount from there.
    productDetailBean.orderCount = 1
   }
   viewBinding.countText.text = productDetailBean.orderCount.toString()

   // The estimate is capped at five sevenths of the screen height. For example, a 1400 px screen
   // gives a cap of 1000, so an estimate of 1200 becomes 1000.
   val maxHeight = DensityUtils.getScreenHeight(activity) * 5 / 7
   Log.e(TAG, "viewHeight=$viewHeight;maxHeight=$maxHeight")
   viewHeight = if (viewHeight > maxHeight) maxHeight else viewHeight
   Log.e(TAG, "viewHeight=$viewHeight")

   viewBinding.reduceButton.setOnClickListener(this)
   viewBinding.addButton.setOnClickListener(this)
   //输入产品购买数量
   viewBinding.countLayout.setOnClickListener(this)
   //购物篮产品配件可展开
   if (basicPartList.isNullOrEmpty()) {
    viewBinding.basePartLayout.visibility = View.GONE
   } else {
    viewBinding.basePartLayout.visibility = View.VISIBLE
    //纵向布局管理器
    val manager: LinearLayoutManager = LinearLayoutManager(requireContext())
    manager.orientation = LinearLayoutManager.VERTICAL
    viewBinding.basePartListView.layoutManager = manager
    val adapter = ProductBasePartAdapter(requireActivity(), productDetailBean.basicPartList!!)
    viewBinding.basePartListView.adapter = adapter
   }
  }
  //特定产品类型隐藏型号
  if (productDetailBean.productType == 2) {
   viewBinding.modelText.visibility = View.INVISIBLE
   viewBinding.modelLayout.visibility = View.INVISIBLE
  }
  //关闭拣选窗口
  viewBinding.closeButton.setOnClickListener(this)
  //计划单、立即下单
  viewBinding.orderPlanText.setOnClickListener(this)
  viewBinding.basePartExpandLayout.setOnClickListener(this)
  viewBinding.orderNowText.setOnClickListener(this)

  //用户限制
  updateUserAuthority()
 }

 /**
  * Chooses between the order buttons and a blocking message. The checks run in order: product
  * status 0, then a missing authority or createOrderAuthority of 0, then a selected SKU with
  * actualStocks of 0. Only the first failing check sets the message. The stock check is skipped
  * when no SKU is selected, and it only blocks when stock is exactly 0.
  */
 private fun updateUserAuthority() {
  //用户限制
  var hasLimit = false
  //产品是否上架
  if (productDetailBean.status == 0) {
   hasLimit = true
   viewBinding.noAuthorityButton.text = getString(R.string.product_taken_off_the_shelf)
  } else {
   //用户权限
   userViewModel.userAuthority?.let {
    if (it.createOrderAuthority == 0) {
     hasLimit = true
     viewBinding.noAuthorityButton.text = getString(R.string.product_no_order_authority)
    }
   } ?: run {
    hasLimit = true
    viewBinding.noAuthorityButton.text = getString(R.string.product_no_order_authority)
   }
  }
  if (!hasLimit) {
   productSkuSelectedBean?.let {
    if (it.actualStocks == 0) {
     hasLimit = true
     viewBinding.noAuthorityButton.text = getString(R.string.product_out_of_stocks)
    }
   }
  }
  viewBinding.authorityLayout.visibility = if (hasLimit) View.VISIBLE else View.GONE
  viewBinding.buttonLayout.visibility = if (hasLimit) View.GONE else View.VISIBLE
 }

 /**
  * A layout manager that measures itself from the first item. Its height is that item's height
  * times the item count, capped at 3 items; for example, 5 items of 40 px give 120 px.
  */
 private class ExceptionLayoutManager(context: Context) : LinearLayoutManager(context) {

  override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State,
                         widthSpec: Int, heightSpec: Int) {
   super.onMeasure(recycler, state, widthSpec, heightSpec)
   if (state.itemCount > 0) {
    val itemView = recycler.getViewForPosition(0)
    measureChild(itemView, widthSpec, heightSpec)
    val itemHeight = itemView.measuredHeight
    setMeasuredDimension(widthSpec,
     if (state.itemCount >= 3) itemHeight * 3 else itemHeight * state.itemCount)
   }
  }

  /**
   * Auto-measure is turned off so RecyclerView uses the onMeasure above instead of its own
   * measuring.
   */
  override fun isAutoMeasureEnabled(): Boolean {
   return false
  }

 }

 /**
  * Close always works. Every other click needs a selected SKU, and without one the user is shown a
  * toast asking them to pick a model.
  */
 override fun onClick(v: View) {
  when (v.id) {
   R.id.close_button -> dismiss()
   else -> {
    productSkuSelectedBean?.let {
     if (v.id == R.id.count_layout) {
      showInputDialog(it)
     } else {
      if (v.id == R.id.add_button) {
       // Adding is blocked when stock is non-negative and not above the current count. For
       // example, stock 3 with count 3 is blocked, while count 2 may go to 3. A negative stock
       // skips this check.
       if (it.actualStocks in 0..productDetailBean.orderCount) {
        ToastUtils.showToast(activity, R.string.product_insufficient_inventory)
        return
       }
       // A positive quotaNumber caps the count; 0 or less means no cap.
       if (it.quotaNumber > 0 && productDetailBean.orderCount >= it.quotaNumber) {
        ToastUtils.showToast(activity, getString(R.string.product_purchase_limit_count, it.quotaNumber))
        return
       }
       productDetailBean.orderCount += 1
       viewBinding.countText.text = productDetailBean.orderCount.toString()
      } else {
       if (v.id == R.id.reduce_button) {
        // The count never goes below 1.
        if (productDetailBean.orderCount > 1) {
         productDetailBean.orderCount -= 1
         viewBinding.countText.text = productDetailBean.orderCount.toString()
        }
       } else {
        if (v.id == R.id.submit_button) {
         if (productDetailBean.orderCount == 0) {
          ToastUtils.showToast(activity, R.string.product_purchase_count_request)
          // return@let only leaves the let block, so the rest of onClick is skipped for this
          // click.
          return@let
         }
        } else if (v.id == R.id.order_now_text) {
         orderProduct(productDetailBean, it)
        } else if (v.id == R.id.order_plan_text) {
         addBasket(productDetailBean, it)
        } else if (v.id == R.id.base_part_expand_layout) {
         // Toggles the base parts list; the divider follows the list's visibility and the arrow
         // icon shows its state.
         viewBinding.basePartListView.visibility = if (viewBinding.basePartListView.visibility == View.VISIBLE)
          View.GONE else View.VISIBLE
         viewBinding.basePartLineView.visibility = viewBinding.basePartListView.visibility
         viewBinding.expandImage.setImageResource(if (viewBinding.basePartListView.visibility == View.VISIBLE)
          R.drawable.icon_drop_up else R.drawable.icon_drop_down)
        }
       }
      }
     }
    } ?: run {
     ToastUtils.showToast(activity, R.string.product_sku_request)
    }
   }
  }
 }

 /**
  * Opens a numeric input prefilled with the current count and applies the same stock and quota
  * rules as the add button. On a failed check the toast shows and return@show skips dismiss, so
  * the input dialog stays open.
  */
 private fun showInputDialog(productSkuBean: ProductSkuBean) {
  InputDialog.show(requireActivity(), 0
   , productDetailBean.orderCount.toString()) { dialog, inputValue ->
   val intValue = inputValue.toInt()
   // Stock only limits the input when it is non-negative. For example, stock 5 with input 6 is
   // rejected.
   if (productSkuBean.actualStocks >= 0 && intValue > productSkuBean.actualStocks) {
    ToastUtils.showToast(activity, R.string.product_insufficient_inventory)
    return@show
   }
   if (productSkuBean.quotaNumber > 0 && intValue > productSkuBean.quotaNumber) {
    ToastUtils.showToast(activity, getString(R.string.product_purchase_limit_count, productSkuBean.quotaNumber))
    return@show
   }
   // The count is stored and shown before the dialog closes.
   productDetailBean.orderCount = intValue
   viewBinding.countText.text = intValue.toString()
   dialog.dismiss()
  }
 }

 /**
  * Builds the order request from the selected SKU and the shared count. Selected optional parts
  * and package parts are added as accessories, and the request is submitted on the io scheduler.
  */
 private fun orderProduct(productBean: ProductBean, productSkuBean: ProductSkuBean) {
  val productRequestParam = OrderProductRequestParam()
  productRequestParam.skuId = productSkuBean.id
  productRequestParam.prodCount = productBean.orderCount

  //提交产品拣选的配件、套餐
  val packageList = productBean.packageList
  val optionalList = productBean.optionalList
  if (!packageList.isNullOrEmpty() || !optionalList.isNullOrEmpty()) {
   val packagePartList = mutableListOf<OrderProductRequestParam>()
   optionalList?.let {
    for (optionalBean in it) {
     val optionalPartList = mutableListOf<OrderProductRequestParam>()
     optionalBean.partList?.let { partList ->
      for (partBean in partList) {
       // An optional part counts only if its status is 1, it is selected, and it has stock above
       // 0.
       if (partBean.status == 1
        && partBean.isSelected && partBean.actualStocks > 0) {
        val partRequestParam = OrderProductRequestParam()
        partRequestParam.skuId = partBean.skuId
        partRequestParam.prodCount = partBean.orderCount
        optionalPartList.add(partRequestParam)
       }
      }
     }
     //可选配件列表必填校验
     if (optionalBean.required == 2 && optionalPartList.isEmpty()) {
      ToastUtils.showToast(requireContext(), getString(R.string.product_optional_is_required, optionalBean.name))
      return
     }
     if (optionalPartList.isNotEmpty()) {
      packagePartList.addAll(optionalPartList)
     }
    }
   }
   packageList?.let {
    for (packageBean in it) {
     if (packageBean.isSelected) {
      packageBean.partList?.let { partList ->
       if (partList.isNotEmpty() && packageBean.orderCount > 0) {
        for (partBean in partList) {
         val partRequestParam = packagePartList.firstOrNull { orderProductRequestParam ->
          orderProductRequestParam.skuId == partBean.skuId
         }
         // Package parts are merged by skuId into entries already collected, including optional
         // ones. For example, optional SKU 7 with count 1, plus a package of orderCount 2
         // containing SKU 7 with number 3, gives SKU 7 a count of 1 + 3 × 2 = 7.
         if (partRequestParam == null) {
          val newRequestParam = OrderProductRequestParam()
          newRequestParam.skuId = partBean.skuId
          newRequestParam.prodCount = partBean.number * packageBean.orderCount
          packagePartList.add(newRequestParam)
         } else {
          partRequestParam.prodCount += (partBean.number * packageBean.orderCount)
         }
        }
       }
      }
     }
    }
   }
   // accessories is only set when at least one part was collected.
   if (packagePartList.isNotEmpty()) {
    productRequestParam.accessories = packagePartList
   }
  }

  showLoadingDialog(getString(R.string.order_submitting))
  val orderRequestParam = OrderRequestBody()
  orderRequestParam.productRequestParam = productRequestParam
  NetWorkManager.getOrderService()
   .submitOrder(orderRequestParam)
   .subscribeOn(Schedulers.io())
   .observeOn(AndroidSchedulers.mainThread())
   .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
   .subscribe(object : DataResponseObserver<OrderBean>(requireActivity().application) {

    override fun onResponseResult(responseResult: ResponseResult<OrderBean>) {
     // The loading dialog is dismissed before the result is handled, on both success and failure.
     dismissLoadingDialog()
     if (responseResult.isSuccess) {
      (requireActivity() as OnProductPartPickupListener)
       .onConfirmOrderSuccess(this@ProductPartPickupDialog, responseResult.data!!)
     } else {
      ToastUtils.showToast(application, responseResult.msg)
     }
    }

   })
 }

 /**
  * Builds the basket request the same way as orderProduct, with one difference: optional parts
  * only need to be selected here, with no status or stock filter.
  */
 private fun addBasket(productBean: ProductBean, productSkuBean: ProductSkuBean) {
  val basketBean = BasketRequestBody()
  //产品sku
  basketBean.skuId = productSkuBean.id
  basketBean.count = productBean.orderCount

  var itemList: MutableList<ProductSkuCountBean>? = null

  //提交产品拣选的配件、套餐
  val packageList = productBean.packageList
  val optionalList = productBean.optionalList
  if (!packageList.isNullOrEmpty() || !optionalList.isNullOrEmpty()) {
   itemList = mutableListOf()
   optionalList?.let {
    for (optionalBean in it) {
     val optionalPartList = mutableListOf<ProductSkuCountBean>()
     optionalBean.partList?.let { partList ->
      for (partBean in partList) {
       if (partBean.isSelected) {
        val skuCountBean = ProductSkuCountBean()
        skuCountBean.skuId = partBean.skuId
        skuCountBean.count = partBean.orderCount
        optionalPartList.add(skuCountBean)
       }
      }
     }
     //可选配件列表必填校验
     if (optionalBean.required == 2 && optionalPartList.isEmpty()) {
      ToastUtils.showToast(requireContext(), getString(R.string.product_optional_is_required, optionalBean.name))
      return
     }
     if (optionalPartList.isNotEmpty()) {
      itemList.addAll(optionalPartList)
     }
    }
   }
   packageList?.let {
    for (packageBean in it) {
     if (packageBean.isSelected) {
      packageBean.partList?.let { partList ->
       if (partList.isNotEmpty() && packageBean.orderCount > 0) {
        for (partBean in partList) {
         // Package parts add their number times the package orderCount onto an existing item with
         // the same skuId, or create a new item.
         val itemBean = itemList.find { skuCountBean ->
          skuCountBean.skuId == partBean.skuId
         }
         if (itemBean == null) {
          val skuCountBean = ProductSkuCountBean()
          skuCountBean.skuId = partBean.skuId
          skuCountBean.count = partBean.number * packageBean.orderCount
          itemList.add(skuCountBean)
         } else {
          itemBean.count += (partBean.number * packageBean.orderCount)
         }
        }
       }
      }
     }
    }
   }
   // itemList is only attached when it is non-empty.
   if (itemList.isNotEmpty()) {
    basketBean.itemList = itemList
   }
  }

  showLoadingDialog(getString(R.string.order_plan_adding))
  NetWorkManager.getProductService()
   .addBasketItem(basketBean)
   .subscribeOn(Schedulers.io())
   .observeOn(AndroidSchedulers.mainThread())
   .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
   .subscribe(object : SimpleDataResponseObserver(requireActivity().application) {

    override fun onResponseResult(responseResult: ResponseResult<*>) {
     dismissLoadingDialog()
     // On success the host is notified first, then the add-success toast is shown.
     if (responseResult.isSuccess) {
      (requireActivity() as OnProductPartPickupListener).onAddBasketSuccess(this@ProductPartPickupDialog, productDetailBean)
      ToastUtils.showToast(application, R.string.order_plan_add_success)
     } else {
      ToastUtils.showToast(application, responseResult.msg)
     }
    }
   })
 }

 /**
  * Called by the model adapter. The new SKU is stored before updateUserAuthority runs, because
  * that check reads it for the stock test.
  */
 override fun onProductModelSelected(productSkuBean: ProductSkuBean) {
  productSkuSelectedBean = productSkuBean
  //产品型号
  viewBinding.modelText.text = getString(R.string.product_model_format, productSkuBean.model)
  viewBinding.priceText.visibility = if (productSkuBean.price == null) View.GONE else View.VISIBLE
  viewBinding.priceText.text = DecimalUtils.getDecimalDollarText(productSkuSelectedBean?.price)

  // Runs again so the stock limit reflects the newly chosen SKU.
  updateUserAuthority()

  (requireActivity() as OnProductPartPickupListener).onProductModelChanged(this,
   productSkuSelectedBean!!)
 }

 /**
  * The dialog window fills the full height.
  */
 override val windowHeight get() = ViewGroup.LayoutParams.MATCH_PARENT

 companion object {

  /**
   * Writes the three arguments under the keys that the lazy fields read, then shows the dialog on
   * the given activity.
   */
  @JvmStatic
  fun show(activity: AppCompatActivity, productBean: ProductBean, skuId: Long, pickupType: Int) {
   val isListener = activity is OnProductPartPickupListener
   val args = Bundle().apply {
    putParcelable("constant_data", productBean)
    putInt("constant_type", pickupType)
    putLong("constant_id", skuId)
   }
   val dialog = ProductPartPickupDialog().apply {
    arguments = args
   }
   dialog.show(activity)
  }

  private const val TAG = "ProductPartPickupDialog"

  //型号列表列数
  private const val MODEL_LIST_COUNT = 3
 }

 /**
  * Callbacks to the host activity. The dialog casts requireActivity() to this type, so a host that
  * does not implement it fails at that cast.
  */
 interface OnProductPartPickupListener {

  /**
   * Called after a successful order submission with the returned order data.
   */
  fun onConfirmOrderSuccess(productPartPickupWindow: ProductPartPickupDialog, orderBean: OrderBean)

  /**
   * Called after a successful basket add, before the success toast.
   */
  fun onAddBasketSuccess(productPartPickupWindow: ProductPartPickupDialog, productBean: ProductBean)

  /**
   * Called whenever the user picks a model in the grid.
   */
  fun onProductModelChanged(productPartPickupWindow: ProductPartPickupDialog, productSkuBean: ProductSkuBean)

 }

}
