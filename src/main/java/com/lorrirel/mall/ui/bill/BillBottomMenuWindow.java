/*
 * Shows a bottom menu with up to six text buttons, an optional select-all button and a cancel
 * button. A Builder collects the title, button texts, highlighted index and listener, and its
 * showWindow builds and shows the window. onInitView fills and colours the buttons from those
 * values, and onClick reports the chosen index to the listener. Index 0 stands for select-all and
 * indexes 1 to 6 for the buttons in the order of the buttons array, both for highlighting and for
 * callbacks.
 */
package com.lorrirel.mall.ui.bill;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.WindowBottomMenuBinding;
import com.lorrirel.mall.ui.base.BottomMenuWindowBase;

/**
 * 底部菜单窗口
 */
public final class BillBottomMenuWindow extends BottomMenuWindowBase<WindowBottomMenuBinding> implements View.OnClickListener {

    public static final int BOTTOM_MENU_INDEX_ALL = 0x00;
    public static final int BOTTOM_MENU_INDEX1 = 0x01;
    public static final int BOTTOM_MENU_INDEX2 = 0x02;
    public static final int BOTTOM_MENU_INDEX3 = 0x03;
    public static final int BOTTOM_MENU_INDEX4 = 0x04;
    public static final int BOTTOM_MENU_INDEX5 = 0x05;
    public static final int BOTTOM_MENU_INDEX6 = 0x06;

    /**
     * The array order defines the mapping: entry i shows menuItemTexts[i] and reports index i + 1.
     */
    private static final int[] buttons;

    static {
        buttons = new int[]{
                R.id.menu_button1,
                R.id.menu_button2,
                R.id.menu_button3,
                R.id.menu_button4,
                R.id.menu_button5,
                R.id.menu_button6,
        };
    }

    private final FragmentActivity activity;
    private final OnBottomMenuItemListener bottomMenuItemListener;
    private final String[] menuItemTexts;
    private final String title;

    private final boolean selectAllButtonEnabled;

    /**
     * Only the button whose index equals this value is drawn in the highlight colour; every other
     * button is black.
     */
    private final int selectIndex;

    /**
     * 底部菜单窗口
     */
    public static class Builder {

        private final FragmentActivity activity;
        private String title;

        private boolean selectAllButtonEnabled;
        /**
         * By default select-all is highlighted, even when setSelectAllButtonEnabled was never
         * called and the button is hidden.
         */
        private int selectIndex = 0x00;
        private OnBottomMenuItemListener bottomMenuItemListener;
        private String[] menuItemTexts;

        public FragmentActivity getActivity() {
            return activity;
        }

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setOnBottomMenuItemListener(OnBottomMenuItemListener bottomMenuItemListener) {
            this.bottomMenuItemListener = bottomMenuItemListener;
            return this;
        }

        /**
         * Any Throwable thrown while building or showing is printed and swallowed, so callers get
         * null instead of an exception.
         */
        public final BillBottomMenuWindow showWindow() {
            try {
                BillBottomMenuWindow window = new BillBottomMenuWindow(this);
                window.show();
                return window;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return null;
        }

        public Builder setMenuItemTexts(String[] menuItemTexts) {
            this.menuItemTexts = menuItemTexts;
            return this;
        }

        public Builder setSelectAllButtonEnabled(boolean selectAllButtonEnabled) {
            this.selectAllButtonEnabled = selectAllButtonEnabled;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
            return this;
        }

    }

    private BillBottomMenuWindow(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.title = builder.title;
        this.selectIndex = builder.selectIndex;
        this.bottomMenuItemListener = builder.bottomMenuItemListener;
        this.menuItemTexts = builder.menuItemTexts;
        this.selectAllButtonEnabled = builder.selectAllButtonEnabled;
    }

    @Override
    protected void onInitView(WindowBottomMenuBinding binding) {
        super.onInitView(binding);
        binding.cancelButton.setOnClickListener(this);
        binding.selectAllButton.setOnClickListener(this);
        binding.menuButton1.setOnClickListener(this);
        binding.menuButton2.setOnClickListener(this);
        binding.menuButton3.setOnClickListener(this);
        binding.menuButton4.setOnClickListener(this);
        binding.menuButton5.setOnClickListener(this);
        binding.menuButton6.setOnClickListener(this);
        binding.titleText.setText(title);
        binding.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        binding.selectAllButton.setVisibility(selectAllButtonEnabled ? View.VISIBLE : View.GONE);
        if (selectIndex == BOTTOM_MENU_INDEX_ALL) {
            binding.selectAllButton.setTextColor(ContextCompat.getColor(activity, R.color.color_9c2016));
        } else {
            binding.selectAllButton.setTextColor(Color.BLACK);
        }

        // Buttons past the end of menuItemTexts are hidden and extra texts are ignored. For
        // example, with three texts and selectIndex 2, buttons 1 to 3 are shown, 4 to 6 are gone,
        // and button 2 is highlighted.
        for (int i = buttons.length - 1; i >= 0; i--) {
            TextView button = binding.getRoot().findViewById(buttons[i]);
            if (menuItemTexts.length > i) {
                button.setText(menuItemTexts[i]);
            } else {
                button.setVisibility(View.GONE);
            }
            if (selectIndex == i + 1) {
                button.setTextColor(ContextCompat.getColor(activity, R.color.color_9c2016));
            } else {
                button.setTextColor(Color.BLACK);
            }
        }

    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        // Cancel only dismisses the window and does not call the listener.
        if (viewId == R.id.cancel_button) {
            dismiss();
        } else if (viewId == R.id.select_all_button) {
            bottomMenuItemListener.onBottomMenuItemClick(this, view, BOTTOM_MENU_INDEX_ALL);
        } else {
            // The tapped id is matched against the buttons array to get its 1-based index; ids
            // that are not in the array report nothing.
            for (int i = 0; i < buttons.length; i++) {
                if (viewId == buttons[i]) {
                    bottomMenuItemListener.onBottomMenuItemClick(this, view, i + 1);
                    break;
                }
            }
        }
    }

    public interface OnBottomMenuItemListener {
        void onBottomMenuItemClick(BillBottomMenuWindow window, View view, int position);
    }

}
