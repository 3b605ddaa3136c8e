/*
 * Binds an outlet list item whose root is a FrameLayout holding a CardView, one LinearLayout and
 * eight TextViews for site, owner, route and other info. Callers use inflate to build the item,
 * optionally attaching it to a parent, or pass an existing view to bind. bind finds all ten views
 * by id in a fixed order, keeps each in a final field, and throws naming the first id it cannot
 * find.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

/**
 * The root here is a FrameLayout, unlike the LinearLayout roots of the other bindings, so getRoot
 * and the final cast use that type.
 */
public final class ListItemAnalyticsOutletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a LinearLayout, so callers can treat it as a container around tvOtherInfo or alone,
   * without any cast.
   */
  @NonNull
  public final LinearLayout holderOtherInfo;

  /**
   * Typed as a CardView, so card-specific methods such as setting the corner radius need no cast.
   */
  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteInfo;

  @NonNull
  public final TextView tvSiteOwner;

  @NonNull
  public final TextView tvSiteRoute;

  /**
   * Field name kept exactly as the layout id, because the binding finds the view through
   * R.id.tvSiteWonerTitle.
   */
  @NonNull
  public final TextView tvSiteWonerTitle;

  @NonNull
  public final TextView tvSrInfo;

  @NonNull
  public final TextView tvSrTitle;

  /**
   * Only bind calls this constructor. The eight TextView arguments share a type, so their order
   * must match the call in bind exactly.
   */
  private ListItemAnalyticsOutletBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout holderOtherInfo, @NonNull CardView parentCard,
      @NonNull TextView tvOtherInfo, @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteInfo,
      @NonNull TextView tvSiteOwner, @NonNull TextView tvSiteRoute,
      @NonNull TextView tvSiteWonerTitle, @NonNull TextView tvSrInfo,
      @NonNull TextView tvSrTitle) {
    this.rootView = rootView;
    this.holderOtherInfo = holderOtherInfo;
    this.parentCard = parentCard;
    this.tvOtherInfo = tvOtherInfo;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteInfo = tvSiteInfo;
    this.tvSiteOwner = tvSiteOwner;
    this.tvSiteRoute = tvSiteRoute;
    this.tvSiteWonerTitle = tvSiteWonerTitle;
    this.tvSrInfo = tvSrInfo;
    this.tvSrTitle = tvSrTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAnalyticsOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static ListItemAnalyticsOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is always the item view itself and not the
    // parent, and bind gets the right tree.
    View root = inflater.inflate(R.layout.list_item_analytics_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first two lookups bring back container types (LinearLayout, CardView) and the rest bring
   * back TextViews. A view whose class differs from the assigned type fails with a cast error, not
   * with the missing-id message.
   */
  @NonNull
  public static ListItemAnalyticsOutletBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // If holderOtherInfo and parentCard are found but tvOtherInfo is not, control leaves the block
    // with id set to R.id.tvOtherInfo and the later lookups never run.
    missingId: {
      id = R.id.holderOtherInfo;
      LinearLayout holderOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (holderOtherInfo == null) {
        break missingId;
      }

      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tvSiteInfo;
      TextView tvSiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfo == null) {
        break missingId;
      }

      id = R.id.tvSiteOwner;
      TextView tvSiteOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteOwner == null) {
        break missingId;
      }

      id = R.id.tvSiteRoute;
      TextView tvSiteRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteRoute == null) {
        break missingId;
      }

      id = R.id.tvSiteWonerTitle;
      TextView tvSiteWonerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteWonerTitle == null) {
        break missingId;
      }

      id = R.id.tvSrInfo;
      TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrInfo == null) {
        break missingId;
      }

      id = R.id.tvSrTitle;
      TextView tvSrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSrTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws even though every child was found.
      return new ListItemAnalyticsOutletBinding((FrameLayout) rootView, holderOtherInfo, parentCard,
          tvOtherInfo, tvSiteAddress, tvSiteInfo, tvSiteOwner, tvSiteRoute, tvSiteWonerTitle,
          tvSrInfo, tvSrTitle);
    }
    // id still holds the lookup that returned null, so the message names the exact missing view by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
