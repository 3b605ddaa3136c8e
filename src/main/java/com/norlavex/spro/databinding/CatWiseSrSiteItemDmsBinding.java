// Generated-style ViewBinding for the cat_wise_sr_site_item_dms layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Typed access to one cat_wise_sr_site_item_dms row: an icCall ImageView and three TextViews under
 * a LinearLayout root.
 */
public final class CatWiseSrSiteItemDmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The found view must be an ImageView, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final ImageView icCall;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvOutletName;

  /**
   * Private. bind passes only views that its lookups have returned non-null.
   */
  private CatWiseSrSiteItemDmsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icCall, @NonNull TextView tvAddress, @NonNull TextView tvCategory, @NonNull TextView tvOutletName) {
    this.rootView = rootView;
    this.icCall = icCall;
    this.tvAddress = tvAddress;
    this.tvCategory = tvCategory;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatWiseSrSiteItemDmsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters from the XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatWiseSrSiteItemDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row root is returned even when a parent is given. The parent
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.cat_wise_sr_site_item_dms, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatWiseSrSiteItemDmsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here. The four are checked in order icCall, tvAddress, tvCategory,
    // tvOutletName, and id keeps the first missing one.
    missingId: {
      id = R.id.icCall;
      ImageView icCall = ViewBindings.findChildViewById(rootView, id);
      if (icCall == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row layout's root is not a LinearLayout.
      return new CatWiseSrSiteItemDmsBinding((LinearLayout) rootView, icCall, tvAddress, tvCategory, tvOutletName);
    }
    // Builds a readable name, for example ending in id/tvCategory, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

