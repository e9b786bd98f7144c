package com.miravio.secure.call.SecureCall;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The keys of the lock-screen look in the theme preferences, and decoding of wallpaper pictures at
 * the size they are shown.
 */
public class BitmapUtils {
    /** The theme preference file (the one AppLockerUtils.ThemeHelper reads). */
    public static String themePrefName = "ThemePref";
    /** Text colour of the lock screens. */
    public static String fontColorKey = "FontColor";
    /** The lock screens' background: a drawable id when defaultTheme is true, else a colour. */
    public static String backgroundKey = "Background";
    public static String defaultTheme = "DefaultTheme";

    public static Bitmap decodeSampledResource(Context context, int resId, int reqWidth, int reqHeight) {
        return decodeSampledResourceFromResources(context.getResources(), context, resId, reqWidth, reqHeight);
    }

    /** Decodes resId of res, scaled down by a power of two while it stays at least reqWidth x reqHeight. */
    public static Bitmap decodeSampledResourceFromResources(Resources res, Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }
}
