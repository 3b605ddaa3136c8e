/*
 * Binds the fragment_around_me_outlet_list layout to typed fields, so callers can reach its
 * thirty-seven child views without repeated id lookups. Control enters through inflate, which
 * turns the layout resource into a view tree, optionally attaches it to a parent and hands the
 * root to bind. bind resolves every child id in a fixed order. It then either builds the object
 * through the private constructor or throws an exception naming the first id it could not find.
 * Once built, the instance never changes: every field is final and points into the one tree that
 * getRoot returns.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Instances exist only through bind, because the constructor is private, so every field is known
 * to be non-null once an object exists. Holding an instance keeps the whole inflated tree
 * reachable.
 */
public final class FragmentAroundMeOutletListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the same R.id.btnAdd that FragmentAroundMeOutletListPoBinding reads as a Button.
   * Here the view must be a MaterialCardView.
   */
  @NonNull
  public final MaterialCardView btnAdd;

  /**
   * Bound from the id btnAdd_old. Ids written with underscores become camel-case fields, so
   * btn_outlet becomes btnOutlet and button_scan_old becomes buttonScanOld.
   */
  @NonNull
  public final Button btnAddOld;

  /**
   * A LinearLayout rather than a Button, so any click listener is set on the layout itself by the
   * caller.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnChangeOutlet;

  @NonNull
  public final Button btnChangeOutletOld;

  @NonNull
  public final ImageButton btnExpand;

  @NonNull
  public final MaterialCardView btnOutlet;

  @NonNull
  public final Button btnOutletOld;

  @NonNull
  public final MaterialCardView buttonScan;

  @NonNull
  public final Button buttonScanOld;

  @NonNull
  public final MaterialCardView holderOrder;

  @NonNull
  public final LinearLayout holderSalesSummary;

  @NonNull
  public final MaterialCardView holderSummary;

  @NonNull
  public final ConstraintLayout holderSummaryPerformance;

  @NonNull
  public final RelativeLayout holderToolbar;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Only the reference is held and no adapter is attached here, so whatever fills the list must
   * set one on this RecyclerView.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText search;

  @NonNull
  public final ConstraintLayout summaryTopbar;

  /**
   * title and tvTitle are separate ids bound to separate TextViews, so setting the text of one
   * leaves the other unchanged.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarCustom;

  @NonNull
  public final ConstraintLayout toolbarCustomOld;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLpc;

  @NonNull
  public final TextView tvMemoCount;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNonProductive;

  @NonNull
  public final TextView tvNonVisit;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOutletCount;

  @NonNull
  public final TextView tvProductive;

  @NonNull
  public final TextView tvSkuCount;

  @NonNull
  public final TextView tvStrikeRate;

  @NonNull
  public final TextView tvSuccessVisit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitCount;

  /**
   * Called only from bind, after every lookup has succeeded, so the argument order must match the
   * call there exactly. Fourteen TextView parameters run in a row, so a swapped pair would still
   * compile and wire the wrong view to a field.
   */
  private FragmentAroundMeOutletListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnAdd, @NonNull Button btnAddOld, @NonNull LinearLayout btnBack,
      @NonNull MaterialCardView btnChangeOutlet, @NonNull Button btnChangeOutletOld,
      @NonNull ImageButton btnExpand, @NonNull MaterialCardView btnOutlet,
      @NonNull Button btnOutletOld, @NonNull MaterialCardView buttonScan,
      @NonNull Button buttonScanOld, @NonNull MaterialCardView holderOrder,
      @NonNull LinearLayout holderSalesSummary, @NonNull MaterialCardView holderSummary,
      @NonNull ConstraintLayout holderSummaryPerformance, @NonNull RelativeLayout holderToolbar,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView list, @NonNull EditText search,
      @NonNull ConstraintLayout summaryTopbar, @NonNull TextView title,
      @NonNull LinearLayout toolbarCustom, @NonNull ConstraintLayout toolbarCustomOld,
      @NonNull TextView tvDistance, @NonNull TextView tvLpc, @NonNull TextView tvMemoCount,
      @NonNull TextView tvNoData, @NonNull TextView tvNonProductive, @NonNull TextView tvNonVisit,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOutletCount,
      @NonNull TextView tvProductive, @NonNull TextView tvSkuCount, @NonNull TextView tvStrikeRate,
      @NonNull TextView tvSuccessVisit, @NonNull TextView tvTitle, @NonNull TextView tvVisitCount) {
    // Plain assignments: no view is modified, listened to or copied, so each field refers to the
    // live view inside the tree.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddOld = btnAddOld;
    this.btnBack = btnBack;
    this.btnChangeOutlet = btnChangeOutlet;
    this.btnChangeOutletOld = btnChangeOutletOld;
    this.btnExpand = btnExpand;
    this.btnOutlet = btnOutlet;
    this.btnOutletOld = btnOutletOld;
    this.buttonScan = buttonScan;
    this.buttonScanOld = buttonScanOld;
    this.holderOrder = holderOrder;
    this.holderSalesSummary = holderSalesSummary;
    this.holderSummary = holderSummary;
    this.holderSummaryPerformance = holderSummaryPerformance;
    this.holderToolbar = holderToolbar;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.list = list;
    this.search = search;
    this.summaryTopbar = summaryTopbar;
    this.title = title;
    this.toolbarCustom = toolbarCustom;
    this.toolbarCustomOld = toolbarCustomOld;
    this.tvDistance = tvDistance;
    this.tvLpc = tvLpc;
    this.tvMemoCount = tvMemoCount;
    this.tvNoData = tvNoData;
    this.tvNonProductive = tvNonProductive;
    this.tvNonVisit = tvNonVisit;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOutletCount = tvOutletCount;
    this.tvProductive = tvProductive;
    this.tvSkuCount = tvSkuCount;
    this.tvStrikeRate = tvStrikeRate;
    this.tvSuccessVisit = tvSuccessVisit;
    this.tvTitle = tvTitle;
    this.tvVisitCount = tvVisitCount;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
   * cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build LayoutParams
   * for the root's layout attributes, and nothing is attached.
   */
  @NonNull
  public static FragmentAroundMeOutletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentAroundMeOutletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to the
    // parent without attaching. Attaching is done separately below, so this always returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_around_me_outlet_list, parent, false);
    if (attachToParent) {
      // The root is added after inflation and before bind runs. bind searches only under root, so
      // attaching does not change which views are found.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only one made by inflate. rootView must
   * be a ConstraintLayout that holds all thirty-seven ids among its descendants.
   * ViewBindings.findChildViewById searches the children of rootView and their subtrees, so a
   * matching view at any depth is accepted.
   */
  @NonNull
  public static FragmentAroundMeOutletListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, reporting its id.
    int id;
    // id is declared outside the block, so after a break it still holds the id that failed.
    // Lookups run in field order, so when several views are absent only the first one, counting
    // from btnAdd, is reported.
    missingId: {
      id = R.id.btnAdd;
      // The generic lookup is assigned to a MaterialCardView. A view that carries this id but is
      // of another class throws ClassCastException here and never reaches the missing-view
      // message.
      MaterialCardView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAdd_old;
      // Worked case: btnAdd is found but no descendant has btnAdd_old. id now equals
      // R.id.btnAdd_old, the break skips every later lookup, and the message names btnAdd_old.
      Button btnAddOld = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOld == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeOutlet;
      MaterialCardView btnChangeOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeOutlet == null) {
        break missingId;
      }

      id = R.id.btnChangeOutlet_old;
      Button btnChangeOutletOld = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeOutletOld == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btn_outlet;
      MaterialCardView btnOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlet == null) {
        break missingId;
      }

      id = R.id.btn_outlet_old;
      Button btnOutletOld = ViewBindings.findChildViewById(rootView, id);
      if (btnOutletOld == null) {
        break missingId;
      }

      id = R.id.button_scan;
      MaterialCardView buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.button_scan_old;
      Button buttonScanOld = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanOld == null) {
        break missingId;
      }

      id = R.id.holderOrder;
      MaterialCardView holderOrder = ViewBindings.findChildViewById(rootView, id);
      if (holderOrder == null) {
        break missingId;
      }

      id = R.id.holderSalesSummary;
      LinearLayout holderSalesSummary = ViewBindings.findChildViewById(rootView, id);
      if (holderSalesSummary == null) {
        break missingId;
      }

      id = R.id.holderSummary;
      MaterialCardView holderSummary = ViewBindings.findChildViewById(rootView, id);
      if (holderSummary == null) {
        break missingId;
      }

      id = R.id.holderSummaryPerformance;
      ConstraintLayout holderSummaryPerformance = ViewBindings.findChildViewById(rootView, id);
      if (holderSummaryPerformance == null) {
        break missingId;
      }

      id = R.id.holderToolbar;
      RelativeLayout holderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (holderToolbar == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.list;
      // Must be a RecyclerView or a subclass of it, since the assignment checks the class of the
      // view found.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.summaryTopbar;
      ConstraintLayout summaryTopbar = ViewBindings.findChildViewById(rootView, id);
      if (summaryTopbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarCustom;
      LinearLayout toolbarCustom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustom == null) {
        break missingId;
      }

      id = R.id.toolbarCustomOld;
      ConstraintLayout toolbarCustomOld = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomOld == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLpc;
      TextView tvLpc = ViewBindings.findChildViewById(rootView, id);
      if (tvLpc == null) {
        break missingId;
      }

      id = R.id.tvMemoCount;
      TextView tvMemoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoCount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNonProductive;
      TextView tvNonProductive = ViewBindings.findChildViewById(rootView, id);
      if (tvNonProductive == null) {
        break missingId;
      }

      id = R.id.tvNonVisit;
      TextView tvNonVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvNonVisit == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOutletCount;
      TextView tvOutletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCount == null) {
        break missingId;
      }

      id = R.id.tvProductive;
      TextView tvProductive = ViewBindings.findChildViewById(rootView, id);
      if (tvProductive == null) {
        break missingId;
      }

      id = R.id.tvSkuCount;
      TextView tvSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCount == null) {
        break missingId;
      }

      id = R.id.tvStrikeRate;
      TextView tvStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStrikeRate == null) {
        break missingId;
      }

      id = R.id.tvSuccessVisit;
      TextView tvSuccessVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessVisit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVisitCount;
      TextView tvVisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitCount == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups have succeeded. The root's class is checked
      // only at this cast, so a root of another class passes every lookup and then throws
      // ClassCastException here.
      return new FragmentAroundMeOutletListBinding((ConstraintLayout) rootView, btnAdd, btnAddOld,
          btnBack, btnChangeOutlet, btnChangeOutletOld, btnExpand, btnOutlet, btnOutletOld,
          buttonScan, buttonScanOld, holderOrder, holderSalesSummary, holderSummary,
          holderSummaryPerformance, holderToolbar, imageView2, linearLayout, list, search,
          summaryTopbar, title, toolbarCustom, toolbarCustomOld, tvDistance, tvLpc, tvMemoCount,
          tvNoData, tvNonProductive, tvNonVisit, tvOrderAmount, tvOutletCount, tvProductive,
          tvSkuCount, tvStrikeRate, tvSuccessVisit, tvTitle, tvVisitCount);
    }
    // getResourceName returns the full package:type/entry name of the failing id; if tvVisitCount
    // were the only absent view, the name would end in id/tvVisitCount. It throws
    // Resources.NotFoundException for an id that the resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
