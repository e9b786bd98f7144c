/*
 * Shows each AppInfo in the given list as a RecyclerView row with its label, icon and lock
 * checkbox. Rows are built by onCreateViewHolder and filled by onBindViewHolder. A tap on a row
 * flips the checkbox, writes the new state into the same list object the adapter was given, and
 * reports it to the LockChangeListener. setListener must be called before any row is tapped,
 * because the click handler calls the listener directly.
 */
package com.miravio.secure.call.applocker.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;
import com.miravio.secure.call.applocker.listener.LockChangeListener;
import com.miravio.secure.call.applocker.utils.AppInfo;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    /**
     * Held by reference, so a tap's change to an entry is visible to whoever passed the list in.
     */
    private List<AppInfo> apps;
    private Context context;
    LockChangeListener listener;
    ApplicationDataBase database;

    public AppListAdapter(List<AppInfo> apps, Context context) {
        this.apps = apps;
        this.context = context;
        database = ApplicationDataBase.getInstance(context);
    }

    /**
     * Returns null when the package is not installed, so the caller can fall back to a stock icon.
     */
    private Drawable loadAppIcon(String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).loadIcon(context.getPackageManager());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, final int position) {
        if (holder != null) {
            final AppInfo appInfo = apps.get(position);
            holder.name.setText(appInfo.label);
            holder.mainLayout.setVisibility(View.VISIBLE);
            try {
                // A null here means the package lookup failed; the row then shows the bundled
                // Android icon, and the AppInfo is passed to the DAO's update.
                if (loadAppIcon(appInfo.packageName) == null) {
                    holder.icon.setImageResource(R.drawable.ic_android_black_24dp);
                    database.applicationModelDao().update(appInfo);
                } else {
                    holder.icon.setImageDrawable(AppLockerUtils.scaleDrawable(loadAppIcon(appInfo.packageName), context));
                }
            } catch (Exception e) {
                // icon loading failures are ignored
            }
            // Set on every bind because holders are recycled and would otherwise keep the previous
            // row's check state.
            holder.lockCheckBox.setChecked(appInfo.locked);
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox is flipped first, and its new value becomes the model's locked
                    // flag.
                    holder.lockCheckBox.setChecked(!holder.lockCheckBox.isChecked());
                    appInfo.locked = holder.lockCheckBox.isChecked();
                    // Removing and re-adding at the same index leaves the list order unchanged;
                    // position is the index captured when this row was bound.
                    apps.remove(position);
                    apps.add(position, appInfo);
                    listener.onLockChanged(appInfo, position);
                }
            });
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.application_view, parent, false);
        AppViewHolder holder = new AppViewHolder(view);
        return holder;
    }
    public void setListener(LockChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        AppCompatCheckBox lockCheckBox;
        LinearLayout mainLayout;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            lockCheckBox = itemView.findViewById(R.id.isLock);
            mainLayout = itemView.findViewById(R.id.mainLayout);
        }
    }
}
