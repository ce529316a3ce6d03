/*
 * Wraps one inflated item_order view tree and keeps direct references to its LinearLayout root and
 * fourteen named child views, so callers never repeat lookups. Both inflate overloads end in bind,
 * which resolves each id below the root and throws a NullPointerException naming the first absent
 * id before any instance exists. The private constructor is reached only from bind, so every
 * public field of an instance is non-null and never reassigned.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

/**
 * View binding for the item_order layout.
 */
public final class ItemOrderBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, as the ViewBinding interface requires.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView actualPriceText;
    @NonNull public final LinearLayout buttonLayout;
    @NonNull public final TextView confirmReceiptButton;
    @NonNull public final TextView deleteButton;
    @NonNull public final TextView discountText;
    /**
     * Resolved and cast like the other children, so a view with this id that is not a RecyclerView
     * makes bind fail with ClassCastException.
     */
    @NonNull public final RecyclerView listView;
    @NonNull public final TextView moreButton;
    @NonNull public final TextView nameText;
    @NonNull public final TextView payButton;
    @NonNull public final TextView statusText;
    @NonNull public final TextView totalPriceText;
    @NonNull public final TextView viewCodeButton;
    @NonNull public final TextView viewLogisticsButton;
    @NonNull public final TextView viewVoucherButton;

    /**
     * Private so that instances come only from bind, which has already rejected a null for every
     * argument.
     */
    private ItemOrderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView actualPriceText, @NonNull LinearLayout buttonLayout,
            @NonNull TextView confirmReceiptButton, @NonNull TextView deleteButton,
            @NonNull TextView discountText, @NonNull RecyclerView listView,
            @NonNull TextView moreButton, @NonNull TextView nameText,
            @NonNull TextView payButton, @NonNull TextView statusText,
            @NonNull TextView totalPriceText, @NonNull TextView viewCodeButton,
            @NonNull TextView viewLogisticsButton, @NonNull TextView viewVoucherButton) {
        this.rootView = rootView;
        this.actualPriceText = actualPriceText;
        this.buttonLayout = buttonLayout;
        this.confirmReceiptButton = confirmReceiptButton;
        this.deleteButton = deleteButton;
        this.discountText = discountText;
        this.listView = listView;
        this.moreButton = moreButton;
        this.nameText = nameText;
        this.payButton = payButton;
        this.statusText = statusText;
        this.totalPriceText = totalPriceText;
        this.viewCodeButton = viewCodeButton;
        this.viewLogisticsButton = viewLogisticsButton;
        this.viewVoucherButton = viewVoucherButton;
    }

    /**
     * Returns the LinearLayout that bind cast from its argument, typed more narrowly than the View
     * the interface declares.
     */
    @Override
    @NonNull public LinearLayout getRoot() { return rootView; }

    /**
     * Passes no parent, so the root gets no layout params from a container and is not attached;
     * the caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's layout params, and attach stays false. With
        // attach true the inflater would return the parent, and bind would then search the wrong
        // view.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        // A single id variable is reused for every lookup, so break_missing always reports the id
        // whose lookup just failed. Checks run in the order below, and the first absent view ends
        // bind.
        int id;
        id = R.id.actual_price_text;
        TextView actualPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        // break_missing always throws, so a null view never reaches the constructor. The same
        // check follows every lookup below.
        if (actualPriceText == null) break_missing(rootView, id);
        id = R.id.button_layout;
        LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (buttonLayout == null) break_missing(rootView, id);
        id = R.id.confirm_receipt_button;
        TextView confirmReceiptButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (confirmReceiptButton == null) break_missing(rootView, id);
        id = R.id.delete_button;
        TextView deleteButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (deleteButton == null) break_missing(rootView, id);
        id = R.id.discount_text;
        TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (discountText == null) break_missing(rootView, id);
        id = R.id.list_view;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listView == null) break_missing(rootView, id);
        id = R.id.more_button;
        TextView moreButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (moreButton == null) break_missing(rootView, id);
        id = R.id.name_text;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) break_missing(rootView, id);
        id = R.id.pay_button;
        TextView payButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (payButton == null) break_missing(rootView, id);
        id = R.id.status_text;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) break_missing(rootView, id);
        id = R.id.total_price_text;
        TextView totalPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (totalPriceText == null) break_missing(rootView, id);
        id = R.id.view_code_button;
        TextView viewCodeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (viewCodeButton == null) break_missing(rootView, id);
        id = R.id.view_logistics_button;
        TextView viewLogisticsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (viewLogisticsButton == null) break_missing(rootView, id);
        id = R.id.view_voucher_button;
        TextView viewVoucherButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (viewVoucherButton == null) break_missing(rootView, id);
        // The root is cast only after all fourteen lookups succeed, so a root that is not a
        // LinearLayout throws ClassCastException here even when every child was found.
        return new ItemOrderBinding((LinearLayout) rootView, actualPriceText, buttonLayout,
                confirmReceiptButton, deleteButton, discountText, listView, moreButton, nameText,
                payButton, statusText, totalPriceText, viewCodeButton, viewLogisticsButton,
                viewVoucherButton);
    }

    /**
     * Builds the message from the id's full resource name, in package:type/entry form, so a
     * failure on pay_button names that entry rather than a bare integer. getResourceName throws
     * Resources.NotFoundException for an id these resources do not know.
     */
    private static void break_missing(@NonNull View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
