/*
 * Previews the saved look: the caller name text takes the stored font color, and the main layout
 * gets the saved wallpaper through ThemeHelper.
 */
package com.miravio.secure.call.SecureCall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

public class Preview extends AppCompatActivity {
    SharedPreferences prefs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        prefs = getSharedPreferences(BitmapUtils.themePrefName, Context.MODE_PRIVATE);
        int fontColor;

        try {
            // Reads the preferences file directly by name; -1 is opaque white as an ARGB int and
            // is used when the key is missing or the read fails.
            fontColor = prefs.getInt(BitmapUtils.fontColorKey, -1);
        } catch (Exception e) {


            fontColor = -1;
        }

        RelativeLayout mainLayout = findViewById(R.id.mainLayou);
        TextView textView = findViewById(R.id.callerName);
        textView.setTextColor(fontColor);
        AppLockerUtils.getThemePrefs(Preview.this, 0).applyWallpaper(mainLayout);
    }

}
