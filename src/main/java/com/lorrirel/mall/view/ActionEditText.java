/*
 * An AppCompatEditText that rewrites the EditorInfo its superclass fills in. The soft keyboard's
 * action key then reports DONE for most action codes, and the enter key is allowed to fire that
 * action.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class ActionEditText extends AppCompatEditText {

    public ActionEditText(Context context) {
        super(context);
    }

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Replace the IME action with DONE and keep the enter key acting as the action key
        int imeActions = outAttrs.imeOptions&0xff;
        if ((imeActions & EditorInfo.IME_ACTION_DONE) != 0) {
            // XOR with the bits just read zeroes the whole action byte and leaves the flag bits,
            // before DONE is ORed in.
            outAttrs.imeOptions ^= imeActions;
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_DONE;
        }
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }
}
