/*
 * Wraps one sr_route_list_item row, a CardView and three TextViews under a ConstraintLayout root.
 * inflate builds the tree and delegates to bind, which checks each child before constructing the
 * object. After construction the fields are fixed, and the binding never searches the tree again.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class SrRouteListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView txtDayName;

  @NonNull
  public final TextView txtId;

  @NonNull
  public final TextView txtName;

  private SrRouteListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView txtDayName, @NonNull TextView txtId, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.txtDayName = txtDayName;
    this.txtId = txtId;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrRouteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves attaching to the caller. With no parent, the root's own layout
    // params from the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrRouteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the returned binding is the
    // same whichever way the flag is set.
    View root = inflater.inflate(R.layout.sr_route_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrRouteListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id resource is card_view while the field is cardView. Renaming one without the other
      // breaks this lookup at runtime, not at build time.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.txtDayName;
      TextView txtDayName = ViewBindings.findChildViewById(rootView, id);
      if (txtDayName == null) {
        break missingId;
      }

      id = R.id.txtId;
      TextView txtId = ViewBindings.findChildViewById(rootView, id);
      if (txtId == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws. The four children are looked up
      // only among descendants of the root.
      return new SrRouteListItemBinding((ConstraintLayout) rootView, cardView, txtDayName, txtId,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
