/*
 * Gives typed access to the views of the swip_memo_list_item layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Fields are final and set only by the private constructor, so a binding keeps pointing at the row
 * view it was built from. A different row view needs its own bind call.
 */
public final class SwipMemoListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOutletName;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtAmount;

  /**
   * The four TextViews share one type and are matched by position only. Swapping two in the call
   * from bind would still compile and put views in the wrong fields.
   */
  private SwipMemoListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtOrderId,
      @NonNull TextView txtOutletName, @NonNull TextView txtOrderDate, @NonNull TextView txtAmount)
      {
    this.rootView = rootView;
    this.txtOrderId = txtOrderId;
    this.txtOutletName = txtOutletName;
    this.txtOrderDate = txtOrderDate;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipMemoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root's own layout_ attributes are not
    // turned into layout params until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipMemoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.swip_memo_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipMemoListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. When several views are absent, only the first reaches the
    // exception: with txtOrderId and txtAmount both missing, txtOrderId is named.
    missingId: {
      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtOutletName;
      TextView txtOutletName = ViewBindings.findChildViewById(rootView, id);
      if (txtOutletName == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // Reaching this line means all four lookups found a view. The root itself must still be a
      // LinearLayout, or this cast throws ClassCastException.
      return new SwipMemoListItemBinding((LinearLayout) rootView, txtOrderId, txtOutletName, txtOrderDate, txtAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
