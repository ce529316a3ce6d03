/*
 * Shows the voucher for an after-sale service, built from a SaleServiceVoucherBean and a service
 * type carried in the launch intent. startActivity puts the bean under "constant_data" and the
 * type under "constant_type". onInitView reads both through lazy properties and fills in the
 * title, time, amount, refund method, bill number, transaction code and voucher images, hiding
 * rows that have nothing to show. The repair type uses its own title, price label and time format
 * and drops the refund method row. onInitListener wires viewButton, which opens BillActivity for
 * the bean's billId.
 */
package com.lorrirel.mall.ui.sale

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.SaleServiceVoucherBean
import com.lorrirel.mall.databinding.ActivitySaleServiceVoucherBinding
import com.lorrirel.mall.ui.base.BindingActivityBase
import com.lorrirel.mall.ui.base.VoucherImageActivityHelper
import com.lorrirel.mall.ui.bill.BillActivity
import com.lorrirel.mall.ui.sale.util.SaleConstants
import com.lorrirel.mall.util.DecimalUtils

/*
 * 售后服务凭证
 */
class SaleServiceVoucherActivity : BindingActivityBase<ActivitySaleServiceVoucherBinding>(),
    View.OnClickListener {
    private val saleServiceVoucherBean: SaleServiceVoucherBean by lazy {
        // The !! makes the first access throw if the intent has no "constant_data", so the
        // activity has to be started with the bean attached, as startActivity does.
        intent.getParcelableExtra<SaleServiceVoucherBean>("constant_data")!!
    }
    private val saleServiceType: Int by lazy {
        // When the type is missing it defaults to return, which takes the non-repair branch below.
        intent.getIntExtra("constant_type", SaleConstants.SALE_SERVICE_TYPE_RETURN)
    }

    override fun onInitView(viewBinding: ActivitySaleServiceVoucherBinding) {
        super.onInitView(viewBinding)
        when (saleServiceType) {
            // repair
            SaleConstants.SALE_SERVICE_TYPE_REPAIR -> {
                viewBinding.apply {
                    titleBar.setTitleText(getString(R.string.sale_service_repair_voucher))
                    refundPriceTitleText.setText(R.string.money_price_colon)
                    timeText.text = getString(
                        R.string.time_format,
                        saleServiceVoucherBean.createTime
                    )
                    // A repair voucher never shows the refund method row.
                    refundTypeLayout.visibility = View.GONE
                }
            }
            else -> {
                viewBinding.apply {
                    timeText.text = getString(
                        R.string.sale_service_order_refund_time,
                        saleServiceVoucherBean.createTime
                    )
                    val payType = saleServiceVoucherBean.payType
                    // Only payType 1 to 5 is shown, at index payType - 1; for example, payType 3
                    // shows the third entry of refund_pay_type. Other values leave
                    // refundTypeLayout as the layout defines it.
                    if (payType >= 1 && payType <= 5) {
                        refundTypeLayout.visibility = View.VISIBLE
                        refundTypeText.text =
                            resources.getStringArray(R.array.refund_pay_type)[saleServiceVoucherBean.payType - 1]
                    }
                }
            }
        }
        viewBinding.apply {
            priceText.text = DecimalUtils.getDecimalDollarText(saleServiceVoucherBean.amount)
            // The bill row appears only when payType is 5, billId is positive and billNumber is
            // non-empty; all three must hold.
            if (saleServiceVoucherBean.payType == 5 && saleServiceVoucherBean.billId > 0 && !saleServiceVoucherBean.billNumber.isNullOrEmpty()) {
                billLayout.visibility = View.VISIBLE
                billText.text = saleServiceVoucherBean.billNumber
            }
            if (!saleServiceVoucherBean.payTransactionId.isNullOrEmpty()) {
                codeText.visibility = View.VISIBLE
                codeText.text = getString(
                    R.string.sale_service_order_refund_code,
                    saleServiceVoucherBean.payTransactionId
                )
            }
            val imageList: List<SaleServiceVoucherBean.VoucherImageBean>? = saleServiceVoucherBean.imageList
            var list: List<String>? = null
            if (!imageList.isNullOrEmpty()) {
                // Entries with null or blank URLs are dropped, so the !! in the map cannot throw.
                list = imageList.filter {
                    !it.imgUrl.isNullOrBlank()
                }.map {
                    it.imgUrl!!
                }
            }
            // list stays null when imageList is null or empty, and it is empty when every URL is
            // blank; in both cases the voucher section is hidden.
            if (list.isNullOrEmpty()) {
                voucherLayout.visibility = View.GONE
            } else {
                VoucherImageActivityHelper(
                    this@SaleServiceVoucherActivity,
                    listView, list, 4, 2
                )
            }
        }
    }

    override fun onInitListener(viewBinding: ActivitySaleServiceVoucherBinding) {
        super.onInitListener(viewBinding)
        viewBinding.viewButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The click opens the bill whatever v is, because viewButton is the only view registered
        // here.
        BillActivity.startActivity(this, saleServiceVoucherBean.billId)
    }

    companion object {
        @JvmStatic
        fun startActivity(
            activity: Activity, voucherBean: SaleServiceVoucherBean,
            saleServiceType: Int
        ) {
            val intent = Intent(activity, SaleServiceVoucherActivity::class.java)
            intent.putExtra("constant_data", voucherBean)
            intent.putExtra("constant_type", saleServiceType)
            // Launched with plain startActivity, so no result comes back to the caller.
            activity.startActivity(intent)
        }
    }
}
