/*
 * Gives typed access to the views of the fragment_msp_category layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Bundles the root LinearLayout with two Buttons, a TextView and a RecyclerView; bind is the sole
 * caller of the private constructor, so an instance exists only after all four were found.
 */
public final class FragmentMspCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final RecyclerView rvMspItem;

  private FragmentMspCategoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnEndDate,
      @NonNull Button btnStartDate, @NonNull TextView tvTotalAmount, @NonNull RecyclerView
      rvMspItem) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.tvTotalAmount = tvTotalAmount;
    this.rvMspItem = rvMspItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMspCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMspCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind then searches;
    // passing parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.fragment_msp_category, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMspCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labelled block jumps straight to the throw, with id left at the lookup
    // that returned null.
    missingId: {
      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.rvMspItem;
      // rvMspItem is looked up last, so it is reported only when the three views before it are all
      // present.
      RecyclerView rvMspItem = ViewBindings.findChildViewById(rootView, id);
      if (rvMspItem == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new FragmentMspCategoryBinding((LinearLayout) rootView, btnEndDate, btnStartDate, tvTotalAmount, rvMspItem);
    }
    // Example: btnEndDate and btnStartDate found but tvTotalAmount missing sets id to
    // R.id.tvTotalAmount, whose name is appended after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
