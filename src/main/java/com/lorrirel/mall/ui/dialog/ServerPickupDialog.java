/*
 * Shows a modal list of servers, built from the server_list and server_list_title string arrays,
 * with the row matching the index stored in Configuration checked. The nested ItemArrayAdapter
 * holds the selection while the user taps rows. OK reads that selection back. When it differs from
 * the stored index, OK writes it to Configuration and calls NetWorkManager.updateHttpServer. OK
 * then dismisses the dialog and calls the listener. Cancel only dismisses, without calling the
 * listener.
 */
package com.lorrirel.mall.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.config.Configuration;
import com.lorrirel.mall.databinding.DialogServerPickupBinding;
import com.lorrirel.mall.databinding.ItemServerPickUpBinding;
import com.lorrirel.mall.network.NetWorkManager;

public class ServerPickupDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = "ServerPickupDialog";
    private final Activity activity;
    private ServerAddressChangedListener serverAddressChangedListener;

    /**
     * Entries of server_list and server_list_title are paired by position; the server array sets
     * the row count, so the title array needs at least as many entries.
     */
    private final String[] serverList;
    private final String[] serverTitleList;

    private DialogServerPickupBinding serverPickupBinding;
    /**
     * Snapshot of the stored index taken in onCreate; OK compares the adapter's selection against
     * it to decide whether anything must be written.
     */
    private int mCurrentBusinessServerIndex;

    public ServerPickupDialog(Activity activity, ServerAddressChangedListener serverAddressChangedListener) {
        super(activity, R.style.confirm_dialog);
        this.activity = activity;
        this.serverAddressChangedListener = serverAddressChangedListener;
        serverList = activity.getResources().getStringArray(R.array.server_list);
        serverTitleList = activity.getResources().getStringArray(R.array.server_list_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the click listeners and the list are set up below, and
        // onClick reads the list through it later.
        serverPickupBinding = DialogServerPickupBinding.inflate(activity.getLayoutInflater());
        setContentView(serverPickupBinding.getRoot());
        // Touches outside the window do not close the dialog, so a pick ends through the cancel or
        // ok buttons.
        this.setCanceledOnTouchOutside(false);

        final Window window = getWindow();
        // Removes the decor padding and sizes the window to a fixed width from the dimension
        // resource, with a height that wraps the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getContext().getResources().getDimensionPixelSize(
                R.dimen.login_error_dialog_width);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        serverPickupBinding.cancel.setOnClickListener(this);
        serverPickupBinding.ok.setOnClickListener(this);

        mCurrentBusinessServerIndex = Configuration.get().getBusinessServerIndex();
        buildSpinnerGroup(serverPickupBinding.listView, serverList, serverTitleList, mCurrentBusinessServerIndex);
    }

    /**
     * Creates a fresh adapter on each call, seeded with the selected index, so the pending choice
     * lives only in that adapter until OK reads it.
     */
    private void buildSpinnerGroup(RecyclerView listView, String[] itemList, String[] itemTitleList, int selectedIndex) {
        ItemArrayAdapter itemArrayAdapter =
                new ItemArrayAdapter(activity, itemList, itemTitleList, selectedIndex);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(itemArrayAdapter);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // With no adapter attached, OK does nothing and the dialog stays open.
                if (serverPickupBinding.listView.getAdapter() == null) {
                    break;
                }
                ItemArrayAdapter itemArrayAdapter = (ItemArrayAdapter) serverPickupBinding.listView.getAdapter();
                boolean restartHttpClient = false;
                Configuration configuration = Configuration.get();
                int selectedIndex = itemArrayAdapter.getSelectedIndex();
                // Only a changed choice is persisted. Stored 0 and picked 2 writes index 2 and
                // updates the HTTP server. Picking 0 again writes nothing, but the dialog still
                // closes and the listener is still called.
                if (selectedIndex != mCurrentBusinessServerIndex) {
                    configuration.setBusinessServerIndex(selectedIndex);
                    restartHttpClient = true;
                }

                if (restartHttpClient) {
                    NetWorkManager.updateHttpServer(activity);
                }

                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closed.
                dismiss();
                serverAddressChangedListener.onServerAddressChanged();

                break;
        }
    }

    /**
     * Keeps the selected position and the holder currently showing the checked icon, so one tap
     * can swap two icons without rebinding the whole list.
     */
    private static class ItemArrayAdapter extends RecyclerView.Adapter<ServicePickupItemHolder> implements  View.OnClickListener  {
        private final Activity activity;
        private final String [] itemTexts;
        private final String [] itemTitles;
        private int mSelectedIndex;
        private ServicePickupItemHolder selectHolder;

        public ItemArrayAdapter(Activity activity, String[] itemList, String[] itemTitleList, int selectedIndex) {
            this.activity = activity;
            itemTexts = itemList;
            itemTitles = itemTitleList;
            mSelectedIndex = selectedIndex;
        }

        @NonNull
        @Override
        public ServicePickupItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The adapter itself is the single click listener for every row; which row was tapped
            // is read from the tags set in onBindViewHolder.
            ItemServerPickUpBinding itemServerPickUpBinding = ItemServerPickUpBinding.inflate(activity.getLayoutInflater(), parent, false);
            itemServerPickUpBinding.itemLayout.setOnClickListener(this);
            ServicePickupItemHolder holder = new ServicePickupItemHolder(itemServerPickUpBinding);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ServicePickupItemHolder holder, int position) {
            holder.binding.nameText.setText(itemTitles[position]);
            holder.binding.selectImage.setImageResource(position == mSelectedIndex
                    ? R.drawable.icon_address_checked : R.drawable.icon_address_uncheck);
            // The plain tag carries the position as an Integer, and the R.id.binding tag carries
            // the holder; onClick needs both.
            holder.binding.itemLayout.setTag(position);
            holder.binding.itemLayout.setTag(R.id.binding, holder);
            // The divider is hidden only on the last row.
            holder.binding.lineView.setVisibility(position == (itemTexts.length - 1) ? View.GONE : View.VISIBLE);
            // Remembers the holder that shows the checked icon so onClick can uncheck it later.
            if (position == mSelectedIndex) {
                selectHolder = holder;
            }
        }

        @Override
        public int getItemCount() {
            return itemTexts.length;
        }

        @Override
        public void onClick(View view) {
            // Example: with row 0 selected, tapping row 2 sets the index to 2, checks row 2,
            // unchecks the remembered row 0 holder and remembers row 2. Tapping the already
            // selected row changes nothing.
            Integer index = (Integer) view.getTag();
            ServicePickupItemHolder holder = (ServicePickupItemHolder) view.getTag(R.id.binding);
            if (mSelectedIndex != index.intValue()) {
                mSelectedIndex = index.intValue();
                holder.binding.selectImage.setImageResource(R.drawable.icon_address_checked);
                if (selectHolder != null) {
                    selectHolder.binding.selectImage.setImageResource(R.drawable.icon_address_uncheck);
                }
                selectHolder = holder;
            }
        }

        public int getSelectedIndex() {
            return mSelectedIndex;
        }
    }

    private static class ServicePickupItemHolder extends RecyclerView.ViewHolder {

        private ItemServerPickUpBinding binding;

        public ServicePickupItemHolder(@NonNull ItemServerPickUpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback fired after OK, whether or not the server index changed.
     */
    public interface ServerAddressChangedListener {
        void onServerAddressChanged();
    }
}
