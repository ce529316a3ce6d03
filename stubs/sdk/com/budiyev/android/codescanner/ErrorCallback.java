// Stand-in for the budiyev code scanner's ErrorCallback: receives a camera or decoder error.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable thrown);
}
