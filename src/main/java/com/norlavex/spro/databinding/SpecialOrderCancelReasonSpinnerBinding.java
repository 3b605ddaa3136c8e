/*
 * Gives typed access to the views of the special_order_cancel_reason_spinner layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Built only by bind; holds the root, a RecyclerView, two LinearLayouts and a nested
 * DropdownBinding.
 */
public final class SpecialOrderCancelReasonSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout submit;

  @NonNull
  public final LinearLayout cancel;

  /**
   * Holds the binding that DropdownBinding.bind returns for the view under this id, not the view
   * itself.
   */
  @NonNull
  public final DropdownBinding layReason;

  /**
   * All arguments, including the nested binding, come from lookups in bind that passed a null
   * check.
   */
  private SpecialOrderCancelReasonSpinnerBinding(@NonNull LinearLayout rootView, @NonNull
      RecyclerView recycler, @NonNull LinearLayout submit, @NonNull LinearLayout cancel, @NonNull
      DropdownBinding layReason) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.submit = submit;
    this.cancel = cancel;
    this.layReason = layReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind.
    return rootView;
  }

  @NonNull
  public static SpecialOrderCancelReasonSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent generates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOrderCancelReasonSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.special_order_cancel_reason_spinner, parent, false);
    // addView requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOrderCancelReasonSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.submit;
      // The assignment casts to LinearLayout, so a view of another type with this id throws
      // ClassCastException.
      LinearLayout submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.cancel;
      LinearLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layReason;
      // Taken as plain View because it is only passed on to DropdownBinding.bind.
      View layReason = ViewBindings.findChildViewById(rootView, id);
      if (layReason == null) {
        break missingId;
      }
      // Called only once layReason is non-null; any exception from DropdownBinding.bind is not
      // caught here.
      DropdownBinding binding_layReason = DropdownBinding.bind(layReason);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SpecialOrderCancelReasonSpinnerBinding((LinearLayout) rootView, recycler, submit, cancel, binding_layReason);
    }
    // If submit and layReason were both missing, the break at submit would leave id naming submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
