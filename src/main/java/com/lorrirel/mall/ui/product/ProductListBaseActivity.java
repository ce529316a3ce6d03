/*
 * Base screen for a paged product list, shared by the list and search layouts. Subclasses supply
 * the adapter and the label callbacks. This class restores the tag, category path, property values
 * and view type from the intent or saved state, then pushes them into a ProductListPageViewModel
 * and redraws the list on each response. Picks in the category dialog, parameter dialog or type
 * menu update the fields, the labels and the view model, and then start a refresh. The category
 * tree comes from a ProductCategoryViewModel kept in the application's ViewModelStore, so a loaded
 * tree outlives this activity.
 */
package com.lorrirel.mall.ui.product;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.lorrirel.mall.MallApplication;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductBaseBean;
import com.lorrirel.mall.bean.ProductCategoryBean;
import com.lorrirel.mall.bean.ProductPropertyValueBean;
import com.lorrirel.mall.bean.ProductTagBean;
import com.lorrirel.mall.databinding.ActivityProductListBinding;
import com.lorrirel.mall.databinding.ActivityProductSearchBinding;
import com.lorrirel.mall.ui.base.BeanListAdapterBase;
import com.lorrirel.mall.ui.base.MvvmActivityBase;
import com.lorrirel.mall.ui.bill.BillBottomMenuWindow;
import com.lorrirel.mall.ui.model.ProductCategoryViewModel;
import com.lorrirel.mall.ui.model.ProductListPageViewModel;
import com.lorrirel.mall.util.ToastUtils;
import com.lorrirel.mall.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 产品列表
 */
