/*
 * Wraps one inflated list_item_survey_report layout with a MaterialCardView root and thirteen
 * children kept as public final fields: two LinearLayouts, a ConstraintLayout and ten TextViews.
 * Both inflate overloads end in bind, the one-argument form by passing a null parent and no
 * attach. bind walks the thirteen ids in declaration order and constructs the binding once all are
 * present; otherwise it throws with the first missing id's resource name. The fields are fixed at
 * construction, so a binding always points at the tree it was made from.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class ListItemSurveyReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Every public field is final and non-null once constructed, because bind refuses to build the
   * binding with any view missing.
   */
  @NonNull
  public final LinearLayout collectionHolder;

  @NonNull
  public final LinearLayout holderSite;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCommonNote;

  @NonNull
  public final TextView tvCommonNoteTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvSiteTitle;

  @NonNull
  public final TextView tvTotalSalesGroup;

  @NonNull
  public final TextView tvTotalSalesGroupTitle;

  /**
   * Private; only bind calls it, after checking each of the thirteen views.
   */
  private ListItemSurveyReportBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout collectionHolder, @NonNull LinearLayout holderSite,
      @NonNull ConstraintLayout lay1, @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvCommonNote, @NonNull TextView tvCommonNoteTitle,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvSite,
      @NonNull TextView tvSiteTitle, @NonNull TextView tvTotalSalesGroup,
      @NonNull TextView tvTotalSalesGroupTitle) {
    this.rootView = rootView;
    this.collectionHolder = collectionHolder;
    this.holderSite = holderSite;
    this.lay1 = lay1;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCommonNote = tvCommonNote;
    this.tvCommonNoteTitle = tvCommonNoteTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvSite = tvSite;
    this.tvSiteTitle = tvSiteTitle;
    this.tvTotalSalesGroup = tvTotalSalesGroup;
    this.tvTotalSalesGroupTitle = tvTotalSalesGroupTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the root exactly as passed to bind, cast to MaterialCardView.
    return rootView;
  }

  @NonNull
  public static ListItemSurveyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflater cannot build layout params for the card, so its layout_
    // attributes are ignored until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSurveyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only informs layout params, and the addView below
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.list_item_survey_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSurveyReportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported by name.
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.collectionHolder;
      LinearLayout collectionHolder = ViewBindings.findChildViewById(rootView, id);
      if (collectionHolder == null) {
        break missingId;
      }

      id = R.id.holderSite;
      LinearLayout holderSite = ViewBindings.findChildViewById(rootView, id);
      if (holderSite == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvCommonNote;
      TextView tvCommonNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNote == null) {
        break missingId;
      }

      id = R.id.tvCommonNoteTitle;
      TextView tvCommonNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNoteTitle == null) {
        break missingId;
      }

      // Lookups stop at the first null, so with tvDate and tvSite both missing, only tvDate is
      // reported and tvSite is never searched.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvSiteTitle;
      TextView tvSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSalesGroup;
      TextView tvTotalSalesGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSalesGroup == null) {
        break missingId;
      }

      id = R.id.tvTotalSalesGroupTitle;
      TextView tvTotalSalesGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSalesGroupTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a MaterialCardView.
      return new ListItemSurveyReportBinding((MaterialCardView) rootView, collectionHolder,
          holderSite, lay1, tvAddress, tvAddressTitle, tvCommonNote, tvCommonNoteTitle, tvDate,
          tvDateTitle, tvSite, tvSiteTitle, tvTotalSalesGroup, tvTotalSalesGroupTitle);
    }
    // getResourceName yields package:type/entry, so a missing tvAddress produces a message ending
    // in id/tvAddress; the NullPointerException is thrown explicitly rather than from a
    // dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
