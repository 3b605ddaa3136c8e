/*
 * Gives typed access to the views of the row_user layout. bind, reached directly or through either
 * inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Created only by bind; holds the root, three text views and an image view.
 */
public final class RowUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStaffId;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final ImageView ivCheck;

  /**
   * Each view has been null-checked by bind before it reaches here.
   */
  private RowUserBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView
      tvStaffId, @NonNull TextView tvDesignation, @NonNull ImageView ivCheck) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvStaffId = tvStaffId;
    this.tvDesignation = tvDesignation;
    this.ivCheck = ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override returning the LinearLayout given to bind.
    return rootView;
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the row's root; with true it would return
    // parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.row_user, parent, false);
    // addView is called on parent, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.tvName;
      // findChildViewById searches rootView's children and returns null if rootView is not a
      // ViewGroup.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStaffId;
      TextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffId == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      TextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      // The assignment casts to ImageView, so a view of another type with this id throws
      // ClassCastException.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new RowUserBinding((LinearLayout) rootView, tvName, tvStaffId, tvDesignation, ivCheck);
    }
    // Only the first missing view is named: with tvStaffId and ivCheck both absent, the message
    // names tvStaffId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
