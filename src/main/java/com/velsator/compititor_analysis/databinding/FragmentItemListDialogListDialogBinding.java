/*
 * Binds the fragment_item_list_dialog_list_dialog layout, a bottom sheet hosted in a
 * CoordinatorLayout root, to typed fields for a done button, a drag handle, the rvItem list, the
 * sheet frame and its ConstraintLayout holder. inflate inflates the layout and passes its root to
 * bind, and bind also accepts a root inflated elsewhere. Each child is looked up by ID in a fixed
 * order, and the first missing one aborts with an exception naming it, so every field of a
 * returned binding is non-null.
 */
package com.velsator.compititor_analysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.velsator.compititor_analysis.R;

public final class FragmentItemListDialogListDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final ConstraintLayout standardBottomSheetHolder;

  private FragmentItemListDialogListDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull RecyclerView rvItem, @NonNull FrameLayout standardBottomSheet,
      @NonNull ConstraintLayout standardBottomSheetHolder) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.dragHandle = dragHandle;
    this.rvItem = rvItem;
    this.standardBottomSheet = standardBottomSheet;
    this.standardBottomSheetHolder = standardBottomSheetHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the CoordinatorLayout root keeps no container layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens through addView below, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemListDialogListDialogBinding bind(@NonNull View rootView) {
    // id records the ID being checked, so the failure path can report exactly which required view
    // was absent.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The layout ID drag_handle is looked up here and stored in the dragHandle field.
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.rvItem;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The holder is checked last, so a layout missing both the sheet frame and its holder
      // reports only standard_bottom_sheet.
      id = R.id.standard_bottom_sheet_holder;
      ConstraintLayout standardBottomSheetHolder = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheetHolder == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise the cast throws a ClassCastException.
      return new FragmentItemListDialogListDialogBinding((CoordinatorLayout) rootView, btnDone,
          dragHandle, rvItem, standardBottomSheet, standardBottomSheetHolder);
    }
    // The resource name of the missing ID, for example the one for drag_handle, becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
