/*
 * Shows the themes that can be downloaded in a three-column grid, plus a notice that is visible
 * while the device is offline. The list comes from the static ThemeActivity.availableThemes and is
 * copied into the adapter again whenever a local "Loaded" broadcast arrives. Connectivity is
 * watched with a default network callback on API 24 and later, or with a system broadcast receiver
 * on older versions. Either path toggles NotConn and starts a ThemeLoadTask when the device is
 * online. onCreate registers the listeners, onCreateView binds the views and onViewCreated builds
 * the adapter, so onResume relies on onViewCreated having run first.
 */
package com.miravio.secure.call.ThemeSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miravio.secure.call.R;
import com.miravio.secure.call.adapter.ThemeDownloadAdapter;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.fragment.BaseListFragment;
import com.miravio.secure.call.task.ThemeLoadTask;
import com.lw.internalmarkiting.ui.Common;

import java.util.ArrayList;

public class AvailableThemes extends BaseListFragment implements ThemeActivity.ThemeListener {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.NotConn) LinearLayout NotConn;
    /**
     * Registered with LocalBroadcastManager for "Loaded" in onCreate and removed in onDestroy.
     * Each signal replaces the adapter's data with the current static list, for example after
     * ThemeUpdated moves a theme between the lists.
     */
    BroadcastReceiver themeUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            adapter.setThemes(ThemeActivity.availableThemes);
            adapter.refreshList();
        }
    };
    Unbinder unbinder;
    /**
     * Starts as the list given to newInstance and is replaced by the static list on resume or when
     * the page becomes visible; onViewCreated passes it to the adapter constructor.
     */
    private ArrayList<ThemeResponse.ThemeApplication> availableThemes;
    private ThemeDownloadAdapter adapter;
    private ConnectivityManager connectivityManager;
    /**
     * Non-null only when registerNetworkCallback took the API 24+ path; onDestroy uses this to
     * decide which registration to undo.
     */
    private ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Used only below API 24. Any exception is caught and ignored, so a broadcast that arrives
     * after onDestroyView has cleared NotConn does nothing further.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (Common.isOnline(getContext())) {
                    NotConn.setVisibility(View.GONE);
                    new ThemeLoadTask(getContext()).execute();
                } else {
                    NotConn.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        }
    };

    /**
     * Stores the given list reference in the field; nothing is put in the fragment's arguments.
     */
    public static AvailableThemes newInstance(ArrayList<ThemeResponse.ThemeApplication> themes) {
        AvailableThemes fragment = new AvailableThemes();
        fragment.availableThemes = themes;
        return fragment;
    }

    @Override
    public ThemeDownloadAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onThemesChanged(ArrayList<ThemeResponse.ThemeApplication> applications) {

    }

    /**
     * ThemeActivity's pager calls this to get the ThemeListener for this page.
     */
    public ThemeActivity.ThemeListener getListener() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than its view's, and paired with the
        // unregister in onDestroy.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(themeUpdateReceiver, new IntentFilter("Loaded"));
        new AppLockerUtils.ThemeHelper(getContext());
        // getActivity() is available here because onCreate runs after the fragment is attached;
        // the manager is kept for the unregister in onDestroy.
        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        registerNetworkCallback();
    }


    @Override
    public View onCreateView  (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.installed_themes, container, false);
        unbinder =  ButterKnife.bind(this,view);
        // Sets the notice once from the current state, because the callback or receiver may not
        // report anything until the connection changes.
        if (Common.isOnline( view.getContext()  ))
            NotConn.setVisibility( View.GONE );
        else
            NotConn.setVisibility( View.VISIBLE );

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets recyclerView and NotConn to null, which is why the network callbacks
        // check NotConn before using it.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(themeUpdateReceiver);
        // Mirrors the branch in registerNetworkCallback: undo the callback if one was made,
        // otherwise unregister the legacy receiver from the activity it was registered on.
        if (networkCallback != null)
            connectivityManager.unregisterNetworkCallback(networkCallback);
        else
            getActivity().unregisterReceiver(connectionReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills only an empty adapter. For example, if 12 themes are already shown, nothing
        // changes; if 0 are shown, the adapter gets the static list and redraws.
        availableThemes = ThemeActivity.availableThemes;
        if (adapter.getItemCount() > 0)
            return;

        adapter.setThemes(availableThemes);
        adapter.refreshList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter is created only here, after the views are bound, so getAdapter returns null
        // until the view exists.
        adapter = new ThemeDownloadAdapter(view.getContext(), availableThemes);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(adapter);
        // Sets the host activity's toolbar title; ThemeActivity also sets it when the page
        // changes.
        Toolbar bar = getActivity().findViewById(R.id.toolbar);
        bar.setTitle("Available Themes");
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Applies the same empty-adapter refill as onResume when this page becomes visible to the
        // user.
        if (isVisibleToUser && adapter.getItemCount() <= 0) {
            availableThemes = ThemeActivity.availableThemes;
            if (adapter.getItemCount() > 0)
                return;

            adapter.setThemes(availableThemes);
            adapter.refreshList();
        }
    }

    // Shows or hides the offline notice and reloads the themes when the connection comes back
    private void registerNetworkCallback() {
        // registerDefaultNetworkCallback needs API 24 (N); older versions fall back to the
        // connectivity broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // getActivity() returns null once the fragment is detached; the resulting
                    // exception is caught and the event is dropped.
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted from the network thread: the view may be gone by now.
                                if (NotConn == null)
                                    return;
                                NotConn.setVisibility(View.GONE);
                                // A new load starts each time a default network becomes available,
                                // not only the first time.
                                new ThemeLoadTask(getActivity()).execute();
                            }
                        });
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    try {
                        // Hops to the UI thread for the same reason as onAvailable, because the
                        // view can only be changed there.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (NotConn != null)
                                    NotConn.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception e) {
                    }

                }
            };
            // Follows only the system's default network, so switching between Wi-Fi and mobile
            // reports loss and availability for whichever network is the default.
            connectivityManager.registerDefaultNetworkCallback(networkCallback);
        } else {
            // Listens for general connectivity changes and for the two Wi-Fi state actions. The
            // receiver is registered on the activity, so onDestroy must unregister it there too.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            getActivity().registerReceiver(connectionReceiver, filter);
        }

    }
}
