/*
 * Full-screen preview of one theme. Its image zooms from the tapped view's screen bounds into its
 * own place, and its buttons act on an installed theme or on one still to download. Callers set
 * the static theme and call start, which saves the source view's bounds under VIEW_INFO_EXTRA and
 * opens this activity for a result with the system transition turned off. onCreate picks the image
 * source, and once an image is set waitForPreDraw measures it, applies the inverse transform and
 * animates to identity. Back reverses the animation from the same two bundles and finishes with
 * result 1. A local CLOSE_ACTION broadcast finishes it at once.
 */
package com.miravio.secure.call.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.miravio.secure.call.CheckView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.BitmapUtils;
import com.miravio.secure.call.ThemeSettings.ThemeActivity;
import com.miravio.secure.call.ThemeSettings.ThemeResponse.ThemeApplication;
import com.miravio.secure.call.ThemeSettings.ThemesDataBase;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.ui.ImageLocator;
import com.squareup.picasso.Callback;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DialogActivity extends AppCompatActivity {


    /**
     * Bounds of this activity's image, filled only by applyStartTransform; while it is empty,
     * animateExit skips the animation.
     */
    private final Bundle finalViewInfo = new Bundle();
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.Tittle)
    TextView Tittle;
    @BindView(R.id.apply)
    Button apply;
    @BindView(R.id.uninstall)
    Button uninstall;
    /**
     * Bounds of the source view, built by buildViewInfo in the caller and read back from the start
     * intent.
     */
    private Bundle viewInfo;
    ThemesDataBase themesDataBase;

    /**
     * Set before the activity starts. It is null only when the process was recreated, and then
     * onCreate just finishes.
     */
    public static ThemeApplication theme;
    /**
     * Local broadcast action. closeReceiver is registered for it in onCreate and unregistered in
     * onDestroy, and any such broadcast finishes the activity without the exit animation.
     */
    public static String CLOSE_ACTION = "CloseActivaty";
    /**
     * Static so start can set it before the activity exists. True shows apply and uninstall for
     * an installed theme; false shows Download and Cancel.
     */
    static boolean isPreview = true;


    /**
     * Preference store opened with mode 0 in onCreate; applying a theme writes the theme's label
     * and url into it.
     */
    private AppLockerUtils.ThemeHelper themeStore;
    /**
     * Built only when the image is loaded over the network, and shut down in onDestroy.
     */
    private Picasso picasso;

    /**
     * Keys shared by viewInfo and finalViewInfo, so the two bundles can be compared key by key.
     */
    public static String LOCATION_LEFT_KEY = "rsspace:location:left";
    public static String LOCATION_TOP_KEY = "rsspace:location:top";
    public static String WIDTH_KEY = "rsspace:width";
    public static String HEIGHT_KEY = "rsspace:height";

    private static final AccelerateDecelerateInterpolator interpolator =
            new AccelerateDecelerateInterpolator();

    BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DialogActivity.this.finish();
        }
    };

    /**
     * For an ImageView, width and height come from indexes 2 and 3 of the array
     * ImageLocator.getRenderedBounds returns; any other view gives its own width and height.
     */
    private static void putSourceSize(Bundle bundle, View source) {
        if (source instanceof ImageView) {
            int[] coords = ImageLocator.getRenderedBounds((ImageView) source);
            bundle.putInt(WIDTH_KEY, coords[2]);
            bundle.putInt(HEIGHT_KEY, coords[3]);
        } else {
            bundle.putInt(WIDTH_KEY, source.getWidth());
            bundle.putInt(HEIGHT_KEY, source.getHeight());
        }
    }

    /**
     * For an ImageView, left and top come from indexes 0 and 1 of the same array; any other view
     * gives its position on screen.
     */
    private static void putSourceLocation(Bundle bundle, View source) {
        if (source instanceof ImageView) {
            int[] coords = ImageLocator.getRenderedBounds((ImageView) source);
            bundle.putInt(LOCATION_LEFT_KEY, coords[0]);
            bundle.putInt(LOCATION_TOP_KEY, coords[1]);
        } else {
            int[] coords = new int[2];
            source.getLocationOnScreen(coords);
            bundle.putInt(LOCATION_LEFT_KEY, coords[0]);
            bundle.putInt(LOCATION_TOP_KEY, coords[1]);
        }
    }

    /**
     * Uses the view's full box and screen position even for an ImageView, unlike the two helpers
     * above. This is the start point the enter animation grows from.
     */
    private static Bundle buildViewInfo(View source) {
        Bundle viewInfo = new Bundle();
        int[] coords = new int[2];
        source.getLocationOnScreen(coords);
        viewInfo.putInt(LOCATION_LEFT_KEY, coords[0]);
        viewInfo.putInt(LOCATION_TOP_KEY, coords[1]);
        viewInfo.putInt(WIDTH_KEY, source.getWidth());
        viewInfo.putInt(HEIGHT_KEY, source.getHeight());
        return viewInfo;
    }


    private void readViewInfo(Intent source) {
        viewInfo = source.getBundleExtra("VIEW_INFO_EXTRA");
    }

    /**
     * Runs once, just before the next draw after the image is set, when its size and position are
     * known. Removing the listener keeps later frames from restarting the animation. Returning
     * true lets that frame draw with the start transform already applied.
     */
    private void waitForPreDraw() {
        image.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                image.getViewTreeObserver().removeOnPreDrawListener(this);
                applyStartTransform();
                animateEnter();
                return true;
            }
        });
    }

    /**
     * Shrinks and shifts the image so it covers the source bounds. Example: a source 100 by 150 at
     * (40, 300) and an image 400 by 600 at (40, 200) give scale 0.25 on both axes, translation 0
     * across and 100 down.
     */
    private void applyStartTransform() {
        putSourceSize(finalViewInfo, image);

        float scaleX = scaleRatio(viewInfo, finalViewInfo, WIDTH_KEY);
        float scaleY = scaleRatio(viewInfo, finalViewInfo, HEIGHT_KEY);

        image.setScaleX(scaleX);
        image.setScaleY(scaleY);

        putSourceLocation(finalViewInfo, image);

        int deltaX = offsetDelta(viewInfo, finalViewInfo, LOCATION_LEFT_KEY);
        int deltaY = offsetDelta(viewInfo, finalViewInfo, LOCATION_TOP_KEY);

        image.setTranslationX(deltaX);
        image.setTranslationY(deltaY);
    }

    /**
     * Animates from the start transform back to scale 1 and zero translation over 300 ms.
     */
    private void animateEnter() {

        image.setVisibility(View.VISIBLE);

        image.animate()
                .setDuration(300)
                .setInterpolator(interpolator)
                .scaleX(1f)
                .scaleY(1f)
                .translationX(0)
                .translationY(0)
                .start();
    }

    /**
     * Reverses the enter animation from the bounds that applyStartTransform put in finalViewInfo.
     */
    private void animateExit() {

        if (finalViewInfo.isEmpty()) {
            // The enter transform never ran (the image has not loaded or failed to): nothing to
            // reverse.
            finish();
            return;
        }
        int deltaX = offsetDelta(viewInfo, finalViewInfo, LOCATION_LEFT_KEY);
        int deltaY = offsetDelta(viewInfo, finalViewInfo, LOCATION_TOP_KEY);
        float scaleX = scaleRatio(viewInfo, finalViewInfo, WIDTH_KEY);
        float scaleY = scaleRatio(viewInfo, finalViewInfo, HEIGHT_KEY);
        image.animate()
                .setDuration(300)
                .setInterpolator(interpolator)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .translationX(deltaX)
                .translationY(deltaY)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Result 1 reaches the caller, and overridePendingTransition(0, 0) keeps
                        // the system from animating over the reverse zoom.
                        setResult(1);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                })
                .start();
    }

    /**
     * Source size over own size, as floats; an own size of 0 gives infinity, or NaN when both are
     * 0.
     */
    private float scaleRatio(Bundle first, Bundle second, String key) {
        return (float) first.getInt(key) / (float) second.getInt(key);
    }

    /**
     * Positive when the source lies right of or below the image's current position.
     */
    private int offsetDelta(Bundle first, Bundle second, String key) {
        return first.getInt(key) - second.getInt(key);
    }


    /**
     * The theme's label and url are stored before the dialog appears, so the theme is applied even
     * if the dialog is never confirmed. OK dismisses the dialog and reloads themes through
     * WallpaperBaseActivity.loadThemes, printing any error. 700 ms later it sets result 1 and runs
     * the exit animation via onBackPressed.
     */
    private void showThemeAppliedDialog() {


        themeStore.putThemeString(AppLockerUtils.currentThemeKey, theme.getLabel());
        themeStore.putThemeString(AppLockerUtils.currentThemePackageKey, theme.getUrl());


        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogTheme);
        dialog.setContentView(R.layout.theme_applied);

        CheckView checkView = dialog.findViewById(R.id.check);
        checkView.check();

        TextView textView = dialog.findViewById(R.id.title);
        textView.setText(theme.getLabel());

        Button okButton = dialog.findViewById(R.id.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                try {
                    WallpaperBaseActivity.loadThemes(DialogActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        setResult(1);
                        onBackPressed();
                    }
                }, 700);
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 1000);
            }
        });

        dialog.show();

        dialog.getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
    }


    /**
     * isPreview is assigned before the guard, so a call with a null or non-Activity context or a
     * null source still changes the mode, then returns without starting anything. The result
     * reaches the calling activity under ThemeActivity.REQUEST_CODE, and the zero transition
     * leaves the zoom as the only animation.
     */
    public static void start(Context context, View source, boolean isPreviewMode) {
        isPreview = isPreviewMode;
        if (context == null || !(context instanceof Activity) || source == null) {
            return;
        }
        Intent starter = new Intent(context, DialogActivity.class);
        starter.putExtra("VIEW_INFO_EXTRA", buildViewInfo(source));
        ((Activity) context).startActivityForResult(starter, ThemeActivity.REQUEST_CODE);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    /**
     * super is not called, so leaving goes through animateExit, which finishes either at once or
     * after the reverse animation.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animateExit();
        }
    }


    /**
     * The theme check must come before setContentView and binding, since the title and every image
     * path read theme. The view info is read before any image is set, because the pre-draw
     * callback that image loading triggers uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (theme == null) {
            // Recreated after the process died: no screen has set the theme.
            finish();
            return;
        }


        setContentView(R.layout.activity_dialog);

        themesDataBase = ThemesDataBase.getInstance(this);

        themeStore = AppLockerUtils.getThemePrefs(this, 0);
        ButterKnife.bind(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(closeReceiver, new IntentFilter(CLOSE_ACTION));
        readViewInfo(getIntent());
        Tittle.setText(theme.getLabel());
        if (isPreview) {
            // A label containing "Default" uses the bundled promo drawable and hides uninstall, so
            // that theme can only be applied.
            if (theme.getLabel().contains("Default")) {
                image.setImageResource(R.drawable.theme_promo);
                uninstall.setVisibility(View.GONE);
                waitForPreDraw();
            } else {


                // theme.getUrl() is used as a package name. The resource named "themepromo" for
                // that package is looked up in the theme database, and the first match is decoded
                // from that app's resources at 200 by 200. Any exception, such as a missing
                // package or an empty result, leaves bitmap null and falls back to the network
                // image.
                Bitmap bitmap = null;
                try {
                    bitmap = BitmapUtils.decodeSampledResourceFromResources(
                            getPackageManager().getResourcesForApplication(theme.getUrl()), this,
                            themesDataBase.getThemeDao().findResourcesByPackageAndName(theme.getUrl(), "themepromo")
                                    .get(0).resId, 200, 200);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                if (bitmap != null) {
                    image.setImageBitmap(bitmap);
                    waitForPreDraw();
                } else {


                    // The enter animation starts only when the download succeeds. On error nothing
                    // runs, finalViewInfo stays empty and back just finishes.
                    Picasso.Builder builder = new Picasso.Builder(this);
                    builder.downloader(new OkHttp3Downloader(this));
                    picasso = builder.build();
                    picasso.load(theme.getImage())
                            .resize(600, 800)
                            .into(image
                                    , new Callback() {

                                        public void onSuccess() {
                                            waitForPreDraw();


                                        }

                                        public void onError(Exception e) {
                                        }
                                    });
                }

            }
        } else {
            // In download mode the buttons are relabelled; their handlers branch on the same
            // isPreview flag to open the store or go back.
            apply.setText("Download");
            uninstall.setText("Cancel");


            Picasso.Builder builder = new Picasso.Builder(this);
            builder.downloader(new OkHttp3Downloader(this));
            picasso = builder.build();
            picasso.load(theme.getImage())
                    .resize(600, 800)
                    .into(image
                            , new Callback() {

                                public void onSuccess() {
                                    waitForPreDraw();

                                }

                                public void onError(Exception e) {
                                }
                            });
        }
    }

    /**
     * Unregisters the receiver added in onCreate and shuts down picasso when one was built.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver);
        if (picasso != null) {
            picasso.shutdown();
        }
        super.onDestroy();
    }

    /**
     * For an installed theme, this asks the system to uninstall the package named by
     * theme.getUrl(), using UNINSTALL_PACKAGE from API 14 and DELETE before that. It starts the
     * intent only if some activity resolves it. In download mode the button reads Cancel and plays
     * the exit animation.
     */
    @OnClick(R.id.uninstall)
    public void onUninstallClicked() {
        if (isPreview) {
            Intent intent = new Intent();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                intent.setAction("android.intent.action.UNINSTALL_PACKAGE");
            } else {
                intent.setAction("android.intent.action.DELETE");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.fromParts("package", theme.getUrl(), null));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else {
            onBackPressed();

        }
    }

    /**
     * For an installed theme on API 23 and up, both storage permissions are needed. If either is
     * missing, both are requested and the theme is applied only on grant; a denial does nothing.
     * In download mode the store page opens and the exit animation runs 1000 ms later.
     */
    @OnClick(R.id.apply)
    public void onViewClicked() {

        if (isPreview) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(DialogActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(DialogActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    TedPermission.Builder builder = TedPermission.create();
                    builder.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    builder.setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionDenied(List<String> list) {

                        }

                        @Override
                        public void onPermissionGranted() {
                            showThemeAppliedDialog();
                        }
                    });
                    builder.check();
                } else {
                    showThemeAppliedDialog();
                }
            } else {
                showThemeAppliedDialog();
            }
        } else {
            openMarket(theme.getUrl());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onBackPressed();
                }
            }, 1000);

        }
    }

    /**
     * Tries the market scheme first. Only when no activity handles it does the web store page
     * open, and any failure there is ignored.
     */
    public void openMarket(String packageName) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            return;
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                return;
            } catch (Exception ex) {
                return;
            }
        }
    }
}
