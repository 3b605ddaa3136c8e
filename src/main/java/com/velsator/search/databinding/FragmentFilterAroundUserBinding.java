/*
 * Gives typed access to the views of the fragment_filter_around_user layout, in the same way as
 * FragmentFilterAroundBinding. inflate builds the tree and passes it to bind, or bind takes a tree
 * built elsewhere, and bind stores each found child in a public final field. It shares chip100m,
 * chip10m, chip50m, chipAllM, imgTopBottom, statusChipDis and textView with that binding. It adds
 * chipAllRule, chipAsm, chipBuh, chipDm, chipDsm, chipHos, chipSr, chipTsm and statusChipRule, and
 * lacks statusChip and tvClearFilter. Only bind reaches the private constructor, so every instance
 * has all sixteen fields non-null.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.velsator.search.R;

/**
 * Holds only view references; code that uses both filter bindings must not expect tvClearFilter or
 * statusChip here.
 */
public final class FragmentFilterAroundUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chip chip100m;

  @NonNull
  public final Chip chip10m;

  @NonNull
  public final Chip chip50m;

  @NonNull
  public final Chip chipAllM;

  /**
   * Non-null in any instance, since bind throws unless it found this chip; every public field here
   * shares that rule.
   */
  @NonNull
  public final Chip chipAllRule;

  @NonNull
  public final Chip chipAsm;

  @NonNull
  public final Chip chipBuh;

  @NonNull
  public final Chip chipDm;

  @NonNull
  public final Chip chipDsm;

  @NonNull
  public final Chip chipHos;

  @NonNull
  public final Chip chipSr;

  @NonNull
  public final Chip chipTsm;

  @NonNull
  public final ImageView imgTopBottom;

  @NonNull
  public final ChipGroup statusChipDis;

  @NonNull
  public final ChipGroup statusChipRule;

  @NonNull
  public final TextView textView;

  /**
   * Private, and reached only from bind after each argument has been checked for null.
   */
  private FragmentFilterAroundUserBinding(@NonNull FrameLayout rootView, @NonNull Chip chip100m,
      @NonNull Chip chip10m, @NonNull Chip chip50m, @NonNull Chip chipAllM,
      @NonNull Chip chipAllRule, @NonNull Chip chipAsm, @NonNull Chip chipBuh, @NonNull Chip chipDm,
      @NonNull Chip chipDsm, @NonNull Chip chipHos, @NonNull Chip chipSr, @NonNull Chip chipTsm,
      @NonNull ImageView imgTopBottom, @NonNull ChipGroup statusChipDis,
      @NonNull ChipGroup statusChipRule, @NonNull TextView textView) {
    this.rootView = rootView;
    this.chip100m = chip100m;
    this.chip10m = chip10m;
    this.chip50m = chip50m;
    this.chipAllM = chipAllM;
    this.chipAllRule = chipAllRule;
    this.chipAsm = chipAsm;
    this.chipBuh = chipBuh;
    this.chipDm = chipDm;
    this.chipDsm = chipDsm;
    this.chipHos = chipHos;
    this.chipSr = chipSr;
    this.chipTsm = chipTsm;
    this.imgTopBottom = imgTopBottom;
    this.statusChipDis = statusChipDis;
    this.statusChipRule = statusChipRule;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAroundUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAroundUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params only and never attaches during inflation; the explicit add
    // below covers the attachToParent case.
    View root = inflater.inflate(R.layout.fragment_filter_around_user, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    // Runs after any add, so a missing view throws while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAroundUserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // Each break skips the return and reaches the throw with id left at the failed lookup, so when
    // several views are missing the earliest in this order is the one reported.
    missingId: {
      // R.id constants are shared by name across layouts, so this is the same value
      // FragmentFilterAroundBinding looks up; only the tree searched differs.
      id = R.id.chip100m;
      Chip chip100m = ViewBindings.findChildViewById(rootView, id);
      if (chip100m == null) {
        break missingId;
      }

      id = R.id.chip10m;
      Chip chip10m = ViewBindings.findChildViewById(rootView, id);
      if (chip10m == null) {
        break missingId;
      }

      id = R.id.chip50m;
      Chip chip50m = ViewBindings.findChildViewById(rootView, id);
      if (chip50m == null) {
        break missingId;
      }

      id = R.id.chipAllM;
      Chip chipAllM = ViewBindings.findChildViewById(rootView, id);
      if (chipAllM == null) {
        break missingId;
      }

      id = R.id.chipAllRule;
      Chip chipAllRule = ViewBindings.findChildViewById(rootView, id);
      if (chipAllRule == null) {
        break missingId;
      }

      id = R.id.chipAsm;
      Chip chipAsm = ViewBindings.findChildViewById(rootView, id);
      if (chipAsm == null) {
        break missingId;
      }

      id = R.id.chipBuh;
      Chip chipBuh = ViewBindings.findChildViewById(rootView, id);
      if (chipBuh == null) {
        break missingId;
      }

      id = R.id.chipDm;
      Chip chipDm = ViewBindings.findChildViewById(rootView, id);
      if (chipDm == null) {
        break missingId;
      }

      id = R.id.chipDsm;
      Chip chipDsm = ViewBindings.findChildViewById(rootView, id);
      if (chipDsm == null) {
        break missingId;
      }

      id = R.id.chipHos;
      Chip chipHos = ViewBindings.findChildViewById(rootView, id);
      if (chipHos == null) {
        break missingId;
      }

      id = R.id.chipSr;
      Chip chipSr = ViewBindings.findChildViewById(rootView, id);
      if (chipSr == null) {
        break missingId;
      }

      id = R.id.chipTsm;
      Chip chipTsm = ViewBindings.findChildViewById(rootView, id);
      if (chipTsm == null) {
        break missingId;
      }

      id = R.id.imgTopBottom;
      ImageView imgTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBottom == null) {
        break missingId;
      }

      id = R.id.statusChipDis;
      ChipGroup statusChipDis = ViewBindings.findChildViewById(rootView, id);
      if (statusChipDis == null) {
        break missingId;
      }

      id = R.id.statusChipRule;
      ChipGroup statusChipRule = ViewBindings.findChildViewById(rootView, id);
      if (statusChipRule == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a FrameLayout, even
      // though every lookup succeeded.
      return new FragmentFilterAroundUserBinding((FrameLayout) rootView, chip100m, chip10m, chip50m,
          chipAllM, chipAllRule, chipAsm, chipBuh, chipDm, chipDsm, chipHos, chipSr, chipTsm,
          imgTopBottom, statusChipDis, statusChipRule, textView);
    }
    // Builds the message from the resource name. If chipBuh is missing after chip100m to chipAsm
    // were found, the text ends in id/chipBuh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
