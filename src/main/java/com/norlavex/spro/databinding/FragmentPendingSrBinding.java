/*
 * Binds the pending SR layout, whose root is a LinearLayout holding one RecyclerView, rvSr.
 * inflate creates the tree and passes it to bind, which returns a binding holding the root and the
 * list, or throws naming rvSr when that child is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentPendingSrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSr;

  private FragmentPendingSrBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSr) {
    this.rootView = rootView;
    this.rvSr = rvSr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingSrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so bind gets the inflated
    // root, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_pending_sr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingSrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSr;
      RecyclerView rvSr = ViewBindings.findChildViewById(rootView, id);
      if (rvSr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new FragmentPendingSrBinding((LinearLayout) rootView, rvSr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
