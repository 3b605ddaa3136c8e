/*
 * Ties the company layout to six typed view fields: inflate builds the tree, bind checks that each
 * required child id is present, and the private constructor stores the results. A binding only
 * exists when every lookup succeeds, since any missing view makes bind throw instead. The root
 * must be a LinearLayout and is exposed twice, through getRoot() and as companyLayout.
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

public final class CompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bind fills this with the cast root itself, so it and getRoot() return the same LinearLayout.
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
   * Declared as plain View, so bind accepts a view of any type under the line id.
   */
  @NonNull
  public final View line;

  private CompanyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout companyLayout,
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
  public static CompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the result is a detached
    // root that the caller must place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater, so the return value is always the layout root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type fails this cast with ClassCastException before any child is looked
      // up.
      LinearLayout companyLayout = (LinearLayout) rootView;

      // id always holds the id now being looked up, so the first one that returns null is what the
      // exception below reports. Later ids in the order are not checked after that.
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

      return new CompanyBinding((LinearLayout) rootView, companyLayout, companyTitle,
          companyTitleCard, companyViewHolder, expandButton, line);
    }
    // Example: with company_title and company_title_card present but company_view_holder absent,
    // id is R.id.company_view_holder here and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
