/*
 * Runs the product tab: a list that can be refreshed and paged, whose adapter combines categories,
 * tags, banners and product items from ProductViewModel, plus a basket button with an item-count
 * badge fed from an application-scoped basket view model. The view type chosen in the adapter is
 * kept here, passed to the view model and saved across recreation. Each data observer hands its
 * data to the adapter and then reruns switchEmptyView. Pull-to-refresh reloads all four data sets,
 * load-more asks for the next page, and the response observer finishes whichever of the two is
 * running.
 */
package com.lorrirel.mall.ui.tab;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.MallApplication;
import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.BasketItemBean;
import com.lorrirel.mall.databinding.FragmentProductBinding;
import com.lorrirel.mall.ui.basket.BasketActivity;
import com.lorrirel.mall.ui.basket.BasketListPageViewModel;
import com.lorrirel.mall.ui.model.ProductViewModel;
import com.lorrirel.mall.ui.product.ProductConstants;
import com.lorrirel.mall.ui.tab.adapter.ProductAdapter;
import com.lorrirel.mall.util.SystemBarCompatUtils;
import com.lorrirel.mall.util.ToastUtils;

import java.util.List;

public class ProductFragment extends TabFragmentBase<FragmentProductBinding, ProductViewModel>
    implements View.OnClickListener, ProductAdapter.OnProductTypeChangedEventListener {

    /**
     * Assigned in onCreateViewModel, so onInitViewModel depends on that having run first.
     */
    private BasketListPageViewModel basketListPageViewModel;
    private ProductAdapter productAdapter;
    /**
     * Starts as VIEW_ALL, is restored from saved state in onCreate and is changed by the adapter's
     * type callback.
     */
    private int viewType = ProductConstants.VIEW_ALL;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring before the adapter is built lets the adapter start on the saved type.
        if(savedInstanceState != null) {
            viewType = savedInstanceState.getInt("state_state", ProductConstants.VIEW_ALL);
        }
        productAdapter = new ProductAdapter(this, viewType, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("state_state", viewType);
    }

    @Override
    protected ProductViewModel onCreateViewModel() {
        // The basket model lives in the application's store and is shared beyond this activity,
        // while ProductViewModel is scoped to the host activity.
        basketListPageViewModel = new ViewModelProvider(((MallApplication)getActivity().getApplication()),
            new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()))
            .get(BasketListPageViewModel.class);

        return new ViewModelProvider(getActivity(),
            new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())).get(ProductViewModel.class);
    }
    
    @Override
    protected void onInitView(FragmentProductBinding binding, ProductViewModel viewModel) {
        super.onInitView(binding, viewModel);
    
        // Pushes the title bar below the status bar.
        int topPaddingInSystemBar = SystemBarCompatUtils.getStatusBarPaddingTop(requireActivity());
        binding.titleBarLayout.setPadding(0, topPaddingInSystemBar, 0, 0);
        
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(productAdapter);
        // Picks between the list and the empty view before any data has arrived.
        switchEmptyView();
        
        
        binding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled());
    }
    
    @Override
    protected void onInitViewModel(ProductViewModel viewModel) {
        super.onInitViewModel(viewModel);
        
        final FragmentProductBinding viewBinding = getViewBinding();
        
        // Keeps the view model on the same view type as the fragment, which may have been
        // restored.
        viewModel.setProductViewType(viewType);
        
        // Categories, tags and banners each replace their part of the adapter and then recheck the
        // empty state.
        viewModel.getCategoryListData().observe(this, productCategories -> {
            productAdapter.updateProductCategoryList(productCategories);
            switchEmptyView();
        });
        viewModel.getTagListData().observe(this, productTags -> {
            productAdapter.updateProductTagList(productTags);
            switchEmptyView();
        });
        viewModel.getBannerListData().observe(this, productBanners -> {
            productAdapter.updateProductBannerList(productBanners);
            switchEmptyView();
        });
        viewModel.getResponseData().observe(this, responseResult -> {
            // load type 0 is a refresh, anything else is a next-page load
            if(viewModel.getLoadType() == 0) {
                viewBinding.refreshLayout.finishRefresh(responseResult.isSuccess());
            } else {
                viewBinding.refreshLayout.finishLoadMore(responseResult.isSuccess());
            }
            
            // On failure the adapter keeps its old items; the load-error text shows only if there
            // is no data at all.
            if(!responseResult.isSuccess()) {
                viewBinding.emptyView.setEmptyText(getString(R.string.load_error));
                ToastUtils.showToast(requireContext(), responseResult.getMsg());
                return;
            } else {
                // Once there are no more pages, load-more is turned off and the adapter is told to
                // show its no-more state.
                viewBinding.refreshLayout.setEnableLoadMore(viewModel.isLoadMoreEnabled());
                productAdapter.setShowNoMoreEnabled(!viewModel.isLoadMoreEnabled());
    
                viewBinding.emptyView.setEmptyText(getString(R.string.no_data));
    
                productAdapter.updateList(viewModel.getListData());
                switchEmptyView();
            }
        });
    
        basketListPageViewModel.getResponseData().observe(this, listResponseResult -> {
            if(listResponseResult == null || !listResponseResult.isSuccess()) {
                return;
            }
            
            // A missing result body or list counts as zero items.
            List<BasketItemBean> items = listResponseResult.getData() == null ? null : listResponseResult.getData().getList();
            int count = items == null ? 0 : items.size();
            
            // Example: 120 items shows "99+", 7 shows "7", and 0 hides the badge.
            if(count > 99) {
                viewBinding.countText.setText("99+");
            } else {
                viewBinding.countText.setText(String.valueOf(count));
            }
            viewBinding.countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        });
    }
    
    /**
     * Shows either the list or the empty view, based on the view model's isEmptyData.
     */
    private void switchEmptyView() {
        FragmentProductBinding viewBinding = getViewBinding();
        boolean isEmptyData = getViewModel().isEmptyData();
        
        viewBinding.listView.setVisibility(isEmptyData? View.GONE : View.VISIBLE);
        viewBinding.emptyView.setVisibility(isEmptyData? View.VISIBLE : View.GONE);
    }
    
    @Override
    protected void onInitListener(FragmentProductBinding binding, ProductViewModel viewModel) {
        super.onInitListener(binding, viewModel);
        binding.cartImage.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
        
        // When refreshData returns false, the layout is finished here after a 500 ms delay instead
        // of by the response observer.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.refreshProductTagListData();
            viewModel.refreshCategoryListData();
            viewModel.refreshBannerListData();
            boolean isRefreshing = viewModel.refreshData();
            if(!isRefreshing) {
                refreshLayout.finishRefresh(500);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // A false return finishes the load-more footer here after 500 ms in the same way.
            boolean isRefreshing = viewModel.loadNextPageData();
            if(!isRefreshing) {
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProductViewModel viewModel = getViewModel();
        // The first load of all data, run once the view exists.
        viewModel.refreshAllData();
    }

    /**
     * The cart image and the count badge both open the basket screen.
     */
    @Override
    public void onClick(View v) {
        BasketActivity.startActivity(requireActivity());
    }

    @Override
    public void onProductTypeChanged(View v, int viewType) {
        // The type is stored so that onSaveInstanceState keeps it, and then the list is reloaded
        // for the new type.
        this.viewType = viewType;
        getViewModel().setProductViewType(viewType);
        getViewModel().refreshData();
    }
}
