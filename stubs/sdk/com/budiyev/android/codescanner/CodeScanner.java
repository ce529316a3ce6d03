// Stand-in for the budiyev CodeScanner: there is no camera here. It keeps the callbacks the app sets;
// decode(result) hands a code to the decode callback as a successful scan would (for tests).
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.Result;

public class CodeScanner {
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;

    public CodeScanner(Context context, CodeScannerView view) {
        view.scanner = this;
    }

    public void setDecodeCallback(DecodeCallback callback) { decodeCallback = callback; }
    public void setErrorCallback(ErrorCallback callback) { errorCallback = callback; }
    public void startPreview() {}
    public void releaseResources() {}

    public void decode(Result result) {
        if (decodeCallback != null) decodeCallback.onDecoded(result);
    }
}
