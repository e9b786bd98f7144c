// Stand-in for com.google.android.gms.ads.formats.MediaView (Google Mobile Ads, not served by any
// registry): the slot of a native ad's image or video. No ad ever fills, so it stays empty.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
