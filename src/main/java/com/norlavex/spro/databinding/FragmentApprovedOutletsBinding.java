/*
 * Binds the approved-outlet list: the all/nearby choice, refresh button, count, list and no-data
 * text.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlavex.spro.R;

/**
 * Bind checks the five children in the order radioGroup, btnRefresh, tvCount, rvRequestedOutlets,
 * tvNoData, and the first one missing is the one named in the exception.
 */
public final class FragmentApprovedOutletsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * btnRefresh is typed as an ImageView, not a Button, so only ImageView and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView rvRequestedOutlets;

  @NonNull
  public final TextView tvNoData;

  private FragmentApprovedOutletsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup, @NonNull ImageView btnRefresh, @NonNull TextView tvCount, @NonNull RecyclerView rvRequestedOutlets, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.btnRefresh = btnRefresh;
    this.tvCount = tvCount;
    this.rvRequestedOutlets = rvRequestedOutlets;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApprovedOutletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApprovedOutletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching is done afterwards on request and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_approved_outlets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApprovedOutletsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it on the view that returned null.
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      // The cast to ImageView happens at this generic assignment, so a view of another class under
      // this id throws ClassCastException here.
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentApprovedOutletsBinding((LinearLayout) rootView, radioGroup, btnRefresh, tvCount, rvRequestedOutlets, tvNoData);
    }
    // The message names the view by resource name, for example one ending in id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
