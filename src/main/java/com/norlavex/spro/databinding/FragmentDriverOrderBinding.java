/*
 * Binds fragment_driver_order, a FrameLayout root holding a single ListView, lvOrderList. Both
 * inflate overloads create the view tree and delegate to bind. bind finds the list or throws
 * NullPointerException naming its id, so a built binding always carries a non-null list.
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

public final class FragmentDriverOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvOrderList;

  /**
   * Private, so only bind creates instances, after the list has been found.
   */
  private FragmentDriverOrderBinding(@NonNull FrameLayout rootView, @NonNull ListView lvOrderList) {
    this.rootView = rootView;
    this.lvOrderList = lvOrderList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lvOrderList;
      // The search covers the views beneath rootView and returns null rather than throwing when
      // the id is absent, which sends control to the error path below.
      ListView lvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderList == null) {
        break missingId;
      }

      // A root other than FrameLayout fails this cast with ClassCastException even though the list
      // was found.
      return new FragmentDriverOrderBinding((FrameLayout) rootView, lvOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
