/*
 * Binds the fragment_sr_route_plan layout, a LinearLayout root holding a back image, a ListView, a
 * toolbar and three TextViews. inflate builds the tree and hands it to bind. bind checks the six
 * children in a fixed order and either builds the binding with all of them or throws a
 * NullPointerException naming the first absent id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSrRoutePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ListView lvRoutePlanList;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView userName;

  private FragmentSrRoutePlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ListView lvRoutePlanList, @NonNull LinearLayout toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvNoData, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lvRoutePlanList = lvRoutePlanList;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvNoData = tvNoData;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrRoutePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout attributes are not applied and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by inflate itself, so the returned view is the layout root that
    // bind expects. The parent, if any, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_sr_route_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrRoutePlanBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break leaves it pointing at the view that was
    // not found. With btnBack and lvRoutePlanList present but toolbar absent, the error names
    // toolbar.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lvRoutePlanList;
      ListView lvRoutePlanList = ViewBindings.findChildViewById(rootView, id);
      if (lvRoutePlanList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root class fails here with
      // a ClassCastException.
      return new FragmentSrRoutePlanBinding((LinearLayout) rootView, btnBack, lvRoutePlanList,
          toolbar, tvCount, tvNoData, userName);
    }
    // The numeric id is turned into its resource name so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
