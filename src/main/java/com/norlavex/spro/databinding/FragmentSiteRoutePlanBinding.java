/*
 * Binds the fragment_site_route_plan layout, a FrameLayout root holding one ListView, to typed
 * fields. Callers inflate through either overload or call bind on an existing tree; bind requires
 * lvRoutePlanList to be present and otherwise throws, so a returned instance always has it set.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSiteRoutePlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvRoutePlanList;

  private FragmentSiteRoutePlanBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvRoutePlanList) {
    this.rootView = rootView;
    this.lvRoutePlanList = lvRoutePlanList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteRoutePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteRoutePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_site_route_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteRoutePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvRoutePlanList;
      ListView lvRoutePlanList = ViewBindings.findChildViewById(rootView, id);
      if (lvRoutePlanList == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException rather than
      // the missing-view NullPointerException below.
      return new FragmentSiteRoutePlanBinding((FrameLayout) rootView, lvRoutePlanList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
