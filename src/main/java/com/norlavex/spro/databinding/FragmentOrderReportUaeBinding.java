/*
 * Gives typed access to the views of the fragment_order_report_uae layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Only bind reaches the private constructor, and only after all three lookups return non-null. So
 * rvOrderList, btnStartDate and btnEndDate are never null.
 */
public final class FragmentOrderReportUaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final Button btnEndDate;

  private FragmentOrderReportUaeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      rvOrderList, @NonNull Button btnStartDate, @NonNull Button btnEndDate) {
    this.rootView = rootView;
    this.rvOrderList = rvOrderList;
    this.btnStartDate = btnStartDate;
    this.btnEndDate = btnEndDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderReportUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderReportUaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so the call returns the layout root rather than parent. parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_order_report_uae, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a parent; with null this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderReportUaeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a break leaves it at the first missing one. If
    // btnStartDate is absent, id is R.id.btnStartDate and btnEndDate is never searched for.
    int id;
    missingId: {
      id = R.id.rvOrderList;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though all
      // three views were found.
      return new FragmentOrderReportUaeBinding((LinearLayout) rootView, rvOrderList, btnStartDate, btnEndDate);
    }
    // getResourceName yields the package:type/entry form for the message, or throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
