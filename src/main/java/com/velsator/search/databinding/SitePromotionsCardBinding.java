/*
 * Binds the site_promotions_card layout: a MaterialCardView root holding an expand button, a
 * btnViewAll view typed as TextView, a count label, a RecyclerView and a title. Both inflate
 * overloads pass the inflated root to bind, which finds the five children once and returns the
 * holder or throws naming the first missing ID.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.search.R;

public final class SitePromotionsCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnExpand;

  /**
   * Bound as a TextView, so callers work with it through the TextView API.
   */
  @NonNull
  public final TextView btnViewAll;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * bind is the only caller, and it reaches this only once every lookup has found its view.
   */
  private SitePromotionsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnExpand, @NonNull TextView btnViewAll, @NonNull TextView count,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.btnViewAll = btnViewAll;
    this.count = count;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SitePromotionsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitePromotionsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card root as the return value for bind; the parent, if present, still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.site_promotions_card, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitePromotionsCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnExpand;
      ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnViewAll;
      TextView btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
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

      // ClassCastException is thrown here if rootView is not a MaterialCardView.
      return new SitePromotionsCardBinding((MaterialCardView) rootView, btnExpand, btnViewAll,
          count, recyclerView, title);
    }
    // id names the lookup that failed, so the message shows, for example, package:id/btnViewAll
    // when that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
