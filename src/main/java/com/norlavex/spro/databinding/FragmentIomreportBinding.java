/*
 * Keeps typed references to the fragment_iomreport layout: three Buttons and a ListView under a
 * FrameLayout root. inflate creates the layout and passes it to bind, which finds each child and
 * builds the holder only when all four exist. A missing view ends bind with a NullPointerException
 * naming it, and the fields stay fixed once set.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * View binding for {@code fragment_iomreport.xml}.
 */
public final class FragmentIomreportBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout to fill this, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnStartDate;

  /**
   * A ListView rather than a RecyclerView, so its contents come through a ListAdapter.
   */
  @NonNull
  public final ListView lvIOMList;

  private FragmentIomreportBinding(@NonNull FrameLayout rootView, @NonNull Button btnEndDate,
      @NonNull Button btnSearch, @NonNull Button btnStartDate, @NonNull ListView lvIOMList) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnSearch = btnSearch;
    this.btnStartDate = btnStartDate;
    this.lvIOMList = lvIOMList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIomreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIomreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout itself instead of the parent; parent supplies layout params
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_iomreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIomreportBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view currently being checked, so on a break it names the first one
    // missing; with btnEndDate present and btnSearch absent, the message names btnSearch.
    missingId: {
      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.lvIOMList;
      ListView lvIOMList = ViewBindings.findChildViewById(rootView, id);
      if (lvIOMList == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new FragmentIomreportBinding((FrameLayout) rootView, btnEndDate, btnSearch,
          btnStartDate, lvIOMList);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
