/*
 * Binds StaffBean rows with name, mobile, position, code and avatar. Role id 1 rows show an admin
 * area in place of the action buttons. Status 1 draws a normal row; any other status draws a
 * disabled overlay and background and swaps the enable button text. Delete, enable and edit
 * buttons carry their bean as a tag and forward taps with the view to the callback listener. The
 * list is replaced, removed from or refreshed in place by equals or id.
 */
package com.lorrirel.mall.ui.manage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.StaffBean;
import com.lorrirel.mall.databinding.ItemStaffBinding;
import com.lorrirel.mall.util.GlideUtils;

import java.util.List;

public class StaffListAdapter extends ManagePickupListAdapter<StaffBean> implements View.OnClickListener {
    private final LayoutInflater layoutInflater;
    private final OnStaffUpdateCallbackListener callbackListener;
    private long mSelectedAddressId;

    public StaffListAdapter(AppCompatActivity activity, OnStaffUpdateCallbackListener callbackListener, int type, long selectedAddressId) {
        super(activity, type);
        layoutInflater = activity.getLayoutInflater();
        this.callbackListener = callbackListener;
        mType = type;
        mSelectedAddressId = selectedAddressId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One row layout serves every list mode.
        ItemStaffBinding itemStaffBinding = ItemStaffBinding.inflate(layoutInflater, parent, false);

        itemStaffBinding.deleteButton.setOnClickListener(this);
        itemStaffBinding.enableButton.setOnClickListener(this);
        itemStaffBinding.editButton.setOnClickListener(this);

        ProgrammeStaffItemViewHolder programmeStaffItemViewHolder = new ProgrammeStaffItemViewHolder(itemStaffBinding);
        return programmeStaffItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StaffBean staffBean = beanList.get(position);
        ProgrammeStaffItemViewHolder programmeStaffItemViewHolder = (ProgrammeStaffItemViewHolder) holder;
        programmeStaffItemViewHolder.binding.nameText.setText(staffBean.getRealName());
        programmeStaffItemViewHolder.binding.mobileText.setText(staffBean.getUserMobile());

        // A null position shows the nothing string and a null user id shows an empty code, so the
        // format strings never receive null.
        programmeStaffItemViewHolder.binding.positionText.setText(activity.getString(
                R.string.staff_position_format,
                staffBean.getPosition() == null ? activity.getString(R.string.nothing) : staffBean.getPosition()));

        programmeStaffItemViewHolder.binding.codeText.setText(activity.getString(
                R.string.user_code_format,
                staffBean.getUserId() == null ? "" : staffBean.getUserId()));

        // Role id 1 hides the button area, and only rows outside that branch get their buttons
        // tagged with the bean.
        if (staffBean.getRoleId() == 1) {
            programmeStaffItemViewHolder.binding.adminLayout.setVisibility(View.VISIBLE);
            programmeStaffItemViewHolder.binding.buttonLayout.setVisibility(View.GONE);
        } else {
            programmeStaffItemViewHolder.binding.adminLayout.setVisibility(View.GONE);
            programmeStaffItemViewHolder.binding.buttonLayout.setVisibility(View.VISIBLE);

            programmeStaffItemViewHolder.binding.deleteButton.setTag(staffBean);
            programmeStaffItemViewHolder.binding.enableButton.setTag(staffBean);
            programmeStaffItemViewHolder.binding.editButton.setTag(staffBean);
        }

        // Status 1 is active: the button offers staff_off and the row uses the normal background.
        // Any other status shows staff_on, the disabled overlay and the disabled background.
        if (staffBean.getStatus() == 1) {
            programmeStaffItemViewHolder.binding.enableButton.setText(R.string.staff_off);
            programmeStaffItemViewHolder.binding.disabledLayout.setVisibility(View.GONE);
            programmeStaffItemViewHolder.binding.itemLayout.setBackgroundResource(R.drawable.bg_rect_layout);
        }
        else {
            programmeStaffItemViewHolder.binding.enableButton.setText(R.string.staff_on);
            programmeStaffItemViewHolder.binding.disabledLayout.setVisibility(View.VISIBLE);
            programmeStaffItemViewHolder.binding.itemLayout.setBackgroundResource(R.drawable.bg_rect_layout_disabled);
        }

        // The avatar comes from getPic through GlideUtils, with img_staff_avatar passed as the
        // drawable resource.
        GlideUtils.loadImage(activity, staffBean.getPic(), programmeStaffItemViewHolder.binding.avatarImage, R.drawable.img_staff_avatar);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_layout:
                StaffBean addressBean = (StaffBean) view.getTag();
                callbackListener.onStaffItemSelected(addressBean);
                break;
            case R.id.delete_button:
            case R.id.enable_button:
            case R.id.edit_button:
                addressBean = (StaffBean) view.getTag();
                // A button with no bean tag is ignored rather than reported.
                if (addressBean != null) {
                    callbackListener.onStaffItemClick(view, addressBean);
                }
                break;
        }
    }

    /**
     * Replaces the list and redraws it unconditionally, unlike updateList in the base class, which
     * skips a null to null change.
     */
    public void updateAddressList(List<StaffBean> staffBeanList) {
        beanList = staffBeanList;
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(StaffBean item) {
        if (beanList == null) {
            return;
        }
        // Located with indexOf, which uses equals. A missing bean is ignored, and a found one is
        // removed before the whole list is redrawn.
        int index = beanList.indexOf(item);
        if (index >= 0) {
            beanList.remove(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public void refreshItemView(StaffBean item) {
        if (beanList == null) {
            return;
        }
        int index = beanList.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Finds the first staff bean with this id and rebinds its row without changing its data.
     */
    public void updateAddressItemById(long itemId) {
        if (beanList == null) {
            return;
        }
        StaffBean item = beanList.stream()
                .filter(i -> i.getId() == itemId).findFirst().orElse(null);
        if (item != null) {
            refreshItemView(item);
        }
    }

    @Override
    public void updateFromItem(StaffBean staffBean) {
        if (beanList == null) {
            return;
        }
        // Matches by id, copies the new values into the stored bean with copyFrom and rebinds that
        // row; an unknown id adds nothing.
        StaffBean itemOld = beanList.stream()
                .filter(i -> i.getId() == staffBean.getId()).findFirst().orElse(null);
        if (itemOld != null) {
            itemOld.copyFrom(staffBean);
            refreshItemView(itemOld);
        }
    }

    private static class ProgrammeStaffItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemStaffBinding binding;

        public ProgrammeStaffItemViewHolder(@NonNull ItemStaffBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks for a row selection and for delete, enable or edit taps, which also pass the
     * tapped view.
     */
    public interface OnStaffUpdateCallbackListener {
        void onStaffItemSelected(StaffBean staffBean);
        void onStaffItemClick(View v, StaffBean addressBean);
    }
}
