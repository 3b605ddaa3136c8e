/*
 * Binds one card of the route-change list. The card is a MaterialCardView holding accept and
 * reject MaterialButtons and three TextViews: tvAempName, tvFromRoute and tvToRoute. inflate
 * creates the card and passes it to bind. bind checks the five children in the order they are
 * declared and builds the binding only when all of them are found, so none of the public fields is
 * ever null.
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

public final class ItemRouteChangeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAccept;

  @NonNull
  public final MaterialButton btnReject;

  @NonNull
  public final TextView tvAempName;

  @NonNull
  public final TextView tvFromRoute;

  @NonNull
  public final TextView tvToRoute;

  private ItemRouteChangeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAccept, @NonNull MaterialButton btnReject,
      @NonNull TextView tvAempName, @NonNull TextView tvFromRoute, @NonNull TextView tvToRoute) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.tvAempName = tvAempName;
    this.tvFromRoute = tvFromRoute;
    this.tvToRoute = tvToRoute;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is inflated without a parent, so layout attributes on its root are not turned into
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches; the returned view is the
    // card, as bind expects.
    View root = inflater.inflate(R.layout.item_route_change, parent, false);
    if (attachToParent) {
      // NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below then names its id.
    int id;
    missingId: {
      // Lookups run top to bottom. If btnAccept and btnReject exist but tvAempName does not, id
      // holds R.id.tvAempName at the break, and the message names it.
      id = R.id.btnAccept;
      // A view under this id that is not a MaterialButton throws ClassCastException on this
      // assignment instead of reaching the missing-view path.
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

      id = R.id.tvFromRoute;
      TextView tvFromRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvFromRoute == null) {
        break missingId;
      }

      id = R.id.tvToRoute;
      TextView tvToRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvToRoute == null) {
        break missingId;
      }

      // The root must be the MaterialCardView itself; passing an inner child of the card fails
      // this cast.
      return new ItemRouteChangeBinding((MaterialCardView) rootView, btnAccept, btnReject,
          tvAempName, tvFromRoute, tvToRoute);
    }
    // The message uses the package:type/entry resource name, so it shows which of the five ids was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
