/*
 * Connects the report screen's layout to typed references for its views. Either inflate method
 * builds the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent. If every view is found, bind creates one
 * immutable holder whose public final fields stay valid for the life of the inflated tree. If a
 * view is absent, bind throws instead of returning a partly filled holder.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

import io.ak1.BubbleTabBar;

/**
 * Instances come only from bind, through the private constructor, so a caller never sees a null
 * field.
 */
public final class FragmentWorkNoteReportBinding implements ViewBinding {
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
  public final TextView date;

  @NonNull
  public final LinearLayout holderPeriod;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final RecyclerView rvNoteReport;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTotal;

  /**
   * Parameter order must match the call in bind. Several neighbouring parameters share a type,
   * such as the three TextViews at the end, so swapping two arguments would still compile but
   * would bind the wrong views.
   */
  private FragmentWorkNoteReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageButton btnDatePicker, @NonNull ImageButton btnMenu,
      @NonNull BubbleTabBar bubbleTabBar, @NonNull TextView date, @NonNull LinearLayout holderPeriod,
      @NonNull LinearLayout holderSearch, @NonNull RecyclerView rvNoteReport,
      @NonNull EditText search, @NonNull LinearLayout topAppBar, @NonNull TextView total,
      @NonNull TextView txtDate, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDatePicker = btnDatePicker;
    this.btnMenu = btnMenu;
    this.bubbleTabBar = bubbleTabBar;
    this.date = date;
    this.holderPeriod = holderPeriod;
    this.holderSearch = holderSearch;
    this.rvNoteReport = rvNoteReport;
    this.search = search;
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

  @NonNull
  public static FragmentWorkNoteReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the new root gets no layout parameters from a
    // container and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkNoteReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches separately below. The parent still provides layout
    // parameters, and bind then runs on the layout's own root rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_work_note_report, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkNoteReportBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried, so only the first missing view, in this order, is reported. For example, if btnBack
    // is found but btnDatePicker is not, id equals R.id.btnDatePicker when control reaches the
    // throw.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no view under rootView has this id. The typed local
      // adds a cast, so a view of another class throws ClassCastException here instead of
      // returning null.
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
      BubbleTabBar bubbleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTabBar == null) {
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

      id = R.id.rvNoteReport;
      RecyclerView rvNoteReport = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteReport == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.topAppBar;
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

      // Reached only after all thirteen lookups succeed. The root itself must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new FragmentWorkNoteReportBinding((LinearLayout) rootView, btnBack, btnDatePicker,
          btnMenu, bubbleTabBar, date, holderPeriod, holderSearch, rvNoteReport, search, topAppBar,
          total, txtDate, txtTotal);
    }
    // Runs only after a break, and turns the numeric id into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
