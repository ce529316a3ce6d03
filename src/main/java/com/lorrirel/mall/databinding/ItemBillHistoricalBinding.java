/*
 * Binds the item_bill_historical layout, whose root is a FrameLayout, to seven typed child views:
 * several texts, a detail layout, a divider-like line view and an image. inflate creates the tree,
 * attaches it to a parent only if asked, and passes the root to bind. bind looks the ids up in a
 * fixed order and throws on the first one not found. So an instance is built only when all seven
 * views exist.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemBillHistoricalBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot typed as a FrameLayout, not the RelativeLayout some
     * sibling item bindings use.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final LinearLayout detailLayout;

    /**
     * Held as a plain View, so bind accepts any view class under line_view and callers get only
     * View methods without casting.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final TextView orderCodeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView statusText;

    private ItemBillHistoricalBinding(@NonNull FrameLayout rootView,
            @NonNull TextView createTimeText, @NonNull LinearLayout detailLayout,
            @NonNull View lineView, @NonNull TextView orderCodeText, @NonNull TextView priceText,
            @NonNull ImageView rightImage, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.createTimeText = createTimeText;
        this.detailLayout = detailLayout;
        this.lineView = lineView;
        this.orderCodeText = orderCodeText;
        this.priceText = priceText;
        this.rightImage = rightImage;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillHistoricalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the tree is not attached and the inflater gives the root no
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillHistoricalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater give the root layout params that suit it. The
        // separate addView does the attaching, which needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_bill_historical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillHistoricalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A null result breaks out of this block with id naming the view not found. Success
        // returns from inside the block and never reaches the throw. Only views below rootView are
        // searched.
        missingId: {
            id = R.id.create_time_text;
            TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
            if (createTimeText == null) {
                break missingId;
            }

            id = R.id.detail_layout;
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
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

            id = R.id.right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // Requires the layout's root to be a FrameLayout. Any other root type throws
            // ClassCastException here after every lookup has passed.
            return new ItemBillHistoricalBinding((FrameLayout) rootView, createTimeText,
                    detailLayout, lineView, orderCodeText, priceText, rightImage, statusText);
        }
        // For example, if create_time_text and detail_layout are found but line_view is not, id
        // still holds line_view. The message then reads "Missing required view with ID: " followed
        // by its package:id/line_view name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
