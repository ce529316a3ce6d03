/*
 * Shows a dialog that lists agencies passed in through its arguments and lets the user pick one.
 * show packs the list and an optional id into a Bundle, and the lazy properties read them back
 * when the view is built. The list and the id go to the adapter. Item clicks only store the
 * current choice. Confirm hands that choice to the hosting activity, which must implement
 * OnAgencyItemClickListener.
 */
package com.lorrirel.mall.ui.manage

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AgencyBean
import com.lorrirel.mall.databinding.WindowListPickerBinding
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.ui.manage.adapter.AgencyPickerListAdapter
import com.lorrirel.mall.util.ToastUtils

class AgencyPickerDialog : WindowDialogBase<WindowListPickerBinding>(),
    AgencyPickerListAdapter.OnAgencyItemClickListener, View.OnClickListener {

    companion object {
        @JvmStatic
        fun show(activity: AppCompatActivity, list: List<AgencyBean>, id: String?) {
            val bundle = Bundle()
            // The list is copied into an ArrayList, as putParcelableArrayList requires; the id is
            // added only when present, so agencyId reads null otherwise.
            bundle.putParcelableArrayList("constant_list_data", ArrayList(list))
            if (id != null) {
                bundle.putString("constant_id", id)
            }
            val dialog = AgencyPickerDialog()
            dialog.arguments = bundle
            dialog.show(activity)
        }
    }

    /**
     * Implemented by the host activity rather than stored in a field; onClick reaches it by
     * casting requireActivity().
     */
    interface OnAgencyItemClickListener {
        fun onAgencyItemClick(agencyPickerDialog: AgencyPickerDialog, agencyBean: AgencyBean)
    }

    private val list by lazy {
        // Throws if the arguments lack the list, so the dialog must be created through show.
        requireArguments().getParcelableArrayList<AgencyBean>("constant_list_data")!!
    }

    private val agencyId by lazy {
        requireArguments().getString("constant_id")
    }

    /**
     * Null until the adapter reports a click; the adapter may also report null, which clears the
     * choice.
     */
    private var agency: AgencyBean? = null

    override fun onInitView(viewBinding: WindowListPickerBinding) {
        super.onInitView(viewBinding)
        viewBinding.cancelButton.setOnClickListener(this)
        viewBinding.confirmButton.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.listView.layoutManager = layoutManager
        viewBinding.listView.adapter = AgencyPickerListAdapter(
            requireActivity(), list, this, agencyId
        )
    }

    override fun onAgencyItemClick(agencyBean: AgencyBean?) {
        agency = agencyBean
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancel_button -> {
                dismiss()
            }
            // With a choice made, the bean goes to the activity cast as the listener, and the cast
            // throws if the host does not implement it; dismiss is not called on this path.
            R.id.confirm_button -> {
                // Confirming with nothing chosen shows a toast and keeps the dialog open.
                if (agency == null) {
                    ToastUtils.showToast(requireContext(), R.string.please_select_agency)
                    return
                }
                (requireActivity() as OnAgencyItemClickListener).onAgencyItemClick(this, agency!!)
            }
        }
    }
}
