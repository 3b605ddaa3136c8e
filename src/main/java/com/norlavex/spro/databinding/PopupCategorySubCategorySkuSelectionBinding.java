/*
 * Binds the popup_category_sub_category_sku_selection layout: a ScrollView root holding a
 * MultiSpinnerSearch, three Spinners and two TextViews. inflate builds the tree and passes the
 * root to bind. bind resolves the six ids in order and either returns a holder with every view set
 * or throws for the first one missing. A ScrollView takes only one direct child, so these views
 * sit in nested containers, and the id lookup reaches them through the whole subtree.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.norlavex.spro.R;

public final class PopupCategorySubCategorySkuSelectionBinding implements ViewBinding {
  /**
   * This is returned by getRoot. The view given to bind must be a ScrollView for the cast to
   * succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the only view of the MultiSpinnerSearch type from the multispinnerfilter library; the
   * other three selectors are plain Android Spinners.
   */
  @NonNull
  public final MultiSpinnerSearch spBaseId;

  @NonNull
  public final Spinner spRegionId;

  @NonNull
  public final Spinner spRegionIdOr;

  @NonNull
  public final Spinner spZoneId;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtFromDate;

  private PopupCategorySubCategorySkuSelectionBinding(@NonNull ScrollView rootView,
      @NonNull MultiSpinnerSearch spBaseId, @NonNull Spinner spRegionId,
      @NonNull Spinner spRegionIdOr, @NonNull Spinner spZoneId, @NonNull TextView txtEndDate,
      @NonNull TextView txtFromDate) {
    this.rootView = rootView;
    this.spBaseId = spBaseId;
    this.spRegionId = spRegionId;
    this.spRegionIdOr = spRegionIdOr;
    this.spZoneId = spZoneId;
    this.txtEndDate = txtEndDate;
    this.txtFromDate = txtFromDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCategorySubCategorySkuSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the ScrollView root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCategorySubCategorySkuSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the ScrollView itself rather than the parent. addView
    // then attaches it when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.popup_category_sub_category_sku_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCategorySubCategorySkuSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.spBaseId;
      // If the view under R.id.spBaseId is not a MultiSpinnerSearch, this assignment throws
      // ClassCastException instead of reaching the missing-view exception.
      MultiSpinnerSearch spBaseId = ViewBindings.findChildViewById(rootView, id);
      if (spBaseId == null) {
        break missingId;
      }

      // The Spinners are found in declaration order; if spRegionIdOr is absent, id stays at
      // R.id.spRegionIdOr and spZoneId is never looked up.
      id = R.id.spRegionId;
      Spinner spRegionId = ViewBindings.findChildViewById(rootView, id);
      if (spRegionId == null) {
        break missingId;
      }

      id = R.id.spRegionIdOr;
      Spinner spRegionIdOr = ViewBindings.findChildViewById(rootView, id);
      if (spRegionIdOr == null) {
        break missingId;
      }

      id = R.id.spZoneId;
      Spinner spZoneId = ViewBindings.findChildViewById(rootView, id);
      if (spZoneId == null) {
        break missingId;
      }

      id = R.id.txtEndDate;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txtFromDate;
      TextView txtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (txtFromDate == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed.
      return new PopupCategorySubCategorySkuSelectionBinding((ScrollView) rootView, spBaseId,
          spRegionId, spRegionIdOr, spZoneId, txtEndDate, txtFromDate);
    }
    // getResourceName turns the id of the failed lookup into readable text for the thrown
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
