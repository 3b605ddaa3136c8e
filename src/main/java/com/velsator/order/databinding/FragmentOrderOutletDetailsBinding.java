/*
 * Gives typed access to 41 views, found by ID, inside the fragment_order_outlet_details layout, so
 * callers never repeat the lookups. The inflate overloads inflate that layout, optionally add it
 * to a parent, and pass the resulting tree to bind. bind resolves every ID once and hands the
 * views to the private constructor. Because bind throws when any view is absent, every field of a
 * returned instance is non-null. Callers obtain an instance through inflate or bind before
 * touching any field, and use getRoot for the top-level ConstraintLayout.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;

/**
 * All references are final and assigned once in the constructor, so an instance stays tied to the
 * one view tree it was bound to; a different tree needs a fresh bind call.
 */
public final class FragmentOrderOutletDetailsBinding implements ViewBinding {
  /**
   * This is the same View object that was passed to bind, cast to ConstraintLayout, and it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnCheckOut;

  @NonNull
  public final AppCompatImageView btnMenu;

  /**
   * The three Guideline references are looked up and required like every other view, so removing a
   * guideline ID from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * This field is typed as plain View, as is viewHorizontal, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View separetor;

  @NonNull
  public final TextView textOverstay;

  @NonNull
  public final TextView textTimer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ConstraintLayout timeView;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvMachine;

  @NonNull
  public final TextView tvOutletCode;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvOutstanding;

  @NonNull
  public final TextView tvOverdue;

  @NonNull
  public final TextView tvOwnerMobile;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSubChennel;

  /**
   * The thirteen tvTitle fields line up one-to-one, in the same order, with the thirteen tv fields
   * declared just before them, starting with tvTitleBalance and tvBalance; bind requires both
   * members of every pair.
   */
  @NonNull
  public final TextView tvTitleBalance;

  @NonNull
  public final TextView tvTitleChennel;

  @NonNull
  public final TextView tvTitleCredit;

  @NonNull
  public final TextView tvTitleMachine;

  @NonNull
  public final TextView tvTitleOutletCode;

  @NonNull
  public final TextView tvTitleOutletName;

  @NonNull
  public final TextView tvTitleOutstanding;

  @NonNull
  public final TextView tvTitleOverdue;

  @NonNull
  public final TextView tvTitleOwnerMobile;

  @NonNull
  public final TextView tvTitleOwnerName;

  @NonNull
  public final TextView tvTitlePayment;

  @NonNull
  public final TextView tvTitleSubChennel;

  @NonNull
  public final TextView tvTitleVatTrn;

  @NonNull
  public final TextView tvVatTrn;

  @NonNull
  public final View viewHorizontal;

