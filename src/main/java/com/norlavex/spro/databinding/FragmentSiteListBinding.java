/*
 * Binds the fragment_site_list layout, whose ConstraintLayout root holds a Button, a RecyclerView
 * and a TextView, to typed fields. The inflate overloads create the view tree and delegate to
 * bind, which looks up the three children and builds the object only when all of them exist;
 * getRoot then returns the root for display.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSiteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RecyclerView rvRoutePermissions;

  @NonNull
  public final TextView tvCount;

  private FragmentSiteListBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull RecyclerView rvRoutePermissions, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.rvRoutePermissions = rvRoutePermissions;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without a container's layout parameters
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_site_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteListBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each search so that, on a break, it still holds the first
    // id not found in the order btn_next, rv_route_permissions, tv_count.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      // A root that is not a ConstraintLayout raises ClassCastException here.
      return new FragmentSiteListBinding((ConstraintLayout) rootView, btnNext, rvRoutePermissions,
          tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
