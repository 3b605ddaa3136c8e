/*
 * Wraps one inflated list_item_survey_details_report layout with a MaterialCardView root and
 * twelve children held as public final fields: two LinearLayouts, an ImageView, a ConstraintLayout
 * and eight TextViews. inflate with only an inflater forwards a null parent and no attach to the
 * three-argument form, which inflates, attaches on request and then calls bind. bind can also be
 * used on its own for a tree inflated elsewhere. It looks up each child id in declaration order
 * and constructs the binding only when every one exists; otherwise it throws with the id's
 * resource name.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class ListItemSurveyDetailsReportBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Fields are never null once constructed, since bind throws rather than build a binding with a
   * missing view.
   */
  @NonNull
  public final LinearLayout collectionHolder;

  @NonNull
  public final LinearLayout holderSite;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final TextView tvCommonNoteTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSalesGroup;

  @NonNull
  public final TextView tvSiteTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTotalSalesGroup;

  @NonNull
  public final TextView tvTotalSalesGroupTitle;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private ListItemSurveyDetailsReportBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout collectionHolder, @NonNull LinearLayout holderSite,
      @NonNull ImageView imageView, @NonNull ConstraintLayout lay1,
      @NonNull TextView tvCommonNoteTitle, @NonNull TextView tvNote, @NonNull TextView tvSalesGroup,
      @NonNull TextView tvSiteTitle, @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvTotalSalesGroup, @NonNull TextView tvTotalSalesGroupTitle) {
    this.rootView = rootView;
    this.collectionHolder = collectionHolder;
    this.holderSite = holderSite;
    this.imageView = imageView;
    this.lay1 = lay1;
    this.tvCommonNoteTitle = tvCommonNoteTitle;
    this.tvNote = tvNote;
    this.tvSalesGroup = tvSalesGroup;
    this.tvSiteTitle = tvSiteTitle;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTotalSalesGroup = tvTotalSalesGroup;
    this.tvTotalSalesGroupTitle = tvTotalSalesGroupTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSurveyDetailsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSurveyDetailsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToRoot stays false and attachment is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.list_item_survey_details_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSurveyDetailsReportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported by name.
    int id;
    // id tracks the current lookup, so breaking out of this block carries the missing view's id to
    // the error path below.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lay1;
      // Lookups stop at the first null; with lay1 and tvStatus both absent, the message names lay1
      // and tvStatus is never searched.
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.tvCommonNoteTitle;
      TextView tvCommonNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSalesGroup;
      TextView tvSalesGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesGroup == null) {
        break missingId;
      }

      id = R.id.tvSiteTitle;
      TextView tvSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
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

      // All twelve lookups succeeded; the cast requires the layout root to be a MaterialCardView
      // and throws ClassCastException otherwise.
      return new ListItemSurveyDetailsReportBinding((MaterialCardView) rootView, collectionHolder,
          holderSite, imageView, lay1, tvCommonNoteTitle, tvNote, tvSalesGroup, tvSiteTitle,
          tvStatus, tvStatusTitle, tvTotalSalesGroup, tvTotalSalesGroupTitle);
    }
    // getResourceName gives package:type/entry form, so a missing tvNote produces a message ending
    // in id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
