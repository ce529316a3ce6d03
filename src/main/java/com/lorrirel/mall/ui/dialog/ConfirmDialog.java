/*
 * A modal confirm-or-message dialog that slides in and out with animations and reports taps on its
 * confirm and cancel buttons to optional callbacks. Setters only store values until onCreate
 * inflates the layout; onCreate then replays whatever was stored, and after that each setter also
 * updates the live view. The static showMessage, showConfirm and showInformation helpers build,
 * configure and show a dialog in one call. Closing goes through dismissWithAnimation or the
 * overridden cancel(): both start the exit animations, and the real close runs once the modal-out
 * animation ends, guided by the mCloseFromCancel flag.
 */
package com.lorrirel.mall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.TextView;

import cn.pedant.SweetAlert.OptAnimationLoader;

import com.lorrirel.mall.R;

/**
 * Acts as the click listener for both buttons and registers itself as its own cancel listener in
 * onCreate, so every close path runs through this class.
 */
public class ConfirmDialog extends Dialog implements
        View.OnClickListener, DialogInterface.OnCancelListener {

    private TextView mContentTextView;
    private TextView mDescTextView;
    private TextView mConfirmButton;
    private TextView mCancelButton;

    private View mLineView;

    protected ConfirmDialog.OnConfirmDialogButtonClickListener mConfirmClickListener;
    private ConfirmDialog.OnConfirmDialogButtonClickListener mCancelClickListener;

    private CharSequence mContentText;
    private CharSequence mDescText;
    private CharSequence mCancelText;
    private CharSequence mConfirmText;

    /**
     * Stored so that a gravity set before show() can be applied once the content view exists;
     * onCreate applies it unconditionally.
     */
    private int mContentTextGravity = Gravity.CENTER;

    /**
     * Read by onCreate and showCancelButton to show or hide the cancel button and its divider
     * together.
     */
    private boolean mShowCancel = true;
    /**
     * When false, a confirm tap with a listener leaves the dialog open, so the listener has to
     * close it.
     */
    private boolean isAutoClose = true;

    /**
     * An arbitrary caller object carried with the dialog, for example to be read back inside a
     * button callback.
     */
    private Object mExtraTag;

    /**
     * The window's android.R.id.content view; it hosts both modal animations and the posted close
     * runnable.
     */
    private View mDialogView;
    private AnimationSet mModalInAnim;
    private AnimationSet mModalOutAnim;
    /**
     * Fades the whole window rather than a single view; it only needs some attached view to drive
     * it, and dismissWithAnimation uses the confirm button for that.
     */
    private Animation mOverlayOutAnim;
    private Context mContext;

    /**
     * Set by dismissWithAnimation before the exit animation starts and read when it ends, to pick
     * between a real cancel and a plain dismiss.
     */
    private boolean mCloseFromCancel;

    public ConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);
        this.mContext = context;
        setCancelable(true);
        // Touching outside does nothing, but setCancelable(true) still lets the back key call
        // cancel(), which plays the exit animation.
        setCanceledOnTouchOutside(false);

        // The casts require both animation resources to be animation sets; any other root would
        // throw ClassCastException right here.
        mModalInAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_in);
        mModalOutAnim = (AnimationSet) OptAnimationLoader.loadAnimation(getContext(), R.anim.modal_out);
        mModalOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the close until after the animation callback has returned, so the
                // view is not torn down while it is still delivering that callback.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mCloseFromCancel) {
                            // The qualified super calls skip this class's cancel() override;
                            // calling the override here would only start the exit animation again.
                            ConfirmDialog.super.cancel();
                        } else {
                            ConfirmDialog.super.dismiss();
                        }
                    }
                });
            }
        });

        mOverlayOutAnim = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                WindowManager.LayoutParams wlp = getWindow().getAttributes();
                // Window alpha runs inversely to animation progress, e.g. interpolatedTime 0.25
                // gives alpha 0.75 and 1.0 gives a fully transparent window.
                wlp.alpha = 1 - interpolatedTime;
                getWindow().setAttributes(wlp);
            }
        };
        // The 120 ms fade runs alongside modal_out, and the close waits only for modal_out to end.
        mOverlayOutAnim.setDuration(120);

    }

    /**
     * Shows a single-button message. Any Throwable from building or showing the dialog is printed
     * and swallowed, so the caller gets no signal of failure.
     */
    public static void showMessage(Context context, String content) {
        try {
            new ConfirmDialog(context).setContentText(content).showCancelButton(false).show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the dialog so the caller can keep a handle to it, or null if building or showing it
     * threw.
     */
    public static ConfirmDialog showMessage(Context context, String content, ConfirmDialog.OnConfirmDialogButtonClickListener confirmDialogButtonClickListener) {
        try {
            ConfirmDialog confirmDialog = new ConfirmDialog(context).setContentText(content).showCancelButton(false).setConfirmClickListener(confirmDialogButtonClickListener);
            confirmDialog.show();
            return confirmDialog;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ConfirmDialog showMessage(Context context, String content, String confirmText, ConfirmDialog.OnConfirmDialogButtonClickListener confirmDialogButtonClickListener) {
        try {
            ConfirmDialog confirmDialog = new ConfirmDialog(context).setContentText(content).showCancelButton(false).setConfirmText(confirmText).setConfirmClickListener(confirmDialogButtonClickListener);
            confirmDialog.show();
            return confirmDialog;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void showConfirm(Context context, String content, ConfirmDialog.OnConfirmDialogButtonClickListener confirmDialogButtonClickListener) {
        // Each shorter overload passes null for what it omits. A null confirm or cancel text is
        // skipped by onCreate's emptiness check, so the layout's own button label stays.
        showConfirm(context, content, null, null, null, confirmDialogButtonClickListener, null);
    }
    public static void showConfirm(Context context, String content, String confirmText, ConfirmDialog.OnConfirmDialogButtonClickListener confirmDialogButtonClickListener) {
        showConfirm(context, content, null, confirmText, null, confirmDialogButtonClickListener, null);
    }
    public static void showConfirm(Context context, String content, String confirmText, String cancelText, ConfirmDialog.OnConfirmDialogButtonClickListener confirmDialogButtonClickListener) {
        showConfirm(context, content, null, confirmText, cancelText, confirmDialogButtonClickListener, null);
    }
    public static void showConfirm(Context context, String content, String descText, String confirmText, String cancelText, ConfirmDialog.OnConfirmDialogButtonClickListener confirmDialogButtonClickListener) {
        showConfirm(context, content, descText, confirmText, cancelText, confirmDialogButtonClickListener, null);
    }
    public static void showConfirm(Context context, String content, String confirmText, String cancelText, ConfirmDialog.OnConfirmDialogButtonClickListener confirmDialogButtonClickListener, ConfirmDialog.OnConfirmDialogButtonClickListener cancelDialogButtonClickListener) {
        showConfirm(context, content, null, confirmText, cancelText, confirmDialogButtonClickListener, cancelDialogButtonClickListener);
    }
    /**
     * Always shows both buttons. A null cancel listener means a cancel tap simply plays the
     * animated close.
     */
    public static void showConfirm(Context context, String content, String descText, String confirmText,
                                   String cancelText, ConfirmDialog.OnConfirmDialogButtonClickListener confirmDialogButtonClickListener,
                                   ConfirmDialog.OnConfirmDialogButtonClickListener cancelDialogButtonClickListener) {
        try {
            new ConfirmDialog(context).setContentText(content)
                    .setDescText(descText)
                    .showCancelButton(true)
                    .setConfirmText(confirmText)
                    .setCancelText(cancelText)
                    .setConfirmClickListener(confirmDialogButtonClickListener)
                    .setCancelClickListener(cancelDialogButtonClickListener)
                    .show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Behaves exactly like the one-argument showMessage.
     */
    public static void showInformation(Context context, String content) {
        try {
            new ConfirmDialog(context).setContentText(content).showCancelButton(false).show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setExtraTag(Object tag) {
        this.mExtraTag = tag;
    }

    public Object getExtraTag() {
        return this.mExtraTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is chosen once, from mDescText. A description set after show() therefore
        // fills the view but never switches to the larger layout or width.
        setContentView(getLayoutId());

        // Kept so that onStart and dismissWithAnimation can animate the entire content rather than
        // one child.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        mContentTextView = (TextView) findViewById(R.id.content_text);
        mDescTextView = (TextView) findViewById(R.id.desc_text);

        mConfirmButton = (TextView) findViewById(R.id.ok);
        mCancelButton = (TextView) findViewById(R.id.cancel);
        mLineView = findViewById(R.id.line_view);
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);

        // Now that the views exist, calling the setters again pushes the stored values into them.
        if (!TextUtils.isEmpty(mContentText)) setContentText(mContentText);
        if (!TextUtils.isEmpty(mDescText)) setDescText(mDescText);
        mContentTextView.setGravity(mContentTextGravity);

        if (!TextUtils.isEmpty(mCancelText)) {
            setCancelText(mCancelText);
        }

        if (!TextUtils.isEmpty(mConfirmText)) {
            setConfirmText(mConfirmText);
        }

        // Applied after the text replay because setCancelText forces the button visible; this line
        // restores the intended mShowCancel state.
        mCancelButton.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        mLineView.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        // When no description is set, the width comes from alert_dialog_width; otherwise it comes
        // from alert_dialog_width_large, matching the layout that getLayoutId chose.
        lp.width = mContext.getResources().getDimensionPixelSize(TextUtils.isEmpty(mDescText)?R.dimen.alert_dialog_width:R.dimen.alert_dialog_width_large);
        getWindow().setAttributes(lp);
        // Registered so that the framework's cancel step, reached only through super.cancel()
        // after the exit animation, lands in onCancel.
        setOnCancelListener(this);
    }

    /**
     * Protected so a subclass can supply its own layout, which must still contain every view id
     * that onCreate looks up.
     */
    protected int getLayoutId() {
        if (TextUtils.isEmpty(mDescText)) {
            return R.layout.dialog_confirm;
        } else {
            return R.layout.dialog_confirm_desc;
        }
    }

    private void restore() {
        mConfirmButton.setVisibility(View.VISIBLE);
    }

    public CharSequence getContentText() {
        return mContentText;
    }

    /**
     * Every setter follows the same pattern: store the value, touch the view only if onCreate has
     * already run, and return this so calls can be chained.
     */
    public ConfirmDialog setContentText(CharSequence text) {
        mContentText = text;
        if (mContentTextView != null) {
            mContentTextView.setText(mContentText);
        }
        return this;
    }

    public ConfirmDialog setDescText(CharSequence text) {
        mDescText = text;
        if (mDescTextView != null) {
            mDescTextView.setText(mDescText);
            // An empty or null description hides the view instead of leaving a blank gap.
            mDescTextView.setVisibility(TextUtils.isEmpty(mDescText) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    public ConfirmDialog setContentTextGravity(int gravity) {
        mContentTextGravity = gravity;
        if (mContentTextView != null) {
            mContentTextView.setGravity(gravity);
        }
        return this;
    }

    public boolean isShowCancelButton() {
        return mShowCancel;
    }

    public void setAutoClose(boolean autoClose) {
        isAutoClose = autoClose;
    }

    /**
     * The divider line is toggled together with the cancel button, so a single-button dialog has
     * no stray separator.
     */
    public ConfirmDialog showCancelButton(boolean isShow) {
        mShowCancel = isShow;
        if (mCancelButton != null) {
            mCancelButton.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
            mLineView.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CharSequence getCancelText() {
        return mCancelText;
    }


    /**
     * Once the views exist, setting any cancel text, even null, also makes the cancel button
     * visible. Null falls back to the cancel string resource.
     */
    public ConfirmDialog setCancelText(CharSequence text) {
        mCancelText = text;
        if (mCancelButton != null) {
            showCancelButton(true);
            if (mCancelText == null) {
                mCancelButton.setText(R.string.cancel);
            } else {
                mCancelButton.setText(mCancelText);
            }
        }
        return this;
    }

    public CharSequence getConfirmText() {
        return mConfirmText;
    }

    /**
     * Null after creation restores the ok string resource; before creation a null is simply
     * skipped by onCreate.
     */
    public ConfirmDialog setConfirmText(CharSequence text) {
        mConfirmText = text;
        if (mConfirmButton != null) {
            if (mConfirmText == null) {
                mConfirmButton.setText(R.string.ok);
            } else {
                mConfirmButton.setText(mConfirmText);
            }
        }
        return this;
    }

    /**
     * Does nothing before onCreate, because the colour is not stored, so call it after show(). The
     * argument is a colour resource id, not a colour value.
     */
    public ConfirmDialog setConfirmTextColor(int colorRes) {
        if (mConfirmButton != null) {
            mConfirmButton.setTextColor(getContext().getResources().getColor(colorRes));
        }
        return this;
    }

    /**
     * The cancel listener also receives back-key cancellations through onCancel.
     */
    public ConfirmDialog setCancelClickListener(ConfirmDialog.OnConfirmDialogButtonClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public ConfirmDialog setConfirmClickListener(ConfirmDialog.OnConfirmDialogButtonClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    /**
     * Plays the entrance animation each time the dialog is shown.
     */
    @Override
    protected void onStart() {
        // Resetting alpha to 1 undoes a previous mOverlayOutAnim fade, so a dialog shown again
        // does not stay invisible.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
        mDialogView.startAnimation(mModalInAnim);
    }

    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    /**
     * The real Dialog.dismiss() will be invoked async-ly after the animation finishes.
     */
    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    /**
     * Requires onCreate to have run, since it uses mConfirmButton and mDialogView. The flag must
     * be set before the animations start, because the end listener reads it.
     */
    private void dismissWithAnimation(boolean fromCancel) {
        this.mCloseFromCancel = fromCancel;
        mConfirmButton.startAnimation(mOverlayOutAnim);
        mDialogView.startAnimation(mModalOutAnim);
    }

    @Override
    public void onClick(View v) {
        // With a listener, the listener runs first and the dialog then closes at once without
        // animation. Without one, the dialog takes the animated dismiss, not a cancel.
        if (v.getId() == R.id.cancel) {
            // Click cancel button
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(ConfirmDialog.this);
                dismiss();
            } else {
                dismissWithAnimation();
            }

        } else if (v.getId() == R.id.ok) {
            // Click confirm button
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(ConfirmDialog.this);
                // With auto-close turned off, the dialog stays open after the confirm callback,
                // for example so the callback can validate input first.
                if(isAutoClose) {
                    dismiss();
                }
            } else {
                dismissWithAnimation();
            }
        }
    }

    /**
     * The callback receives the dialog itself, so it can close it or read its extra tag.
     */
    public interface OnConfirmDialogButtonClickListener {
        void onClick(ConfirmDialog dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mCancelClickListener != null) {
            mCancelClickListener.onClick(ConfirmDialog.this);
            dismiss();
        } else {
            dismissWithAnimation();
        }
    }
}
