/*
 * Binds the SR's requested-outlet list and its no-data text.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlavex.spro.R;

/**
 * Unlike most of these bindings, the root here is a FrameLayout, and getRoot returns that type.
 */
public final class FragmentCancelReqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRequestedOutlets;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so only bind creates instances, passing views it has checked for null.
   */
  private FragmentCancelReqBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRequestedOutlets, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvRequestedOutlets = rvRequestedOutlets;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelReqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used for layout params only. Attaching afterwards requires
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_cancel_req, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelReqBinding bind(@NonNull View rootView) {
    // id follows the order rvRequestedOutlets then tvNoData, so with both missing only
    // rvRequestedOutlets is named.
    int id;
    missingId: {
      id = R.id.rvRequestedOutlets;
      RecyclerView rvRequestedOutlets = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestedOutlets == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException when the root is a LinearLayout or any
      // other class.
      return new FragmentCancelReqBinding((FrameLayout) rootView, rvRequestedOutlets, tvNoData);
    }
    // The message names the view by resource name, for example one ending in id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
