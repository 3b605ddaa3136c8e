/*
 * Gives typed access to the views of the fragment_updated_sr layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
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

/**
 * Wraps a LinearLayout root holding a single RecyclerView, rvSr. The binding sets no adapter on
 * it, so rows appear only once the caller supplies one.
 */
public final class FragmentUpdatedSrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSr;

  private FragmentUpdatedSrBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSr) {
    this.rootView = rootView;
    this.rvSr = rvSr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatedSrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatedSrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is given, it is used only to build the root's layout params. The inflater never
    // attaches, so the view is added at most once, by addView below.
    View root = inflater.inflate(R.layout.fragment_updated_sr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatedSrBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the shared error path below. With one view
    // here, reaching that path always means rvSr was not found.
    missingId: {
      id = R.id.rvSr;
      RecyclerView rvSr = ViewBindings.findChildViewById(rootView, id);
      if (rvSr == null) {
        break missingId;
      }

      return new FragmentUpdatedSrBinding((LinearLayout) rootView, rvSr);
    }
    // The local String reuses the label's name, which Java allows because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
