/*
 * Bottom menu with three buttons for picking an authority level within one of four authority
 * categories. The Builder collects the listener, category and current level, then constructs and
 * shows the window. onInitView loads the labels for the category and highlights the button for the
 * current level. Tapping a button reports the category and its 1-based level to the listener;
 * cancel dismisses the window.
 */
package com.lorrirel.mall.ui.manage;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.WindowStaffAuthorityBinding;
import com.lorrirel.mall.ui.base.BottomMenuWindowBase;

final class StaffAuthorityMenuWindow extends BottomMenuWindowBase<WindowStaffAuthorityBinding> implements View.OnClickListener {
    /**
     * Array order defines the level: index 0 is level 1, index 2 is level 3.
     */
    private static final int[] buttons = new int[]{
            R.id.menu_button1, R.id.menu_button2, R.id.menu_button3,
    };

    private final FragmentActivity activity;
    private OnStaffAuthorityItemListener staffAuthorityItemListener;
    private int authorityType;
    private int authorityLevel;

    static public class Builder {
        private OnStaffAuthorityItemListener staffAuthorityItemListener;

        private int authorityType;
        private int authorityLevel;

        private final FragmentActivity activity;
        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public Builder setOnStaffAuthorityItemListener(OnStaffAuthorityItemListener l) {
            this.staffAuthorityItemListener = l;
            return this;
        }

        public Builder setAuthorityType(int authorityType) {
            this.authorityType = authorityType;
            return this;
        }

        public Builder setAuthorityLevel(int authorityLevel) {
            this.authorityLevel = authorityLevel;
            return this;
        }

        /**
         * Any Throwable from construction or show is printed and null is returned, so callers must
         * handle a null window.
         */
        final public StaffAuthorityMenuWindow showWindow() {
            try {
                final StaffAuthorityMenuWindow window = new StaffAuthorityMenuWindow(this);
                window.show();
                return window;

            } catch (Throwable e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    /**
     * Private, so windows are only made through the Builder, which copies its settings here.
     */
    private StaffAuthorityMenuWindow(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        staffAuthorityItemListener = builder.staffAuthorityItemListener;
        authorityType = builder.authorityType;
        authorityLevel = builder.authorityLevel;
    }

    @Override
    protected void onInitView(WindowStaffAuthorityBinding windowStaffAuthorityBinding) {
        super.onInitView(windowStaffAuthorityBinding);

        windowStaffAuthorityBinding.cancelButton.setOnClickListener(this);
        String[] labels = null;
        // Types 1 to 4 choose the label array. Any other value, including 0 when setAuthorityType
        // was never called, throws.
        if (authorityType == 1) {
            labels = activity.getResources().getStringArray(R.array.staff_order_authority);
        }
        else if (authorityType == 2) {
            labels = activity.getResources().getStringArray(R.array.staff_customer_authority);
        }
        else if (authorityType == 3) {
            labels = activity.getResources().getStringArray(R.array.staff_code_authority);
        }
        else if (authorityType == 4) {
            labels = activity.getResources().getStringArray(R.array.staff_programme_authority);
        }
        else {
            throw new IllegalArgumentException("authority is wrong");
        }
        windowStaffAuthorityBinding.menuButton1.setOnClickListener(this);
        windowStaffAuthorityBinding.menuButton2.setOnClickListener(this);
        windowStaffAuthorityBinding.menuButton3.setOnClickListener(this);
        // Each label array needs at least three entries. With authorityLevel 2, only button two (i
        // = 1) gets color_9c2016 and the others are black; a level outside 1 to 3 highlights none.
        for (int i = 0; i < buttons.length; i++) {
            TextView tv = windowStaffAuthorityBinding.getRoot().findViewById(buttons[i]);
            tv.setText(labels[i]);
            if ((i + 1) == authorityLevel ) {
                tv.setTextColor(ContextCompat.getColor(activity, R.color.color_9c2016));
            }
            else {
                tv.setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.cancel_button) {
            dismiss();
            return;
        }

        // Example: tapping menu_button3 matches index 2 and reports level 3. The window is not
        // dismissed here; the listener receives it so it can decide.
        for (int index = 0; index < buttons.length; index++) {
            if (viewId == buttons[index]) {
                // The listener has no null check, so it must be set on the Builder before any
                // button is tapped.
                staffAuthorityItemListener.onStaffAuthorityItemClick(this, view, authorityType, index+1);
                return;

            }
        }
    }

    public interface OnStaffAuthorityItemListener {
        void onStaffAuthorityItemClick(@NonNull StaffAuthorityMenuWindow window, View view, int authorityType, int authorityLevel);
    }
}
