// Generated-style ViewBinding for the list_item_delivered layout, written like the committed bindings.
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
 * Holds eight child views of a delivered-item row: two images, a status view and five texts,
 * resolved once by bind.
 */
public final class ListItemDeliveredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  /**
   * Typed as a plain View, so bind accepts any widget with the id ivStatus. The other fields
   * require their exact widget types.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvPds;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  /**
   * The parameter order must match the argument list in bind, because the compiler cannot tell the
   * five TextViews apart.
   */
  private ListItemDeliveredBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd, @NonNull ImageView imgMinus, @NonNull View ivStatus, @NonNull TextView tvAmount, @NonNull TextView tvCodeName, @NonNull TextView tvPds, @NonNull TextView tvQuantity, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvCodeName = tvCodeName;
    this.tvPds = tvPds;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, layout params are derived from it while attachToRoot stays false. addView
    // below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_delivered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDeliveredBinding bind(@NonNull View rootView) {
    int id;
    // A break from any of the eight null checks jumps to the throw with id still set to that
    // lookup's id. So the first missing view in this order, imgAdd through tvRate, is the one
    // named.
    missingId: {
      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      // No cast narrower than View is applied here, so this lookup fails only when the id is
      // absent.
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCodeName;
      TextView tvCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tvPds;
      TextView tvPds = ViewBindings.findChildViewById(rootView, id);
      if (tvPds == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Runs once all eight lookups are non-null; the root must be a LinearLayout for the cast.
      return new ListItemDeliveredBinding((LinearLayout) rootView, imgAdd, imgMinus, ivStatus, tvAmount, tvCodeName, tvPds, tvQuantity, tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

