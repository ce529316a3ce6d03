/*
 * Shows the shopping basket in a RecyclerView, relays item and part events from the list adapter
 * to the product service, and keeps the footer's count, total price and select-all control in step
 * with the adapter. Data arrives through the view model: onStart asks it to refresh, and the
 * observer set up in onInitViewModel pushes the returned list into the adapter unless the user has
 * already changed it. Count changes, removals and order submission each send a request off the
 * main thread and change the beans only when the reply, delivered on the main thread, is a
 * success. countSelection is the shared recompute step these paths end with, and the tag on the
 * select-all layout holds the select-all state that onClick reads back.
 */
package com.lorrirel.mall.ui.basket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.lorrirel.mall.MallApplication;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.BasketItemBean;
import com.lorrirel.mall.bean.BasketProductBean;
import com.lorrirel.mall.bean.BasketSelectedItemBean;
import com.lorrirel.mall.bean.OrderBean;
import com.lorrirel.mall.databinding.ActivityCartBinding;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.BasketRequestBody;
import com.lorrirel.mall.network.request.OrderRequestBody;
import com.lorrirel.mall.network.response.DataResponseObserver;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.network.response.SimpleDataResponseObserver;
import com.lorrirel.mall.ui.base.MvvmActivityBase;
import com.lorrirel.mall.ui.dialog.ConfirmDialog;
import com.lorrirel.mall.ui.order.OrderActivity;
import com.lorrirel.mall.ui.product.ProductDetailActivity;
import com.lorrirel.mall.util.DecimalUtils;
import com.lorrirel.mall.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The activity is the adapter's listener for every item and part event, so all server calls for
 * the basket start here.
 */
