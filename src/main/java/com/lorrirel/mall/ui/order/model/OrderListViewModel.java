/*
 * Paged order-list view models, one subclass per order status tab. Each builds a paged order
 * request filtered by its status and loads pages from the order service, delivering results on the
 * main thread to the observer from PageViewModelBase. createOrderListViewModel maps a status to
 * its subclass and obtains it through ViewModelProvider with a factory that builds the same
 * subclass. Because the provider keys instances by class, each tab keeps its own instance in one
 * activity.
 */
package com.lorrirel.mall.ui.order.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorrirel.mall.bean.OrderBean;
import com.lorrirel.mall.bean.PageListDataBean;
import com.lorrirel.mall.network.NetWorkManager;
import com.lorrirel.mall.network.request.OrderPageRequestBody;
import com.lorrirel.mall.network.request.PageRequestBody;
import com.lorrirel.mall.network.response.IResponseObserver;
import com.lorrirel.mall.ui.base.PageViewModelBase;
import com.lorrirel.mall.ui.order.util.OrderConstants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 订单列表ViewModel
 */
public abstract class OrderListViewModel extends PageViewModelBase<OrderBean> {
    /**
     * Fixed by each subclass's constructor and used only as the request filter.
     */
    private final int status;

    public OrderListViewModel(@NonNull Application application, int status) {
        super(application);
        this.status = status;
    }

    @Override
    public PageRequestBody onBuildRequestBody(int pageIndex) {
        OrderPageRequestBody body = new OrderPageRequestBody();
        // Only a positive status is sent. Zero or below leaves the filter unset, so the request is
        // not narrowed by status.
        if (status > 0) {
            body.setStatus(status);
        }
        body.setPage(true);
        return body;
    }

    @Override
    public void onLoadData(@NonNull PageRequestBody requestBody, @NonNull IResponseObserver<PageListDataBean<OrderBean>> responseObserver, int pageIndex) {
        // The cast relies on onBuildRequestBody having produced an OrderPageRequestBody.
        NetWorkManager.getOrderService().getOrderList((OrderPageRequestBody) requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }

    /**
     * Completed, to-be-received, to-be-shipped and to-be-paid each get their own subclass. Any
     * other status value falls back to OrderAllListViewModel.
     */
    public static OrderListViewModel createOrderListViewModel(@NonNull Application application, FragmentActivity context, int status) {
        if (status == OrderConstants.ORDER_STATUS_COMPLETED) {
            return new ViewModelProvider(context, new ViewModelFactory(application, status)).get(OrderCompletedListViewModel.class);
        }
        if (status == OrderConstants.ORDER_STATUS_TO_BE_RECEIVED) {
            return new ViewModelProvider(context, new ViewModelFactory(application, status)).get(OrderToBeReceivedListViewModel.class);
        }
        if (status == OrderConstants.ORDER_STATUS_TO_BE_SHIPPED) {
            return new ViewModelProvider(context, new ViewModelFactory(application, status)).get(OrderToBeShippedListViewModel.class);
        }
        if (status == OrderConstants.ORDER_STATUS_TO_BE_PAID) {
            return new ViewModelProvider(context, new ViewModelFactory(application, status)).get(OrderToBePaidListViewModel.class);
        }
        return new ViewModelProvider(context, new ViewModelFactory(application, status)).get(OrderAllListViewModel.class);
    }

    /**
     * Chooses the class to build from status, not from modelClass. The cast in create is only
     * correct because createOrderListViewModel requests the class that matches the same status.
     */
    public static class ViewModelFactory implements ViewModelProvider.Factory {
        private final Application application;
        private final int status;

        public ViewModelFactory(Application application, int status) {
            this.application = application;
            this.status = status;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (status == OrderConstants.ORDER_STATUS_COMPLETED) {
                return (T) new OrderCompletedListViewModel(application);
            }
            if (status == OrderConstants.ORDER_STATUS_TO_BE_RECEIVED) {
                return (T) new OrderToBeReceivedListViewModel(application);
            }
            if (status == OrderConstants.ORDER_STATUS_TO_BE_SHIPPED) {
                return (T) new OrderToBeShippedListViewModel(application);
            }
            if (status == OrderConstants.ORDER_STATUS_TO_BE_PAID) {
                return (T) new OrderToBePaidListViewModel(application);
            }
            return (T) new OrderAllListViewModel(application);
        }
    }

    /**
     * 全部订单
     */
    public static class OrderAllListViewModel extends OrderListViewModel {
        public OrderAllListViewModel(@NonNull Application application) {
            super(application, OrderConstants.ORDER_LIST_ALL);
        }
    }

    /**
     * 待付款
     */
    public static class OrderToBePaidListViewModel extends OrderListViewModel {
        public OrderToBePaidListViewModel(@NonNull Application application) {
            super(application, OrderConstants.ORDER_STATUS_TO_BE_PAID);
        }
    }

    /**
     * 待发货
     */
    public static class OrderToBeShippedListViewModel extends OrderListViewModel {
        public OrderToBeShippedListViewModel(@NonNull Application application) {
            super(application, OrderConstants.ORDER_STATUS_TO_BE_SHIPPED);
        }
    }

    /**
     * 待收货
     */
    public static class OrderToBeReceivedListViewModel extends OrderListViewModel {
        public OrderToBeReceivedListViewModel(@NonNull Application application) {
            super(application, OrderConstants.ORDER_STATUS_TO_BE_RECEIVED);
        }
    }

    /**
     * 已完成
     */
    public static class OrderCompletedListViewModel extends OrderListViewModel {
        public OrderCompletedListViewModel(@NonNull Application application) {
            super(application, OrderConstants.ORDER_STATUS_COMPLETED);
        }
    }
}
