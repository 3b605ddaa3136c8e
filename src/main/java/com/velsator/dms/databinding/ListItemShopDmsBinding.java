/*
 * Holds the views of the list_item_shop_dms row: a CardView root and four children found by id.
 * Inflating follows the path inflate, then bind. bind throws a NullPointerException naming the id
 * if any of the four children is absent, so a returned binding always has every field set.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class ListItemShopDmsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied view to CardView, so the
   * layout's root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvLastVisitDate;

  /**
   * Bound as an ImageView, so only image and view methods apply to it; no text setter is
   * available.
   */
  @NonNull
  public final ImageView tvPhone;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  private ListItemShopDmsBinding(@NonNull CardView rootView, @NonNull TextView tvLastVisitDate,
      @NonNull ImageView tvPhone, @NonNull TextView tvShopName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvLastVisitDate = tvLastVisitDate;
    this.tvPhone = tvPhone;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not applied; when
   * attachToParent would be true, the three-argument form also needs a non-null parent for
   * addView.
   */
  @NonNull
  public static ListItemShopDmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemShopDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_shop_dms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemShopDmsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Checks run tvLastVisitDate, tvPhone, tvShopName, tvStatus. The first null breaks out with
    // that id still held, so only one missing view is reported per call.
    missingId: {
      id = R.id.tvLastVisitDate;
      TextView tvLastVisitDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVisitDate == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ImageView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ListItemShopDmsBinding((CardView) rootView, tvLastVisitDate, tvPhone, tvShopName,
          tvStatus);
    }
    // Runs only after a break; the resource name of the unresolved id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
