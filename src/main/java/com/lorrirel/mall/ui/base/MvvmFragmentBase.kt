/*
 * Gives fragments a ViewBinding and a ViewModel, both built on first use by reading the concrete
 * subclass's generic type arguments through reflection. In onCreate the ViewModel's loading
 * LiveData is observed and drives the loading-dialog hooks. onCreateView returns the binding's
 * root, and onViewCreated then calls onInitView followed by onInitListener. The ViewModel is first
 * touched in onCreate and needs requireActivity(), so it can't be read before the fragment is
 * attached.
 */
package com.lorrirel.mall.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class MvvmFragmentBase<VB : ViewBinding, VM : ViewModelBase> : FragmentBase() {
    /**
     * Built on first access, which normally happens in onCreateView, using the fragment's own
     * layoutInflater rather than the inflater passed in.
     */
    protected val viewBinding: VB by unsafeLazy { onCreateViewBinding(layoutInflater) }
    protected val viewModel: VM by unsafeLazy { onCreateViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onInitViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onInitView(viewBinding, viewModel)
        onInitListener(viewBinding, viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    protected open fun onInitViewModel(viewModel: VM) {
        viewModel.loading.observe(this) {
            // A null value counts as not loading.
            val loading = it == true
            onLoadStatusChanged(loading)
            // Any value other than loading-with-dialog-enabled dismisses the dialog, so a false
            // emission always closes it.
            if (loading && isLoadingDialogEnabled()) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }

    protected fun onLoadStatusChanged(loading: Boolean) {}

    protected fun showLoadingDialog(text: String? = null) {
    }

    protected fun dismissLoadingDialog() {
    }
    /**
     * 是否启用等待对话框
     */
    protected fun isLoadingDialogEnabled() = true

    protected open fun onInitView(viewBinding: VB, viewModel: VM) {}
    protected open fun onCreateViewBinding(inflater: LayoutInflater): VB {
        // Only the direct superclass is inspected, so this works only when the concrete fragment
        // extends this class with both type arguments given directly; an intermediate generic
        // subclass would give type variables and the cast would fail.
        if (javaClass.genericSuperclass is ParameterizedType) {
            val vbType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
            try {
                // Calls the static inflate(LayoutInflater) method that generated binding classes
                // declare; reflection failures are printed and fall through to the exception
                // below.
                return vbType.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        throw UnsupportedOperationException("ViewBinding is unknown.")
    }

    protected open fun onCreateViewModel(): VM {
        if (javaClass.genericSuperclass is ParameterizedType) {
            // Index 1 is the ViewModel class; the provider is scoped to this fragment and uses an
            // application-based factory.
            val vbType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
            return ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            ).get(vbType)
        } else throw UnsupportedOperationException("ViewModel is unknown.")
    }

    protected open fun onInitListener(viewBinding: VB, viewModel: VM) {}
}
