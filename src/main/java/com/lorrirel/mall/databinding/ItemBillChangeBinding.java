/*
 * Binds the item_bill_change layout to typed fields so callers reach its views without their own
 * lookups. The inflate overloads build the view tree, attach it to a parent if asked, and pass the
 * root to bind. bind finds six child views by id in a fixed order, then either builds the instance
 * or throws naming the first id it could not find. Every inflate call builds a new tree and a new
 * instance.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemBillChangeBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and reached only through getRoot, which returns it
     * typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView afterNumberText;

    @NonNull
    public final FrameLayout detailLayout;

    @NonNull
    public final TextView orderCodeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    private ItemBillChangeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView afterNumberText, @NonNull FrameLayout detailLayout,
            @NonNull TextView orderCodeText, @NonNull TextView priceText,
            @NonNull TextView timeText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.afterNumberText = afterNumberText;
        this.detailLayout = detailLayout;
        this.orderCodeText = orderCodeText;
        this.priceText = priceText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the inflater creates no layout params for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params that suit it.
        // Attaching is left to the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bill_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillChangeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The block ends in one of two ways: the return skips the throw, or a break leaves id
        // holding the view that was not found. Lookups search below rootView, not rootView itself.
        missingId: {
            id = R.id.after_number_text;
            TextView afterNumberText = ViewBindings.findChildViewById(rootView, id);
            if (afterNumberText == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            FrameLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.order_code_text;
            TextView orderCodeText = ViewBindings.findChildViewById(rootView, id);
            if (orderCodeText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout. Any other root type fails
            // here with ClassCastException, even after every lookup has succeeded.
            return new ItemBillChangeBinding((RelativeLayout) rootView, afterNumberText,
                    detailLayout, orderCodeText, priceText, timeText, titleText);
        }
        // getResourceName turns the int id into a package:id/name string. For example, if
        // after_number_text, detail_layout and order_code_text are found but price_text is not,
        // the message ends in id/price_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
