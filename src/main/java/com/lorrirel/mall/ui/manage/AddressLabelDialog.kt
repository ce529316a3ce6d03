/*
 * A dialog shows address labels in a three-column grid and lets the user pick, reset, add, rename
 * and delete them. show() writes the label list and any preselected ids into the arguments.
 * onCreate marks each label's selected flag from those ids before onInitView builds the adapter.
 * modifyMode decides which controls updateEditType shows, and it is saved across recreation
 * together with the label being renamed. Adds, renames and deletes call the manage service on an
 * io thread, update the adapter on the main thread and refresh the UserViewModel held by the
 * application; the result goes to the host activity through OnAddressLabelPickupListener.
 */
package com.lorrirel.mall.ui.manage

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.lorrirel.mall.MallApplication
import com.lorrirel.mall.R
import com.lorrirel.mall.bean.AddressLabelBean
import com.lorrirel.mall.context.NewPowerEventManager
import com.lorrirel.mall.databinding.WindowAddressLabelBinding
import com.lorrirel.mall.network.NetWorkManager
import com.lorrirel.mall.network.request.AddressRequestBody
import com.lorrirel.mall.network.response.DataResponseObserver
import com.lorrirel.mall.network.response.ResponseResult
import com.lorrirel.mall.network.response.SimpleDataResponseObserver
import com.lorrirel.mall.ui.base.WindowDialogBase
import com.lorrirel.mall.ui.dialog.ConfirmDialog
import com.lorrirel.mall.ui.manage.adapter.AddressLabelListAdapter
import com.lorrirel.mall.ui.model.UserViewModel
import com.lorrirel.mall.util.ContextUtils
import com.lorrirel.mall.util.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddressLabelDialog : WindowDialogBase<WindowAddressLabelBinding>(),
    View.OnClickListener, AddressLabelListAdapter.OnAddressLabelItemListener,
    View.OnTouchListener {
    /**
     * The application is used as the ViewModelStoreOwner, so this UserViewModel is shared outside
     * this dialog and refreshAddressLabel reaches every screen that observes it.
     */
    private val userViewModel by lazy {
        ViewModelProvider(requireActivity().application as MallApplication,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
            UserViewModel::class.java)
    }
    //标签列表
    private val labelList by lazy {
        // The non-null assertion throws if the arguments lack this list; show() always puts it.
        requireArguments().getParcelableArrayList<AddressLabelBean>(CONSTANT_DATA)!!
    }
    private val selectLabelIdList by lazy {
        // Null when show() got no ids, and onCreate then clears every label's selection.
        requireArguments().getLongArray(CONSTANT_DATA2)
    }
    private val addressLabelListAdapter: AddressLabelListAdapter by lazy {
        // The adapter is lazy, so it takes manageType and modifyMode at first use in onInitView,
        // after onCreate has restored modifyMode. Later mode changes must go through
        // changeModifyMode.
        AddressLabelListAdapter(requireActivity(), labelList, this, manageType, modifyMode)
    }
    //控件显示模式
    private var modifyMode: Int = MODIFY_MODE_NORMAL
    /**
     * Falls back to TYPE_SHOW when no type was given.
     */
    private val manageType by lazy {
        requireArguments().getInt(CONSTANT_TYPE, TYPE_SHOW)
    }
    /**
     * Label being renamed in the input field; null means confirming the input adds a new label.
     */
    private var addressLabelModifying: AddressLabelBean? = null

    override fun onInitView(viewBinding: WindowAddressLabelBinding) {
        super.onInitView(viewBinding)
        viewBinding.confirmButton.setOnClickListener(this)
        viewBinding.resetButton.setOnClickListener(this)
        viewBinding.closeLayout.setOnClickListener(this)
        viewBinding.updateButton.setOnClickListener(this)
        viewBinding.doneButton.setOnClickListener(this)
        viewBinding.closeLayout.setOnClickListener(this)
        viewBinding.confirmInputButton.setOnClickListener(this)
        viewBinding.listView.setOnTouchListener(this)
        //设置标签列表
        viewBinding.listView.run {
            layoutManager = GridLayoutManager(requireActivity(), 3)
            adapter = addressLabelListAdapter
        }
        // In select mode updateEditType sets the title and edit controls, reset is hidden, and
        // confirm is stretched to full width with equal side margins. Show mode hides update and
        // done.
        if (manageType == TYPE_SELECT) {
            updateEditType()
            viewBinding.resetButton.visibility = View.GONE
            val layoutParams =
                viewBinding.confirmButton.layoutParams as FrameLayout.LayoutParams
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            layoutParams.leftMargin =
                requireActivity().resources.getDimensionPixelSize(R.dimen.bottom_button_layout_marge)
            layoutParams.rightMargin = layoutParams.leftMargin
            viewBinding.confirmButton.layoutParams = layoutParams
        } else {
            viewBinding.updateButton.visibility = View.GONE
            viewBinding.doneButton.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // modifyMode and the label being renamed are saved so a recreated dialog returns to the
        // same editing step.
        outState.putInt(BUNDLE_STATE, modifyMode)
        if (addressLabelModifying != null) {
            outState.putParcelable(BUNDLE_DATA, addressLabelModifying)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // Restored before super.onCreate and before anything reads the lazy adapter, which
            // copies modifyMode when it is built.
            this.modifyMode = savedInstanceState.getInt(BUNDLE_STATE, MODIFY_MODE_NORMAL)
            this.addressLabelModifying = savedInstanceState.getParcelable(BUNDLE_DATA)
        }
        super.onCreate(savedInstanceState)
        // For example, ids [3, 7] set selected to true on labels 3 and 7 and false on all others;
        // each item writes only its own flag, so the parallel stream needs no locking.
        if (selectLabelIdList != null) {
            labelList.parallelStream().forEach { it.selected = selectLabelIdList!!.contains(it.id) }
        } else {
            labelList.parallelStream().forEach { it.selected = false }
        }
    }

    /**
     * 更新编辑的模式
     */
    private fun updateEditType() {
        // NORMAL shows the select title, the update button and the bottom buttons. EDIT shows the
        // edit title and the done button. ADD shows the edit title and the input row only.
        viewBinding.titleText.setText(getString(if (modifyMode == MODIFY_MODE_NORMAL) R.string.address_label_select else R.string.address_label_edit))
        viewBinding.updateButton.visibility = if (modifyMode == MODIFY_MODE_NORMAL) View.VISIBLE else View.GONE
        viewBinding.doneButton.visibility = if (modifyMode == MODIFY_MODE_EDIT) View.VISIBLE else View.GONE
        viewBinding.buttonLayout.visibility = if (modifyMode == MODIFY_MODE_NORMAL) View.VISIBLE else View.GONE
        viewBinding.inputLayout.visibility = if (modifyMode == MODIFY_MODE_ADD) View.VISIBLE else View.GONE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_layout -> {
                dismiss()
            }
            R.id.reset_button -> {
                this.addressLabelListAdapter.resetSelection()
            }
            // Update enters EDIT and done returns to NORMAL. Both drop any pending rename and
            // clear and hide the input.
            R.id.done_button, R.id.update_button -> {
                modifyMode = if (v.id == R.id.update_button) MODIFY_MODE_EDIT else MODIFY_MODE_NORMAL
                this.addressLabelListAdapter.changeModifyMode(modifyMode)
                addressLabelModifying = null

                this.updateEditType()
                viewBinding.contentText.setText("")
                ContextUtils.hideSoftInput(requireActivity(), viewBinding.contentText)
            }
            R.id.confirm_input_button -> {
                saveAddressLabel()
            }
            else -> {
                val selectLabelList = addressLabelListAdapter.getSelection()
                if (manageType == TYPE_SELECT) {
                    (requireActivity() as OnAddressLabelPickupListener).onAddressLabelPickup(this, null, if (selectLabelList.isEmpty())null else selectLabelList[0])
                } else {
                    (requireActivity() as OnAddressLabelPickupListener).onAddressLabelPickup(this, selectLabelList, null)
                }
            }
        }
    }

    override fun onAddressLabelItemRemove(addressLabel: AddressLabelBean) {
        // The label is deleted only after the user accepts the confirm dialog.
        ConfirmDialog.showConfirm(requireActivity(),
            getString(R.string.address_label_delete_confirm)) {
            startRemoveAddressLabel(addressLabel)
        }
    }

    /**
     * Rename keeps modifyMode as it is, so in EDIT the done button stays visible above the
     * prefilled input.
     */
    override fun onAddressLabelItemEdit(addressLabel: AddressLabelBean) {
        viewBinding.buttonLayout.visibility = View.GONE
        viewBinding.inputLayout.visibility = View.VISIBLE
        viewBinding.contentText.requestFocus()
        addressLabelModifying = addressLabel
        viewBinding.contentText.setText(addressLabel.name)
        ContextUtils.showSoftInput(requireActivity(), viewBinding.contentText)
    }

    /**
     * Appending enters ADD, drops any rename target and hides update and done, so the add can end
     * only by saving or by touching the list.
     */
    override fun onAddressLabelItemAppend() {
        addressLabelModifying = null
        modifyMode = MODIFY_MODE_ADD
        viewBinding.buttonLayout.visibility = View.GONE
        viewBinding.inputLayout.visibility = View.VISIBLE
        viewBinding.contentText.requestFocus()
        ContextUtils.showSoftInput(requireActivity(), viewBinding.contentText)

        viewBinding.updateButton.visibility = View.GONE
        viewBinding.doneButton.visibility = View.GONE

        this.addressLabelListAdapter.changeModifyMode(modifyMode)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): WindowAddressLabelBinding {
        return WindowAddressLabelBinding.inflate(layoutInflater)
    }

    /**
     * While adding, any touch on the list cancels the add and consumes the event. Other modes
     * return false so the list handles touches normally.
     */
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (modifyMode == MODIFY_MODE_ADD) {
            resetModifyMode()
            return true
        }
        return false
    }

    /**
     * The trimmed name must be non-empty and at most 5 characters: "  Home " becomes "Home" (4)
     * and passes, while "Office1" (7) is rejected. The new bean starts with id 0 and is
     * unselected. A null addressLabelModifying means add; otherwise it updates under the existing
     * id.
     */
    private fun saveAddressLabel() {
        val labelName = viewBinding.contentText.text.toString().trim()
        if (TextUtils.isEmpty(labelName)) {
            ToastUtils.showToast(requireContext(), R.string.address_label_name_request)
            return
        }
        if (labelName.length > 5) {
            ToastUtils.showToast(requireContext(), R.string.address_label_name_too_long)
            return
        }
        val newAddressLabel = AddressLabelBean(0, labelName, false)
        super.showLoadingDialog(getString(R.string.handling))
        if (addressLabelModifying == null) {
            NetWorkManager.getManageService()
                .addAddressLabel(newAddressLabel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : DataResponseObserver<Long>(requireActivity()
                    .application) {
                    override fun onResponseResult(
                        responseResult: ResponseResult<Long>
                    ) {
                        dismissLoadingDialog()
                        if (!responseResult.isSuccess) {
                            ToastUtils.showToast(application, responseResult.msg)
                            return
                        }
                        // The server returns the new id; the non-null assertion throws if a
                        // success carries no data.
                        newAddressLabel.id = responseResult.data!!
                        addressLabelListAdapter.appendItem(newAddressLabel)
                        viewBinding.contentText.setText("")
                        userViewModel.refreshAddressLabel()
                        // After an add the dialog returns to NORMAL, which also hides the
                        // keyboard.
                        resetModifyMode()
                    }
                })
        } else {
            // The update request carries the edited label's id with the new name.
            newAddressLabel.id = addressLabelModifying!!.id
            NetWorkManager.getManageService()
                .updateAddressLabel(newAddressLabel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(object : SimpleDataResponseObserver(requireActivity().application) {
                    override fun onResponseResult(responseResult: ResponseResult<*>) {
                        dismissLoadingDialog()
                        if (!responseResult.isSuccess) {
                            ToastUtils.showToast(application, responseResult.msg)
                            return
                        }
                        // The existing bean is changed in place, so the adapter item keeps its
                        // identity and selected flag.
                        addressLabelModifying!!.name = newAddressLabel.name
                        addressLabelListAdapter.updateItem(addressLabelModifying!!)
                        viewBinding.contentText.setText("")
                        userViewModel.refreshAddressLabel()

                        ContextUtils.hideSoftInput(requireActivity(), viewBinding.contentText)
                        // Unlike an add, modifyMode is left unchanged, so the dialog stays in edit
                        // mode with only the input row hidden.
                        addressLabelModifying = null
                        viewBinding.inputLayout.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Every exit from ADD or a finished add comes here so that the adapter, the visible controls
     * and the keyboard agree on NORMAL.
     */
    private fun resetModifyMode() {
        modifyMode = MODIFY_MODE_NORMAL
        addressLabelListAdapter.changeModifyMode(modifyMode)
        updateEditType()
        ContextUtils.hideSoftInput(requireActivity(), viewBinding.contentText)
    }

    private fun startRemoveAddressLabel(addressLabel: AddressLabelBean) {
        // Delete has no loading dialog, and the request body carries only the label id.
        val requestBody = AddressRequestBody()
        requestBody.userAddrLabelId = addressLabel.id
        NetWorkManager.getManageService()
            .deleteAddressLabel(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(object : SimpleDataResponseObserver(requireActivity().application) {
                override fun onResponseResult(
                    responseResult: ResponseResult<*>) {
                    if (!responseResult.isSuccess) {
                        ToastUtils.showToast(application, responseResult.msg)
                        return
                    }
                    ToastUtils.showToast(application, R.string.operation_success)
                    // On success the label leaves the grid, the shared model reloads, and
                    // NewPowerEventManager notifies other listeners that this label was removed.
                    addressLabelListAdapter.removeItem(addressLabel)
                    userViewModel.refreshAddressLabel()
                    NewPowerEventManager.getInstance().notifyAddressLabelRemoved(addressLabel)
                }
            })
    }

    /**
     * In select mode labelList is null and addressLabel is the first selection or null; in other
     * modes labelList is the selection and addressLabel is null.
     */
    interface OnAddressLabelPickupListener {
        fun onAddressLabelPickup(addressLabelDialog: AddressLabelDialog, labelList: List<AddressLabelBean>?, addressLabel: AddressLabelBean?)
    }

    companion object {
        /**
         * Type values read by onInitView and onClick; a type other than TYPE_SELECT behaves like
         * show mode.
         */
        const val TYPE_SHOW: Int = 2
        const val TYPE_SELECT: Int = 0
        /**
         * MODIFY_MODE_* values stored in modifyMode and handed to the adapter.
         */
        private const val MODIFY_MODE_NORMAL = 0
        private const val MODIFY_MODE_EDIT = 1
        private const val MODIFY_MODE_ADD = 2

        const val CONSTANT_TYPE = "constant_type"

        private const val CONSTANT_DATA: String = "constant_list_data"
        private const val CONSTANT_DATA2: String = "constant_list_data2"
        private const val BUNDLE_STATE = "state_state"
        private const val BUNDLE_DATA = "state_data"

        /**
         * labelList is cast to ArrayList, so another List type throws here. ls is stored only when
         * non-null, and type defaults to TYPE_SHOW. The assert runs only when assertions are
         * enabled.
         */
        fun show(activity: AppCompatActivity, labelList: List<AddressLabelBean>, ls: LongArray?, type: Int = TYPE_SHOW) {
            assert(activity is OnAddressLabelPickupListener)
            val bundle = Bundle()
            bundle.putParcelableArrayList(CONSTANT_DATA,
                labelList as ArrayList<AddressLabelBean>)
            if (ls != null) {
                bundle.putLongArray(CONSTANT_DATA2, ls)
            }
            bundle.putInt(CONSTANT_TYPE, type)
            val dialog = AddressLabelDialog()
            dialog.arguments = bundle
            dialog.show(activity)
        }
    }
}
