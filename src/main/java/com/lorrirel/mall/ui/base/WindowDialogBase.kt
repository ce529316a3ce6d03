/*
 * A DialogFragment base that shows a ViewBinding layout as a full-width window pinned to the
 * bottom, with a transparent background and a bottom animation. onCreateView builds the binding
 * and, by default, does so by reflectively calling the static inflate(LayoutInflater) of the VB
 * type argument. It then stores the binding for viewBinding and passes it to onInitView. A
 * LoadingDialog can be shown over it; it is reused between calls and dismissed in onDestroy.
 */
package com.lorrirel.mall.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lorrirel.mall.R
import com.lorrirel.mall.ui.dialog.LoadingDialog
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

open class WindowDialogBase<VB : ViewBinding> : DialogFragment() {

    private var bindingInternal: VB? = null

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before DialogFragment creates the Dialog, or it has no effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = onCreateViewBinding(inflater)
        // The window feature has to be requested before the dialog's content view is set.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Subclasses override windowHeight; the default is WRAP_CONTENT.
        lp.height = windowHeight
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.AnimBottom
        window.attributes = lp
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        bindingInternal = binding
        onInitView(binding)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST", "PrivateApi")
    protected open fun onCreateViewBinding(layoutInflater: LayoutInflater): VB {
        // The superclass is parameterized only when the runtime class directly extends
        // WindowDialogBase<SomeBinding>; a deeper subclass falls through to the exception.
        val superClass = javaClass.genericSuperclass
        if (superClass is ParameterizedType) {
            val argument = superClass.actualTypeArguments[0]
            val viewBindingClass: Class<VB> = argument as Class<VB>
            try {
                val inflate = viewBindingClass.getDeclaredMethod(
                    "inflate",
                    LayoutInflater::class.java
                )
                // inflate is static, so it is invoked with a null receiver.
                return inflate.invoke(null, layoutInflater) as VB
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        // Reached when the type argument cannot be found or reflection failed after printing its
        // stack trace.
        throw UnsupportedOperationException("ViewBinding is unknown.")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroy() {
        // Closes the loading dialog so it does not outlive the fragment.
        dismissLoadingDialog()
        super.onDestroy()
    }

    /**
     * Valid only after onCreateView has stored the binding; earlier access throws. The latest value
     * is returned.
     */
    protected val viewBinding: VB
        get() = bindingInternal!!

    protected open fun onInitView(viewBinding: VB) {}

    protected open val windowHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    fun show(activity: AppCompatActivity) {
        // Every instance uses the same fragment tag.
        show(activity.supportFragmentManager, TAG)
    }

    fun show(fragment: Fragment) {
        show(fragment.childFragmentManager, TAG)
    }

    open fun showLoadingDialog() {
        showLoadingDialog(null)
    }

    open fun showLoadingDialog(text: String?) {
        val loadingText: String =
            if (TextUtils.isEmpty(text)) getString(R.string.loading) else text!!
        // The first call creates the dialog, and later calls reuse it by updating its text and
        // showing it again.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.showLoadingDialog(requireContext(), loadingText)
        } else {
            loadingDialog!!.setText(loadingText)
            loadingDialog!!.show()
        }
    }

    open fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        // The reference is cleared even when the dialog was not showing, so the next show creates
        // a new one.
        loadingDialog = null
    }

    companion object {
        private const val TAG = "WindowDialog"
    }
}
