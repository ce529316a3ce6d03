/*
 * Binds the item_bill_header layout to seventeen typed view fields under a RelativeLayout root, so
 * callers can fill its header, totals, overdue and repayment sections directly. inflate builds the
 * tree, attaches it to a parent only when asked, and hands the root to bind. bind checks each id
 * in turn and stops at the first one missing. So the instance exists only when every listed view
 * is present, and a layout change that drops or renames one of these ids fails at bind time rather
 * than later at use. The instance holds no state beyond these references.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;

public final class ItemBillHeaderBinding implements ViewBinding {
    /**
     * Private root of the tree. getRoot exposes it already typed as a RelativeLayout, so callers
     * need no cast to use RelativeLayout methods.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final TextView billText;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final TextView interestText;

    /**
     * Declared as a plain View, so only View methods such as visibility or background are
     * available on it without a cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final LinearLayout overdueLayout;

    @NonNull
    public final LinearLayout overdueSoonLayout;

    @NonNull
    public final TextView overdueSoonText;

    @NonNull
    public final TextView overdueText;

    @NonNull
    public final TextView paidAmountText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView searchTypeText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout toRepaymentLayout;

    @NonNull
    public final TextView toRepaymentText;

    @NonNull
    public final TextView totalBillCountText;

    /**
     * Private, so instances come only from bind. bind passes the seventeen views in the same order
     * as the fields and after checking each one for null.
     */
    private ItemBillHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout amountLayout, @NonNull TextView billText,
            @NonNull FrameLayout headerLayout, @NonNull TextView interestText,
            @NonNull View lineView, @NonNull LinearLayout menuLayout,
            @NonNull LinearLayout overdueLayout, @NonNull LinearLayout overdueSoonLayout,
            @NonNull TextView overdueSoonText, @NonNull TextView overdueText,
            @NonNull TextView paidAmountText, @NonNull TextView priceText,
            @NonNull TextView searchTypeText, @NonNull TextView titleText,
            @NonNull LinearLayout toRepaymentLayout, @NonNull TextView toRepaymentText,
            @NonNull TextView totalBillCountText) {
        this.rootView = rootView;
        this.amountLayout = amountLayout;
        this.billText = billText;
        this.headerLayout = headerLayout;
        this.interestText = interestText;
        this.lineView = lineView;
        this.menuLayout = menuLayout;
        this.overdueLayout = overdueLayout;
        this.overdueSoonLayout = overdueSoonLayout;
        this.overdueSoonText = overdueSoonText;
        this.overdueText = overdueText;
        this.paidAmountText = paidAmountText;
        this.priceText = priceText;
        this.searchTypeText = searchTypeText;
        this.titleText = titleText;
        this.toRepaymentLayout = toRepaymentLayout;
        this.toRepaymentText = toRepaymentText;
        this.totalBillCountText = totalBillCountText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBillHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent nothing is attached, and the root gets no layout params from the
        // inflater until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBillHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only to build fitting layout params. The later addView
        // does the attaching, so attachToParent true needs a non-null parent, while a null parent
        // is fine when it is false.
        View root = inflater.inflate(R.layout.item_bill_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBillHeaderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // The labeled block exits through the return on success. On the first null it breaks out,
        // with id naming that view for the throw below. The search covers rootView's descendants
        // but not rootView itself.
        missingId: {
            id = R.id.amount_layout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }

            id = R.id.bill_text;
            TextView billText = ViewBindings.findChildViewById(rootView, id);
            if (billText == null) {
                break missingId;
            }

            id = R.id.header_layout;
            FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.interest_text;
            TextView interestText = ViewBindings.findChildViewById(rootView, id);
            if (interestText == null) {
                break missingId;
            }

            // line_view is bound as a View of any type, so the layout may use any view class for
            // it without breaking bind.
            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.menu_layout;
            LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            // The lookups run in alphabetical order of id name, so if overdue_text and title_text
            // are both missing, only overdue_text is reported; it comes first. Fixing it and
            // binding again would then report title_text.
            id = R.id.overdue_layout;
            LinearLayout overdueLayout = ViewBindings.findChildViewById(rootView, id);
            if (overdueLayout == null) {
                break missingId;
            }

            id = R.id.overdue_soon_layout;
            LinearLayout overdueSoonLayout = ViewBindings.findChildViewById(rootView, id);
            if (overdueSoonLayout == null) {
                break missingId;
            }

            id = R.id.overdue_soon_text;
            TextView overdueSoonText = ViewBindings.findChildViewById(rootView, id);
            if (overdueSoonText == null) {
                break missingId;
            }

            id = R.id.overdue_text;
            TextView overdueText = ViewBindings.findChildViewById(rootView, id);
            if (overdueText == null) {
                break missingId;
            }

            id = R.id.paid_amount_text;
            TextView paidAmountText = ViewBindings.findChildViewById(rootView, id);
            if (paidAmountText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.search_type_text;
            TextView searchTypeText = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.to_repayment_layout;
            LinearLayout toRepaymentLayout = ViewBindings.findChildViewById(rootView, id);
            if (toRepaymentLayout == null) {
                break missingId;
            }

            id = R.id.to_repayment_text;
            TextView toRepaymentText = ViewBindings.findChildViewById(rootView, id);
            if (toRepaymentText == null) {
                break missingId;
            }

            id = R.id.total_bill_count_text;
            TextView totalBillCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalBillCountText == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout. A different root fails
            // here with ClassCastException, and only after all seventeen lookups have passed.
            return new ItemBillHeaderBinding((RelativeLayout) rootView, amountLayout, billText,
                    headerLayout, interestText, lineView, menuLayout, overdueLayout,
                    overdueSoonLayout, overdueSoonText, overdueText, paidAmountText, priceText,
                    searchTypeText, titleText, toRepaymentLayout, toRepaymentText, totalBillCountText);
        }
        // The message ends in the missing id's package:id/name form, e.g. id/menu_layout when
        // amount_layout through line_view were found but menu_layout was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
