/*
 * Binds the views of the fragment_outlet_analytics_details layout to typed fields for calling
 * code. It works the same way as the other binding: inflate builds the layout and hands its root
 * to bind. bind resolves twenty-one required children by id, in a fixed order, before the private
 * constructor stores them. A view inflated elsewhere from this layout can be passed to bind
 * directly. The result holds fixed references to one view tree and has no other state.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.velsator.dms.R;

/**
 * Any instance has all twenty-one child fields set, because bind throws instead of constructing
 * when even one lookup fails.
 */
public final class FragmentOutletAnalyticsDetailsBinding implements ViewBinding {
  /**
   * Stored as LinearLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnCanalder;

  @NonNull
  public final CardView btnClearText;

  @NonNull
  public final MaterialButton buttonRetry;

  /**
   * The five chips are bound one by one, separate from statusChipFilter, so each can be reached
   * directly without asking the group for its children.
   */
  @NonNull
  public final Chip chip1Month;

  @NonNull
  public final Chip chip2Months;

  @NonNull
  public final Chip chip7Days;

  @NonNull
  public final Chip chipCustom;

  @NonNull
  public final Chip chipMtd;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout holderPeriod;

  @NonNull
  public final LinearLayout holderSearch;

  /**
   * Here noDataFound is a plain ImageView, so code written against the other binding's
   * LottieAnimationView of the same name does not carry over.
   */
  @NonNull
  public final ImageView noDataFound;

  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final EditText search;

  @NonNull
  public final ChipGroup statusChipFilter;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleHolder;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final TextView txtDateTitle;

  private FragmentOutletAnalyticsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnCanalder,
      @NonNull CardView btnClearText, @NonNull MaterialButton buttonRetry, @NonNull Chip chip1Month,
      @NonNull Chip chip2Months, @NonNull Chip chip7Days, @NonNull Chip chipCustom,
      @NonNull Chip chipMtd, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout holderPeriod, @NonNull LinearLayout holderSearch,
      @NonNull ImageView noDataFound, @NonNull RecyclerView rvOrderHistory, @NonNull EditText search,
      @NonNull ChipGroup statusChipFilter, @NonNull TextView textDate, @NonNull TextView title,
      @NonNull LinearLayout titleHolder, @NonNull LinearLayout topAppBar,
      @NonNull TextView txtDateTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCanalder = btnCanalder;
    this.btnClearText = btnClearText;
    this.buttonRetry = buttonRetry;
    this.chip1Month = chip1Month;
    this.chip2Months = chip2Months;
    this.chip7Days = chip7Days;
    this.chipCustom = chipCustom;
    this.chipMtd = chipMtd;
    this.constraintLayout = constraintLayout;
    this.holderPeriod = holderPeriod;
    this.holderSearch = holderSearch;
    this.noDataFound = noDataFound;
    this.rvOrderHistory = rvOrderHistory;
    this.search = search;
    this.statusChipFilter = statusChipFilter;
    this.textDate = textDate;
    this.title = title;
    this.titleHolder = titleHolder;
    this.topAppBar = topAppBar;
    this.txtDateTitle = txtDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletAnalyticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree; attaching it is left to the caller, for example by returning
    // getRoot() from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletAnalyticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns this layout's root and not parent. Attaching
    // happens manually below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_outlet_analytics_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletAnalyticsDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so a miss can be reported by resource name after
    // leaving the block.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the only return, so falling
    // through past the block always means a required view is missing.
    missingId: {
      // The order of lookups decides which id is reported when several are missing: for example,
      // if both chipMtd and title are absent, only chipMtd is named.
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCanalder;
      ImageButton btnCanalder = ViewBindings.findChildViewById(rootView, id);
      if (btnCanalder == null) {
        break missingId;
      }

      id = R.id.btnClearText;
      CardView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.buttonRetry;
      MaterialButton buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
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

      id = R.id.chipCustom;
      Chip chipCustom = ViewBindings.findChildViewById(rootView, id);
      if (chipCustom == null) {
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

      id = R.id.noDataFound;
      ImageView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvOrderHistory;
      RecyclerView rvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistory == null) {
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

      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleHolder;
      LinearLayout titleHolder = ViewBindings.findChildViewById(rootView, id);
      if (titleHolder == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      LinearLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.txtDateTitle;
      TextView txtDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still fails with ClassCastException if
      // the inflated root is not a LinearLayout.
      return new FragmentOutletAnalyticsDetailsBinding((LinearLayout) rootView, btnBack,
          btnCanalder, btnClearText, buttonRetry, chip1Month, chip2Months, chip7Days, chipCustom,
          chipMtd, constraintLayout, holderPeriod, holderSearch, noDataFound, rvOrderHistory, search,
          statusChipFilter, textDate, title, titleHolder, topAppBar, txtDateTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
