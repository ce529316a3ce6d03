/*
 * Activity base that builds a VB binding by reflection and uses its root as the content view.
 * onCreate then runs its steps in a fixed order: content view, system bar setup, onInitView, then
 * onInitListener. For MvvmActivityBase subclasses the listener hook is skipped here, because that
 * class calls it later, once the view model exists.
 */
package com.lorrirel.mall.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.lorrirel.mall.util.SystemBarCompatUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * 使用ViewBinding简化代码。
 */
abstract class BindingActivityBase<VB : ViewBinding> : ActivityBase() {

    /**
     * 在此属性中获取[VB]的实例对象。
     */
    val viewBinding: VB by lazy(LazyThreadSafetyMode.NONE) {
        // Created on first access, which is normally setContentView in initContentView.
        onCreateViewBinding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initContentView()
        SystemBarCompatUtils.setScreenImmerse(this)
        onInitView(viewBinding)
        // MvvmActivityBase forwards its two-argument onInitListener to this one, so calling it
        // here as well would register the listeners twice.
        if (this !is MvvmActivityBase<*, *>) {
            onInitListener(viewBinding)
        }
    }

    protected open fun initContentView() {
        setContentView(viewBinding.root)
    }

    /**
     * 创建实现了[ViewBinding]的对象。
     *
     * @return [VB]
     */
    protected open fun onCreateViewBinding(): VB {
        // The binding class is read from the direct superclass, for example class X :
        // BindingActivityBase<ActivityMainBinding>() gives ActivityMainBinding, whose static
        // inflate(LayoutInflater) is invoked. Subclasses whose first type argument is not the
        // binding, such as ListMvvmActivityBase, override this method instead.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // A type argument that is not a plain Class falls through to the exception at the end.
            when (val clazz = type.actualTypeArguments[0]) {
                is Class<*> -> {
                    try {
                        val method: Method =
                            clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
                        @Suppress("UNCHECKED_CAST")
                        return (method.invoke(null, layoutInflater) ?: throw NullPointerException(
                            "null cannot be cast to non-null type VB of com.lorrirel.mall.ui.base.BindingActivityBase"
                        )) as VB
                    } catch (e: NoSuchMethodException) {
                        // Reflection failures are printed here and then end in the
                        // UnsupportedOperationException below.
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: InvocationTargetException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        throw UnsupportedOperationException("ViewBinding is unknown.")
    }

    /**
     * 初始化视图
     */
    protected open fun onInitView(viewBinding: VB) {}

    protected open fun onInitListener(viewBinding: VB) {}
}
