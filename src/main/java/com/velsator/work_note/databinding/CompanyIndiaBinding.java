/*
 * Ties the company_india layout to six typed fields through inflate, then bind, then the private
 * constructor. Bind checks the five child ids in a fixed order and throws on the first absent one,
 * so a binding never holds a null field. The LinearLayout root is kept privately for getRoot() and
 * also exposed as companyLayout, so both refer to one object.
 */
package com.velsator.work_note.databinding;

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
import com.velsator.work_note.R;

public final class CompanyIndiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is the root passed to bind, not a separate child, so changing it changes getRoot()
   * too.
   */
  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final TextView companyTitle;

  @NonNull
  public final MaterialCardView companyTitleCard;

  @NonNull
  public final ConstraintLayout companyViewHolder;

  @NonNull
  public final ImageView expandButton;

  /**
   * Typed as View, so any widget carrying the line id satisfies bind.
   */
  @NonNull
  public final View line;

  private CompanyIndiaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout companyLayout,
      @NonNull TextView companyTitle, @NonNull MaterialCardView companyTitleCard,
      @NonNull ConstraintLayout companyViewHolder, @NonNull ImageView expandButton,
      @NonNull View line) {
    this.rootView = rootView;
    this.companyLayout = companyLayout;
    this.companyTitle = companyTitle;
    this.companyTitleCard = companyTitleCard;
    this.companyViewHolder = companyViewHolder;
    this.expandButton = expandButton;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyIndiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the inflater no parent and does not attach, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyIndiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes the inflater return the layout root, with parent only supplying layout
    // params. The manual attach below needs a non-null parent whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.company_india, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyIndiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException ahead
      // of any missing-view error.
      LinearLayout companyLayout = (LinearLayout) rootView;

      // id is updated before every lookup so that a break leaves it naming the absent view.
      // Because checks stop at the first null, only one missing id is ever reported.
      id = R.id.company_title;
      TextView companyTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyTitle == null) {
        break missingId;
      }

      id = R.id.company_title_card;
      MaterialCardView companyTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (companyTitleCard == null) {
        break missingId;
      }

      id = R.id.company_view_holder;
      ConstraintLayout companyViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (companyViewHolder == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new CompanyIndiaBinding((LinearLayout) rootView, companyLayout, companyTitle,
          companyTitleCard, companyViewHolder, expandButton, line);
    }
    // The int id is turned into its package:type/entry name so the exception text shows which view
    // the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
