/*
 * Binds the item_order_detail_header layout: it inflates or accepts a view tree whose root must be
 * a LinearLayout and holds non-null references to twenty-six named children. Those children are
 * ImageViews, TextViews and LinearLayout, RelativeLayout and ConstraintLayout containers. inflate
 * always finishes in bind, and bind checks each id in a fixed sequence, throwing on the first
 * absent one before it calls the private constructor. After construction the fields never change,
 * so an instance stays tied to the one tree it was built from, and callers reach each child
 * through its field.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

/**
 * View binding for the item_order_detail_header layout.
 */
public final class ItemOrderDetailHeaderBinding implements ViewBinding {
    /**
     * The LinearLayout that bind received; only getRoot exposes it.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * Each public field is final and assigned once in the constructor, so it always points at the
     * view found in the tree passed to bind.
     */
    @NonNull public final ImageView addressImage;
    @NonNull public final RelativeLayout addressInfoLayout;
    @NonNull public final LinearLayout addressLayout;
    @NonNull public final ImageView addressPersonImage;
    @NonNull public final TextView addressText;
    @NonNull public final TextView closeReasonText;
    @NonNull public final TextView copyAddressButton;
    @NonNull public final LinearLayout helpLayout;
    @NonNull public final TextView logisticsCompanyText;
    @NonNull public final TextView logisticsCompanyTitleText;
    @NonNull public final TextView logisticsInfoText;
    /**
     * Typed as the androidx ConstraintLayout, so the view with this id in the layout must be that
     * class or a subclass, or the cast in bind fails.
     */
    @NonNull public final ConstraintLayout logisticsLayout;
    @NonNull public final TextView logisticsStatusText;
    @NonNull public final TextView logisticsStatusTitleText;
    @NonNull public final TextView mobileText;
    @NonNull public final TextView morePackageText;
    @NonNull public final TextView nameText;
    @NonNull public final TextView payLimitTimeText;
    @NonNull public final RelativeLayout receiverLayout;
    @NonNull public final TextView receiverMobileText;
    @NonNull public final TextView receiverNameText;
    @NonNull public final TextView receiverPersonText;
    /**
     * Looked up by the id named right in the layout and cast to ImageView like the other image
     * fields.
     */
    @NonNull public final ImageView right;
    @NonNull public final TextView statusInfoText;
    @NonNull public final LinearLayout statusLayout;
    @NonNull public final TextView statusText;

