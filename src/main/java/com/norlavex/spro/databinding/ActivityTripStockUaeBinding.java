// Generated-style ViewBinding for the activity_trip_stock_uae layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Typed handles for the activity_trip_stock_uae views: the toolbar include, two RecyclerViews and
 * three total TextViews. Only bind builds one, and only after finding all six.
 */
public final class ActivityTripStockUaeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind's cast makes any other root type fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerGrv;

  @NonNull
  public final TextView tvTotalGrvStock;

  @NonNull
  public final TextView tvTotalStock;

  @NonNull
  public final TextView tvTotalTripStock;

  /**
   * Stores the views as given with no checks, since bind has already rejected any missing one.
   */
  private ActivityTripStockUaeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar, @NonNull RecyclerView recycler, @NonNull RecyclerView recyclerGrv, @NonNull TextView tvTotalGrvStock, @NonNull TextView tvTotalStock, @NonNull TextView tvTotalTripStock) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.recycler = recycler;
    this.recyclerGrv = recyclerGrv;
    this.tvTotalGrvStock = tvTotalGrvStock;
    this.tvTotalStock = tvTotalStock;
    this.tvTotalTripStock = tvTotalTripStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripStockUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripStockUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than the parent. A
    // given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_trip_stock_uae, parent, false);
    // attachToParent true with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripStockUaeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, with id still naming the
    // missing view.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include is wrapped in ToolbarBinding before the next lookup. If the toolbar is absent,
      // this line is never reached.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.recycler;
      // recycler and recyclerGrv are found by separate ids. Swapping those ids in the layout would
      // bind each field to the other list without any error.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerGrv;
      RecyclerView recyclerGrv = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrv == null) {
        break missingId;
      }

      id = R.id.tvTotalGrvStock;
      TextView tvTotalGrvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalGrvStock == null) {
        break missingId;
      }

      id = R.id.tvTotalStock;
      TextView tvTotalStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStock == null) {
        break missingId;
      }

      id = R.id.tvTotalTripStock;
      TextView tvTotalTripStock = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTripStock == null) {
        break missingId;
      }

      return new ActivityTripStockUaeBinding((LinearLayout) rootView, binding_layToolbar, recycler, recyclerGrv, tvTotalGrvStock, tvTotalStock, tvTotalTripStock);
    }
    // Turns the int id into its full resource name, for example one ending in id/tvTotalStock, so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

