/*
 * Binds the dms_custom_fragment_dialog_rv_item layout, a ConstraintLayout holding one image and
 * one text view, to two public final fields. The inflate overloads build the view tree and finish
 * in bind. bind requires both children and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DmsCustomFragmentDialogRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so callers get only ImageView methods from it unless they cast.
   */
  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TextView tvName;

  private DmsCustomFragmentDialogRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkBox, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmsCustomFragmentDialogRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached view with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmsCustomFragmentDialogRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; the branch below does that when requested,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dms_custom_fragment_dialog_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmsCustomFragmentDialogRvItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DmsCustomFragmentDialogRvItemBinding((ConstraintLayout) rootView, checkBox, tvName);
    }
    // With only two lookups, id is either R.id.checkBox or R.id.tvName, and that is the name that
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
