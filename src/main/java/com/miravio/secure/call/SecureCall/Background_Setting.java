/*
 * Lets the user set the look that Preview shows, stored through the ThemeHelper from
 * AppLockerUtils under keys from BitmapUtils: a background color, a gallery image path, a bundled
 * wallpaper picked in Chose_image, and a font color. The color pickers write the chosen value as
 * the wheel moves and again on OK. Choosing a background color or a gallery image sets the
 * defaultTheme flag to false. The theme and preview screens are reached through interstitial ads.
 */
package com.miravio.secure.call.SecureCall;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.miravio.secure.call.R;
import com.miravio.secure.call.ThemeSettings.ThemeActivity;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.applocker.utils.AppLockerUtils.ThemeHelper;
import com.lw.internalmarkiting.ads.InterstitialHelper;

public class Background_Setting extends AppCompatActivity {
    /**
     * Theme settings that every picker on this screen reads and writes.
     */
    ThemeHelper settings;
    /**
     * Start color for the open picker; each picker reloads it from the settings before the dialog
     * is shown.
     */
    int selectedColor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLockerUtils.getSecurePrefs(this);
        settings = AppLockerUtils.getThemePrefs(this, 0);
        setContentView(R.layout.activity_background__setting);
        // Falls back to the primary text color if reading the stored font color fails.
        try {
            selectedColor = settings.getThemeInt(BitmapUtils.fontColorKey, getResources().getColor(R.color.primaryText));
        } catch (Exception e) {

            selectedColor = getResources().getColor(R.color.primaryText);
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    private void launchThemeActivity() {
        startActivity(new Intent(this, ThemeActivity.class));
    }

    private void launchPreviewActivity() {
        startActivity(new Intent(this, Preview.class));
    }


    public void ChoseTheme(View view) {
        // Shows an interstitial ad and passes it a listener that holds this activity.
        InterstitialHelper.showAd(new BackgroundFirstAdCloseListener(this));

    }

    public void OnclickPreview(View view) {
        InterstitialHelper.showAd(new BackgroundSecondAdCloseListener(this));

    }

    public void openThemes() {
        launchThemeActivity();
    }


    public void openPreview() {
        launchPreviewActivity();
    }


    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == android.R.id.home) {
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a picked image returned for request code 2. The content Uri is resolved to a
        // file path through the MediaStore DATA column, and the path, not the image, is saved as
        // the background.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && null != data) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            // False marks the background as user-chosen rather than a bundled wallpaper;
            // Chose_image only highlights a saved pick when this flag is true.
            settings.putThemeBoolean(BitmapUtils.defaultTheme, false);
            settings.putThemeString(BitmapUtils.backgroundKey, picturePath);

        }
    }

    /**
     * Opens a color picker for the background, starting from the stored background value; if
     * reading that value fails, black is used.
     */
    public void onClickChoseFromGalery(View view) {
        try {
            selectedColor = settings.getThemeInt(BitmapUtils.backgroundKey, -1);
        } catch (Exception e) {
            try {

                selectedColor = Color.BLACK;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        try {
            // The value is saved on every wheel change as well as on OK, so cancel does not undo a
            // color the user has already moved to.
            ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(this.selectedColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                public void onColorSelected(int selectedColor) {
                    settings.putThemeBoolean(BitmapUtils.defaultTheme, false);
                    settings.putThemeInt(BitmapUtils.backgroundKey, selectedColor);
                }
            }).setPositiveButton("ok", new ColorPickerClickListener() {
                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    settings.putThemeBoolean(BitmapUtils.defaultTheme, false);
                    settings.putThemeInt(BitmapUtils.backgroundKey, selectedColor);
                }
            }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            }).build().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same picker for the font color, starting from the stored font color or black; Preview
     * reads this key to color its caller name text.
     */
    public void onClickSetColor(View view) {
        try {
            selectedColor = settings.getThemeInt(BitmapUtils.fontColorKey, Color.BLACK);
        } catch (Exception e) {
            try {
                selectedColor = Color.BLACK;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        try {
            ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(this.selectedColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorSelectedListener(new OnColorSelectedListener() {
                public void onColorSelected(int selectedColor) {
                    settings.putThemeInt(BitmapUtils.fontColorKey, selectedColor);
                }
            }).setPositiveButton("ok", new ColorPickerClickListener() {
                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    settings.putThemeInt(BitmapUtils.fontColorKey, selectedColor);
                }
            }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                }
            }).build().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the bundled wallpaper grid, where a pick sets defaultTheme back to true.
     */
    public void onClickSetDefault(View view) {
        startActivity(new Intent(Background_Setting.this, Chose_image.class));
    }
}
