/*
 * Binds the custom_dilog layout, rooted in a LinearLayout, to a TextView, three Buttons and a
 * View, each looked up by ID. inflate creates the tree and passes it to bind, which constructs the
 * binding only when all five are found and otherwise throws, naming the absent ID.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lw.internalmarkiting.R;

public final class CustomDilogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Tittle;

  @NonNull
  public final Button dilogbtnCancel;

  @NonNull
  public final Button dilogbtnQuit;

  @NonNull
  public final Button dilogbtnRatus;

  /**
   * Typed as plain View, so any view class under the test5 ID satisfies the lookup.
   */
  @NonNull
  public final View test5;

  /**
   * Only bind calls this, with every argument already null-checked.
   */
  private CustomDilogBinding(@NonNull LinearLayout rootView, @NonNull TextView Tittle,
      @NonNull Button dilogbtnCancel, @NonNull Button dilogbtnQuit, @NonNull Button dilogbtnRatus,
      @NonNull View test5) {
    this.rootView = rootView;
    this.Tittle = Tittle;
    this.dilogbtnCancel = dilogbtnCancel;
    this.dilogbtnQuit = dilogbtnQuit;
    this.dilogbtnRatus = dilogbtnRatus;
    this.test5 = test5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDilogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDilogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; addView below attaches it if requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_dilog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDilogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.Tittle;
      TextView Tittle = rootView.findViewById(id);
      if (Tittle == null) {
        break missingId;
      }

      id = R.id.dilogbtn_cancel;
      Button dilogbtnCancel = rootView.findViewById(id);
      if (dilogbtnCancel == null) {
        break missingId;
      }

      id = R.id.dilogbtn_quit;
      Button dilogbtnQuit = rootView.findViewById(id);
      if (dilogbtnQuit == null) {
        break missingId;
      }

      id = R.id.dilogbtn_ratus;
      Button dilogbtnRatus = rootView.findViewById(id);
      if (dilogbtnRatus == null) {
        break missingId;
      }

      id = R.id.test5;
      View test5 = rootView.findViewById(id);
      if (test5 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CustomDilogBinding((LinearLayout) rootView, Tittle, dilogbtnCancel, dilogbtnQuit,
          dilogbtnRatus, test5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
