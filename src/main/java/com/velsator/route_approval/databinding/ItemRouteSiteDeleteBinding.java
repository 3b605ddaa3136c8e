/*
 * Binds one card of the route-site delete list: a MaterialCardView with accept and reject buttons
 * and TextViews for tvAempName, tvRouteName and tvSiteName. inflate builds the card and passes it
 * to bind, which finds the five children in order. bind throws on the first one missing, so the
 * private constructor only ever receives non-null views. This card has no tvAempNameExisting
 * field, so code shared with ItemRouteSiteBinding cannot read one here.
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

public final class ItemRouteSiteDeleteBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final TextView tvAempName;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvSiteName;

  private ItemRouteSiteDeleteBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnReject,
      @NonNull TextView tvAempName, @NonNull TextView tvRouteName, @NonNull TextView tvSiteName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.tvAempName = tvAempName;
    this.tvRouteName = tvRouteName;
    this.tvSiteName = tvSiteName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteSiteDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the card stays detached, and its root layout attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteSiteDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the inflater returns the card itself for bind to
    // cast.
    View root = inflater.inflate(R.layout.item_route_site_delete, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteSiteDeleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      // Order matters for the error only. For example, if the buttons and tvAempName are found but
      // tvRouteName is not, id ends as R.id.tvRouteName, and the message names it.
      id = R.id.btnAccept;
      // The view is cast to MaterialButton on assignment; a view of another class under this id
      // throws ClassCastException.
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

      id = R.id.tvRouteName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // rootView must be the MaterialCardView root of this layout, or the cast fails.
      return new ItemRouteSiteDeleteBinding((MaterialCardView) rootView, btnAccept, btnReject,
          tvAempName, tvRouteName, tvSiteName);
    }
    // Only reached through a break, so id always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
