/*
 * Adds a view model of type VM, taken from the second generic argument and obtained from
 * ViewModelProvider with AndroidViewModelFactory. After the binding base has finished onCreate,
 * this class registers listeners with both the binding and the view model, then observes loading.
 * The two-argument onInitListener forwards by default to the one-argument version that
 * BindingActivityBase skips for this class.
 */
package com.lorrirel.mall.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * MVVM基类。
 */
abstract class MvvmActivityBase<VB : ViewBinding, VM : ViewModelBase> :
    BindingActivityBase<VB>() {

    /**
     * 在此属性中获取[VM]的实例对象。
     */
    val viewModel: VM by lazy(LazyThreadSafetyMode.NONE) {
        // First accessed in onCreate, after the binding base has set up the views.
        onCreateViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are registered before the view model observers.
        onInitListener(viewBinding, viewModel)
        onInitViewModel(viewBinding, viewModel)
    }

    /**
     * 实现创建ViewModel对象
     *
     * @return [VM]
     */
    protected open fun onCreateViewModel(): VM {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            @Suppress("UNCHECKED_CAST")
            val clazz = type.actualTypeArguments[1] as Class<VM>
            // Scoped to this activity, so the same instance is returned across configuration
            // changes.
            return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[clazz]
        }
        throw UnsupportedOperationException("ViewModel is unknown.")
    }

    /**
     * 初始化ViewModel
     *
     * @param viewBinding [VB]
     * @param viewModel   [VM]
     */
    protected open fun onInitViewModel(viewBinding: VB, viewModel: VM) {
        viewModel.loading.observe(this) { loading: Boolean? ->
            val state = loading != null && loading
            onLoadStatusChanged(state)
            // The dialog is shown only while loading and when enabled; every other state dismisses
            // it.
            if (state && isLoadingDialogEnabled) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    protected open fun onInitListener(viewBinding: VB, viewModel: VM) {
        onInitListener(viewBinding)
    }

    protected open fun onLoadStatusChanged(loading: Boolean) {}
}
