// Generated-style ViewBinding for the fragment_van_sales_trip layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds rvTrip, the only child view this layout requires, alongside its LinearLayout root.
 */
public final class FragmentVanSalesTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTrip;

  /**
   * Private, so a binding can only come from bind, which ensures rvTrip was found before the
   * object exists.
   */
  private FragmentVanSalesTripBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTrip) {
    this.rootView = rootView;
    this.rvTrip = rvTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVanSalesTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVanSalesTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root that parent's layout params without
    // adding it; addView below does the adding when requested.
    View root = inflater.inflate(R.layout.fragment_van_sales_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVanSalesTripBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path can only mean rvTrip was not found under rootView.
    missingId: {
      id = R.id.rvTrip;
      RecyclerView rvTrip = ViewBindings.findChildViewById(rootView, id);
      if (rvTrip == null) {
        break missingId;
      }

      return new FragmentVanSalesTripBinding((LinearLayout) rootView, rvTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

