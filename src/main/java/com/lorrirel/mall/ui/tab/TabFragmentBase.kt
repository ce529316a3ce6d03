/*
 * Generic base for tab fragments, passing binding and view-model types straight to
 * MvvmFragmentBase.
 */
package com.lorrirel.mall.ui.tab

import androidx.viewbinding.ViewBinding
import com.lorrirel.mall.ui.base.MvvmFragmentBase
import com.lorrirel.mall.ui.base.ViewModelBase

open class TabFragmentBase<VB : ViewBinding, VM : ViewModelBase> : MvvmFragmentBase<VB, VM>() {

}
