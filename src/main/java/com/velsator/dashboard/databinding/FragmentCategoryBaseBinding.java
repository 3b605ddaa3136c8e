/*
 * Wraps the fragment_category_base layout in typed fields: a LinearLayout root with a date
 * TextView and a VeilRecyclerFrameView. inflate() builds the view tree and bind() resolves both
 * children by id. bind() returns the binding only when both exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.velsator.dashboard.R;

public final class FragmentCategoryBaseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView date;

  public final VeilRecyclerFrameView recyclerView;

  private FragmentCategoryBaseBinding(LinearLayout rootView, TextView date,
      VeilRecyclerFrameView recyclerView) {
    this.rootView = rootView;
    this.date = date;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCategoryBaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is always inflated without attaching; attachToParent decides whether it is added to
    // parent afterwards.
    View root = inflater.inflate(R.layout.fragment_category_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCategoryBaseBinding bind(View rootView) {
    // The first child that is missing ends the lookup; its id is then reported.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VeilRecyclerFrameView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The order of date and recyclerView
      // matches the private constructor.
      return new FragmentCategoryBaseBinding((LinearLayout) rootView, date, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
