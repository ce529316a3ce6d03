/*
 * Full-screen dialog base that shows a VB binding as a sheet anchored to the bottom of the screen.
 * The binding is inflated by reflection from the generic argument the first time onCreate uses it.
 * onCreate then sets the window to full width with height windowHeight, bottom gravity, the
 * AnimBottom animation and a transparent background, and only after that calls onInitView. Because
 * the constructor is protected, callers create subclasses rather than this class.
 */
package com.lorrirel.mall.ui.base

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.lorrirel.mall.R
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

open class BottomMenuWindowBase<VB : ViewBinding> protected constructor(
    private val activity: Activity
) : Dialog(activity, R.style.Dialog_FullScreen) {

    /**
     * Uses the default synchronized lazy and the activity's inflater, so nothing is inflated until
     * onCreate.
     */
    protected val viewBinding: VB by lazy {
        onCreateViewBinding(activity.layoutInflater)
    }

    protected open val windowHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    init {
        // A window feature has to be requested before content is set. Doing it in init guarantees
        // it comes before setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCancelable(true)

        //获取对话框所在的窗体
        val dialogWindow = window
        // Clearing the decor padding lets the content reach both screen edges.
        dialogWindow!!.decorView.setPadding(0, 0, 0, 0)
        //设置窗体宽度
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The default is WRAP_CONTENT. A subclass can override windowHeight to use a fixed pixel
        // height or MATCH_PARENT.
        lp.height = windowHeight
        //设置窗体高度
        //设置窗口重心
        lp.gravity = Gravity.BOTTOM
        //设置窗口动画
        lp.windowAnimations = R.style.AnimBottom
        //应用窗口属性
        dialogWindow.attributes = lp
        // ColorDrawable(0) is fully transparent, so only the layout's own background is visible.
        dialogWindow.setBackgroundDrawable(ColorDrawable(0))

        onInitView(viewBinding)
    }

    protected open fun onCreateViewBinding(layoutInflater: LayoutInflater): VB {
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            // Unlike BindingActivityBase, a type argument that is not a Class fails here with
            // ClassCastException rather than UnsupportedOperationException.
            val clazz = type.actualTypeArguments[0] as Class<*>
            try {
                val method: Method =
                    clazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
                @Suppress("UNCHECKED_CAST")
                return (method.invoke(null, layoutInflater) ?: throw NullPointerException(
                    "null cannot be cast to non-null type VB of com.lorrirel.mall.ui.base.BottomMenuWindowBase"
                )) as VB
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

    protected open fun onInitView(viewBinding: VB) {}
}
