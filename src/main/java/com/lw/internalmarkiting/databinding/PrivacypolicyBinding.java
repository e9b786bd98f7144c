/*
 * Binds the privacypolicy layout, whose CardView root holds an AdaptiveBannerView, a button and a
 * text view, and exposes them as typed final fields. inflate builds the tree and delegates to
 * bind. bind checks the three IDs in order and throws a NullPointerException naming the first one
 * that is missing.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.view.AdaptiveBannerView;

public final class PrivacypolicyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AdaptiveBannerView banner;

  @NonNull
  public final AppCompatButton gotIt;

  @NonNull
  public final TextView textView;

  private PrivacypolicyBinding(@NonNull CardView rootView, @NonNull AdaptiveBannerView banner,
      @NonNull AppCompatButton gotIt, @NonNull TextView textView) {
    this.rootView = rootView;
    this.banner = banner;
    this.gotIt = gotIt;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself. The optional addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.privacypolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacypolicyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run banner, gotIt, textView. id keeps the last ID tried, so the error names the
    // view that was null, and no later IDs are searched.
    missingId: {
      id = R.id.banner;
      AdaptiveBannerView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gotIt;
      AppCompatButton gotIt = rootView.findViewById(id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new PrivacypolicyBinding((CardView) rootView, banner, gotIt, textView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
