/*
 * Binds the views of the fragment_delivery_dms_lite layout, whose root is a LinearLayout holding
 * buttons, filter chips, a search field and a ViewPager2, to typed fields. inflate creates the
 * tree and passes it to bind. bind looks up each required child by id and constructs the binding
 * only when all are present, so every public field of an instance is non-null. A missing child
 * ends bind with a NullPointerException that names its id.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.velsator.dms.R;

/**
 * Every public field here comes from a lookup, and none is the root itself, so getRoot is the only
 * way to reach the LinearLayout root.
 */
public final class FragmentDeliveryDmsLiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnDatePicker;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnPrint;

  @NonNull
  public final Chip chipCanceled;

  @NonNull
  public final Chip chipDelivered;

  /**
   * chipGroup and the three Chip fields are each looked up separately from the root, so every Chip
   * must carry its own id in the layout, whatever its nesting.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipUndelivered;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this. The three Chip and three ImageButton parameters share types, so their
   * order must match the call in bind exactly, or views are silently swapped.
   */
  private FragmentDeliveryDmsLiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnDatePicker,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnPrint, @NonNull Chip chipCanceled,
      @NonNull Chip chipDelivered, @NonNull ChipGroup chipGroup, @NonNull Chip chipUndelivered,
      @NonNull LinearLayout holderSearch, @NonNull EditText search, @NonNull LinearLayout topAppBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDatePicker = btnDatePicker;
    this.btnMenu = btnMenu;
    this.btnPrint = btnPrint;
    this.chipCanceled = chipCanceled;
    this.chipDelivered = chipDelivered;
    this.chipGroup = chipGroup;
    this.chipUndelivered = chipUndelivered;
    this.holderSearch = holderSearch;
    this.search = search;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryDmsLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryDmsLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so layout params are built for it; attaching, if requested, is
    // done by addView below.
    View root = inflater.inflate(R.layout.fragment_delivery_dms_lite, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryDmsLiteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // If chipDelivered is missing, for example, the lookups of btnBack through chipCanceled
    // succeed and id becomes R.id.chipDelivered. The break then skips the remaining lookups and
    // the constructor, and the throw reports that name.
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

      id = R.id.btnPrint;
      ImageButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.chipCanceled;
      Chip chipCanceled = ViewBindings.findChildViewById(rootView, id);
      if (chipCanceled == null) {
        break missingId;
      }

      id = R.id.chipDelivered;
      Chip chipDelivered = ViewBindings.findChildViewById(rootView, id);
      if (chipDelivered == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipUndelivered;
      Chip chipUndelivered = ViewBindings.findChildViewById(rootView, id);
      if (chipUndelivered == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentDeliveryDmsLiteBinding((LinearLayout) rootView, btnBack, btnDatePicker,
          btnMenu, btnPrint, chipCanceled, chipDelivered, chipGroup, chipUndelivered, holderSearch,
          search, topAppBar, viewPager);
    }
    // Converts the failed numeric id to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
