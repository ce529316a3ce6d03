/*
 * Binds the item_order_detail_place layout, whose root must be a FrameLayout, and keeps references
 * to twenty named children. These include two EditText fields and several pairs of container
 * layouts whose ids start with express or self_pick. Creation runs through inflate into bind,
 * which looks up every id below the root and throws on the first one absent. The private
 * constructor then stores the views once, so callers read and change the live views through the
 * public fields.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

/**
 * View binding for the item_order_detail_place layout.
 */
public final class ItemOrderDetailPlaceBinding implements ViewBinding {
    /**
     * The FrameLayout root returned by getRoot; bind casts its argument to this class last.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final ImageView addressImage;
    @NonNull public final TextView addressText;
    @NonNull public final RelativeLayout expressAddressLayout;
    /**
     * The express and self_pick containers are each bound separately from their selected-state
     * layouts, so a caller can show or hide each view independently through its own field.
     */
    @NonNull public final FrameLayout expressLayout;
    @NonNull public final FrameLayout expressSelectedLayout;
    @NonNull public final TextView mobileText;
    @NonNull public final TextView nameText;
    @NonNull public final TextView noAddressText;
    @NonNull public final LinearLayout pickAddressInputLayout;
    @NonNull public final LinearLayout pickAddressLayout;
    @NonNull public final TextView pickAddressText;
    /**
     * Bound as EditText, so the layout must use EditText or a subclass here; a plain TextView with
     * this id fails the cast in bind even though EditText extends TextView.
     */
    @NonNull public final EditText pickContactEdit;
    @NonNull public final TextView pickNoAddressText;
    /**
     * Like pickContactEdit, a live input view, so text typed into it is read directly from this
     * field.
     */
    @NonNull public final EditText pickPhoneEdit;
    @NonNull public final ImageView rightImage;
    @NonNull public final LinearLayout selfPickAddressLayout;
    @NonNull public final FrameLayout selfPickLayout;
    @NonNull public final TextView selfPickMobileText;
    @NonNull public final TextView selfPickNameText;
    @NonNull public final FrameLayout selfPickSelectedLayout;