public class BasketActivity extends MvvmActivityBase<ActivityCartBinding, BasketListPageViewModel>
    implements View.OnClickListener, BasketListAdapter.OnBasketProductItemChangedListener {

  /**
   * Handles the two views registered in onInitListener: the select-all layout and the submit
   * button.
   */
  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.select_layout:
        String currentSelected = (String) v.getTag();
        boolean flag = !FLAG_SELECT_ALL.equals(currentSelected); //如果当前的tag不等于SELECT_ALL，则标识为全选，反之标识为全不选。
        // Turning select-all on is ignored when the adapter reports no selectable items, so the
        // checked icon never shows over a list where nothing can be chosen; turning it off always
        // goes through.
        if (flag && basketListAdapter.getSelectEnabledCount() == 0) {
          return;
        }
        basketListAdapter.setAllSelection(flag);
        //在全选布局中存入选中状态的tag。
        getViewBinding().selectLayout.setTag(flag ? FLAG_SELECT_ALL : FLAG_SELECT_NONE);
        //设置图标样式
        getViewBinding().selectImage.setImageResource(
            flag ? R.drawable.icon_address_checked : R.drawable.icon_address_uncheck);
        //设置统计
        countSelection();
        break;
      case R.id.submit_button:

        // An order is sent only if at least one item is selected and no selected part has zero
        // actual stock.
        List<BasketItemBean> selectionList = basketListAdapter.getSelectionList();
        if (selectionList == null || selectionList.isEmpty()) {
          //请选择商品
          ToastUtils.showToast(this, R.string.product_select_confirm);
          return;
        } else {
          for (BasketItemBean basketItemBean : selectionList) {
            if (basketItemBean.getPartList() != null) {
              for (BasketProductBean productBean : basketItemBean.getPartList()) {
                // Only selected parts are checked, so an unselected part with zero stock does not
                // block the order.
                if (productBean.getSelected() && productBean.getActualStocks() == 0) {
                  ToastUtils.showToast(this, R.string.product_part_is_empty);
                  return;
                }
              }
            }
          }
        }

        // Each selected item is wrapped in a BasketSelectedItemBean to build the request list.
        List<BasketSelectedItemBean> selectList = new ArrayList<>();
        selectionList.stream().forEach(basketItemBean -> {
          selectList.add(new BasketSelectedItemBean(basketItemBean));
        });
        OrderRequestBody orderRequestBody = new OrderRequestBody();
        orderRequestBody.setBasketRequestParamList(selectList);

        // The loading dialog opened here is dismissed at the start of the reply handler, on both
        // the failure and success paths.
        super.showLoadingDialog(getString(R.string.handling));

        //提交订单后跳转到确认订单页面
        NetWorkManager.getOrderService().submitOrder(orderRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new DataResponseObserver<OrderBean>(getApplication()) {
              @Override
              public void onResponseResult(ResponseResult<OrderBean> result) {
                BasketActivity.this.dismissLoadingDialog();
                if (!result.isSuccess()) {
                  ToastUtils.showToast(BasketActivity.this, result.getMsg());
                  return;
                }

                // On success the confirm-order screen opens with the returned order and
                // REQUEST_CODE_ORDER_NOW; onActivityResult here only calls super, so its result is
                // not acted on in this class.
                OrderActivity.startConfirmActivity(BasketActivity.this, result.getData(), 0L,
                    2, REQUEST_CODE_ORDER_NOW);
              }
            });
        break;
      default:
        break;
    }
  }

  @Override
  public void onBasketProductItemSelectedChanged(BasketItemBean basketItemBean) {
    // Deselecting an item clears the select-all state; selecting one does not set it here, because
    // countSelection below recomputes the tag and icon from the adapter.
    if (!basketItemBean.getSelected()) {
      getViewBinding().selectLayout.setTag(FLAG_SELECT_NONE); //未选中
      //设置图标样式
      getViewBinding().selectImage.setImageResource(R.drawable.icon_address_uncheck);
    }
    countSelection();
  }

  @Override
  public void onBasketProductItemCountChanged(BasketItemBean basketItemBean, BasketItemViewHolder viewHolder, int count) {

    // The request carries the item's basket id, the new count and its sku id.
    BasketRequestBody updateBasketItemRequestBody = new BasketRequestBody();
    updateBasketItemRequestBody.setBasketId(basketItemBean.getBasketId());
    updateBasketItemRequestBody.setCount(count);
    updateBasketItemRequestBody.setSkuId(basketItemBean.getSkuId());

    NetWorkManager.getProductService().updateBasketItem(updateBasketItemRequestBody)
        .debounce(800, TimeUnit.MILLISECONDS) //防抖动处理
        // One request at a time, so the server and the replies keep the order of the taps.
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new SimpleDataResponseObserver(getApplication()) {
          @Override
          public void onResponseResult(ResponseResult result) {
            if (!result.isSuccess()) {
              ToastUtils.showToast(getApplication(), result.getMsg());
              return;
            }
            // The bean changes only after the server accepts the count; on failure it keeps the
            // old value and only the toast is shown.
            basketItemBean.setSkuCount(count); //修改数量
            // Changing the count of an unselected item selects it and each of its parts whose
            // status is 1 and whose stock is above zero; with parts at status 1 and stock 3 and at
            // status 1 and stock 0, only the first becomes selected.
            if (!basketItemBean.getSelected()) {
              basketItemBean.setSelected(true);
              //同时选中状态正常且有库存的配件
              if (basketItemBean.getPartList() != null
                  && basketItemBean.getPartList().size() > 0) {
                for (BasketProductBean basketProductBean : basketItemBean.getPartList()) {
                  if (basketProductBean.getStatus() == 1 && basketProductBean.getActualStocks() > 0) {
                    basketProductBean.setSelected(true);
                  }
                }
              }
            }
            //这里不用更新数据，因为上面已经改变了
            basketListAdapter.updateBasketItemCount(basketItemBean, viewHolder);
            countSelection(); //需要重新计算
          }
        });
    // This runs at once, before the reply, with the beans still unchanged; the handler above runs
    // countSelection again after storing the new count.
    countSelection();
  }

  @Override
  public void onBasketProductItemRemove(BasketItemBean basketItemBean) {
    // The item is removed only after the user confirms, and the dialog is closed before the
    // request starts.
    ConfirmDialog.showConfirm(this, getString(R.string.product_remove_confirm), confirmDialog -> {
      confirmDialog.dismiss();
      removeBasketProductItemConfirm(basketItemBean);
    });
  }

  /**
   * Deletes a single basket row by putting its one basket id in the id array.
   */
  private void removeBasketProductItemConfirm(BasketItemBean basketItemBean) {
    super.showLoadingDialog(getString(R.string.handling));
    BasketRequestBody deleteBasketItemRequestBody = new BasketRequestBody();
    deleteBasketItemRequestBody.setBasketIds(new long[]{basketItemBean.getBasketId()});
    NetWorkManager.getProductService().deleteBasketItem(deleteBasketItemRequestBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new SimpleDataResponseObserver(getApplication()) {
          @Override
          public void onResponseResult(ResponseResult result) {
            BasketActivity.this.dismissLoadingDialog();
            if (!result.isSuccess()) {
              ToastUtils.showToast(getApplication(), result.getMsg());
              return;
            }
            // On success the row leaves the adapter first, then the view model is told, then the
            // totals and the empty view are refreshed from the new state.
            basketListAdapter.removeBasketItem(basketItemBean);
            getViewModel().updateListChanged(); ///通知列表已经更改。
            countSelection();
            switchEmptyView();
          }
        });
  }

  /**
   * Recomputes the footer from the adapter alone: selected count, total price formatted by
   * DecimalUtils, and the select-all tag and icon, so the adapter's beans are the source of truth
   * for everything shown here.
   */
  private void countSelection() {
    //数量统计
    int countSelection = basketListAdapter.getSelectionCount();
    getViewBinding().countText.setText(
        getString(R.string.select_count_format, countSelection));
    //数量金额
    BigDecimal priceSelection = basketListAdapter.getSelectionTotalPrice();
    getViewBinding().priceText.setText(DecimalUtils.getDecimalDollarText(priceSelection));
    //设置全选tag状态
    boolean isSelectAll = basketListAdapter.isBasketProductSelectAll();
    getViewBinding().selectLayout.setTag(isSelectAll ? FLAG_SELECT_ALL : FLAG_SELECT_NONE);
    //设置选择按钮图片状态
    getViewBinding().selectImage.setImageResource(
        isSelectAll ? R.drawable.icon_address_checked : R.drawable.icon_address_uncheck);
  }

  /**
   * Same flow as an item count change, but the request uses the part's own basket id and sku id.
   */
  @Override
  public void onBasketPartItemCountChanged(BasketPartListAdapter basketPartListAdapter,
      BasketItemBean basketItemBean,
      BasketProductBean basketProductBean, BasketItemViewHolder basketItemViewHolder,
      BasketPartListAdapter.ProductParamValueViewHolder viewHolder, int count) {
    BasketRequestBody updateBasketItemRequestBody = new BasketRequestBody();
    updateBasketItemRequestBody.setBasketId(basketProductBean.getBasketId());
    updateBasketItemRequestBody.setCount(count);
    updateBasketItemRequestBody.setSkuId(basketProductBean.getSkuId());

    NetWorkManager.getProductService().updateBasketItem(updateBasketItemRequestBody)
        .debounce(800, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(new SimpleDataResponseObserver(getApplication()) {
          @Override
          public void onResponseResult(ResponseResult result) {
            if (!result.isSuccess()) {
              ToastUtils.showToast(getApplication(), result.getMsg());
              return;
            }
            basketProductBean.setSkuCount(count); //修改数量。
            // A part count change selects the parent item if it was not selected, but unlike an
            // item count change it does not select the item's other parts.
            if (!basketItemBean.getSelected()) {
              //非单片商品选中状态
              basketItemBean.setSelected(true);
              //刷新商品项
              basketListAdapter.updateBasketItemCount(basketItemBean, basketItemViewHolder);
            }
            // The part row is redrawn after the count is stored on the bean, and countSelection
            // follows so the totals read the stored count.
            basketPartListAdapter.updateBasketPartItemCount(basketProductBean, viewHolder);
            countSelection(); //这个方法放到通知里面，才不会出现刷新还没有完成的情况造成数量统计错误。
          }
        });
    countSelection();
  }

  @Override
  public void onBasketPartItemRemove(BasketPartListAdapter basketPartListAdapter,
      BasketItemBean basketItemBean,
      BasketProductBean basketProductBean, BasketItemViewHolder basketItemViewHolder) {
    //删除非单片
    ConfirmDialog.showConfirm(this, getString(R.string.product_part_remove_confirm),
        confirmDialog -> {
          confirmDialog.dismiss();
          removeBasketPartItemConfirm(basketPartListAdapter, basketItemBean,
              basketItemViewHolder, basketProductBean);
        });
  }

  @Override
  public void onBasketPartItemSelectionChanged(BasketPartListAdapter basketPartListAdapter,
      BasketItemBean basketItemBean, BasketProductBean basketProductBean,
      BasketItemViewHolder basketItemViewHolder) {

    // Selecting a part also selects its parent item; deselecting a part leaves the parent as it
    // is.
    if (basketProductBean.getSelected() && !basketItemBean.getSelected()) {
      basketItemBean.setSelected(true);
      //刷新商品项
      basketListAdapter.updateBasketItemCount(basketItemBean, basketItemViewHolder);
    }
    countSelection();
  }

  /**
   * Deletes one part by its own basket id, leaving the parent item in the basket.
   */
  private void removeBasketPartItemConfirm(
      BasketPartListAdapter basketPartListAdapter,
      BasketItemBean basketItemBean,
      BasketItemViewHolder basketItemViewHolder, BasketProductBean basketProductBean) {

    super.showLoadingDialog(getString(R.string.handling));
    BasketRequestBody deleteBasketItemRequestBody = new BasketRequestBody();
    deleteBasketItemRequestBody.setBasketIds(new long[]{basketProductBean.getBasketId()});
    NetWorkManager.getProductService().deleteBasketItem(deleteBasketItemRequestBody)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
        .subscribe(new SimpleDataResponseObserver(getApplication()) {
          @Override
          public void onResponseResult(ResponseResult result) {
            BasketActivity.this.dismissLoadingDialog();
            if (!result.isSuccess()) {
              ToastUtils.showToast(getApplication(), result.getMsg());
              return;
            }

            // The part leaves the part adapter before the parent row is redrawn so the redrawn row
            // shows the shorter part list; switchEmptyView is not needed because the parent item
            // stays.
            basketPartListAdapter.removeBasketItem(basketProductBean);
            basketListAdapter.updateBasketItemPartList(basketItemBean, basketItemViewHolder);
            //需要重新计算
            countSelection();
          }
        });
  }

  @Override
  public void onBasketProductItemClick(BasketItemBean basketItemBean) {
    //跳转到商品详情页。
    ProductDetailActivity.startActivity(this, basketItemBean.getProdId(),
        basketItemBean.getSkuId());
  }

  /**
   * Request code handed to the confirm-order screen when an order is submitted.
   */
  private static final int REQUEST_CODE_ORDER_NOW = 1000;
  /**
   * Tag values stored on the select-all layout; onClick compares only against FLAG_SELECT_ALL, so
   * any other tag, including none at all, makes the next click select everything.
   */
  private static final String FLAG_SELECT_ALL = "SELECT_ALL";
  private static final String FLAG_SELECT_NONE = "SELECT_NONE";
  private BasketListAdapter basketListAdapter;

  public static final void startActivity(Activity activity) {
    Intent intent = new Intent(activity, BasketActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onInitView(ActivityCartBinding viewBinding) {
    super.onInitView(viewBinding);
    // The adapter must exist before countSelection below, which reads from it.
    basketListAdapter = new BasketListAdapter(this, this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    viewBinding.listView.setLayoutManager(linearLayoutManager);
    viewBinding.listView.setAdapter(basketListAdapter);
    viewBinding.refreshLayout.setEnableLoadMore(false); //不需要加载更多
    // Runs before any data has loaded, so it reflects whatever list the view model already holds.
    switchEmptyView();
    countSelection();
  }

  @Override
  protected void onInitListener(ActivityCartBinding viewBinding, BasketListPageViewModel viewModel) {
    super.onInitListener(viewBinding, viewModel);
    viewBinding.selectLayout.setOnClickListener(this);
    viewBinding.submitButton.setOnClickListener(this);
    // When refreshData returns false no reply will reach the observer, so the indicator is closed
    // here after 500 ms; otherwise the observer in onInitViewModel closes it.
    viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
      if (!viewModel.refreshData()) {
        refreshLayout.finishRefresh(500);
      }
    });
  }

  @Override
  protected BasketListPageViewModel onCreateViewModel() {
    //创建viewModel。
    BasketListPageViewModel viewModel = new ViewModelProvider((MallApplication) getApplication(),
        new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(
        BasketListPageViewModel.class);
    // Called every time an activity instance obtains the shared view model.
    viewModel.setFirstTimeLoad();
    return viewModel;
  }

  @Override
  protected void onInitViewModel(ActivityCartBinding viewBinding, BasketListPageViewModel viewModel) {
    super.onInitViewModel(viewBinding, viewModel);
    // Every reply, success or failure, closes the pull-to-refresh indicator; a failure also
    // changes the empty text to the load-error message.
    viewModel.getResponseData().observe(this, result -> {
      viewBinding.refreshLayout.finishRefresh(500);
      if (!result.isSuccess()) {
        viewBinding.emptyView.setEmptyText(getString(R.string.load_error));
        ToastUtils.showToast(this, result.getMsg());
      } else {
        viewBinding.emptyView.setEmptyText(getString(R.string.no_data));
        // When the user has changed the basket and the adapter already holds a list, the reply is
        // ignored so it cannot overwrite local edits.
        if (result.isUserChanged() && basketListAdapter.getBasketProductList() != null) {
          //如果用户进行了操作，且基础列表不为空，直接返回。
          return;
        }

        //更新列表
        List<BasketItemBean> basketItemBeanList = result.getData().getList();
        basketListAdapter.updateBasketList(basketItemBeanList);
        switchEmptyView();
        //设置全选tag状态
        boolean selectAll = false;
        if (basketItemBeanList != null && !basketItemBeanList.isEmpty()) {
          selectAll = true;
          for (BasketItemBean basketItemBean : basketItemBeanList) {
            if (!basketItemBean.getSelected()) {
              selectAll = false;
              break;
            }
          }
        }
        viewBinding.selectLayout.setTag(selectAll ? FLAG_SELECT_ALL : FLAG_SELECT_NONE);
        countSelection();
      }
    });
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // A refresh is skipped while pull-to-refresh is already running, so two loads are not started
    // at once.
    if (!getViewBinding().refreshLayout.isRefreshing()) {
      //刷新
      getViewModel().refreshData();
    }

    // Each start resets the select-all control to off; the reply later recomputes it through
    // countSelection.
    getViewBinding().selectLayout.setTag(FLAG_SELECT_NONE);
    getViewBinding().selectImage.setImageResource(R.drawable.icon_address_uncheck);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Visibility follows the view model's list: null or empty hides the list and the button bar and
   * shows the empty view, otherwise the reverse.
   */
  private void switchEmptyView() {
    List<BasketItemBean> baskItemList = getViewModel().getBaskItemList();
    getViewBinding().listView.setVisibility(baskItemList != null && !baskItemList.isEmpty() ?
        View.VISIBLE : View.GONE);
    getViewBinding().emptyView.setVisibility(baskItemList != null && !baskItemList.isEmpty() ?
        View.GONE : View.VISIBLE);
    getViewBinding().buttonLayout.setVisibility(baskItemList == null || baskItemList.isEmpty() ?
        View.GONE : View.VISIBLE);
  }
}
