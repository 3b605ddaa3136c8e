/*
 * Binds the fragment_quest layout, a ConstraintLayout root holding a MaterialCardView, an
 * ImageView, a RecyclerView and nine TextViews, acceptButton among them. inflate turns the layout
 * into a view tree and forwards it to bind. bind finds all twelve children by id in the order the
 * fields are declared, and only then does the private constructor store them in final fields. A
 * binding therefore exists only when every child was found, and nothing in it changes after
 * construction.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.welcome_screen.R;

public final class FragmentQuestBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptButton;

  /**
   * Found under the id info_Card, not infoCard, so a missing card is reported under that id's
   * name.
   */
  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final ImageView ivQuestIllustration;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvLastVisitedLabel;

  @NonNull
  public final TextView tvLastVisitedValue;

  @NonNull
  public final TextView tvQuestInfoTitle;

  @NonNull
  public final TextView tvRouteNameLabel;

  @NonNull
  public final TextView tvRouteNameValue;

  @NonNull
  public final TextView tvTotalShopLabel;

  @NonNull
  public final TextView tvTotalShopValue;

  /**
   * Private, so instances come only from bind, after all twelve lookups have returned non-null
   * views.
   */
  private FragmentQuestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acceptButton,
      @NonNull MaterialCardView infoCard, @NonNull ImageView ivQuestIllustration,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2,
      @NonNull TextView tvLastVisitedLabel, @NonNull TextView tvLastVisitedValue,
      @NonNull TextView tvQuestInfoTitle, @NonNull TextView tvRouteNameLabel,
      @NonNull TextView tvRouteNameValue, @NonNull TextView tvTotalShopLabel,
      @NonNull TextView tvTotalShopValue) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.infoCard = infoCard;
    this.ivQuestIllustration = ivQuestIllustration;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
    this.tvLastVisitedLabel = tvLastVisitedLabel;
    this.tvLastVisitedValue = tvLastVisitedValue;
    this.tvQuestInfoTitle = tvQuestInfoTitle;
    this.tvRouteNameLabel = tvRouteNameLabel;
    this.tvRouteNameValue = tvRouteNameValue;
    this.tvTotalShopLabel = tvTotalShopLabel;
    this.tvTotalShopValue = tvTotalShopValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach; the root's layout_ attributes are then
    // not turned into LayoutParams, and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even if attachToParent is true, using parent only to build the root's
    // LayoutParams; the explicit addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so whichever check breaks leaves id naming its own
    // view. For instance, with tvRouteNameLabel and tvTotalShopValue both absent, the block exits
    // at tvRouteNameLabel with id equal to R.id.tvRouteNameLabel, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.acceptButton;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.info_Card;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.ivQuestIllustration;
      ImageView ivQuestIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestIllustration == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvLastVisitedLabel;
      TextView tvLastVisitedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVisitedLabel == null) {
        break missingId;
      }

      id = R.id.tvLastVisitedValue;
      TextView tvLastVisitedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVisitedValue == null) {
        break missingId;
      }

      id = R.id.tvQuestInfoTitle;
      TextView tvQuestInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvRouteNameLabel;
      TextView tvRouteNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteNameLabel == null) {
        break missingId;
      }

      id = R.id.tvRouteNameValue;
      TextView tvRouteNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteNameValue == null) {
        break missingId;
      }

      id = R.id.tvTotalShopLabel;
      TextView tvTotalShopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShopLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalShopValue;
      TextView tvTotalShopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalShopValue == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind is given a tree rooted in
      // another view type.
      return new FragmentQuestBinding((ConstraintLayout) rootView, acceptButton, infoCard,
          ivQuestIllustration, recyclerView, textView2, tvLastVisitedLabel, tvLastVisitedValue,
          tvQuestInfoTitle, tvRouteNameLabel, tvRouteNameValue, tvTotalShopLabel, tvTotalShopValue);
    }
    // getResourceName turns the numeric id into a package:id/entry name so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
