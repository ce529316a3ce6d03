// Stand-in for the budiyev CodeScannerView (the camera preview): an empty FrameLayout that knows the
// CodeScanner made on it, so a test can reach it with getCodeScanner().
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    CodeScanner scanner;

    public CodeScannerView(Context context) { super(context); }
    public CodeScannerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public CodeScanner getCodeScanner() { return scanner; }
}
