/*
 * Binds the card_summary_list layout to typed fields: a MaterialCardView holding an expand button,
 * an expand icon, count and title text and a RecyclerView. Both inflate overloads end in bind(),
 * which looks up each child by id. bind() either returns a binding holding all of them or throws a
 * NullPointerException naming the first id not found.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

public final class CardSummaryListBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final FrameLayout btnExpand;

  public final TextView count;

  public final AppCompatImageView iconExpend;

  public final RecyclerView recyclerView;

  public final TextView title;

  private CardSummaryListBinding(MaterialCardView rootView,
      FrameLayout btnExpand, TextView count,
      AppCompatImageView iconExpend, RecyclerView recyclerView,
      TextView title) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.count = count;
    this.iconExpend = iconExpend;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached.
   */
  public static CardSummaryListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardSummaryListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters.
    // Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_summary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardSummaryListBinding bind(View rootView) {
    // The first child that is missing ends the lookup; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnExpand;
      FrameLayout btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iconExpend;
      AppCompatImageView iconExpend = ViewBindings.findChildViewById(rootView, id);
      if (iconExpend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView. Any other root makes this throw
      // ClassCastException instead of the NullPointerException below.
      return new CardSummaryListBinding((MaterialCardView) rootView, btnExpand, count, iconExpend,
          recyclerView, title);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
