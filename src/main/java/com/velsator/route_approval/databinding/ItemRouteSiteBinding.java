/*
 * Binds one card of the route-site list: a MaterialCardView with accept and reject buttons and
 * four TextViews, including tvAempName and tvAempNameExisting side by side with the route and site
 * names. Both inflate overloads delegate to bind. bind checks six ids in order, breaks at the
 * first one missing and otherwise passes all views to the private constructor. A returned binding
 * therefore always has every field set.
 */
package com.velsator.route_approval.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.route_approval.R;

public final class ItemRouteSiteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final TextView tvAempName;

  /**
   * Kept as a separate view from tvAempName, so both values can be shown at once on the same card.
   */
  @NonNull
  public final TextView tvAempNameExisting;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvSiteName;

  private ItemRouteSiteBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnAccept,
      @NonNull MaterialButton btnReject, @NonNull TextView tvAempName,
      @NonNull TextView tvAempNameExisting, @NonNull TextView tvRouteName,
      @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.tvAempName = tvAempName;
    this.tvAempNameExisting = tvAempNameExisting;
    this.tvRouteName = tvRouteName;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card's root layout attributes have nothing to produce layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the result is the card rather than the parent.
    View root = inflater.inflate(R.layout.item_route_site, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteSiteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      id = R.id.btnAccept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      MaterialButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.tvAempName;
      TextView tvAempName = ViewBindings.findChildViewById(rootView, id);
      if (tvAempName == null) {
        break missingId;
      }

      // If the four earlier views exist but this one is missing, id equals R.id.tvAempNameExisting
      // at the break, and the exception names it rather than any earlier id.
      id = R.id.tvAempNameExisting;
      TextView tvAempNameExisting = ViewBindings.findChildViewById(rootView, id);
      if (tvAempNameExisting == null) {
        break missingId;
      }

      id = R.id.tvRouteName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      // This is the last lookup, so its id reaches the error only when every earlier view was
      // found.
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // The card root is cast here; a root of another class throws ClassCastException.
      return new ItemRouteSiteBinding((MaterialCardView) rootView, btnAccept, btnReject, tvAempName,
          tvAempNameExisting, tvRouteName, tvSiteName);
    }
    // Resolves the id left by the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
