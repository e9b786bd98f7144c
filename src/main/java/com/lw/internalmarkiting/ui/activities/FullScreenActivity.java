/*
 * Pass-through layer that adds no behaviour to BaseActivity's creation sequence.
 */
package com.lw.internalmarkiting.ui.activities;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public abstract class FullScreenActivity<T extends ViewDataBinding> extends BaseActivity<T> {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
