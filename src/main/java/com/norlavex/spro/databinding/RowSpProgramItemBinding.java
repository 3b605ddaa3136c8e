/*
 * Wraps one inflated row_sp_program_item layout and holds direct references to its linLay
 * container and three TextViews, so callers reach them without repeated lookups. The inflate
 * overloads build the view tree and hand it to bind, which resolves every child by ID and fails
 * fast if any is absent; a caller that already has an inflated row view can call bind directly.
 * The resulting object never changes its references, and its root must be a ConstraintLayout.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowSpProgramItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final TextView tvItemQty;

  @NonNull
  public final TextView tvProgramCode;

  @NonNull
  public final TextView tvProgramName;

  private RowSpProgramItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linLay,
      @NonNull TextView tvItemQty, @NonNull TextView tvProgramCode,
      @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.linLay = linLay;
    this.tvItemQty = tvItemQty;
    this.tvProgramCode = tvProgramCode;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpProgramItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpProgramItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the new row view itself rather than parent,
    // while parent still supplies layout params; the row is then added by hand only when asked, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_sp_program_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpProgramItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the error path below, with id still naming the lookup
    // that failed.
    missingId: {
      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.tvItemQty;
      TextView tvItemQty = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQty == null) {
        break missingId;
      }

      id = R.id.tvProgramCode;
      TextView tvProgramCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramCode == null) {
        break missingId;
      }

      id = R.id.tvProgramName;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RowSpProgramItemBinding((ConstraintLayout) rootView, linLay, tvItemQty,
          tvProgramCode, tvProgramName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
