/*
 * Gives typed access to the fragment_site_list_for_sup_visor layout: a ConstraintLayout root with
 * a RecyclerView and a TextView, looked up under the same ids as in FragmentSiteListBinding but
 * with no button. Either inflate overload builds the tree and passes it to bind, and bind checks
 * both children before constructing.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSiteListForSupVisorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRoutePermissions;

  @NonNull
  public final TextView tvCount;

  private FragmentSiteListForSupVisorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoutePermissions, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.rvRoutePermissions = rvRoutePermissions;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteListForSupVisorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteListForSupVisorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent is used only for layout parameters,
    // and the view is added afterwards when the caller requested attachment.
    View root = inflater.inflate(R.layout.fragment_site_list_for_sup_visor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteListForSupVisorBinding bind(@NonNull View rootView) {
    int id;
    // If rv_route_permissions is missing, the break happens before id changes, so the message
    // names rv_route_permissions even when tv_count is absent as well.
    missingId: {
      id = R.id.rv_route_permissions;
      RecyclerView rvRoutePermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutePermissions == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragmentSiteListForSupVisorBinding((ConstraintLayout) rootView,
          rvRoutePermissions, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
