// Generated-style ViewBinding for the row_outlet_delivery layout, written like the committed bindings.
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
 * Only bind constructs it; holds the root and five child views.
 */
public final class RowOutletDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMap;

  /**
   * Typed as View, so any widget with this id passes the lookup, and callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  /**
   * All five views come from successful lookups, so none is null.
   */
  private RowOutletDeliveryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMap, @NonNull View ivStatus, @NonNull TextView tvCode, @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgMap = imgMap;
    this.ivStatus = ivStatus;
    this.tvCode = tvCode;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static RowOutletDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOutletDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row's root, not parent, for bind to search.
    View root = inflater.inflate(R.layout.row_outlet_delivery, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOutletDeliveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgMap;
      // Null when rootView is not a ViewGroup or no child carries this id; a non-ImageView match
      // throws ClassCastException at this assignment.
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowOutletDeliveryBinding((LinearLayout) rootView, imgMap, ivStatus, tvCode, tvDistance, tvName);
    }
    // The first failed lookup wins: with both tvCode and tvName missing, id is R.id.tvCode here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

