/*
 * Abstract base fragment whose onCreate only defers to Fragment, giving subclasses a common
 * parent.
 */
package com.lorrirel.mall.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class FragmentBase extends Fragment {

    private static final String TAG = "FragmentBase";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
