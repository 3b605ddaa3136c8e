/*
 * Gives typed access to the fragment_order layout: three buttons, a ListView, an appcompat
 * SearchView, a LinearLayout and five text views under a ConstraintLayout root. Both inflate
 * overloads funnel into bind, which resolves the eleven children one by one. It builds the object
 * through the private constructor only once none is null, so every public field of a returned
 * binding refers to a view of that one tree. Callers read the fields directly and use getRoot() to
 * place or return the view.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final LinearLayout linearLayout15;

  @NonNull
  public final ListView lvOrderList;

  @NonNull
  public final TextView tvStartDateTitle;

  @NonNull
  public final TextView txtNetAmount;

  @NonNull
  public final TextView txtOrderGrossTotalAmount;

  @NonNull
  public final TextView txtOrderTotalAmount;

  /**
   * Typed as the appcompat SearchView, not a TextView, so its text is read and set through the
   * SearchView query methods rather than setText.
   */
  @NonNull
  public final SearchView txtSearch;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Private so that bind, after all eleven lookups succeed, is the only way to create an instance.
   */
  private FragmentOrderBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEndDate,
      @NonNull Button btnPrint, @NonNull Button btnStartDate, @NonNull LinearLayout linearLayout15,
      @NonNull ListView lvOrderList, @NonNull TextView tvStartDateTitle,
      @NonNull TextView txtNetAmount, @NonNull TextView txtOrderGrossTotalAmount,
      @NonNull TextView txtOrderTotalAmount, @NonNull SearchView txtSearch,
      @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnPrint = btnPrint;
    this.btnStartDate = btnStartDate;
    this.linearLayout15 = linearLayout15;
    this.lvOrderList = lvOrderList;
    this.tvStartDateTitle = tvStartDateTitle;
    this.txtNetAmount = txtNetAmount;
    this.txtOrderGrossTotalAmount = txtOrderGrossTotalAmount;
    this.txtOrderTotalAmount = txtOrderTotalAmount;
    this.txtSearch = txtSearch;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: parent only supplies layout params here, and
    // the addView below attaches the root so the returned root is this layout's own view.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the missing view for the error
    // message below.
    int id;
    // Checks run in field order and stop at the first null: with both btnPrint and txtSearch
    // absent, the message names btnPrint and txtSearch is never looked up.
    missingId: {
      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.lvOrderList;
      ListView lvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (lvOrderList == null) {
        break missingId;
      }

      id = R.id.tvStartDateTitle;
      TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      id = R.id.txtNetAmount;
      TextView txtNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNetAmount == null) {
        break missingId;
      }

      id = R.id.txtOrderGrossTotalAmount;
      TextView txtOrderGrossTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderGrossTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtOrderTotalAmount;
      TextView txtOrderTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      // The implicit cast targets androidx.appcompat.widget.SearchView, so a platform
      // android.widget.SearchView with this id would throw ClassCastException here rather than
      // break.
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; any other root class throws
      // ClassCastException even when all children exist.
      return new FragmentOrderBinding((ConstraintLayout) rootView, btnEndDate, btnPrint,
          btnStartDate, linearLayout15, lvOrderList, tvStartDateTitle, txtNetAmount,
          txtOrderGrossTotalAmount, txtOrderTotalAmount, txtSearch, txtTotalAmount);
    }
    // Only reached through a break; getResourceName turns the id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
