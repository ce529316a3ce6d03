/*
 * Binds the item_bill_interest layout, with a FrameLayout root, to six typed views, mostly texts
 * plus a plain line view. inflate creates the tree, optionally adds it to a parent, and passes the
 * root to bind. bind finds the ids in a fixed order and either builds the instance or throws
 * naming the first missing one.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemBillInterestBinding implements ViewBinding {
    /**
     * Private root, handed out by getRoot as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView dateRateText;

    @NonNull
    public final TextView interestText;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView principalText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    private ItemBillInterestBinding(@NonNull FrameLayout rootView, @NonNull TextView dateRateText,
            @NonNull TextView interestText, @NonNull View lineView,
            @NonNull TextView principalText, @NonNull TextView timeText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dateRateText = dateRateText;
        this.interestText = interestText;
        this.lineView = lineView;
        this.principalText = principalText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillInterestBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root gets no layout params from the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillInterestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params during inflation; the addView below attaches.
        // So attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bill_interest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillInterestBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The first failed lookup breaks out with id still set to that view. A full set of lookups
        // returns from inside the block and skips the throw. rootView itself is not searched, only
        // views below it.
        missingId: {
            id = R.id.date_rate_text;
            TextView dateRateText = ViewBindings.findChildViewById(rootView, id);
            if (dateRateText == null) {
                break missingId;
            }

            id = R.id.interest_text;
            TextView interestText = ViewBindings.findChildViewById(rootView, id);
            if (interestText == null) {
                break missingId;
            }

            // line_view may be any View subclass in the layout, since it is looked up and stored
            // as a plain View.
            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.principal_text;
            TextView principalText = ViewBindings.findChildViewById(rootView, id);
            if (principalText == null) {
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

            // The cast requires a FrameLayout root. Another root type throws ClassCastException
            // here, after all six lookups succeed.
            return new ItemBillInterestBinding((FrameLayout) rootView, dateRateText, interestText,
                    lineView, principalText, timeText, titleText);
        }
        // If date_rate_text and interest_text are found but line_view is not, the thrown message
        // names line_view in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
