/*
 * Binds the list_item_outlet_analytics_details layout to seven typed view fields by the same path.
 * inflate builds the tree, bind looks up imageView, parentCard and the five TextViews by ID, and
 * the private constructor stores them. A missing ID stops the lookups at that view and throws a
 * NullPointerException naming it.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class ListItemOutletAnalyticsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvFactor;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemCountTitle;

  @NonNull
  public final TextView tvItemInfo;

  @NonNull
  public final TextView tvValue;

  /**
   * Reachable only from bind, so each argument has already been checked as non-null.
   */
  private ListItemOutletAnalyticsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull CardView parentCard, @NonNull TextView tvFactor,
      @NonNull TextView tvItemCount, @NonNull TextView tvItemCountTitle,
      @NonNull TextView tvItemInfo, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.parentCard = parentCard;
    this.tvFactor = tvFactor;
    this.tvItemCount = tvItemCount;
    this.tvItemCountTitle = tvItemCountTitle;
    this.tvItemInfo = tvItemInfo;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOutletAnalyticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOutletAnalyticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the row root that bind expects; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.list_item_outlet_analytics_details, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOutletAnalyticsDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Breaking out of this block skips the return, and id then names the view that was not found;
    // for example, it is R.id.tvFactor when the third lookup fails.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvFactor;
      TextView tvFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvFactor == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvItemCountTitle;
      TextView tvItemCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountTitle == null) {
        break missingId;
      }

      id = R.id.tvItemInfo;
      TextView tvItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfo == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException even though all
      // seven lookups passed.
      return new ListItemOutletAnalyticsDetailsBinding((FrameLayout) rootView, imageView, parentCard,
          tvFactor, tvItemCount, tvItemCountTitle, tvItemInfo, tvValue);
    }
    // getResourceName maps the int ID back to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
