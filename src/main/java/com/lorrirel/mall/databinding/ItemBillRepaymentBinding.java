/*
 * Binds the item_bill_repayment layout, with a FrameLayout root, to eight typed views: texts, a
 * detail layout, a plain line view and an image. inflate builds the tree, attaches it to a parent
 * only when asked, and passes the root to bind. bind looks up the ids in alphabetical order of id
 * name and stops at the first one not found. So an instance exists only when all eight views are
 * present.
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

public final class ItemBillRepaymentBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot already typed as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView createTimeText;

    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView operatorText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView statusText;

    private ItemBillRepaymentBinding(@NonNull FrameLayout rootView,
            @NonNull TextView createTimeText, @NonNull LinearLayout detailLayout,
            @NonNull View lineView, @NonNull TextView operatorText, @NonNull TextView priceText,
            @NonNull TextView reasonText, @NonNull ImageView rightImage,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.createTimeText = createTimeText;
        this.detailLayout = detailLayout;
        this.lineView = lineView;
        this.operatorText = operatorText;
        this.priceText = priceText;
        this.reasonText = reasonText;
        this.rightImage = rightImage;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is not attached and the root gets no layout params from
        // the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillRepaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params that suit it. The addView below attaches,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bill_repayment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillRepaymentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Each null lookup breaks out with id naming the view not found. When all eight are found
        // the return skips the throw. rootView itself is not part of the search.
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

            // Stored as a plain View, so any view class under line_view passes bind, and callers
            // see only View methods without a cast.
            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.operator_text;
            TextView operatorText = ViewBindings.findChildViewById(rootView, id);
            if (operatorText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.reason_text;
            TextView reasonText = ViewBindings.findChildViewById(rootView, id);
            if (reasonText == null) {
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

            // The cast requires a FrameLayout root. Any other root type throws ClassCastException
            // here, only after all eight lookups have passed.
            return new ItemBillRepaymentBinding((FrameLayout) rootView, createTimeText, detailLayout,
                    lineView, operatorText, priceText, reasonText, rightImage, statusText);
        }
        // If the lookups reach reason_text and both it and status_text are missing, only
        // reason_text is named, because it is checked first. The message ends in its
        // package:id/reason_text name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
