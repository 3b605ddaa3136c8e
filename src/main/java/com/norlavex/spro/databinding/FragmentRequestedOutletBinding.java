/*
 * Gives typed access to the views of the fragment_requested_outlet layout: five chips in two chip
 * groups, three LinearLayout holders, a RecyclerView, a SwipeRefreshLayout and three text views.
 * inflate builds the tree and hands it to bind, and bind alone constructs instances after
 * confirming that all 15 required ids exist beneath the root. If any is absent it throws, naming
 * the first missing id in lookup order. All fields are final and assigned once, so an instance
 * stays tied to one tree.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.norlavex.spro.R;

public final class FragmentRequestedOutletBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot; bind casts the incoming view to
   * ConstraintLayout only after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view below was checked non-null by bind before construction, so callers need no
   * null checks.
   */
  @NonNull
  public final Chip chipApproved;

  @NonNull
  public final ChipGroup chipGroupOutletStatus;

  @NonNull
  public final ChipGroup chipGroupReqOutlet;

  @NonNull
  public final Chip chipLoaded;

  @NonNull
  public final Chip chipRejected;

  @NonNull
  public final Chip chipRequested;

  @NonNull
  public final Chip chipVerified;

  @NonNull
  public final LinearLayout holderPreference;

  @NonNull
  public final LinearLayout holderSpinner;

  @NonNull
  public final LinearLayout holderStatus;

  @NonNull
  public final RecyclerView rvRequestedOutlets;

  /**
   * spinnerProgram and spinnerSR are declared and looked up as TextView, so the views under these
   * ids must be TextView or a subclass, or bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final TextView spinnerProgram;

  @NonNull
  public final TextView spinnerSR;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshlayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private; only bind calls it. Arguments arrive in field order, so a new view must be added to
   * the fields, this parameter list and the construction call in bind together.
   */
  private FragmentRequestedOutletBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip chipApproved, @NonNull ChipGroup chipGroupOutletStatus,
      @NonNull ChipGroup chipGroupReqOutlet, @NonNull Chip chipLoaded, @NonNull Chip chipRejected,
      @NonNull Chip chipRequested, @NonNull Chip chipVerified,
      @NonNull LinearLayout holderPreference, @NonNull LinearLayout holderSpinner,
      @NonNull LinearLayout holderStatus, @NonNull RecyclerView rvRequestedOutlets,
      @NonNull TextView spinnerProgram, @NonNull TextView spinnerSR,
      @NonNull SwipeRefreshLayout swipeRefreshlayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.chipApproved = chipApproved;
    this.chipGroupOutletStatus = chipGroupOutletStatus;
    this.chipGroupReqOutlet = chipGroupReqOutlet;
    this.chipLoaded = chipLoaded;
    this.chipRejected = chipRejected;
    this.chipRequested = chipRequested;
    this.chipVerified = chipVerified;
    this.holderPreference = holderPreference;
    this.holderSpinner = holderSpinner;
    this.holderStatus = holderStatus;
    this.rvRequestedOutlets = rvRequestedOutlets;
    this.spinnerProgram = spinnerProgram;
    this.spinnerSR = spinnerSR;
    this.swipeRefreshlayout = swipeRefreshlayout;
    this.tvNoData = tvNoData;
  }

  /**
   * Returns the root stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must place getRoot into a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentRequestedOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent is dereferenced to add the root.
   */
  @NonNull
  public static FragmentRequestedOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that bind receives the inflated root
    // rather than parent. Passing parent still lets the inflater derive layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_requested_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ConstraintLayout and which contains all 15 ids.
   */
  @NonNull
  public static FragmentRequestedOutletBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the one throw after the block, with id still
    // holding the id that failed.
    missingId: {
      // Lookups run in field order, so with several views missing the message names only the
      // first, for example chipApproved before chipVerified.
      id = R.id.chipApproved;
      Chip chipApproved = ViewBindings.findChildViewById(rootView, id);
      if (chipApproved == null) {
        break missingId;
      }

      // Layout ids with underscores map to camel-case fields, so chipGroup_outletStatus is stored
      // in chipGroupOutletStatus and chipGroup_reqOutlet in chipGroupReqOutlet.
      id = R.id.chipGroup_outletStatus;
      ChipGroup chipGroupOutletStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupOutletStatus == null) {
        break missingId;
      }

      id = R.id.chipGroup_reqOutlet;
      ChipGroup chipGroupReqOutlet = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupReqOutlet == null) {
        break missingId;
      }

      id = R.id.chipLoaded;
      Chip chipLoaded = ViewBindings.findChildViewById(rootView, id);
      if (chipLoaded == null) {
        break missingId;
      }

      id = R.id.chipRejected;
      Chip chipRejected = ViewBindings.findChildViewById(rootView, id);
      if (chipRejected == null) {
        break missingId;
      }

      id = R.id.chipRequested;
      Chip chipRequested = ViewBindings.findChildViewById(rootView, id);
      if (chipRequested == null) {
        break missingId;
      }

      id = R.id.chipVerified;
      Chip chipVerified = ViewBindings.findChildViewById(rootView, id);
      if (chipVerified == null) {
        break missingId;
      }

      id = R.id.holderPreference;
      LinearLayout holderPreference = ViewBindings.findChildViewById(rootView, id);
      if (holderPreference == null) {
        break missingId;
      }

      id = R.id.holderSpinner;
      LinearLayout holderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (holderSpinner == null) {
        break missingId;
      }

      id = R.id.holderStatus;
      LinearLayout holderStatus = ViewBindings.findChildViewById(rootView, id);
      if (holderStatus == null) {
        break missingId;
      }

      id = R.id.rvRequestedOutlets;
      RecyclerView rvRequestedOutlets = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestedOutlets == null) {
        break missingId;
      }

      id = R.id.spinnerProgram;
      TextView spinnerProgram = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProgram == null) {
        break missingId;
      }

      id = R.id.spinnerSR;
      TextView spinnerSR = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSR == null) {
        break missingId;
      }

      id = R.id.swipeRefreshlayout;
      SwipeRefreshLayout swipeRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed; the root cast happens here, after the
      // missing-view checks.
      return new FragmentRequestedOutletBinding((ConstraintLayout) rootView, chipApproved,
          chipGroupOutletStatus, chipGroupReqOutlet, chipLoaded, chipRejected, chipRequested,
          chipVerified, holderPreference, holderSpinner, holderStatus, rvRequestedOutlets,
          spinnerProgram, spinnerSR, swipeRefreshlayout, tvNoData);
    }
    // Converts the failed numeric id into its package:id/entry resource name for the message, so a
    // missing tvNoData is reported by name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
