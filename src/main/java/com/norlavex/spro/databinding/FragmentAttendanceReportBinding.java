/*
 * Binds the fragment_attendance_report layout, a ConstraintLayout root with a Material
 * FloatingActionButton, seven plain buttons, a ListView and four labels. inflate builds the tree
 * and always finishes in bind, which resolves the thirteen children by id in declaration order.
 * bind returns a holder only after every lookup finds its view. The first failure becomes a
 * NullPointerException that names the missing resource, so no partially filled instance is ever
 * returned.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;

public final class FragmentAttendanceReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Material FloatingActionButton, so the view under this id must be that class or a subclass,
   * or bind fails on the cast.
   */
  @NonNull
  public final FloatingActionButton btnAdd;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnFL;

  @NonNull
  public final Button btnIOM;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final Button btnResponsibility;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final ListView lvAttendanceList;

  /**
   * Typed as a Button like the btn-prefixed fields, even though its name lacks that prefix.
   */
  @NonNull
  public final Button payslip;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStartDateTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Called only from bind after all thirteen lookups succeeded, so every stored reference is
   * non-null.
   */
  private FragmentAttendanceReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull Button btnEndDate, @NonNull Button btnFL,
      @NonNull Button btnIOM, @NonNull Button btnLeave, @NonNull Button btnResponsibility,
      @NonNull Button btnStartDate, @NonNull ListView lvAttendanceList, @NonNull Button payslip,
      @NonNull TextView tvEndDateTitle, @NonNull TextView tvNoData,
      @NonNull TextView tvStartDateTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnEndDate = btnEndDate;
    this.btnFL = btnFL;
    this.btnIOM = btnIOM;
    this.btnLeave = btnLeave;
    this.btnResponsibility = btnResponsibility;
    this.btnStartDate = btnStartDate;
    this.lvAttendanceList = lvAttendanceList;
    this.payslip = payslip;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvNoData = tvNoData;
    this.tvStartDateTitle = tvStartDateTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the returned root has no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it. Inflating with false and
    // adding separately keeps the returned view as the layout's own root.
    View root = inflater.inflate(R.layout.fragment_attendance_report, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceReportBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The search covers the root's children, not the root, and runs in field order. If btnFL and
      // payslip are both absent, btnFL is the one reported.
      id = R.id.btnAdd;
      // The variable's type drives an unchecked cast, so a view under btnAdd that is not a
      // FloatingActionButton throws ClassCastException here instead of reaching the missing-id
      // path.
      FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnFL;
      Button btnFL = ViewBindings.findChildViewById(rootView, id);
      if (btnFL == null) {
        break missingId;
      }

      id = R.id.btnIOM;
      Button btnIOM = ViewBindings.findChildViewById(rootView, id);
      if (btnIOM == null) {
        break missingId;
      }

      id = R.id.btnLeave;
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnResponsibility;
      Button btnResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (btnResponsibility == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.lvAttendanceList;
      // The ListView type is enforced at this assignment, so another list class under this id
      // fails here.
      ListView lvAttendanceList = ViewBindings.findChildViewById(rootView, id);
      if (lvAttendanceList == null) {
        break missingId;
      }

      id = R.id.payslip;
      Button payslip = ViewBindings.findChildViewById(rootView, id);
      if (payslip == null) {
        break missingId;
      }

      id = R.id.tvEndDateTitle;
      TextView tvEndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateTitle == null) {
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

      // The root is cast unchecked at the very end, so a layout whose root is not a
      // ConstraintLayout fails only after all thirteen children were found.
      return new FragmentAttendanceReportBinding((ConstraintLayout) rootView, btnAdd, btnEndDate,
          btnFL, btnIOM, btnLeave, btnResponsibility, btnStartDate, lvAttendanceList, payslip,
          tvEndDateTitle, tvNoData, tvStartDateTitle, tvTotal);
    }
    // getResourceName supplies the full name, for example com.norlavex.spro:id/tvTotal, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