    /**
     * Only bind calls this, after every argument has passed its null check, so no field can hold
     * null.
     */
    private ItemOrderDetailPlaceBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView addressImage, @NonNull TextView addressText,
            @NonNull RelativeLayout expressAddressLayout, @NonNull FrameLayout expressLayout,
            @NonNull FrameLayout expressSelectedLayout, @NonNull TextView mobileText,
            @NonNull TextView nameText, @NonNull TextView noAddressText,
            @NonNull LinearLayout pickAddressInputLayout, @NonNull LinearLayout pickAddressLayout,
            @NonNull TextView pickAddressText, @NonNull EditText pickContactEdit,
            @NonNull TextView pickNoAddressText, @NonNull EditText pickPhoneEdit,
            @NonNull ImageView rightImage, @NonNull LinearLayout selfPickAddressLayout,
            @NonNull FrameLayout selfPickLayout, @NonNull TextView selfPickMobileText,
            @NonNull TextView selfPickNameText, @NonNull FrameLayout selfPickSelectedLayout) {
        this.rootView = rootView;
        this.addressImage = addressImage;
        this.addressText = addressText;
        this.expressAddressLayout = expressAddressLayout;
        this.expressLayout = expressLayout;
        this.expressSelectedLayout = expressSelectedLayout;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.noAddressText = noAddressText;
        this.pickAddressInputLayout = pickAddressInputLayout;
        this.pickAddressLayout = pickAddressLayout;
        this.pickAddressText = pickAddressText;
        this.pickContactEdit = pickContactEdit;
        this.pickNoAddressText = pickNoAddressText;
        this.pickPhoneEdit = pickPhoneEdit;
        this.rightImage = rightImage;
        this.selfPickAddressLayout = selfPickAddressLayout;
        this.selfPickLayout = selfPickLayout;
        this.selfPickMobileText = selfPickMobileText;
        this.selfPickNameText = selfPickNameText;
        this.selfPickSelectedLayout = selfPickSelectedLayout;
    }

    /**
     * Typed as FrameLayout, matching the cast in bind, instead of the plain View the interface
     * declares.
     */
    @Override
    @NonNull public FrameLayout getRoot() { return rootView; }

    /**
     * Inflates without a parent, so no layout params come from a container and the caller attaches
     * getRoot itself.
     */
    @NonNull
    public static ItemOrderDetailPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderDetailPlaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params; attach is false so the inflater
        // returns the place root, which is the view bind must search.
        View root = inflater.inflate(R.layout.item_order_detail_place, parent, false);
        // addView is called on the parent with no null check, so a true flag needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so a missing id fails the same way
        // in both cases.
        return bind(root);
    }

    @NonNull
    public static ItemOrderDetailPlaceBinding bind(@NonNull View rootView) {
        // Each lookup below sets id first, so break_missing reports the id that was just searched.
        // Checks run in the listed order and stop at the first failure.
        int id;
        id = R.id.address_image;
        ImageView addressImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // break_missing always throws, so execution only continues when the view was found. The
        // same guard follows each of the twenty lookups.
        if (addressImage == null) break_missing(rootView, id);
        id = R.id.address_text;
        TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (addressText == null) break_missing(rootView, id);
        id = R.id.express_address_layout;
        RelativeLayout expressAddressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (expressAddressLayout == null) break_missing(rootView, id);
        id = R.id.express_layout;
        FrameLayout expressLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (expressLayout == null) break_missing(rootView, id);
        id = R.id.express_selected_layout;
        FrameLayout expressSelectedLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (expressSelectedLayout == null) break_missing(rootView, id);
        id = R.id.mobile_text;
        TextView mobileText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (mobileText == null) break_missing(rootView, id);
        id = R.id.name_text;
        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (nameText == null) break_missing(rootView, id);
        id = R.id.no_address_text;
        TextView noAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (noAddressText == null) break_missing(rootView, id);
        id = R.id.pick_address_input_layout;
        LinearLayout pickAddressInputLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (pickAddressInputLayout == null) break_missing(rootView, id);
        id = R.id.pick_address_layout;
        LinearLayout pickAddressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (pickAddressLayout == null) break_missing(rootView, id);
        id = R.id.pick_address_text;
        TextView pickAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pickAddressText == null) break_missing(rootView, id);
        id = R.id.pick_contact_edit;
        // If both pick_contact_edit and pick_phone_edit were absent, the error would name
        // pick_contact_edit, because it is looked up first.
        EditText pickContactEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (pickContactEdit == null) break_missing(rootView, id);
        id = R.id.pick_no_address_text;
        TextView pickNoAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (pickNoAddressText == null) break_missing(rootView, id);
        id = R.id.pick_phone_edit;
        EditText pickPhoneEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (pickPhoneEdit == null) break_missing(rootView, id);
        id = R.id.right_image;
        ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (rightImage == null) break_missing(rootView, id);
        id = R.id.self_pick_address_layout;
        LinearLayout selfPickAddressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (selfPickAddressLayout == null) break_missing(rootView, id);
        id = R.id.self_pick_layout;
        FrameLayout selfPickLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (selfPickLayout == null) break_missing(rootView, id);
        id = R.id.self_pick_mobile_text;
        TextView selfPickMobileText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (selfPickMobileText == null) break_missing(rootView, id);
        id = R.id.self_pick_name_text;
        TextView selfPickNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (selfPickNameText == null) break_missing(rootView, id);
        id = R.id.self_pick_selected_layout;
        FrameLayout selfPickSelectedLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (selfPickSelectedLayout == null) break_missing(rootView, id);
        // The FrameLayout cast on the root happens only after all twenty children are found, so a
        // root of another class throws ClassCastException here instead of the missing-view error.
        return new ItemOrderDetailPlaceBinding((FrameLayout) rootView, addressImage, addressText,
                expressAddressLayout, expressLayout, expressSelectedLayout, mobileText, nameText,
                noAddressText, pickAddressInputLayout, pickAddressLayout, pickAddressText,
                pickContactEdit, pickNoAddressText, pickPhoneEdit, rightImage, selfPickAddressLayout,
                selfPickLayout, selfPickMobileText, selfPickNameText, selfPickSelectedLayout);
    }

    /**
     * Turns the failing id into its full resource name, in package:type/entry form, and throws a
     * NullPointerException whose message is the fixed prefix followed by that name. An id unknown
     * to the resources makes getResourceName throw Resources.NotFoundException instead.
     */
    private static void break_missing(@NonNull View rootView, int missingId) {
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