public abstract class ProductListBaseActivity<VB extends ViewBinding>
        extends MvvmActivityBase<VB, ProductListPageViewModel>
        implements View.OnClickListener, ProductCategoryDialog.OnProductCategoryPickupListener, ProductParameterDialog.OnProductPropertyPickupListener {

    private BeanListAdapterBase<ProductBaseBean> productListAdapter;
    private ProductCategoryViewModel productCategoryViewModel;

    /**
     * Always read from the intent and never saved, so the same tag comes back after the activity
     * is recreated.
     */
    private ProductTagBean mProductTagBean;
    /**
     * The root, sub and child levels form one category path. Deeper levels are null when not
     * chosen, and the deepest non-null level is the effective category for labels and ids.
     */
    private ProductCategoryBean mRootProductCategoryBean;
    private ProductCategoryBean mSubProductCategoryBean;
    private ProductCategoryBean mChildProductCategoryBean;

    /**
     * Compared with the ProductConstants VIEW_* values and also used as the selected index of the
     * type menu.
     */
    private int mProductViewType = ProductConstants.VIEW_ALL;
    /**
     * Only ProductConstants.TYPE_CATEGORY makes onPostCreate open the category dialog
     * automatically.
     */
    private String mSourceType;
    /**
     * Set once the automatic category dialog has been scheduled or shown, so later category
     * responses do not open it again.
     */
    private boolean mWindowShown;
    /**
     * Stays null until restored or picked. When the effective category changes, the list is
     * cleared in place rather than replaced.
     */
    private List<ProductPropertyValueBean> mSelectionValueList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read from the intent on every creation, including after recreation, because it is not
        // saved in the bundle.
        mSourceType = getIntent().getStringExtra("constant_type");

        if (savedInstanceState != null) {
            mRootProductCategoryBean = savedInstanceState.getParcelable("state_data");
            mSubProductCategoryBean = savedInstanceState.getParcelable("state_data1");
            mChildProductCategoryBean = savedInstanceState.getParcelable("state_data2");
            mSelectionValueList = savedInstanceState.getParcelableArrayList("state_listdata");
            mProductTagBean = getIntent().getParcelableExtra("constant_tag");
            mProductViewType = savedInstanceState.getInt("state_state2PRODUCT", ProductConstants.VIEW_ALL);
        } else {
            // On a fresh start only the root category comes from the intent, so the sub level,
            // child level and property list start as null.
            mRootProductCategoryBean = getIntent().getParcelableExtra("constant_category");
            mProductTagBean = getIntent().getParcelableExtra("constant_tag");
            mProductViewType = getIntent().getIntExtra("constant_view_type", ProductConstants.VIEW_ALL);
        }
        // Runs after every filter field is set, so any init hook it triggers sees the restored
        // filters.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null fields are skipped. Bundle.getParcelable returns null for a missing key, so
        // onCreate restores those fields as null.
        if (mRootProductCategoryBean != null) {
            outState.putParcelable("state_data", mRootProductCategoryBean);
        }
        if (mSubProductCategoryBean != null) {
            outState.putParcelable("state_data1", mSubProductCategoryBean);
        }
        if (mChildProductCategoryBean != null) {
            outState.putParcelable("state_data2", mChildProductCategoryBean);
        }
        if (mSelectionValueList != null) {
            // The cast requires the list to be an ArrayList, since putParcelableArrayList accepts
            // no other List type.
            outState.putParcelableArrayList("state_listdata", (ArrayList<? extends Parcelable>) mSelectionValueList);
        }
        outState.putInt("state_state2PRODUCT", mProductViewType);
    }

    @Override
    protected void onInitView(VB binding) {
        super.onInitView(binding);
        // The adapter is created before the RecyclerView is set up, because it is attached to that
        // view straight away.
        productListAdapter = onCreateAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(productListAdapter);
        // Sets the initial visibility before any response arrives; an empty or null list shows the
        // empty view.
        switchProductView();
        if (mProductTagBean != null) {
            onUpdateTitleText(mProductTagBean.getTitle());
        }
        getSmartRefreshLayout().setEnableLoadMore(getViewModel().isLoadMoreEnabled());
        updateCategoryText();
        updateParameterText();
        updateTypeText();
    }

    /**
     * 获取列表视图
     */
    protected RecyclerView getRecyclerView() {
        // Only the two known bindings are handled. Any other binding throws, so a subclass with
        // another layout must override all three view getters.
        if (getViewBinding() instanceof ActivityProductListBinding) {
            return ((ActivityProductListBinding) getViewBinding()).listView;
        } else if (getViewBinding() instanceof ActivityProductSearchBinding) {
            return ((ActivityProductSearchBinding) getViewBinding()).listView;
        } else {
            throw new UnsupportedOperationException();
        }
    }

    protected EmptyView getEmptyView() {
        if (getViewBinding() instanceof ActivityProductListBinding) {
            return ((ActivityProductListBinding) getViewBinding()).emptyView;
        } else if (getViewBinding() instanceof ActivityProductSearchBinding) {
            return ((ActivityProductSearchBinding) getViewBinding()).emptyView;
        } else {
            throw new UnsupportedOperationException();
        }
    }

    protected SmartRefreshLayout getSmartRefreshLayout() {
        if (getViewBinding() instanceof ActivityProductListBinding) {
            return ((ActivityProductListBinding) getViewBinding()).refreshLayout;
        } else if (getViewBinding() instanceof ActivityProductSearchBinding) {
            return ((ActivityProductSearchBinding) getViewBinding()).refreshLayout;
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    protected ProductListPageViewModel onCreateViewModel() {
        // The cast requires the application to be a MallApplication that serves as the
        // ViewModelStoreOwner here. This method also sets productCategoryViewModel, which
        // onInitViewModel and onPostCreate use later.
        MallApplication application = (MallApplication) getApplication();
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        ViewModelProvider provider = new ViewModelProvider(application, factory);
        productCategoryViewModel = provider.get(ProductCategoryViewModel.class);
        return onCreateProductListViewModel();
    }

    /**
     * Scoped to this activity. Subclasses can override it to supply another list view model.
     */
    protected ProductListPageViewModel onCreateProductListViewModel() {
        return new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ProductListPageViewModel.class);
    }

    @Override
    protected void onInitViewModel(VB binding, ProductListPageViewModel viewModel) {
        super.onInitViewModel(binding, viewModel);
        // Pushes the restored filters into the view model before the response observer is
        // registered.
        viewModel.setProductTag(mProductTagBean);
        viewModel.setProductViewType(mProductViewType);
        viewModel.setProductCategory(mRootProductCategoryBean, mSubProductCategoryBean, mChildProductCategoryBean);
        if (mSelectionValueList != null) {
            viewModel.setProductPropertyList(mSelectionValueList);
        }
        viewModel.getResponseData().observe(this, result -> {
            SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
            // A load type of 0 is handled as a refresh and any other value as a load-more, so the
            // matching indicator is ended.
            if (viewModel.getLoadType() == 0) {
                refreshLayout.finishRefresh(result.isSuccess());
            } else {
                refreshLayout.finishLoadMore(result.isSuccess());
            }
            refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled());

            EmptyView emptyView = getEmptyView();
            if (result.isSuccess()) {
                // The no-more footer is shown exactly when load-more is disabled.
                productListAdapter.setShowNoMoreEnabled(!viewModel.isLoadMoreEnabled());
                emptyView.setEmptyText(getString(R.string.no_data));
                // The subclass hook sees the new list before the adapter is updated.
                updateProductResultListData(viewModel.getListData());
                productListAdapter.updateList(viewModel.getListData());
                switchProductView();
            } else {
                // On failure the current list stays in place. Only the empty-view text changes to
                // the error string, and the message is shown as a toast.
                emptyView.setEmptyText(getString(R.string.load_error));
                ToastUtils.showToast(this, result.getMsg());
            }
        });
        // Starts loading the category tree so the category dialog has data when it opens.
        productCategoryViewModel.refreshData();
    }

    @Override
    protected void onInitListener(VB binding, ProductListPageViewModel viewModel) {
        super.onInitListener(binding, viewModel);

        SmartRefreshLayout refreshLayout = getSmartRefreshLayout();
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // When refreshData returns false, the indicator is closed here after a 500 ms delay
            // instead of waiting for the response observer.
            if (!viewModel.refreshData()) {
                refreshLayout1.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // The same rule applies to load-more: a false return closes the footer indicator after
            // 500 ms.
            if (!viewModel.loadNextPageData()) {
                refreshLayout12.finishLoadMore(500);
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Opens the dialog automatically only for a category source, on first creation and not
        // after recreation, and only if it has not been opened yet.
        if (ProductConstants.TYPE_CATEGORY.equals(mSourceType)
                && savedInstanceState == null && !mWindowShown) {
            // The shared tree may already be loaded from an earlier screen. If it is, the dialog
            // is scheduled at once; otherwise it waits for the first successful category response.
            if (productCategoryViewModel.getEntityData() != null) {
                showCategoryWindowDelay();
            } else {
                productCategoryViewModel.getResponseData().observe(this, result -> {
                    if (result.isSuccess() && !mWindowShown) {
                        showCategoryWindowDelay();
                        // Set straight away, not only when the timer fires, so a second response
                        // within the 600 ms delay does not schedule another dialog.
                        mWindowShown = true;
                    }
                });
            }
        }
    }


    /**
     * 切换产品列表视图
     */
    protected void switchProductView() {
        // Visibility depends only on the list data. A null or empty list hides the RecyclerView
        // and shows the empty view.
        List<ProductBaseBean> dataList = getViewModel().getListData();
        RecyclerView recyclerView = getRecyclerView();
        View emptyView = getEmptyView();
        recyclerView.setVisibility(dataList != null && !dataList.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(dataList != null && !dataList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 创建产品列表适配器
     */
    protected abstract BeanListAdapterBase<ProductBaseBean> onCreateAdapter();

    /**
     * No-op hook that subclasses can override to act on each successful result list.
     */
    protected void updateProductResultListData(List<ProductBaseBean> listData) {
    }

    protected void onUpdateTitleText(String title) {
    }

    /**
     * 更新分类名称
     */
    protected abstract void onUpdateCategoryNameText(String categoryName);

    /**
     * 更新参数名称
     */
    protected abstract void onUpdateParameterNameText(String paramName);

    /**
     * 更新视图名称
     */
    protected abstract void onUpdateTypeNameText(String typeName);

    /**
     * Names the deepest chosen level, for example the child name when all three levels are set,
     * and falls back to the generic category label.
     */
    private void updateCategoryText() {
        if (mChildProductCategoryBean != null) {
            onUpdateCategoryNameText(mChildProductCategoryBean.getName());
        } else if (mSubProductCategoryBean != null) {
            onUpdateCategoryNameText(mSubProductCategoryBean.getName());
        } else if (mRootProductCategoryBean != null) {
            onUpdateCategoryNameText(mRootProductCategoryBean.getName());
        } else {
            onUpdateCategoryNameText(getString(R.string.category));
        }
    }

    private void updateParameterText() {
        if (mSelectionValueList == null || mSelectionValueList.isEmpty()) {
            onUpdateParameterNameText(getString(R.string.parameter));
        } else {
            // Joins the picked values with commas, for example "Red" and "XL" become "Red,XL".
            StringBuilder builder = new StringBuilder();
            mSelectionValueList.forEach(productPropertyValueBean -> {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(productPropertyValueBean.getValue());
            });
            onUpdateParameterNameText(builder.toString());
        }
    }

    private void updateTypeText() {
        // VIEW_ALL, and any value other than VIEW_PART or VIEW_PRODUCT, shows the generic type
        // label.
        if (mProductViewType == ProductConstants.VIEW_PART) {
            onUpdateTypeNameText(getString(R.string.product_part));
        } else if (mProductViewType == ProductConstants.VIEW_PRODUCT) {
            onUpdateTypeNameText(getString(R.string.product));
        } else {
            onUpdateTypeNameText(getString(R.string.product_type));
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by id, so a layout without these ids simply gets no action from the
        // clicks.
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.category_layout) {
            showCategoryWindow();
        } else if (id == R.id.param_layout) {
            showParameterWindow();
        }
    }

    /**
     * 显示分类筛选页面
     */
    protected void showCategoryWindow() {
        // When the tree has not loaded yet, this only starts a load and returns without showing
        // anything, so the user has to tap again.
        if (productCategoryViewModel.getEntityData() == null) {
            productCategoryViewModel.refreshData();
            return;
        }
        // The cast requires the view model's category list to be an ArrayList.
        ProductCategoryDialog.show(this,
                mRootProductCategoryBean,
                (ArrayList<ProductCategoryBean>) productCategoryViewModel.getEntityData());
    }

    /**
     * 显示属性筛选页面
     */
    protected void showParameterWindow() {
        // Passes the effective category id, which is null when no category is chosen.
        ProductParameterDialog.show(this, getProductCategoryId(), mSelectionValueList);
    }

    /**
     * 显示视图筛选页面
     */
    protected void showTypeWindow() {
        // The current view type is used as the selected index, and the picked position is stored
        // back as the view type.
        int selectedIndex = mProductViewType;
        BillBottomMenuWindow.Builder builder = new BillBottomMenuWindow.Builder(this);
        builder.setSelectIndex(selectedIndex)
                .setMenuItemTexts(getResources().getStringArray(R.array.product_type_menu))
                .setSelectAllButtonEnabled(true)
                .setOnBottomMenuItemListener((window, view, position) -> {
                    window.dismiss();
                    mProductViewType = position;
                    updateTypeText();
                    getViewModel().setProductViewType(mProductViewType);
                    getViewModel().refreshData();
                })
                .showWindow();
    }

    @Override
    public void onProductCategoryPickup(ProductCategoryDialog dialog,
                                        ProductCategoryBean rootProductCategoryBean,
                                        ProductCategoryBean subProductCategoryBean,
                                        ProductCategoryBean childProductCategoryBean) {
        List<ProductCategoryBean> entityList = productCategoryViewModel.getEntityData();
        // The old id is captured before the fields change, for the comparison further down.
        Long oldCategoryId = getProductCategoryId();
        if (rootProductCategoryBean != null) {
            // The picked beans are swapped for the matching instances in the loaded tree, looked
            // up by id. A level that is not found becomes null, and so do all deeper levels.
            mRootProductCategoryBean = entityList.stream().filter(category ->
                    category.getId() == rootProductCategoryBean.getId()).findFirst().orElse(null);
        } else {
            mRootProductCategoryBean = null;
        }
        // The sub level is kept only when the root was found and has child categories; the child
        // level follows the same rule one level down.
        if (subProductCategoryBean != null && mRootProductCategoryBean != null
                && !mRootProductCategoryBean.getCategoryList().isEmpty()) {
            mSubProductCategoryBean = mRootProductCategoryBean.getCategoryList().stream()
                    .filter(category -> category.getId() == subProductCategoryBean.getId()).findFirst().orElse(null);
        } else {
            mSubProductCategoryBean = null;
        }
        if (childProductCategoryBean != null && mSubProductCategoryBean != null
                && !mSubProductCategoryBean.getCategoryList().isEmpty()) {
            mChildProductCategoryBean = mSubProductCategoryBean.getCategoryList().stream()
                    .filter(category -> category.getId() == childProductCategoryBean.getId()).findFirst().orElse(null);
        } else {
            mChildProductCategoryBean = null;
        }
        Long productCategoryId = getProductCategoryId();
        // Property picks are cleared when the effective category changes or either id is null. For
        // example, old 5 and new 5 keeps them, while old 5 and new 7, or a missing old id, clears
        // them.
        if (mSelectionValueList != null && (oldCategoryId == null || productCategoryId == null || !productCategoryId.equals(oldCategoryId))) {
            mSelectionValueList.clear();
            getViewModel().setProductPropertyList(mSelectionValueList);
            updateParameterText();
        }
        updateCategoryText();
        // The view model gets the new path before the refresh, and the dialog is dismissed last.
        getViewModel().setProductCategory(mRootProductCategoryBean, mSubProductCategoryBean, mChildProductCategoryBean);
        getViewModel().refreshData();
        dialog.dismiss();
    }

    private void showCategoryWindowDelay() {
        // Checks again that the tree is loaded, so nothing is scheduled without data.
        if (productCategoryViewModel.getEntityData() != null) {
            // Waits 600 ms, then shows the dialog on the main thread. AutoDispose cancels the
            // timer with the activity lifecycle, so it does not fire after the screen has gone.
            Observable.timer(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                    .subscribe(aLong -> {
                        showCategoryWindow();
                        mWindowShown = true;
                    });
        }
    }

    @Override
    public void onProductPropertyPickup(ProductParameterDialog dialog,
                                        List<ProductPropertyValueBean> mSelectionValueList) {
        // The dialog's list becomes the field itself, so a later in-place clear on a category
        // change also empties this list.
        this.mSelectionValueList = mSelectionValueList;
        getViewModel().setProductPropertyList(mSelectionValueList);
        getViewModel().refreshData();
        updateParameterText();
        dialog.dismiss();
    }

    /**
     * Returns the deepest chosen level's id, or null when no category is chosen.
     */
    private Long getProductCategoryId() {
        if (mChildProductCategoryBean != null) {
            return mChildProductCategoryBean.getId();
        } else if (mSubProductCategoryBean != null) {
            return mSubProductCategoryBean.getId();
        } else if (mRootProductCategoryBean != null) {
            return mRootProductCategoryBean.getId();
        }
        return null;
    }
}
