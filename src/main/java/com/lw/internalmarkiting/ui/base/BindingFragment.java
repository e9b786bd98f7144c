/*
 * Inflates a data-binding layout chosen by the subclass, keeps the binding in a protected field,
 * and calls the subclass hook onReady once the view exists. The fragment framework calls
 * onCreateView before onViewCreated, so binding is already set when onReady runs.
 */
package com.lw.internalmarkiting.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class BindingFragment<Binding extends ViewDataBinding> extends Fragment {
    protected Binding binding;
    protected Fragment fragment = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onReady();
    }

    protected abstract int getLayoutId();

    protected abstract void onReady();

    /**
     * Defaults to this fragment; subclasses may override to scope ViewModels elsewhere.
     */
    protected ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }
}
