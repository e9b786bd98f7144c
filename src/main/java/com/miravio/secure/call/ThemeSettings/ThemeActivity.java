/*
 * Hosts two ViewPager pages: page 0 is InstalledThemes and page 1 is AvailableThemes, each with a
 * custom tab showing a count. The two theme lists and the counter TextViews are static so
 * fragments and the ThemeUpdated receiver can read or change them without a reference to this
 * activity. When the page changes, the toolbar title is set and the matching list is passed to
 * currentListener. setPrimaryItem keeps currentListener pointing at the page on screen.
 */
package com.miravio.secure.call.ThemeSettings;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.fragment.BaseListFragment;

import java.util.ArrayList;

public class ThemeActivity extends AppCompatActivity {
    public static int maxItems = 100;
    public static final int REQUEST_CODE = 7;
    /**
     * Set in onCreate from the tab strips and null before that, so the update methods check for
     * null.
     */
    public static TextView availableCounter;
    static TextView installedCounter;
    /**
     * Live for the whole process. ThemeUpdated moves entries between these lists, and the
     * fragments read them.
     */
    public static ArrayList<ThemeResponse.ThemeApplication> installedThemes = new ArrayList<>();
    public static ArrayList<ThemeResponse.ThemeApplication> availableThemes = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.adViewLayout)
    LinearLayout adViewLayout;
    @BindView(R.id.themeTabs)
    TabLayout themeTabs;
    @BindView(R.id.themeViewPager)
    ViewPager themeViewPager;
    ThemePagerAdapter pagerAdapter;
    ThemeListener currentListener;


    /**
     * Shows the count or hides the badge. For example, 3 available themes shows a visible "3", and
     * 0 hides it.
     */
    public static void updateAvailableCounter() {
        if (availableCounter != null) {
            if (availableThemes.size() > 0) {
                availableCounter.setVisibility(View.VISIBLE);
                availableCounter.setText("" + availableThemes.size());
            } else {
                availableCounter.setVisibility(View.GONE);
            }
        }
    }

    public static void updateInstalledCounter() {

        if (installedCounter != null) {
            if (installedThemes.size() > 0) {
                installedCounter.setVisibility(View.VISIBLE);
                installedCounter.setText("" + installedThemes.size());
            } else {
                installedCounter.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pagerAdapter.getItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        sendBroadcast(new Intent("com.miravio.hideIcon"));
        AppLockerUtils.getThemePrefs(this, 0);
        pagerAdapter = new ThemePagerAdapter(getSupportFragmentManager());
        themeViewPager.setAdapter(pagerAdapter);
        // These two tabs are replaced by setupWithViewPager, which rebuilds the tabs from the
        // pager adapter. That is why the custom views are set again afterwards.
        themeTabs.addTab(themeTabs.newTab().setText("Installed "));
        themeTabs.addTab(themeTabs.newTab().setCustomView(new NewAvalibleStrip(this)));
        themeTabs.setupWithViewPager(themeViewPager);
        toolbar.setTitle("Installed Themes");
        // Tab 1's custom view supplies its label and badge, because ThemePagerAdapter gives page 1
        // no title of its own.
        TabLayout.Tab availableTab = themeTabs.getTabAt(1);
        LinearLayout availableTabView = new NewAvalibleStrip(this);
        availableCounter = availableTabView.findViewById(R.id.newCounter);
        availableTab.setCustomView(availableTabView);

        TabLayout.Tab installedTab = themeTabs.getTabAt(0);
        LinearLayout installedTabView = new NewAvalibleStrip(this);
        // Each strip is inflated with the same layout, so tab 0's title is overwritten to
        // "Installed".
        TextView title=installedTabView.findViewById(R.id.Tittle);
        title.setText("Installed");
        installedCounter = installedTabView.findViewById(R.id.newCounter);

        installedTab.setCustomView(installedTabView);

        themeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        toolbar.setTitle("Installed Themes");
                        // currentListener is null until the pager has created a page, so the
                        // forward is skipped then.
                        if (currentListener == null)
                            return;
                        currentListener.onThemesChanged(installedThemes);
                        break;
                    case 1:
                        toolbar.setTitle("Available Themes");
                        if (currentListener == null)
                            return;
                        currentListener.onThemesChanged(availableThemes);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guards against pagerAdapter being null. When no theme is installed, the pager is asked
        // to query its pages again.
        if (pagerAdapter == null)
            return;
        if (installedThemes.size() <= 0)
            pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Implemented by both pages; the activity pushes the list for the selected tab through it.
     */
    public interface ThemeListener {
        void onThemesChanged(ArrayList<ThemeResponse.ThemeApplication> applications);
    }

    /**
     * An inner class rather than a static one, so getItem and setPrimaryItem can assign the
     * activity's currentListener.
     */
    class ThemePagerAdapter extends FragmentPagerAdapter {
        public ThemePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page 1 falls through to the base title, which is null by default, so its tab shows
            // only the custom strip.
            switch (position) {
                case 0:
                    return "Installed";
                default:
                    return super.getPageTitle(position);
            }
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position;
            // existing pages are reused.
            BaseListFragment fragment = null;
            ThemeListener listener = null;
            switch (position) {
                case 0:
                    fragment = InstalledThemes.newInstance(installedThemes);
                    listener = ((InstalledThemes) fragment).getListener();

                    break;
                case 1:
                    fragment = AvailableThemes.newInstance(availableThemes);
                    listener = ((AvailableThemes) fragment).getListener();
                    break;
                default:
                    return null;
            }

            // Points to the most recently created page; setPrimaryItem then replaces it with the
            // page actually shown.
            currentListener = listener;

            return fragment;
        }

        // The pager creates the pages beside the shown one too: the listener is the shown page.
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast holds because both pages returned by getItem implement ThemeListener.
            currentListener = (ThemeListener) object;
        }


    }
}
