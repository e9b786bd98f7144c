/*
 * Holds typed references to the views of the layout_menu_random_ad layout, so callers can reach
 * them without repeated lookups. Both inflate paths create the view tree and hand it to bind. bind
 * finds each required child by id and fails fast, naming the missing id's resource; otherwise it
 * returns a binding whose fields stay fixed for its lifetime.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.view.PopAdView;

public final class LayoutMenuRandomAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final PopAdView popAdView;

  @NonNull
  public final AppCompatTextView textViewAppName;

  private LayoutMenuRandomAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adContainer, @NonNull AppCompatTextView appCompatTextView,
      @NonNull PopAdView popAdView, @NonNull AppCompatTextView textViewAppName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appCompatTextView = appCompatTextView;
    this.popAdView = popAdView;
    this.textViewAppName = textViewAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuRandomAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuRandomAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false, so the parent's layout params apply but
    // nothing is attached yet. Attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_menu_random_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuRandomAdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // adContainer is the root itself, cast rather than looked up, so it is the same object
      // getRoot() returns. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any child is checked.
      ConstraintLayout adContainer = (ConstraintLayout) rootView;

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = rootView.findViewById(id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.popAdView;
      PopAdView popAdView = rootView.findViewById(id);
      if (popAdView == null) {
        break missingId;
      }

      id = R.id.textViewAppName;
      AppCompatTextView textViewAppName = rootView.findViewById(id);
      if (textViewAppName == null) {
        break missingId;
      }

      return new LayoutMenuRandomAdBinding((ConstraintLayout) rootView, adContainer,
          appCompatTextView, popAdView, textViewAppName);
    }
    // Reached only through a break, so id names the first missing view in lookup order, and that
    // view's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
