/*
 * Binds the gir_forest layout: a LinearLayout root holding eleven TextViews. Inflating always ends
 * in bind. bind looks up each TextView by id in a fixed order and builds the binding only once all
 * eleven are present. The first absent view stops the search and is named in a
 * NullPointerException.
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
 * All fields are final and set once in the private constructor, so a binding always refers to the
 * views found when it was built.
 */
public final class GirForestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBU;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEmp;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvSiteId;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSv;

  /**
   * Receives the eleven TextViews in the same order bind looks them up, from tvBU to tvSv.
   */
  private GirForestBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBU,
      @NonNull TextView tvDateTime, @NonNull TextView tvDistance, @NonNull TextView tvEmp,
      @NonNull TextView tvGroup, @NonNull TextView tvMobile, @NonNull TextView tvRegion,
      @NonNull TextView tvRoleName, @NonNull TextView tvSiteId, @NonNull TextView tvSiteName,
      @NonNull TextView tvSv) {
    this.rootView = rootView;
    this.tvBU = tvBU;
    this.tvDateTime = tvDateTime;
    this.tvDistance = tvDistance;
    this.tvEmp = tvEmp;
    this.tvGroup = tvGroup;
    this.tvMobile = tvMobile;
    this.tvRegion = tvRegion;
    this.tvRoleName = tvRoleName;
    this.tvSiteId = tvSiteId;
    this.tvSiteName = tvSiteName;
    this.tvSv = tvSv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirForestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved until the caller adds
    // getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirForestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching. attachToParent true then adds the view
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gir_forest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirForestBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is assigned before each lookup so a break carries the failing id to the message.
      // Lookups stop at the first missing view.
      id = R.id.tvBU;
      TextView tvBU = ViewBindings.findChildViewById(rootView, id);
      if (tvBU == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEmp;
      TextView tvEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvEmp == null) {
        break missingId;
      }

      id = R.id.tvGroup;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      // Example: if tvRegion and tvSv are both absent, the break happens here with id set to
      // tvRegion, and tvSv is never searched for.
      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvRoleName;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tvSiteId;
      TextView tvSiteId = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteId == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      // The last lookup. Passing its check means all eleven views were found.
      id = R.id.tvSv;
      TextView tvSv = ViewBindings.findChildViewById(rootView, id);
      if (tvSv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new GirForestBinding((LinearLayout) rootView, tvBU, tvDateTime, tvDistance, tvEmp,
          tvGroup, tvMobile, tvRegion, tvRoleName, tvSiteId, tvSiteName, tvSv);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
