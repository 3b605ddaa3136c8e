/*
 * Binds the list_item_counter_sale_outlet layout, a FrameLayout root with eleven named child
 * views, to typed fields. Both inflate methods inflate the layout and pass the result to bind,
 * which resolves each child by id, throws on the first one missing, and otherwise builds the
 * binding through the private constructor. The binding keeps only these references and does no
 * later lookups.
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
 * Instances come only from bind, so every field is non-null whenever a binding exists.
 */
public final class ListItemCounterSaleOutletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout holderOtherInfo;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteInfo;

  @NonNull
  public final TextView tvSiteInfoTitle;

  @NonNull
  public final TextView tvSiteOwner;

  @NonNull
  public final TextView tvSiteRoute;

  /**
   * The lookup in bind uses R.id.tvSiteWonerTitle, so the layout entry must carry exactly this id
   * spelling.
   */
  @NonNull
  public final TextView tvSiteWonerTitle;

  @NonNull
  public final TextView tvSrInfo;

  @NonNull
  public final TextView tvSrTitle;

  /**
   * Assigns without checks; bind has already ensured every argument is non-null.
   */
  private ListItemCounterSaleOutletBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout holderOtherInfo, @NonNull CardView parentCard,
      @NonNull TextView tvOtherInfo, @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteInfo,
      @NonNull TextView tvSiteInfoTitle, @NonNull TextView tvSiteOwner,
      @NonNull TextView tvSiteRoute, @NonNull TextView tvSiteWonerTitle, @NonNull TextView tvSrInfo,
      @NonNull TextView tvSrTitle) {
    this.rootView = rootView;
    this.holderOtherInfo = holderOtherInfo;
    this.parentCard = parentCard;
    this.tvOtherInfo = tvOtherInfo;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteInfo = tvSiteInfo;
    this.tvSiteInfoTitle = tvSiteInfoTitle;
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
  public static ListItemCounterSaleOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout width and height attributes get no LayoutParams, so a
    // caller that needs them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCounterSaleOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to the parent
    // while leaving attachment to the attachToParent flag.
    View root = inflater.inflate(R.layout.list_item_counter_sale_outlet, parent, false);
    // A true attachToParent with a null parent fails here on addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout happens only after all lookups succeed, so a wrong root type surfaces
   * as ClassCastException, not as a missing-id message.
   */
  @NonNull
  public static ListItemCounterSaleOutletBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // id is updated before each lookup, so a break names the lookup that just failed; a layout
    // lacking tvSiteRoute but holding all earlier views stops with id equal to R.id.tvSiteRoute.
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

      id = R.id.tvSiteInfoTitle;
      TextView tvSiteInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfoTitle == null) {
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

      return new ListItemCounterSaleOutletBinding((FrameLayout) rootView, holderOtherInfo,
          parentCard, tvOtherInfo, tvSiteAddress, tvSiteInfo, tvSiteInfoTitle, tvSiteOwner,
          tvSiteRoute, tvSiteWonerTitle, tvSrInfo, tvSrTitle);
    }
    // getResourceName gives the full package:id/name form of the failed id, which the thrown
    // message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
