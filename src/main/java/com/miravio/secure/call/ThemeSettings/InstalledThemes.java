/*
 * Shows the installed themes from the static ThemeActivity.installedThemes in a three-column grid.
 * The adapter is built in onCreate, before the view exists. Its data is refreshed on a local
 * "Loaded" broadcast, on every resume, and when the page becomes visible with an empty adapter.
 * The offline notice from the shared layout is always hidden on this page.
 */
package com.miravio.secure.call.ThemeSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miravio.secure.call.R;
import com.miravio.secure.call.adapter.ThemePreviewAdapter;
import com.miravio.secure.call.fragment.BaseListFragment;

import java.util.ArrayList;

public class InstalledThemes extends BaseListFragment implements ThemeActivity.ThemeListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.NotConn)
    LinearLayout NotConn;
    Unbinder unbinder;
    /**
     * Registered in onCreate and removed in onDestroy. Each "Loaded" signal resets the adapter to
     * the static installed list and logs the action.
     */
    BroadcastReceiver loadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.setThemes(ThemeActivity.installedThemes);
            adapter.refreshList();
            Log.e("Loaded", " " + intent.getAction());
        }
    };
    ThemePreviewAdapter adapter;

    /**
     * The argument is not used; the fragment reads ThemeActivity.installedThemes directly.
     */
    public static InstalledThemes newInstance(ArrayList<ThemeResponse.ThemeApplication> themes) {
        InstalledThemes fragment = new InstalledThemes();

        return fragment;
    }

    @Override
    public ThemePreviewAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onThemesChanged(ArrayList<ThemeResponse.ThemeApplication> applications) {
    }

    public ThemeActivity.ThemeListener getListener() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(loadedReceiver, new IntentFilter("Loaded"));
        // Creating the adapter here, before any view, lets loadedReceiver and setUserVisibleHint
        // use it while the view is not yet built.
        adapter = new ThemePreviewAdapter(getContext(), ThemeActivity.installedThemes);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.installed_themes, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The shared installed_themes layout contains NotConn, and this page keeps it hidden.
        NotConn.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView and NotConn; the adapter survives and is attached again in
        // onViewCreated.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loadedReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume, even when the list has not changed.
        adapter.refreshList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        // Passes the current static list again before the adapter is attached to the new view.
        adapter.setThemes(ThemeActivity.installedThemes);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can call this before onCreate, when adapter is still null. The null check
        // skips the refill in that case.
        if (isVisibleToUser && adapter != null) {
            // A non-empty adapter is left as it is; only an empty one is refilled.
            if (adapter.getItemCount() > 0)
                return;

            adapter.setThemes(ThemeActivity.installedThemes);
            adapter.refreshList();
        }
    }
}
