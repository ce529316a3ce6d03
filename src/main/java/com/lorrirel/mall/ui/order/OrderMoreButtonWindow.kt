/*
 * Pop-up menu of up to three action buttons, labelled from the type codes in list, that opens
 * directly above an anchor view. The constructor inflates the layout, sets labels, hides unused
 * buttons and measures the content once so show() can place it by its height. A click highlights
 * the tapped button, waits 300 ms on the activity's lifecycle scope, reports the button's index to
 * the listener and then dismisses the window; clicks during that wait are ignored.
 */
package com.lorrirel.mall.ui.order

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.lorrirel.mall.R
import com.lorrirel.mall.databinding.WindowOrderMoreBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * list must hold at least one type code; entries past the third are never shown.
 */
class OrderMoreButtonWindow(
    private val activity: FragmentActivity,
    private val list: Array<String>,
    internal val moreButtonSelectedListener: OnMoreButtonSelectedListener)
    : PopupWindow(), View.OnClickListener {
    companion object {
        private const val BUTTON_TYPE_VIEW_CODE = "VIEW_CODE"
        private const val BUTTON_TYPE_VOUCHER = "VOUCHER"
        private const val BUTTON_TYPE_SERVICE = "SERVICE"
        private const val BUTTON_TYPE_SERVICE_RECORD = "SERVICE_RECORD"
    }

    private val viewBinding: WindowOrderMoreBinding
    private val popupHeight: Int
    private val popupWidth: Int
    /**
     * The pending delayed callback from the last click, used to drop further clicks until it
     * finishes.
     */
    private var clickJob: Job? = null

    init {
        viewBinding = WindowOrderMoreBinding.inflate(activity.layoutInflater)
        isFocusable = true
        isFocusable = true
        isTouchable = true
        isOutsideTouchable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        viewBinding.detailButton1.text = getText(list[0])
        contentView = viewBinding.root
        if(list.size > 1) {
            viewBinding.detailButton2.text = getText(list[1])
        } else {
            viewBinding.detailButton2.visibility = View.GONE
        }
        if(list.size > 2) {
            viewBinding.detailButton3.text = getText(list[2])
        } else {
            viewBinding.detailButton3.visibility = View.GONE
        }
        viewBinding.detailButton1.setOnClickListener(this)
        viewBinding.detailButton2.setOnClickListener(this)
        viewBinding.detailButton3.setOnClickListener(this)
        // Measured after labels and visibility are set, so GONE buttons add nothing to popupHeight
        // and popupWidth.
        viewBinding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupHeight = viewBinding.root.measuredHeight
        popupWidth = viewBinding.root.measuredWidth
    }
    private fun getText(type: String): String {
        return when(type) {
            BUTTON_TYPE_VIEW_CODE -> activity.getString(R.string.order_view_authorization_code)
            BUTTON_TYPE_VOUCHER -> activity.getString(R.string.order_view_upload_voucher)
            BUTTON_TYPE_SERVICE -> activity.getString(R.string.order_apply_service)
            BUTTON_TYPE_SERVICE_RECORD -> activity.getString(R.string.order_record_list)
            else -> ""
        }
    }

    fun show(rootView: View) {
        val location = IntArray(2)
        rootView.getLocationOnScreen(location)
        // Places the popup so its bottom meets the anchor's top on screen: an anchor at y 1500
        // with popupHeight 300 puts the popup at y 1200, at the left edge.
        showAtLocation(rootView, Gravity.NO_GRAVITY, 0, location[1] - popupHeight)
    }

    interface OnMoreButtonSelectedListener {
        fun onMoreButtonSelected(index: Int)
    }

    override fun onClick(v: View) {
        if (clickJob?.isActive == true) return
        val view = v as TextView
        view.setTextColor(ContextCompat.getColor(activity, R.color.color_9c2016))
        view.setBackgroundResource(R.drawable.bg_more_window_item_selected)
        // Runs in the activity's lifecycleScope, so if the activity is destroyed during the delay
        // the listener is never called.
        clickJob = activity.lifecycleScope.launch(Dispatchers.Main) {
            delay(300L)
            // The reported index is the button's slot, which equals the position of its type in
            // list.
            when(v.id) {
                R.id.detail_button1 -> moreButtonSelectedListener.onMoreButtonSelected(0)
                R.id.detail_button2 -> moreButtonSelectedListener.onMoreButtonSelected(1)
                R.id.detail_button3 -> moreButtonSelectedListener.onMoreButtonSelected(2)
            }
            dismiss()
        }
    }
}
