/*
 * Gives typed access to the fragment_outlet_list_delivery layout: two SwitchCompat toggles and a
 * RecyclerView under a LinearLayout root. inflate builds the layout and passes its root to bind,
 * which looks the three ids up in order and constructs the binding only if all are present;
 * otherwise it throws naming the first missing id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentOutletListDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat collectionLeftSwitch;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwitchCompat undeliveredSwitch;

  private FragmentOutletListDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat collectionLeftSwitch, @NonNull RecyclerView recycler,
      @NonNull SwitchCompat undeliveredSwitch) {
    this.rootView = rootView;
    this.collectionLeftSwitch = collectionLeftSwitch;
    this.recycler = recycler;
    this.undeliveredSwitch = undeliveredSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes a null parent and no attachment, leaving placement to the
   * caller.
   */
  @NonNull
  public static FragmentOutletListDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletListDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so root is the layout's own root; with a
    // parent given, its layout params still come from that parent.
    View root = inflater.inflate(R.layout.fragment_outlet_list_delivery, parent, false);
    // Requires parent to be non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletListDeliveryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order is collectionLeftSwitch, recycler, undeliveredSwitch; with several missing, the
      // first in this order is the one reported.
      id = R.id.collectionLeftSwitch;
      SwitchCompat collectionLeftSwitch = ViewBindings.findChildViewById(rootView, id);
      if (collectionLeftSwitch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.undeliveredSwitch;
      SwitchCompat undeliveredSwitch = ViewBindings.findChildViewById(rootView, id);
      if (undeliveredSwitch == null) {
        break missingId;
      }

      // Casts to LinearLayout, so bind only accepts trees whose root is that type.
      return new FragmentOutletListDeliveryBinding((LinearLayout) rootView, collectionLeftSwitch,
          recycler, undeliveredSwitch);
    }
    // The int id becomes a resource name so the message shows which layout entry is missing; no
    // binding is returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
