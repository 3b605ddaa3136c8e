/*
 * Exposes the fragment_category_month layout as typed fields: a LinearLayout root with date and
 * orderValue text views and a VeilRecyclerFrameView. inflate() produces the tree and calls bind(),
 * which looks up the three children by id in order. bind() either returns a complete binding or
 * throws a NullPointerException naming the first id that is missing.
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

public final class FragmentCategoryMonthBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView date;

  public final TextView orderValue;

  public final VeilRecyclerFrameView recyclerView;

  private FragmentCategoryMonthBinding(LinearLayout rootView, TextView date,
      TextView orderValue, VeilRecyclerFrameView recyclerView) {
    this.rootView = rootView;
    this.date = date;
    this.orderValue = orderValue;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCategoryMonthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCategoryMonthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below, so bind() always receives the inflated root itself
    // rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_category_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCategoryMonthBinding bind(View rootView) {
    // The first child that is missing ends the lookup; its id is then reported.
    int id;
    // If date is present but orderValue is absent, the lookup stops at orderValue and recyclerView
    // is never checked.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.orderValue;
      TextView orderValue = ViewBindings.findChildViewById(rootView, id);
      if (orderValue == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VeilRecyclerFrameView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every field is non-null once this constructor runs, since each null lookup breaks out
      // before this point.
      return new FragmentCategoryMonthBinding((LinearLayout) rootView, date, orderValue,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
