/*
 * Binds the fragment_attendance__report_2 layout, a LinearLayout root whose fields include date
 * buttons, a list, labels and a nested DropdownBinding for spnRole. The inflate overloads create
 * the root and pass it to bind. bind finds each child by id in a fixed order, reuses the root
 * itself for one field and builds the nested binding from the view found under spnRole. Any
 * missing id stops the process with a NullPointerException, so a returned holder is complete.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentAttendanceReport2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnStartDate;

  /**
   * Holds the same object as rootView, because bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout fragmentAttendanceReport;

  @NonNull
  public final ListView lvAttendanceList;

  /**
   * Held as a DropdownBinding rather than a View. bind creates it from the view found under
   * spnRole.
   */
  @NonNull
  public final DropdownBinding spnRole;

  /**
   * Typed as a LinearLayout here, so code that expects a toolbar widget cannot use it as one
   * without a separate view.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStartDateTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView userName;

  private FragmentAttendanceReport2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull Button btnEndDate, @NonNull Button btnStartDate,
      @NonNull LinearLayout fragmentAttendanceReport, @NonNull ListView lvAttendanceList,
      @NonNull DropdownBinding spnRole, @NonNull LinearLayout toolbar, @NonNull TextView tvEndDate,
      @NonNull TextView tvNoData, @NonNull TextView tvStartDateTitle, @NonNull TextView tvTotal,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.fragmentAttendanceReport = fragmentAttendanceReport;
    this.lvAttendanceList = lvAttendanceList;
    this.spnRole = spnRole;
    this.toolbar = toolbar;
    this.tvEndDate = tvEndDate;
    this.tvNoData = tvNoData;
    this.tvStartDateTitle = tvStartDateTitle;
    this.tvTotal = tvTotal;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceReport2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceReport2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root with its layout params. Actual attaching happens
    // below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_attendance__report_2, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceReport2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnBack;
      // The ImageView type comes from this variable, so a view under btnBack of another class
      // throws ClassCastException here.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      // The root is cast here instead of being looked up, so a root that is not a LinearLayout
      // throws at this point, before lvAttendanceList is searched. No missing-view check covers
      // this field.
      LinearLayout fragmentAttendanceReport = (LinearLayout) rootView;

      id = R.id.lvAttendanceList;
      ListView lvAttendanceList = ViewBindings.findChildViewById(rootView, id);
      if (lvAttendanceList == null) {
        break missingId;
      }

      id = R.id.spnRole;
      // Found as a plain View, because only DropdownBinding.bind consumes it. The null check here
      // covers only the view under spnRole itself.
      View spnRole = ViewBindings.findChildViewById(rootView, id);
      if (spnRole == null) {
        break missingId;
      }
      // The nested bind runs before toolbar through userName are looked up. Any exception it
      // raises therefore surfaces ahead of those checks and bypasses the missing-id message below.
      DropdownBinding binding_spnRole = DropdownBinding.bind(spnRole);

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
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

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast already succeeded at the
      // fragmentAttendanceReport step.
      return new FragmentAttendanceReport2Binding((LinearLayout) rootView, btnBack, btnEndDate,
          btnStartDate, fragmentAttendanceReport, lvAttendanceList, binding_spnRole, toolbar,
          tvEndDate, tvNoData, tvStartDateTitle, tvTotal, userName);
    }
    // Reports only the id that broke out first, for example com.norlavex.spro:id/tvNoData when
    // that is the earliest absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
