/*
 * Base activity for data-bound screens that fixes the setup order. beforeSettingContent runs
 * first, then the platform onCreate, then the layout from getResId is inflated into binding.
 * onReady then lets subclasses use the binding.
 */
package com.lw.internalmarkiting.ui.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Locale;

public abstract class BaseActivity<DataBinding extends ViewDataBinding> extends ContextualActivity {

    /**
     * Created during construction, so it is bound to the looper of the thread that builds the
     * activity.
     */
    protected Handler handler = new Handler();

    protected DataBinding binding;

    protected void beforeSettingContent() {

    }

    protected abstract int getResId();

    protected abstract void onReady();

    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    protected void enableToolbarBack() {
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This hook runs before super.onCreate and content inflation, so subclasses can request
        // window features, which must precede setting content.
        beforeSettingContent();
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, getResId());

        // The lifecycle owner lets LiveData bound in the layout update only while this activity is
        // active.
        if (binding != null)
            binding.setLifecycleOwner(activity);

        // Called last, so binding is already set when subclasses read it.
        onReady();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts exactly like the back button.
        onBackPressed();

        return true;
    }

    private void setLocale(String languageCode) {
        Locale locale = new Locale(languageCode);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, displayMetrics);
    }
}
