/*
 * Binds the row_sp_program_gift_item layout by keeping its root and three required children as
 * final fields. The inflate overloads build the tree and pass the root to bind. bind finds each
 * child by id and either builds the instance or throws naming the first one missing.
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

public final class RowSpProgramGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final TextView tvProgramCode;

  @NonNull
  public final TextView tvProgramName;

  private RowSpProgramGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linLay, @NonNull TextView tvProgramCode,
      @NonNull TextView tvProgramName) {
    this.rootView = rootView;
    this.linLay = linLay;
    this.tvProgramCode = tvProgramCode;
    this.tvProgramName = tvProgramName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpProgramGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflating with false returns the row root itself,
   * while parent supplies the layout params.
   */
  @NonNull
  public static RowSpProgramGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_sp_program_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpProgramGiftItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The search is limited to the root's descendants, and a view with this id that is not a
      // LinearLayout fails the assignment with a ClassCastException.
      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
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

      // Reached only after all three lookups succeed; rootView is cast to ConstraintLayout, so a
      // layout with another root class fails here.
      return new RowSpProgramGiftItemBinding((ConstraintLayout) rootView, linLay, tvProgramCode,
          tvProgramName);
    }
    // The name takes a form such as com.norlavex.spro:id/tvProgramName and comes from the id
    // of the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
