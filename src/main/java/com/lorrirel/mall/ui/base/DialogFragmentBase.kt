package com.lorrirel.mall.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * DialogFragment whose content is [VB], inflated through its static inflate(LayoutInflater). The
 * subclass must extend this class directly with a concrete binding class.
 */
abstract class DialogFragmentBase<VB : ViewBinding> : DialogFragment() {

    private var bindingInternal: VB? = null

    /**
     * Valid from onCreateView on.
     */
    protected val viewBinding: VB
        get() = bindingInternal!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        val binding = bindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
        bindingInternal = binding
        onInitView(binding)
        onInitListener(binding)
        return binding.root
    }

    protected open fun onInitView(viewBinding: VB) {}

    protected open fun onInitListener(viewBinding: VB) {}
}
