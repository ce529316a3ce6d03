/*
 * Base for the manage list adapters: holds the activity, the list mode and a list of Parcelable
 * beans kept by reference from the caller. Item count is 0 until a list is set. Subclasses bind
 * rows and supply refreshItemView and updateFromItem, and may override removeItem, which does
 * nothing here.
 */
package com.lorrirel.mall.ui.manage.adapter;

import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ManagePickupListAdapter<BEAN extends Parcelable> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final AppCompatActivity activity;
    protected List<BEAN> beanList;
    protected int mType;

    public ManagePickupListAdapter(AppCompatActivity activity, int type) {
        this.activity = activity;
        mType = type;
    }

    @Override
    public int getItemCount() {
        if (beanList == null) {
            return 0;
        }
        return beanList.size();
    }

    /**
     * Returns early only when both the old and new lists are null; null to an empty list still
     * notifies. The list is stored, not copied, so the caller's later edits appear after the next
     * notify.
     */
    public void updateList(List<BEAN> customerList) {
        if (beanList == null && customerList == null) {
            return;
        }

        beanList = customerList;
        notifyDataSetChanged();
    }

    public abstract void refreshItemView(BEAN bean);

    public void removeItem(BEAN beanCustomer) {
    }

    public abstract void updateFromItem(BEAN customerBean);
}
