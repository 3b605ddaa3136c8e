// Generated-style ViewBinding for the list_item_dm_trip layout, written like the committed bindings.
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
 * Holds three TextViews of a trip row, looked up by id in bind and stored in public final fields.
 */
public final class ListItemDmTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dmName;

  @NonNull
  public final TextView dmTripNo;

  private ListItemDmTripBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView dmName, @NonNull TextView dmTripNo) {
    this.rootView = rootView;
    this.date = date;
    this.dmName = dmName;
    this.dmTripNo = dmTripNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance passed to bind, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ListItemDmTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. Attaching, when requested, goes through addView and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.list_item_dm_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDmTripBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break carries the id of the first missing view. With
    // dmName and dmTripNo both absent, the message names dmName.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dmName;
      TextView dmName = ViewBindings.findChildViewById(rootView, id);
      if (dmName == null) {
        break missingId;
      }

      id = R.id.dmTripNo;
      TextView dmTripNo = ViewBindings.findChildViewById(rootView, id);
      if (dmTripNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws after all three views were
      // found.
      return new ListItemDmTripBinding((LinearLayout) rootView, date, dmName, dmTripNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

