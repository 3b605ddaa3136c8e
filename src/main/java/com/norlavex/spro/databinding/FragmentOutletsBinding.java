// Generated-style ViewBinding for the fragment_outlets layout, written like the committed bindings.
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

/**
 * Binding for a layout whose root must be a LinearLayout holding a RecyclerView with the id
 * rvOutlets. The constructor is private, so instances come only from bind.
 */
public final class FragmentOutletsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOutlets;

  private FragmentOutletsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOutlets) {
    this.rootView = rootView;
    this.rvOutlets = rvOutlets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than parent. A non-null parent still supplies layout params. Setting attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_outlets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id of the view that was missing.
    // The cast to LinearLayout throws ClassCastException for any other root type.
    missingId: {
      id = R.id.rvOutlets;
      RecyclerView rvOutlets = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlets == null) {
        break missingId;
      }

      return new FragmentOutletsBinding((LinearLayout) rootView, rvOutlets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