  /**
   * Only bind calls this, and only after confirming every argument is non-null. Most parameters
   * share the type TextView, so the argument order at the call in bind must match this list
   * exactly: swapping two would still compile but would bind the wrong views to the fields.
   */
  private FragmentOrderOutletDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnCheckOut,
      @NonNull AppCompatImageView btnMenu, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull RecyclerView rvMenu,
      @NonNull View separetor, @NonNull TextView textOverstay, @NonNull TextView textTimer,
      @NonNull TextView textTitle, @NonNull ConstraintLayout timeView, @NonNull TextView title,
      @NonNull FrameLayout topAppBar, @NonNull TextView tvBalance, @NonNull TextView tvChannel,
      @NonNull TextView tvCredit, @NonNull TextView tvMachine, @NonNull TextView tvOutletCode,
      @NonNull TextView tvOutletName, @NonNull TextView tvOutstanding, @NonNull TextView tvOverdue,
      @NonNull TextView tvOwnerMobile, @NonNull TextView tvOwnerName, @NonNull TextView tvPayment,
      @NonNull TextView tvSubChennel, @NonNull TextView tvTitleBalance,
      @NonNull TextView tvTitleChennel, @NonNull TextView tvTitleCredit,
      @NonNull TextView tvTitleMachine, @NonNull TextView tvTitleOutletCode,
      @NonNull TextView tvTitleOutletName, @NonNull TextView tvTitleOutstanding,
      @NonNull TextView tvTitleOverdue, @NonNull TextView tvTitleOwnerMobile,
      @NonNull TextView tvTitleOwnerName, @NonNull TextView tvTitlePayment,
      @NonNull TextView tvTitleSubChennel, @NonNull TextView tvTitleVatTrn,
      @NonNull TextView tvVatTrn, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckOut = btnCheckOut;
    this.btnMenu = btnMenu;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.rvMenu = rvMenu;
    this.separetor = separetor;
    this.textOverstay = textOverstay;
    this.textTimer = textTimer;
    this.textTitle = textTitle;
    this.timeView = timeView;
    this.title = title;
    this.topAppBar = topAppBar;
    this.tvBalance = tvBalance;
    this.tvChannel = tvChannel;
    this.tvCredit = tvCredit;
    this.tvMachine = tvMachine;
    this.tvOutletCode = tvOutletCode;
    this.tvOutletName = tvOutletName;
    this.tvOutstanding = tvOutstanding;
    this.tvOverdue = tvOverdue;
    this.tvOwnerMobile = tvOwnerMobile;
    this.tvOwnerName = tvOwnerName;
    this.tvPayment = tvPayment;
    this.tvSubChennel = tvSubChennel;
    this.tvTitleBalance = tvTitleBalance;
    this.tvTitleChennel = tvTitleChennel;
    this.tvTitleCredit = tvTitleCredit;
    this.tvTitleMachine = tvTitleMachine;
    this.tvTitleOutletCode = tvTitleOutletCode;
    this.tvTitleOutletName = tvTitleOutletName;
    this.tvTitleOutstanding = tvTitleOutstanding;
    this.tvTitleOverdue = tvTitleOverdue;
    this.tvTitleOwnerMobile = tvTitleOwnerMobile;
    this.tvTitleOwnerName = tvTitleOwnerName;
    this.tvTitlePayment = tvTitlePayment;
    this.tvTitleSubChennel = tvTitleSubChennel;
    this.tvTitleVatTrn = tvTitleVatTrn;
    this.tvVatTrn = tvVatTrn;
    this.viewHorizontal = viewHorizontal;
  }

  /**
   * This returns the same root object on every call; it is the view tree all the other fields
   * belong to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup from which to build LayoutParams, so the root's
   * layout_ attributes take effect only once the caller adds the root to a container.
   */
  @NonNull
  public static FragmentOrderOutletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderOutletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned View is the layout's
    // own root rather than the parent; the parent, when given, is still used to build matching
    // LayoutParams. When attachToParent is true, parent must be non-null because addView is called
    // on it, and the view is added before bind runs, so it stays attached even if bind then
    // throws.
    View root = inflater.inflate(R.layout.fragment_order_outlet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate: rootView must itself be a
   * ConstraintLayout and must contain every one of the 41 IDs below, otherwise an exception is
   * thrown.
   */
  @NonNull
  public static FragmentOrderOutletDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and the break jumps
    // past the return, id still holds the ID that failed. Lookups run in this fixed order and stop
    // at the first absence: if tv_payment and tv_vat_trn are both missing, 24 lookups succeed, the
    // 25th breaks, and only tv_payment is reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the ID. The result is cast to the declared variable type, so a view that exists under the
      // right ID but has a different class fails here with a ClassCastException rather than with a
      // missing-view error.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckOut;
      Button btnCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOut == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.separetor;
      View separetor = ViewBindings.findChildViewById(rootView, id);
      if (separetor == null) {
        break missingId;
      }

      id = R.id.text_overstay;
      TextView textOverstay = ViewBindings.findChildViewById(rootView, id);
      if (textOverstay == null) {
        break missingId;
      }

      id = R.id.text_timer;
      TextView textTimer = ViewBindings.findChildViewById(rootView, id);
      if (textTimer == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.time_view;
      // timeView is itself a ConstraintLayout nested inside the root, and it is found through the
      // same descendant search as the leaf views.
      ConstraintLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // title and text_title are separate IDs, each bound to its own field, and both must exist.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_machine;
      TextView tvMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine == null) {
        break missingId;
      }

      id = R.id.tv_outlet_code;
      TextView tvOutletCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCode == null) {
        break missingId;
      }

      id = R.id.tv_outlet_name;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tv_outstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_overdue;
      TextView tvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdue == null) {
        break missingId;
      }

      id = R.id.tv_owner_mobile;
      TextView tvOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tv_owner_name;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_sub_chennel;
      TextView tvSubChennel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChennel == null) {
        break missingId;
      }

      id = R.id.tv_title_balance;
      TextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      id = R.id.tv_title_chennel;
      TextView tvTitleChennel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChennel == null) {
        break missingId;
      }

      id = R.id.tv_title_credit;
      TextView tvTitleCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCredit == null) {
        break missingId;
      }

      id = R.id.tv_title_machine;
      TextView tvTitleMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMachine == null) {
        break missingId;
      }

      id = R.id.tv_title_outlet_code;
      TextView tvTitleOutletCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutletCode == null) {
        break missingId;
      }

      id = R.id.tv_title_outlet_name;
      TextView tvTitleOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutletName == null) {
        break missingId;
      }

      id = R.id.tv_title_outstanding;
      TextView tvTitleOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_title_overdue;
      TextView tvTitleOverdue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOverdue == null) {
        break missingId;
      }

      id = R.id.tv_title_owner_mobile;
      TextView tvTitleOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tv_title_owner_name;
      TextView tvTitleOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOwnerName == null) {
        break missingId;
      }

      id = R.id.tv_title_payment;
      TextView tvTitlePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePayment == null) {
        break missingId;
      }

      id = R.id.tv_title_sub_chennel;
      TextView tvTitleSubChennel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubChennel == null) {
        break missingId;
      }

      id = R.id.tv_title_vat_trn;
      TextView tvTitleVatTrn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVatTrn == null) {
        break missingId;
      }

      id = R.id.tv_vat_trn;
      TextView tvVatTrn = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTrn == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 41 references are non-null.
      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded, so a root of
      // another type fails here with a ClassCastException even when all child IDs are present.
      // Arguments follow the constructor's parameter order.
      return new FragmentOrderOutletDetailsBinding((ConstraintLayout) rootView, btnBack, btnCheckOut,
          btnMenu, guideline1, guideline2, guideline3, rvMenu, separetor, textOverstay, textTimer,
          textTitle, timeView, title, topAppBar, tvBalance, tvChannel, tvCredit, tvMachine,
          tvOutletCode, tvOutletName, tvOutstanding, tvOverdue, tvOwnerMobile, tvOwnerName,
          tvPayment, tvSubChennel, tvTitleBalance, tvTitleChennel, tvTitleCredit, tvTitleMachine,
          tvTitleOutletCode, tvTitleOutletName, tvTitleOutstanding, tvTitleOverdue,
          tvTitleOwnerMobile, tvTitleOwnerName, tvTitlePayment, tvTitleSubChennel, tvTitleVatTrn,
          tvVatTrn, viewHorizontal);
    }
    // Reached only through a break. getResourceName turns the failed ID into its full name in
    // package:id/name form, so the message identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
