/*
 * Gives typed access to the views of the small native ad template. It has the same ten roles as
 * the larger template but uses an AppCompat button for the call to action. inflate attaches the
 * small layout to a required parent and binds against that parent. bind resolves every id in order
 * and either returns a complete holder or throws, naming the first missing id, so callers reading
 * the public fields never see a null view.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.lw.internalmarkiting.R;

public final class LayoutAdTemplateSmallBinding {
  /**
   * The searched view; after inflate it is the caller's parent, so getRoot returns that parent
   * rather than the inflated layout's top view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  /**
   * Found by the same cta id as in the larger template but typed as AppCompatButton, so the small
   * layout must declare that type or a subclass of it.
   */
  @NonNull
  public final AppCompatButton cta;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final UnifiedNativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondary;

  private LayoutAdTemplateSmallBinding(@NonNull View rootView, @NonNull ConstraintLayout background,
      @NonNull TextView body, @NonNull AppCompatButton cta, @NonNull AppCompatImageView icon,
      @NonNull MediaView mediaView, @NonNull ConstraintLayout middle,
      @NonNull UnifiedNativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull RatingBar ratingBar, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.background = background;
    this.body = body;
    this.cta = cta;
    this.icon = icon;
    this.mediaView = mediaView;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.secondary = secondary;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTemplateSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Rejects a null parent up front, since the inflated views are attached to it and it is also
    // the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; calling this twice on the same parent leaves two sets
    // of these ids inside it.
    inflater.inflate(R.layout.layout_ad_template_small, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAdTemplateSmallBinding bind(@NonNull View rootView) {
    int id;
    // The search order fixes which view is named when several are missing: background is checked
    // first and secondary last.
    missingId: {
      id = R.id.background;
      ConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cta;
      // The generic findViewById result is cast on assignment, so a view of another type under
      // this id throws ClassCastException instead of the missing-id error.
      AppCompatButton cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      UnifiedNativeAdView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = rootView.findViewById(id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = rootView.findViewById(id);
      if (secondary == null) {
        break missingId;
      }

      return new LayoutAdTemplateSmallBinding(rootView, background, body, cta, icon, mediaView,
          middle, nativeAdView, primary, ratingBar, secondary);
    }
    // Reached only through a break; id still holds the id of the failed lookup, which
    // getResourceName renders as a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
