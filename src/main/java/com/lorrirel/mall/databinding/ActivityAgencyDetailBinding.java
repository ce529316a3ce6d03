/*
 * Holds direct references to the views of the agency detail screen so callers can reach each one
 * without repeated id lookups. inflate builds the view tree from R.layout.activity_agency_detail,
 * optionally adds it to a parent, and then passes the new root to bind. bind finds every required
 * child by id and either builds the binding or throws naming the first id it could not find. The
 * constructor is private, so instances come only from bind, either directly or through inflate,
 * and every field is final and set exactly once.
 */
package com.lorrirel.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrirel.mall.R;
import com.lorrirel.mall.view.EmptyView;
import com.lorrirel.mall.view.TitleBarView;

/**
 * Implementing ViewBinding lets shared code reach the layout root through getRoot without knowing
 * this concrete class.
 */
public final class ActivityAgencyDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts
     * the view it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView actualPaidAmountText;
    @NonNull
    public final TextView availableCreditText;
    @NonNull
    public final TextView billAmountText;
    @NonNull
    public final TextView billClosedText;
    @NonNull
    public final ImageView billImage;
    @NonNull
    public final ConstraintLayout billLayout;
    @NonNull
    public final LinearLayout billLayout1;
    @NonNull
    public final LinearLayout billLayout2;
    @NonNull
    public final LinearLayout billMoreButton;
    @NonNull
    public final TextView billPaidCountText;
    @NonNull
    public final TextView billToBeRepaidText;
    @NonNull
    public final ImageView consumptionImage;
    @NonNull
    public final ConstraintLayout consumptionLayout;
    @NonNull
    public final LinearLayout consumptionLayout1;
    @NonNull
    public final LinearLayout consumptionLayout2;
    /**
     * Uses the project's own EmptyView class, so the view with this id must be an instance of that
     * class or the lookup in bind fails with a cast error.
     */
    @NonNull
    public final EmptyView emptyView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final CardView imageLayout;
    /**
     * The four line views are typed as plain View, so callers get only View methods on them
     * without casting.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final View lineView2;
    @NonNull
    public final View lineView3;
    @NonNull
    public final View lineView4;
    @NonNull
    public final LinearLayout moreButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView orderClosedText;
    @NonNull
    public final TextView orderCompletedText;
    @NonNull
    public final ImageView orderImage;
    @NonNull
    public final ConstraintLayout orderLayout;
    @NonNull
    public final LinearLayout orderLayout1;
    @NonNull
    public final LinearLayout orderLayout2;
    @NonNull
    public final LinearLayout orderMoreButton;
    @NonNull
    public final TextView orderUncompletedText;
    @NonNull
    public final TextView productCountText;
    @NonNull
    public final LinearLayout productLayout;
    @NonNull
    public final TextView refundedAmountText;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final NestedScrollView scrollLayout;
    /**
     * Like emptyView, this field uses a project class, and the view with this id must have that
     * type for bind to succeed.
     */
    @NonNull
    public final TitleBarView titleBar;
    @NonNull
    public final TextView totalBillCountText;
    @NonNull
    public final TextView totalCreditText;
    @NonNull
    public final TextView totalOrderAmountText;
    @NonNull
    public final TextView totalOrderCountText;

    /**
     * The parameter order must match the argument order in the single call inside bind, because
     * many neighbours share a type and a swap would still compile. Adding a view means adding a
     * field, a parameter, an assignment and a lookup in bind.
     */
    private ActivityAgencyDetailBinding(@NonNull LinearLayout rootView,
                                        @NonNull TextView actualPaidAmountText, @NonNull TextView availableCreditText,
                                        @NonNull TextView billAmountText, @NonNull TextView billClosedText,
                                        @NonNull ImageView billImage, @NonNull ConstraintLayout billLayout,
                                        @NonNull LinearLayout billLayout1, @NonNull LinearLayout billLayout2,
                                        @NonNull LinearLayout billMoreButton, @NonNull TextView billPaidCountText,
                                        @NonNull TextView billToBeRepaidText, @NonNull ImageView consumptionImage,
                                        @NonNull ConstraintLayout consumptionLayout,
                                        @NonNull LinearLayout consumptionLayout1,
                                        @NonNull LinearLayout consumptionLayout2, @NonNull EmptyView emptyView,
                                        @NonNull ImageView image, @NonNull CardView imageLayout, @NonNull View lineView,
                                        @NonNull View lineView2, @NonNull View lineView3, @NonNull View lineView4,
                                        @NonNull LinearLayout moreButton, @NonNull TextView nameText,
                                        @NonNull TextView orderClosedText, @NonNull TextView orderCompletedText,
                                        @NonNull ImageView orderImage, @NonNull ConstraintLayout orderLayout,
                                        @NonNull LinearLayout orderLayout1, @NonNull LinearLayout orderLayout2,
                                        @NonNull LinearLayout orderMoreButton, @NonNull TextView orderUncompletedText,
                                        @NonNull TextView productCountText, @NonNull LinearLayout productLayout,
                                        @NonNull TextView refundedAmountText, @NonNull ImageView rightImage,
                                        @NonNull NestedScrollView scrollLayout, @NonNull TitleBarView titleBar,
                                        @NonNull TextView totalBillCountText, @NonNull TextView totalCreditText,
                                        @NonNull TextView totalOrderAmountText, @NonNull TextView totalOrderCountText) {
        // Plain reference copies with no checks, since bind has already proven every argument is
        // non-null before calling.
        this.rootView = rootView;
        this.actualPaidAmountText = actualPaidAmountText;
        this.availableCreditText = availableCreditText;
        this.billAmountText = billAmountText;
        this.billClosedText = billClosedText;
        this.billImage = billImage;
        this.billLayout = billLayout;
        this.billLayout1 = billLayout1;
        this.billLayout2 = billLayout2;
        this.billMoreButton = billMoreButton;
        this.billPaidCountText = billPaidCountText;
        this.billToBeRepaidText = billToBeRepaidText;
        this.consumptionImage = consumptionImage;
        this.consumptionLayout = consumptionLayout;
        this.consumptionLayout1 = consumptionLayout1;
        this.consumptionLayout2 = consumptionLayout2;
        this.emptyView = emptyView;
        this.image = image;
        this.imageLayout = imageLayout;
        this.lineView = lineView;
        this.lineView2 = lineView2;
        this.lineView3 = lineView3;
        this.lineView4 = lineView4;
        this.moreButton = moreButton;
        this.nameText = nameText;
        this.orderClosedText = orderClosedText;
        this.orderCompletedText = orderCompletedText;
        this.orderImage = orderImage;
        this.orderLayout = orderLayout;
        this.orderLayout1 = orderLayout1;
        this.orderLayout2 = orderLayout2;
        this.orderMoreButton = orderMoreButton;
        this.orderUncompletedText = orderUncompletedText;
        this.productCountText = productCountText;
        this.productLayout = productLayout;
        this.refundedAmountText = refundedAmountText;
        this.rightImage = rightImage;
        this.scrollLayout = scrollLayout;
        this.titleBar = titleBar;
        this.totalBillCountText = totalBillCountText;
        this.totalCreditText = totalCreditText;
        this.totalOrderAmountText = totalOrderAmountText;
        this.totalOrderCountText = totalOrderCountText;
    }

    /**
     * Returns the same root object on every call, which is the view an activity would pass to
     * setContentView.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so LayoutInflater ignores the layout_
     * attributes on the layout's root element because it has no parent to create layout params
     * for.
     */
    @NonNull
    public static ActivityAgencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used both for layout params and, if attachToParent is true, as
     * the container the root is added to. Callers must pass a non-null parent whenever
     * attachToParent is true, or the addView call below throws NullPointerException.
     */
    @NonNull
    public static ActivityAgencyDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is wanted, because
        // LayoutInflater returns the parent instead of the new view when it attaches. Adding the
        // view by hand keeps root pointing at the layout's own top view, which bind needs.
        View root = inflater.inflate(R.layout.activity_agency_detail, parent, false);
        // With false, the view has layout params from parent but is left unattached, for example
        // for a caller that adds it later.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the view is added, so if a lookup fails the exception is thrown
        // with root already inside parent.
        return bind(root);
    }

    /**
     * Works on any already inflated view, such as one produced by inflate, and either returns a
     * full binding or throws; it never returns null or a partly filled object.
     */
    @NonNull
    public static ActivityAgencyDetailBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id of the
        // lookup that failed, which the message built below needs.
        int id;
        // A labelled block gives one exit for every missing view: each failed check breaks to the
        // code after the block, while the success path returns from inside it and never reaches
        // the throw.
        missingId: {
            id = R.id.actual_paid_amount_text;
            // findChildViewById returns null when no view with this id is found, which triggers
            // the break. Its result type is inferred from the local variable, so a view with the
            // right id but a different class fails with ClassCastException here instead of
            // reaching the null check.
            TextView actualPaidAmountText = ViewBindings.findChildViewById(rootView, id);
            if (actualPaidAmountText == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first miss, so only one id is ever
            // reported. If both name_text and title_bar were absent, the message would name
            // name_text because it is checked earlier.
            id = R.id.available_credit_text;
            TextView availableCreditText = ViewBindings.findChildViewById(rootView, id);
            if (availableCreditText == null) {
                break missingId;
            }

            id = R.id.bill_amount_text;
            TextView billAmountText = ViewBindings.findChildViewById(rootView, id);
            if (billAmountText == null) {
                break missingId;
            }

            id = R.id.bill_closed_text;
            TextView billClosedText = ViewBindings.findChildViewById(rootView, id);
            if (billClosedText == null) {
                break missingId;
            }

            id = R.id.bill_image;
            ImageView billImage = ViewBindings.findChildViewById(rootView, id);
            if (billImage == null) {
                break missingId;
            }

            // This field and billLayout1 and billLayout2 are separate ids, so all three must be
            // present in the layout even though they share a prefix.
            id = R.id.bill_layout;
            ConstraintLayout billLayout = ViewBindings.findChildViewById(rootView, id);
            if (billLayout == null) {
                break missingId;
            }

            id = R.id.bill_layout1;
            LinearLayout billLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (billLayout1 == null) {
                break missingId;
            }

            id = R.id.bill_layout2;
            LinearLayout billLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (billLayout2 == null) {
                break missingId;
            }

            id = R.id.bill_more_button;
            LinearLayout billMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (billMoreButton == null) {
                break missingId;
            }

            id = R.id.bill_paid_count_text;
            TextView billPaidCountText = ViewBindings.findChildViewById(rootView, id);
            if (billPaidCountText == null) {
                break missingId;
            }

            id = R.id.bill_to_be_repaid_text;
            TextView billToBeRepaidText = ViewBindings.findChildViewById(rootView, id);
            if (billToBeRepaidText == null) {
                break missingId;
            }

            id = R.id.consumption_image;
            ImageView consumptionImage = ViewBindings.findChildViewById(rootView, id);
            if (consumptionImage == null) {
                break missingId;
            }

            // Each assignment to id happens just before its lookup, so id always names the view
            // currently being checked when a break occurs.
            id = R.id.consumption_layout;
            ConstraintLayout consumptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (consumptionLayout == null) {
                break missingId;
            }

            id = R.id.consumption_layout1;
            LinearLayout consumptionLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (consumptionLayout1 == null) {
                break missingId;
            }

            id = R.id.consumption_layout2;
            LinearLayout consumptionLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (consumptionLayout2 == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // The lookup goes through the same generic call for a custom class, so the view must
            // be an EmptyView or a subclass of it.
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_layout;
            CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.line_view;
            // Typed as View, so any view class with this id passes; only a missing id can fail
            // here.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.line_view2;
            View lineView2 = ViewBindings.findChildViewById(rootView, id);
            if (lineView2 == null) {
                break missingId;
            }

            id = R.id.line_view3;
            View lineView3 = ViewBindings.findChildViewById(rootView, id);
            if (lineView3 == null) {
                break missingId;
            }

            id = R.id.line_view4;
            View lineView4 = ViewBindings.findChildViewById(rootView, id);
            if (lineView4 == null) {
                break missingId;
            }

            id = R.id.more_button;
            LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.order_closed_text;
            TextView orderClosedText = ViewBindings.findChildViewById(rootView, id);
            if (orderClosedText == null) {
                break missingId;
            }

            id = R.id.order_completed_text;
            TextView orderCompletedText = ViewBindings.findChildViewById(rootView, id);
            if (orderCompletedText == null) {
                break missingId;
            }

            id = R.id.order_image;
            ImageView orderImage = ViewBindings.findChildViewById(rootView, id);
            if (orderImage == null) {
                break missingId;
            }

            // The order group repeats the pattern of the bill and consumption groups: a
            // ConstraintLayout, two LinearLayouts and a more button, each looked up and checked
            // separately.
            id = R.id.order_layout;
            ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout == null) {
                break missingId;
            }

            id = R.id.order_layout1;
            LinearLayout orderLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout1 == null) {
                break missingId;
            }

            id = R.id.order_layout2;
            LinearLayout orderLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (orderLayout2 == null) {
                break missingId;
            }

            id = R.id.order_more_button;
            LinearLayout orderMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (orderMoreButton == null) {
                break missingId;
            }

            id = R.id.order_uncompleted_text;
            TextView orderUncompletedText = ViewBindings.findChildViewById(rootView, id);
            if (orderUncompletedText == null) {
                break missingId;
            }

            id = R.id.product_count_text;
            TextView productCountText = ViewBindings.findChildViewById(rootView, id);
            if (productCountText == null) {
                break missingId;
            }

            id = R.id.product_layout;
            LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
            if (productLayout == null) {
                break missingId;
            }

            id = R.id.refunded_amount_text;
            TextView refundedAmountText = ViewBindings.findChildViewById(rootView, id);
            if (refundedAmountText == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            // A NestedScrollView can hold only one direct child, but the lookup here cares only
            // that a view with this id and type exists below rootView.
            NestedScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The title bar lookup follows the same rule, and a class mismatch fails as a cast
            // error, not as the missing-id exception.
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.total_bill_count_text;
            TextView totalBillCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalBillCountText == null) {
                break missingId;
            }

            id = R.id.total_credit_text;
            TextView totalCreditText = ViewBindings.findChildViewById(rootView, id);
            if (totalCreditText == null) {
                break missingId;
            }

            id = R.id.total_order_amount_text;
            TextView totalOrderAmountText = ViewBindings.findChildViewById(rootView, id);
            if (totalOrderAmountText == null) {
                break missingId;
            }

            // This is the last required view. Reaching the return below means every one of the
            // lookups found a non-null view of the expected type.
            id = R.id.total_order_count_text;
            TextView totalOrderCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalOrderCountText == null) {
                break missingId;
            }

            // The cast to LinearLayout runs only after every lookup has passed. So a root of
            // another class that still contains all the ids fails here with ClassCastException,
            // not with the missing-id message.
            return new ActivityAgencyDetailBinding((LinearLayout) rootView, actualPaidAmountText,
                    availableCreditText, billAmountText, billClosedText, billImage, billLayout,
                    billLayout1, billLayout2, billMoreButton, billPaidCountText, billToBeRepaidText,
                    consumptionImage, consumptionLayout, consumptionLayout1, consumptionLayout2,
                    emptyView, image, imageLayout, lineView, lineView2, lineView3, lineView4,
                    moreButton, nameText, orderClosedText, orderCompletedText, orderImage,
                    orderLayout, orderLayout1, orderLayout2, orderMoreButton, orderUncompletedText,
                    productCountText, productLayout, refundedAmountText, rightImage, scrollLayout,
                    titleBar, totalBillCountText, totalCreditText, totalOrderAmountText,
                    totalOrderCountText);
        }
        // The label and this local share the name missingId without clashing, because Java keeps
        // labels and variables apart. getResourceName turns the int into a readable
        // "package:type/entry" name, for example "com.lorrirel.mall:id/title_bar". That makes
        // the exception point at the layout id instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException to report a required view whose lookup came back null.
        // For a missing title bar the message reads "Missing required view with ID: " followed by
        // the full resource name of title_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
