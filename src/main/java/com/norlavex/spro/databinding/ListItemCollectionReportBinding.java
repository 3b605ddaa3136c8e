/*
 * Gives typed access to the views of the list_item_collection_report layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
 */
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
 * Holds five TextViews plus the LinearLayout root. All five share the TextView type, so a swapped
 * argument would still compile; the constructor order must match the argument order used in bind.
 */
public final class ListItemCollectionReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvCollectionType;

  private ListItemCollectionReportBinding(@NonNull LinearLayout rootView, @NonNull TextView
      tvSiteName, @NonNull TextView tvSiteCode, @NonNull TextView tvDueAmount, @NonNull TextView
      tvCollectionAmount, @NonNull TextView tvCollectionType) {
    this.rootView = rootView;
    this.tvSiteName = tvSiteName;
    this.tvSiteCode = tvSiteCode;
    this.tvDueAmount = tvDueAmount;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvCollectionType = tvCollectionType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root narrowed to LinearLayout, the same object bind cast.
    return rootView;
  }

  @NonNull
  public static ListItemCollectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCollectionReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent with attachToRoot false takes layout params from that parent without adding
    // the view. If attachToParent is true, addView then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_collection_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCollectionReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, site name first, so id holds the first absent view. If
    // tvDueAmount and tvCollectionType are both missing, only tvDueAmount is reported.
    missingId: {
      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvSiteCode;
      TextView tvSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCode == null) {
        break missingId;
      }

      id = R.id.tvDueAmount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvCollectionType;
      TextView tvCollectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionType == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and is reached only after all five lookups pass.
      return new ListItemCollectionReportBinding((LinearLayout) rootView, tvSiteName, tvSiteCode, tvDueAmount, tvCollectionAmount, tvCollectionType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned on this path; the caller gets the exception carrying the
    // resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
