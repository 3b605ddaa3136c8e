/*
 * Links the layout fragment_dms_report to its LinearLayout root and five required children: two
 * clickable LinearLayouts, their TextViews and a MaterialCardView. inflate and bind work as a
 * pair. inflate builds the view tree, then bind resolves each child by ID and either returns an
 * instance with every field set or throws NullPointerException naming the first ID that is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class FragmentDmsReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a LinearLayout, not a Button, so any click handling has to be attached to this
   * layout view.
   */
  @NonNull
  public final LinearLayout btnShopWiseReport;

  @NonNull
  public final LinearLayout btnSrWiseReport;

  /**
   * Comes from the Material Components library, so the layout must use that class or a subclass
   * for this ID, or the lookup cast fails.
   */
  @NonNull
  public final MaterialCardView cardManageTrip;

  @NonNull
  public final TextView tvShopWiseReport;

  @NonNull
  public final TextView tvSrWiseReport;

  private FragmentDmsReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnShopWiseReport, @NonNull LinearLayout btnSrWiseReport,
      @NonNull MaterialCardView cardManageTrip, @NonNull TextView tvShopWiseReport,
      @NonNull TextView tvSrWiseReport) {
    this.rootView = rootView;
    this.btnShopWiseReport = btnShopWiseReport;
    this.btnSrWiseReport = btnSrWiseReport;
    this.cardManageTrip = cardManageTrip;
    this.tvShopWiseReport = tvShopWiseReport;
    this.tvSrWiseReport = tvSrWiseReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards through addView,
    // so that bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dms_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are missing,
    // only the earliest is reported.
    missingId: {
      id = R.id.btnShopWiseReport;
      LinearLayout btnShopWiseReport = ViewBindings.findChildViewById(rootView, id);
      if (btnShopWiseReport == null) {
        break missingId;
      }

      id = R.id.btnSrWiseReport;
      LinearLayout btnSrWiseReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSrWiseReport == null) {
        break missingId;
      }

      // If the view with this ID is not a MaterialCardView, the cast throws ClassCastException
      // before the null check is reached.
      id = R.id.cardManageTrip;
      MaterialCardView cardManageTrip = ViewBindings.findChildViewById(rootView, id);
      if (cardManageTrip == null) {
        break missingId;
      }

      id = R.id.tvShopWiseReport;
      TextView tvShopWiseReport = ViewBindings.findChildViewById(rootView, id);
      if (tvShopWiseReport == null) {
        break missingId;
      }

      id = R.id.tvSrWiseReport;
      TextView tvSrWiseReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSrWiseReport == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new FragmentDmsReportBinding((LinearLayout) rootView, btnShopWiseReport,
          btnSrWiseReport, cardManageTrip, tvShopWiseReport, tvSrWiseReport);
    }
    // The name has the form package:id/entry. Example: a missing tvSrWiseReport gives a message
    // ending in ":id/tvSrWiseReport".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