    /**
     * Reached only from bind, after all twenty-six lookups have returned non-null views, so the
     * constructor itself does no checks.
     */
    private ItemOrderDetailHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView addressImage, @NonNull RelativeLayout addressInfoLayout,
            @NonNull LinearLayout addressLayout, @NonNull ImageView addressPersonImage,
            @NonNull TextView addressText, @NonNull TextView closeReasonText,
            @NonNull TextView copyAddressButton, @NonNull LinearLayout helpLayout,
            @NonNull TextView logisticsCompanyText, @NonNull TextView logisticsCompanyTitleText,
            @NonNull TextView logisticsInfoText, @NonNull ConstraintLayout logisticsLayout,
            @NonNull TextView logisticsStatusText, @NonNull TextView logisticsStatusTitleText,
            @NonNull TextView mobileText, @NonNull TextView morePackageText,
            @NonNull TextView nameText, @NonNull TextView payLimitTimeText,
            @NonNull RelativeLayout receiverLayout, @NonNull TextView receiverMobileText,
            @NonNull TextView receiverNameText, @NonNull TextView receiverPersonText,
            @NonNull ImageView right, @NonNull TextView statusInfoText,
            @NonNull LinearLayout statusLayout, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.addressImage = addressImage;
        this.addressInfoLayout = addressInfoLayout;
        this.addressLayout = addressLayout;
        this.addressPersonImage = addressPersonImage;
        this.addressText = addressText;
        this.closeReasonText = closeReasonText;
        this.copyAddressButton = copyAddressButton;
        this.helpLayout = helpLayout;
        this.logisticsCompanyText = logisticsCompanyText;
        this.logisticsCompanyTitleText = logisticsCompanyTitleText;
        this.logisticsInfoText = logisticsInfoText;
        this.logisticsLayout = logisticsLayout;
        this.logisticsStatusText = logisticsStatusText;
        this.logisticsStatusTitleText = logisticsStatusTitleText;
        this.mobileText = mobileText;
        this.morePackageText = morePackageText;
        this.nameText = nameText;
        this.payLimitTimeText = payLimitTimeText;
        this.receiverLayout = receiverLayout;
        this.receiverMobileText = receiverMobileText;
        this.receiverNameText = receiverNameText;
        this.receiverPersonText = receiverPersonText;
        this.right = right;
        this.statusInfoText = statusInfoText;
        this.statusLayout = statusLayout;
        this.statusText = statusText;
    }

    /**
     * The root type is LinearLayout because bind casts its argument to that class.
     */
    @Override
    @NonNull public LinearLayout getRoot() { return rootView; }

    /**
     * Inflates with no parent and no attachment, so the returned root has no container layout
     * params until the caller adds it somewhere.
     */
    @NonNull
    public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the header root itself rather than
        // the parent; bind needs the root, whose children it searches.
        View root = inflater.inflate(R.layout.item_order_detail_header, parent, false);
        // Attaching is done manually after inflation, so a true flag with a null parent reaches
        // addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whichever way the root was produced, attached or not, the same lookups in bind run on
        // it.
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailHeaderBinding bind(@NonNull View rootView) {
        // The id variable is overwritten before each lookup, so when break_missing is called it
        // holds the id that just came back null.
        int id;
        // findChildViewById searches only below rootView, never rootView itself, so an id given to
        // the root view is not matched.
        id = R.id.address_image;
        ImageView addressImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // break_missing always throws, so a missing view stops bind here. If both help_layout and
        // status_text were absent, the message would name help_layout, because it is checked
        // earlier.
        if (addressImage == null) break_missing(rootView, id);
        id = R.id.address_info_layout;
        // A view with this id that is not a RelativeLayout fails this cast with
        // ClassCastException, not with the missing-view message.
        RelativeLayout addressInfoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (addressInfoLayout == null) break_missing(rootView, id);
        id = R.id.address_layout;
        LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (addressLayout == null) break_missing(rootView, id);
        id = R.id.address_person_image;
        ImageView addressPersonImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (addressPersonImage == null) break_missing(rootView, id);
        id = R.id.address_text;
        TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (addressText == null) break_missing(rootView, id);
        id = R.id.close_reason_text;
        TextView closeReasonText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (closeReasonText == null) break_missing(rootView, id);
        id = R.id.copy_address_button;
        TextView copyAddressButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (copyAddressButton == null) break_missing(rootView, id);
        id = R.id.help_layout;
        LinearLayout helpLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (helpLayout == null) break_missing(rootView, id);
        id = R.id.logistics_company_text;
        TextView logisticsCompanyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (logisticsCompanyText == null) break_missing(rootView, id);
        id = R.id.logistics_company_title_text;
        TextView logisticsCompanyTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (logisticsCompanyTitleText == null) break_missing(rootView, id);
        id = R.id.logistics_info_text;
        TextView logisticsInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (logisticsInfoText == null) break_missing(rootView, id);
        id = R.id.logistics_layout;
        ConstraintLayout logisticsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (logisticsLayout == null) break_missing(rootView, id);
        id = R.id.logistics_status_text;
        TextView logisticsStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (logisticsStatusText == null) break_missing(rootView, id);
        id = R.id.logistics_status_title_text;
        TextView logisticsStatusTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (logisticsStatusTitleText == null) break_missing(rootView, id);
        id = R.id.mobile_text;
        TextView mobileText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (mobileText == null) break_missing(rootView, id);
        id = R.id.more_package_text;
        TextView morePackageText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (morePackageText == null) break_missing(rootView, id);
        // name_text is also bound by the other item layouts, but each bind searches only its own
        // root, so the same id in another layout does not clash.
        id = R.id.name_text;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) break_missing(rootView, id);
        id = R.id.pay_limit_time_text;
        TextView payLimitTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (payLimitTimeText == null) break_missing(rootView, id);
        id = R.id.receiver_layout;
        RelativeLayout receiverLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (receiverLayout == null) break_missing(rootView, id);
        id = R.id.receiver_mobile_text;
        TextView receiverMobileText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (receiverMobileText == null) break_missing(rootView, id);
        id = R.id.receiver_name_text;
        TextView receiverNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (receiverNameText == null) break_missing(rootView, id);
        id = R.id.receiver_person_text;
        TextView receiverPersonText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (receiverPersonText == null) break_missing(rootView, id);
        id = R.id.right;
        ImageView right = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (right == null) break_missing(rootView, id);
        id = R.id.status_info_text;
        TextView statusInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusInfoText == null) break_missing(rootView, id);
        id = R.id.status_layout;
        LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (statusLayout == null) break_missing(rootView, id);
        id = R.id.status_text;
        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText == null) break_missing(rootView, id);
        // The root is cast to LinearLayout only after every child has been found; a different root
        // class throws ClassCastException at this point.
        return new ItemOrderDetailHeaderBinding((LinearLayout) rootView, addressImage,
                addressInfoLayout, addressLayout, addressPersonImage, addressText, closeReasonText,
                copyAddressButton, helpLayout, logisticsCompanyText, logisticsCompanyTitleText,
                logisticsInfoText, logisticsLayout, logisticsStatusText, logisticsStatusTitleText,
                mobileText, morePackageText, nameText, payLimitTimeText, receiverLayout,
                receiverMobileText, receiverNameText, receiverPersonText, right, statusInfoText,
                statusLayout, statusText);
    }

    /**
     * Never returns normally: it resolves the id to its package:type/entry resource name and
     * throws a NullPointerException whose message is the fixed prefix followed by that name.
     * getResourceName itself throws Resources.NotFoundException for an id these resources do not
     * contain.
     */
    private static void break_missing(@NonNull View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
