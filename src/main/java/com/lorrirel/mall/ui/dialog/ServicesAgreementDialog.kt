/*
 * Shows a full-width agreement dialog that cannot be cancelled, with its height capped to the
 * screen space left after the system bars and a margin. The HTML agreement text is converted so
 * its links open WebActivity pages instead of using default URL handling. Confirming dismisses the
 * dialog and calls onServicesAgreement. Rejecting depends on the host: a MainActivity logs out and
 * finishes, a listener that implements the startup subinterface receives
 * onServicesAgreementRejected, and any other host activity finishes.
 */
package com.lorrirel.mall.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.lorrirel.mall.R
import com.lorrirel.mall.context.LoginUserManager
import com.lorrirel.mall.databinding.DialogAgreementBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.ui.LoginActivity
import com.lorrirel.mall.ui.MainActivity
import com.lorrirel.mall.ui.WebActivity
import com.lorrirel.mall.ui.base.ActivityBase
import com.lorrirel.mall.util.DensityUtils
import com.lorrirel.mall.util.SystemBarCompatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServicesAgreementDialog(private val activity: ActivityBase, private val servicesAgreementListener: OnServicesAgreementListener) : Dialog(activity, R.style.confirm_dialog), View.OnClickListener {

    private val agreementDialogBinding: DialogAgreementBinding by lazy {
        DialogAgreementBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Link targets in the agreement HTML are matched against these values, and any other href
         * value opens nothing.
         */
        private const val USER_AGREEMENT = "USER_AGREEMENT"
        private const val PRIVACY_POLICY = "PRIVACY_POLICY"

        @JvmStatic
        fun show(
            activity: ActivityBase,
            servicesAgreementListener: OnServicesAgreementListener
        ): ServicesAgreementDialog? {
            // Throwables from construction or show() are printed and yield null.
            return try {
                val dialog = ServicesAgreementDialog(activity, servicesAgreementListener)
                dialog.show()
                dialog
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(agreementDialogBinding.root)
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        val attributes = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        // Clamp example: a 900 px dimension with 800 px of available height gives an 800 px
        // dialog, while a 600 px dimension stays at 600 px.
        val height = activity.resources.getDimensionPixelSize(R.dimen.agreement_dialog_height)
        val availableHeight = DensityUtils.getScreenHeight(activity) - SystemBarCompatUtils.getStatusBarHeight(
            activity
        ) - SystemBarCompatUtils.getNavigationBarHeight(activity) - activity.resources.getDimensionPixelSize(
            R.dimen.common_layout_margin
        )
        attributes.height = if (height > availableHeight) availableHeight else height
        window.attributes = attributes

        agreementDialogBinding.cancelButton.setOnClickListener(this)
        agreementDialogBinding.confirmButton.setOnClickListener(this)

        val html = Html.fromHtml(activity.getString(R.string.agreement_html))
        val spannableString = SpannableString(html)
        // getSpans returns an array, so removing spans inside the loop does not disturb the
        // iteration.
        for (span in spannableString.getSpans(
            0, spannableString.length,
            URLSpan::class.java
        )) {
            val url = span.url
            val clickableSpan = MyClickableSpan(this, url)
            // The replacement keeps the original start, end and flags, so the link covers the same
            // text.
            spannableString.setSpan(
                clickableSpan, spannableString.getSpanStart(span),
                spannableString.getSpanEnd(span), spannableString.getSpanFlags(span)
            )
            // Removing the URLSpan leaves MyClickableSpan as the only clickable span on that range
            // to handle the tap.
            spannableString.removeSpan(span)
        }
        agreementDialogBinding.userAgreementText.text = spannableString
        // LinkMovementMethod is what routes taps on the text to the clickable spans.
        agreementDialogBinding.userAgreementText.movementMethod = LinkMovementMethod.getInstance()
        agreementDialogBinding.userAgreementText.setLinksClickable(true)

        if (activity is LoginActivity) {
            agreementDialogBinding.titleText.text = "用户协议和隐私政策"
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_button -> {
                // Dismiss runs before any branch, so the dialog is gone even when the host
                // finishes or a logout starts.
                dismiss()
                if (activity is MainActivity) {
                    logoutFinish()
                } else {
                    // A startup listener decides the outcome itself; without one, the host
                    // activity is simply finished.
                    if (servicesAgreementListener is OnStartupServicesAgreementListener) {
                        servicesAgreementListener.onServicesAgreementRejected(this)
                    } else {
                        activity.finish()
                    }
                }
            }
            R.id.confirm_button -> {
                dismiss()
                servicesAgreementListener.onServicesAgreement(this)
            }
        }
    }

    /**
     * type holds the href of the replaced URLSpan, and updateDrawState draws the link in a fixed
     * colour with no underline.
     */
    private class MyClickableSpan(
        val dialog: ServicesAgreementDialog,
        val type: String
    ) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#9C2016")
            ds.isUnderlineText = false
            ds.bgColor = Color.TRANSPARENT
        }

        override fun onClick(widget: View) {
            if (type == USER_AGREEMENT) {
                // The user agreement link passes 1 with its title string, and the privacy policy
                // branch passes 2.
                WebActivity.startActivity(
                    dialog.activity,
                    dialog.activity.getString(R.string.setting_user_agreement),
                    1
                )
            } else if (type == PRIVACY_POLICY) {
                WebActivity.startActivity(
                    dialog.activity,
                    dialog.activity.getString(R.string.setting_privacy_policy),
                    2
                )
            }
        }

    }

    /**
     * Clears local login state after the server call. A failed server logout is only printed, so
     * the loading dialog is still dismissed and the activity still finishes.
     */
    fun logoutFinish() {
        activity.showLoadingDialog(activity.getString(R.string.handling))
        // The server call runs on the IO dispatcher, and the loading dialog and finish() return to
        // the main thread through withContext. Launching in the activity's lifecycleScope ties the
        // job to the activity's lifecycle.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                NetWorkManager.getUserService().logout().execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Runs whether or not the server call succeeded.
            LoginUserManager.logout(false)
            withContext(Dispatchers.Main) {
                activity.dismissLoadingDialog()
                activity.finish()
            }
        }
    }

    interface OnServicesAgreementListener {
        fun onServicesAgreement(dialog: ServicesAgreementDialog)
    }

    /**
     * Hosts that implement this subinterface get a rejection callback on cancel instead of being
     * finished, unless the host is a MainActivity.
     */
    interface OnStartupServicesAgreementListener : OnServicesAgreementListener {
        fun onServicesAgreementRejected(dialog: ServicesAgreementDialog)
    }
}
