/*
 * Binds the row_session layout, whose root layout is exposed both as the root and as llbg, plus
 * one required text view; both inflate overloads end in bind, which fails if that text view is
 * missing.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns it straight from the root rather than
   * finding it by id.
   */
  @NonNull
  public final ConstraintLayout llbg;

  @NonNull
  public final TextView txtName;

  private RowSessionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llbg,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.llbg = llbg;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSessionBinding bind(@NonNull View rootView) {
    // The root view itself is the llbg layout.
    ConstraintLayout llbg = (ConstraintLayout) rootView;

    // Only txtName is searched for, because findChildViewById looks below the root and would never
    // match the root itself.
    int id;
    missingId: {
      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new RowSessionBinding((ConstraintLayout) rootView, llbg, txtName);
    }
    // With a single lookup, this name is always the txtName id, for instance
    // com.norlavex.spro:id/txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
