/*
 * Wraps the fragment_note layout: two date buttons, a ListView, and three TextViews under a
 * FrameLayout root. inflate turns the layout into views and passes the root to bind. bind finds
 * each required child by id and returns an instance whose public final fields are all non-null.
 * Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final ListView lvNoteList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStartDateTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances exist only after bind has checked every view for null.
   */
  private FragmentNoteBinding(@NonNull FrameLayout rootView, @NonNull Button btnEndDate,
      @NonNull Button btnStartDate, @NonNull ListView lvNoteList, @NonNull TextView tvNoData,
      @NonNull TextView tvStartDateTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.lvNoteList = lvNoteList;
    this.tvNoData = tvNoData;
    this.tvStartDateTitle = tvStartDateTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with neither a parent nor attaching, which leaves placing the root view to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the FrameLayout rather than the parent. A
    // true attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // The search stops at the first missing view, so when btnEndDate is absent nothing after it
      // is looked up.
      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.lvNoteList;
      ListView lvNoteList = ViewBindings.findChildViewById(rootView, id);
      if (lvNoteList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvStartDateTitle;
      TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentNoteBinding((FrameLayout) rootView, btnEndDate, btnStartDate, lvNoteList,
          tvNoData, tvStartDateTitle, tvTotal);
    }
    // Example: btnEndDate is missing. The first break fires with id still R.id.btnEndDate, and the
    // message names that resource in the form package:id/btnEndDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
