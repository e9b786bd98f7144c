/*
 * Binds view_common_dialog, a layout with a LinearLayout root, and exposes ten descendants as
 * final fields: three LinearLayout containers, an ImageView, three Buttons and three TextViews.
 * inflate creates the tree and hands it to bind. bind must find every one of the ten IDs before
 * the private constructor runs. The first absent ID stops it with a NullPointerException carrying
 * that ID's resource name. Instances keep only these references and do no further work.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;

public final class ViewCommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commDialogBottom;

  @NonNull
  public final LinearLayout commDialogContent;

  @NonNull
  public final ImageView commDialogIcon;

  @NonNull
  public final Button commDialogNaturelButton;

  @NonNull
  public final Button commDialogNegativeButton;

  @NonNull
  public final Button commDialogPositiveButton;

  @NonNull
  public final TextView commDialogTitle;

  @NonNull
  public final LinearLayout commDialogTitleParent;

  @NonNull
  public final TextView deviderNegativeNaturl;

  @NonNull
  public final TextView deviderPositiveNegative;

  /**
   * The arguments follow field order, and several share a type. Swapping two Buttons or two
   * TextViews here still compiles but binds each field to the wrong view.
   */
  private ViewCommonDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commDialogBottom, @NonNull LinearLayout commDialogContent,
      @NonNull ImageView commDialogIcon, @NonNull Button commDialogNaturelButton,
      @NonNull Button commDialogNegativeButton, @NonNull Button commDialogPositiveButton,
      @NonNull TextView commDialogTitle, @NonNull LinearLayout commDialogTitleParent,
      @NonNull TextView deviderNegativeNaturl, @NonNull TextView deviderPositiveNegative) {
    this.rootView = rootView;
    this.commDialogBottom = commDialogBottom;
    this.commDialogContent = commDialogContent;
    this.commDialogIcon = commDialogIcon;
    this.commDialogNaturelButton = commDialogNaturelButton;
    this.commDialogNegativeButton = commDialogNegativeButton;
    this.commDialogPositiveButton = commDialogPositiveButton;
    this.commDialogTitle = commDialogTitle;
    this.commDialogTitleParent = commDialogTitleParent;
    this.deviderNegativeNaturl = deviderNegativeNaturl;
    this.deviderPositiveNegative = deviderPositiveNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no layout params for the root, so its layout_
    // attributes have no effect until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root rather than the parent.
    // The parent still supplies the layout params. A true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.view_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and each overwrites id first. For example, if the first five
    // resolve and comm_dialog_positive_button returns null, the block is left with id equal to
    // that ID. The message names it, and the remaining four IDs are never searched.
    missingId: {
      id = R.id.comm_dialog_bottom;
      LinearLayout commDialogBottom = rootView.findViewById(id);
      if (commDialogBottom == null) {
        break missingId;
      }

      id = R.id.comm_dialog_content;
      LinearLayout commDialogContent = rootView.findViewById(id);
      if (commDialogContent == null) {
        break missingId;
      }

      id = R.id.comm_dialog_icon;
      ImageView commDialogIcon = rootView.findViewById(id);
      if (commDialogIcon == null) {
        break missingId;
      }

      id = R.id.comm_dialog_naturel_button;
      Button commDialogNaturelButton = rootView.findViewById(id);
      if (commDialogNaturelButton == null) {
        break missingId;
      }

      id = R.id.comm_dialog_negative_button;
      Button commDialogNegativeButton = rootView.findViewById(id);
      if (commDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.comm_dialog_positive_button;
      Button commDialogPositiveButton = rootView.findViewById(id);
      if (commDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.comm_dialog_title;
      TextView commDialogTitle = rootView.findViewById(id);
      if (commDialogTitle == null) {
        break missingId;
      }

      id = R.id.comm_dialog_title_parent;
      LinearLayout commDialogTitleParent = rootView.findViewById(id);
      if (commDialogTitleParent == null) {
        break missingId;
      }

      id = R.id.devider_negative_naturl;
      TextView deviderNegativeNaturl = rootView.findViewById(id);
      if (deviderNegativeNaturl == null) {
        break missingId;
      }

      id = R.id.devider_positive_negative;
      TextView deviderPositiveNegative = rootView.findViewById(id);
      if (deviderPositiveNegative == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewCommonDialogBinding((LinearLayout) rootView, commDialogBottom,
          commDialogContent, commDialogIcon, commDialogNaturelButton, commDialogNegativeButton,
          commDialogPositiveButton, commDialogTitle, commDialogTitleParent, deviderNegativeNaturl,
          deviderPositiveNegative);
    }
    // The numeric ID is turned into its full resource name so the exception message can be read
    // without looking up R values.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
