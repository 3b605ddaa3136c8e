/*
 * Gives typed access to the views of the fragment_filter_around layout. Either inflate builds the
 * view tree from that layout and hands it to bind, or a caller passes an already built tree
 * straight to bind. bind then finds each named child and stores it in a public final field. An
 * instance exists only when all eighteen children were found, because only bind reaches the
 * private constructor and it throws first otherwise. Callers then read the fields directly and use
 * getRoot for the top FrameLayout.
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
 * Holds only view references and adds no behaviour, so listeners and chip state must be set up by
 * whoever keeps the binding.
 */
public final class FragmentFilterAroundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Chip chip100m;

  @NonNull
  public final Chip chip10m;

  @NonNull
  public final Chip chip50m;

  @NonNull
  public final Chip chipActive;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipAllM;

  @NonNull
  public final Chip chipDealer;

  @NonNull
  public final Chip chipDormant;

  @NonNull
  public final Chip chipNew;

  @NonNull
  public final Chip chipNoOrder;

  @NonNull
  public final Chip chipNotVisited;

  @NonNull
  public final Chip chipShowRoom;

  @NonNull
  public final Chip chipStarred;

  @NonNull
  public final ImageView imgTopBottom;

  /**
   * Looked up by id like the chips; the binding records no link between this group and the chips
   * inside it.
   */
  @NonNull
  public final ChipGroup statusChip;

  @NonNull
  public final ChipGroup statusChipDis;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvClearFilter;

  /**
   * Private, so all arguments arrive from bind already checked for null; it only stores them.
   */
  private FragmentFilterAroundBinding(@NonNull FrameLayout rootView, @NonNull Chip chip100m,
      @NonNull Chip chip10m, @NonNull Chip chip50m, @NonNull Chip chipActive, @NonNull Chip chipAll,
      @NonNull Chip chipAllM, @NonNull Chip chipDealer, @NonNull Chip chipDormant,
      @NonNull Chip chipNew, @NonNull Chip chipNoOrder, @NonNull Chip chipNotVisited,
      @NonNull Chip chipShowRoom, @NonNull Chip chipStarred, @NonNull ImageView imgTopBottom,
      @NonNull ChipGroup statusChip, @NonNull ChipGroup statusChipDis, @NonNull TextView textView,
      @NonNull TextView tvClearFilter) {
    this.rootView = rootView;
    this.chip100m = chip100m;
    this.chip10m = chip10m;
    this.chip50m = chip50m;
    this.chipActive = chipActive;
    this.chipAll = chipAll;
    this.chipAllM = chipAllM;
    this.chipDealer = chipDealer;
    this.chipDormant = chipDormant;
    this.chipNew = chipNew;
    this.chipNoOrder = chipNoOrder;
    this.chipNotVisited = chipNotVisited;
    this.chipShowRoom = chipShowRoom;
    this.chipStarred = chipStarred;
    this.imgTopBottom = imgTopBottom;
    this.statusChip = statusChip;
    this.statusChipDis = statusChipDis;
    this.textView = textView;
    this.tvClearFilter = tvClearFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterAroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the top view's layout params are not resolved against any container and
    // nothing is attached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for: parent only supplies
    // layout params here, and the add happens separately below.
    View root = inflater.inflate(R.layout.fragment_filter_around, parent, false);
    // A null parent with attachToParent true fails at parent.addView, so a parent is required
    // whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFilterAroundBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, breaks out with its id.
    int id;
    // A break leaves this block, skips the return and falls to the throw, with id still naming the
    // failed lookup. The order of lookups decides which id is reported when several views are
    // absent.
    missingId: {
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

      id = R.id.chipActive;
      Chip chipActive = ViewBindings.findChildViewById(rootView, id);
      if (chipActive == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipAllM;
      Chip chipAllM = ViewBindings.findChildViewById(rootView, id);
      if (chipAllM == null) {
        break missingId;
      }

      id = R.id.chipDealer;
      Chip chipDealer = ViewBindings.findChildViewById(rootView, id);
      if (chipDealer == null) {
        break missingId;
      }

      id = R.id.chipDormant;
      Chip chipDormant = ViewBindings.findChildViewById(rootView, id);
      if (chipDormant == null) {
        break missingId;
      }

      id = R.id.chipNew;
      Chip chipNew = ViewBindings.findChildViewById(rootView, id);
      if (chipNew == null) {
        break missingId;
      }

      id = R.id.chipNoOrder;
      Chip chipNoOrder = ViewBindings.findChildViewById(rootView, id);
      if (chipNoOrder == null) {
        break missingId;
      }

      id = R.id.chipNotVisited;
      Chip chipNotVisited = ViewBindings.findChildViewById(rootView, id);
      if (chipNotVisited == null) {
        break missingId;
      }

      id = R.id.chipShowRoom;
      Chip chipShowRoom = ViewBindings.findChildViewById(rootView, id);
      if (chipShowRoom == null) {
        break missingId;
      }

      id = R.id.chipStarred;
      Chip chipStarred = ViewBindings.findChildViewById(rootView, id);
      if (chipStarred == null) {
        break missingId;
      }

      id = R.id.imgTopBottom;
      ImageView imgTopBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgTopBottom == null) {
        break missingId;
      }

      id = R.id.statusChip;
      ChipGroup statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.statusChipDis;
      ChipGroup statusChipDis = ViewBindings.findChildViewById(rootView, id);
      if (statusChipDis == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvClearFilter;
      TextView tvClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClearFilter == null) {
        break missingId;
      }

      // Casts the top view to FrameLayout; a root of another type passes every lookup and then
      // fails here with ClassCastException.
      return new FragmentFilterAroundBinding((FrameLayout) rootView, chip100m, chip10m, chip50m,
          chipActive, chipAll, chipAllM, chipDealer, chipDormant, chipNew, chipNoOrder,
          chipNotVisited, chipShowRoom, chipStarred, imgTopBottom, statusChip, statusChipDis,
          textView, tvClearFilter);
    }
    // Turns the numeric id into its resource name for the message. If chipDealer is absent after
    // chip100m through chipAllM were found, id holds R.id.chipDealer and the message ends in
    // id/chipDealer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
