/*
 * Binds the support-ticket list layout, exposing a RecyclerView and a LottieAnimationView under a
 * LinearLayout root. inflate forwards the inflated root to bind, which looks up both views and
 * builds the binding only if both exist.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.support_ticket.R;

public final class FragmentSupportTicketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Lottie animation view found under the ID noDataFound; the binding only holds it and neither
   * starts nor hides it.
   */
  @NonNull
  public final LottieAnimationView noDataFound;

  @NonNull
  public final RecyclerView rvSupport;

  private FragmentSupportTicketListBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView noDataFound, @NonNull RecyclerView rvSupport) {
    this.rootView = rootView;
    this.noDataFound = noDataFound;
    this.rvSupport = rvSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, so the layout's own root, not parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.fragment_support_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportTicketListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its ID.
    int id;
    missingId: {
      // Looked up first, so if both views were missing the error would name noDataFound, and
      // rvSupport would not be searched.
      id = R.id.noDataFound;
      LottieAnimationView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvSupport;
      RecyclerView rvSupport = ViewBindings.findChildViewById(rootView, id);
      if (rvSupport == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the type getRoot returns.
      return new FragmentSupportTicketListBinding((LinearLayout) rootView, noDataFound, rvSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
