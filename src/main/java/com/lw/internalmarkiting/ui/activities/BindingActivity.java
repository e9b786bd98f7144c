/*
 * Variant base activity that keeps its own handler and binding fields and logs toasts instead of
 * showing them.
 */
package com.lw.internalmarkiting.ui.activities;

import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import timber.log.Timber;

public abstract class BindingActivity<DataBinding extends ViewDataBinding> extends BaseActivity {

    Handler handler = new Handler();

    /**
     * This field is separate from BaseActivity's binding, and subclasses of this class read this
     * one.
     */
    protected DataBinding binding;

    @Override
    protected void beforeSettingContent() {

    }

    @Override
    protected abstract int getResId();

    @Override
    protected abstract void onReady();

    @Override
    protected void showToast(String message) {
        // Messages go only to the debug log; nothing is shown to the user.
        Timber.d(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSettingContent();
        binding = DataBindingUtil.setContentView(activity, getResId());

        if (binding!=null)
            binding.setLifecycleOwner(activity);

        onReady();
    }
}
