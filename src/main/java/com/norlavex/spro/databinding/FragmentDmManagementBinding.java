// Generated-style ViewBinding for the fragment_dm_management layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;

/**
 * Binds a FrameLayout root holding a RecyclerView list and a Material FloatingActionButton; both
 * must be present or bind throws.
 */
public final class FragmentDmManagementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView dmListRv;

  @NonNull
  public final FloatingActionButton fabAdd;

  private FragmentDmManagementBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dmListRv, @NonNull FloatingActionButton fabAdd) {
    this.rootView = rootView;
    this.dmListRv = dmListRv;
    this.fabAdd = fabAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation without receiving the root; addView
    // attaches it afterward, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dm_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmManagementBinding bind(@NonNull View rootView) {
    int id;
    // dmListRv is searched before fabAdd and the search stops at the first null: if the list is
    // absent, id holds R.id.dmListRv at the break and fabAdd is never looked up, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.dmListRv;
      RecyclerView dmListRv = ViewBindings.findChildViewById(rootView, id);
      if (dmListRv == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new FragmentDmManagementBinding((FrameLayout) rootView, dmListRv, fabAdd);
    }
    // Turns the id left at the break into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

