/*
 * Binds the item_bill_payment_record_bill layout, with a RelativeLayout root, to four typed views:
 * a detail container, two texts and an image. inflate builds and optionally attaches the tree,
 * then passes the root to bind. bind checks the ids in a fixed order and throws naming the first
 * one missing.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemBillPaymentRecordBillBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout detailLayout;

    @NonNull
    public final TextView orderCodeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final ImageView rightImage;

    private ItemBillPaymentRecordBillBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout detailLayout, @NonNull TextView orderCodeText,
            @NonNull TextView priceText, @NonNull ImageView rightImage) {
        this.rootView = rootView;
        this.detailLayout = detailLayout;
        this.orderCodeText = orderCodeText;
        this.priceText = priceText;
        this.rightImage = rightImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillPaymentRecordBillBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree stays unattached and the inflater makes no layout params for
        // its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillPaymentRecordBillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attaching happens through addView
        // below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bill_payment_record_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillPaymentRecordBillBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // A null lookup breaks out with id holding that view. Finding all four returns inside the
        // block and skips the throw. Only views below rootView are searched.
        missingId: {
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

            id = R.id.right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            // Requires a RelativeLayout root. A different root type throws ClassCastException here
            // once all four lookups have passed.
            return new ItemBillPaymentRecordBillBinding((RelativeLayout) rootView, detailLayout,
                    orderCodeText, priceText, rightImage);
        }
        // If detail_layout and order_code_text are found but price_text is not, the message ends
        // with price_text's package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
