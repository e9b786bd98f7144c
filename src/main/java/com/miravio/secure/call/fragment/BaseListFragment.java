/*
 * Base for list fragments: on each resume the subclass's adapter, if there is one, is told its
 * data changed before the usual resume runs.
 */
package com.miravio.secure.call.fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseListFragment extends Fragment {
    public abstract RecyclerView.Adapter getAdapter();
    @Override
    public void onResume() {
        if (getAdapter() != null)
            getAdapter().notifyDataSetChanged();
        super.onResume();
    }
}
