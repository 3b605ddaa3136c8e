/*
 * Binds the fragment_work_report layout, whose root is a DrawerLayout. Six children are looked up
 * by id: two TextViews named as date buttons, a RecyclerView, and three TextViews. The root itself
 * is exposed a second time as drawerLayout. Both inflate overloads end in bind, which returns a
 * binding only when every lookup succeeds and otherwise throws, naming the first missing id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentWorkReportBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout; bind passes the one root to both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Typed TextView despite the btn prefix, so callers can rely only on TextView behaviour for
   * btnEndDate and btnStartDate.
   */
  @NonNull
  public final TextView btnEndDate;

  @NonNull
  public final TextView btnStartDate;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView rvNoteList;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStartDateTitle;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * drawerLayout.
   */
  private FragmentWorkReportBinding(@NonNull DrawerLayout rootView, @NonNull TextView btnEndDate,
      @NonNull TextView btnStartDate, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView rvNoteList, @NonNull TextView tvEndDateTitle,
      @NonNull TextView tvNoData, @NonNull TextView tvStartDateTitle) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.drawerLayout = drawerLayout;
    this.rvNoteList = rvNoteList;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvNoData = tvNoData;
    this.tvStartDateTitle = tvStartDateTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so with attachToParent true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_work_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnEndDate;
      TextView btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      TextView btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is taken by a cast, not a lookup. No id is set and it
      // can never be reported missing. A root that is not a DrawerLayout throws ClassCastException
      // here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups resume after the cast. A failure here reports rvNoteList, not the earlier
      // btnStartDate, because id is reassigned first.
      id = R.id.rvNoteList;
      RecyclerView rvNoteList = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteList == null) {
        break missingId;
      }

      id = R.id.tvEndDateTitle;
      TextView tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      // tvNoData is required like the others, so the layout must contain it even when there is
      // data to show.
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

      return new FragmentWorkReportBinding((DrawerLayout) rootView, btnEndDate, btnStartDate,
          drawerLayout, rvNoteList, tvEndDateTitle, tvNoData, tvStartDateTitle);
    }
    // The message carries the resource name of whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
