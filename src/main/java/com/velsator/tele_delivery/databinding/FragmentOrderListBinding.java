/*
 * Binds fragment_order_list. inflate builds the tree, and bind looks up twenty-one child views by
 * id in a fixed order and passes them, with the LinearLayout root, to the private constructor, so
 * every public field is non-null once an instance exists. The first lookup that comes back null
 * stops the sequence and becomes a NullPointerException naming that id. Later ids are not checked,
 * so each call reports only one missing view.
 */
package com.velsator.tele_delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.velsator.tele_delivery.R;

import io.ak1.BubbleTabBar;

/**
 * A view binding class for the layout {@code fragment_order_list.xml}. Provides direct access to the
 * views that have IDs in the XML layout file.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed LinearLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnDatePicker;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final BubbleTabBar bubbleTabBar;

  @NonNull
  public final Chip chip1Month;

  @NonNull
  public final Chip chip2Months;

  @NonNull
  public final Chip chip7Days;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipMtd;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout holderPeriod;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final EditText search;

  @NonNull
  public final ChipGroup statusChipFilter;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTotal;

  /**
   * Argument order must match the call in bind. Many parameters share a type, so a swap would
   * still compile but would bind the wrong view to a field.
   */
  private FragmentOrderListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageButton btnDatePicker, @NonNull ImageButton btnMenu,
      @NonNull BubbleTabBar bubbleTabBar, @NonNull Chip chip1Month, @NonNull Chip chip2Months,
      @NonNull Chip chip7Days, @NonNull Chip chipAll, @NonNull Chip chipMtd,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView date,
      @NonNull LinearLayout holderPeriod, @NonNull LinearLayout holderSearch,
      @NonNull RecyclerView rvOrder, @NonNull EditText search,
      @NonNull ChipGroup statusChipFilter, @NonNull TextView textView,
      @NonNull LinearLayout topAppBar, @NonNull TextView total, @NonNull TextView txtDate,
      @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDatePicker = btnDatePicker;
    this.btnMenu = btnMenu;
    this.bubbleTabBar = bubbleTabBar;
    this.chip1Month = chip1Month;
    this.chip2Months = chip2Months;
    this.chip7Days = chip7Days;
    this.chipAll = chipAll;
    this.chipMtd = chipMtd;
    this.constraintLayout = constraintLayout;
    this.date = date;
    this.holderPeriod = holderPeriod;
    this.holderSearch = holderSearch;
    this.rvOrder = rvOrder;
    this.search = search;
    this.statusChipFilter = statusChipFilter;
    this.textView = textView;
    this.topAppBar = topAppBar;
    this.total = total;
    this.txtDate = txtDate;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for that parent type, while
    // attachment is left to addView below.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants, so one call walks the tree twenty-one times; keep
   * the returned binding rather than calling bind again on the same view. For example, if btnBack
   * through rvOrder are all found but search is absent, id holds R.id.search at the break, and the
   * message ends with that resource's name.
   */
  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The block ends in a return, so control reaches the throw below only through a break.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDatePicker;
      ImageButton btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.bubbleTabBar;
      // findChildViewById is generic, so this assignment fixes the type. A view with this id but
      // another class fails with ClassCastException here, not with the missing-view error.
      BubbleTabBar bubbleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTabBar == null) {
        break missingId;
      }

      id = R.id.chip1Month;
      Chip chip1Month = ViewBindings.findChildViewById(rootView, id);
      if (chip1Month == null) {
        break missingId;
      }

      id = R.id.chip2Months;
      Chip chip2Months = ViewBindings.findChildViewById(rootView, id);
      if (chip2Months == null) {
        break missingId;
      }

      id = R.id.chip7Days;
      Chip chip7Days = ViewBindings.findChildViewById(rootView, id);
      if (chip7Days == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipMtd;
      Chip chipMtd = ViewBindings.findChildViewById(rootView, id);
      if (chipMtd == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.holderPeriod;
      LinearLayout holderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (holderPeriod == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      // No adapter is attached by this class; bind only finds the view.
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.statusChipFilter;
      ChipGroup statusChipFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusChipFilter == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      // R.id.topAppBar is typed LinearLayout here. The id constant is shared across layouts, and
      // each binding takes the view class declared in its own layout, so another binding can type
      // the same id differently.
      LinearLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException after all lookups have succeeded.
      return new FragmentOrderListBinding((LinearLayout) rootView, btnBack, btnDatePicker, btnMenu,
          bubbleTabBar, chip1Month, chip2Months, chip7Days, chipAll, chipMtd, constraintLayout,
          date, holderPeriod, holderSearch, rvOrder, search, statusChipFilter, textView, topAppBar,
          total, txtDate, txtTotal);
    }
    // getResourceName yields the full package:type/entry form of the id, which is what appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract on bind and on both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
