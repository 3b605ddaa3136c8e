/*
 * Binds the fragment_grv layout to typed fields so callers reach its views without repeated id
 * lookups. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up each of the 28 required children by id and only then calls the private constructor.
 * bind can also be called directly on a hierarchy that already exists, provided its root is a
 * ConstraintLayout and every listed id is present below it. A missing child aborts with a
 * NullPointerException naming the resource, so no instance ever holds a null view, and every field
 * stays fixed for the life of the instance.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

/**
 * One instance per inflated or bound tree; the ViewBinding contract itself only requires getRoot,
 * and the other views are exposed as public final fields.
 */
public final class FragmentGrvBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed ConstraintLayout because bind casts the
   * root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnBounce;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final ImageButton btnDatePicker;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnPrint;

  @NonNull
  public final ConstraintLayout checkboxLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout holderBtn;

  @NonNull
  public final LinearLayout holderLoading;

  @NonNull
  public final ConstraintLayout holderPeriod;

  @NonNull
  public final LinearLayout holderPeriodLayout;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final RecyclerView rvGrvOrderList;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchCardView;

  @NonNull
  public final CheckBox selectAllCheckbox;

  /**
   * Declared as TextView, like spinnerRoute and spinnerSr, so the view found under this id must be
   * a TextView or a subclass of it.
   */
  @NonNull
  public final TextView spinnerDistributor;

  @NonNull
  public final TextView spinnerRoute;

  @NonNull
  public final TextView spinnerSr;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView txtSelected;

  @NonNull
  public final LinearLayout txtSelectedLayout;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private so instances come only from bind, which has already confirmed every argument is
   * non-null; the constructor just stores each reference once.
   */
  private FragmentGrvBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull Button btnBounce, @NonNull Button btnCollect, @NonNull ImageButton btnDatePicker,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnPrint,
      @NonNull ConstraintLayout checkboxLayout, @NonNull TextView date,
      @NonNull LinearLayout holderBtn, @NonNull LinearLayout holderLoading,
      @NonNull ConstraintLayout holderPeriod, @NonNull LinearLayout holderPeriodLayout,
      @NonNull LinearLayout holderSearch, @NonNull LinearLayout layoutFilter,
      @NonNull TextView loadMore, @NonNull RecyclerView rvGrvOrderList, @NonNull EditText search,
      @NonNull CardView searchCardView, @NonNull CheckBox selectAllCheckbox,
      @NonNull TextView spinnerDistributor, @NonNull TextView spinnerRoute,
      @NonNull TextView spinnerSr, @NonNull LinearLayout topAppBar, @NonNull TextView total,
      @NonNull TextView tvSelectedCount, @NonNull TextView txtSelected,
      @NonNull LinearLayout txtSelectedLayout, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBounce = btnBounce;
    this.btnCollect = btnCollect;
    this.btnDatePicker = btnDatePicker;
    this.btnMenu = btnMenu;
    this.btnPrint = btnPrint;
    this.checkboxLayout = checkboxLayout;
    this.date = date;
    this.holderBtn = holderBtn;
    this.holderLoading = holderLoading;
    this.holderPeriod = holderPeriod;
    this.holderPeriodLayout = holderPeriodLayout;
    this.holderSearch = holderSearch;
    this.layoutFilter = layoutFilter;
    this.loadMore = loadMore;
    this.rvGrvOrderList = rvGrvOrderList;
    this.search = search;
    this.searchCardView = searchCardView;
    this.selectAllCheckbox = selectAllCheckbox;
    this.spinnerDistributor = spinnerDistributor;
    this.spinnerRoute = spinnerRoute;
    this.spinnerSr = spinnerSr;
    this.topAppBar = topAppBar;
    this.total = total;
    this.tvSelectedCount = tvSelectedCount;
    this.txtSelected = txtSelected;
    this.txtSelectedLayout = txtSelectedLayout;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, which is what a host such as a fragment's
    // onCreateView hands back to the framework.
    return rootView;
  }

  @NonNull
  public static FragmentGrvBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until the view is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself; inflating with
    // true would return the parent, and bind would then search the wrong view. The parent is still
    // passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_grv, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, btnBack first and txtTotal last, and each result is checked before
   * the next one starts. The reported id is therefore the earliest missing one in that order, not
   * every missing one.
   */
  @NonNull
  public static FragmentGrvBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Every found view falls through to the next lookup; the return at the end of the block is
    // reached only when all 28 children were found.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no view with this id exists below the root. Its result
      // is cast to the declared local type, so a view of an unexpected class under this id fails
      // with ClassCastException instead of returning null.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBounce;
      Button btnBounce = ViewBindings.findChildViewById(rootView, id);
      if (btnBounce == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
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

      id = R.id.checkboxLayout;
      ConstraintLayout checkboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkboxLayout == null) {
        break missingId;
      }

      // For example, if both date and total were absent, the block exits here with id set to
      // R.id.date, and total is never looked up.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.holderBtn;
      LinearLayout holderBtn = ViewBindings.findChildViewById(rootView, id);
      if (holderBtn == null) {
        break missingId;
      }

      id = R.id.holderLoading;
      LinearLayout holderLoading = ViewBindings.findChildViewById(rootView, id);
      if (holderLoading == null) {
        break missingId;
      }

      id = R.id.holderPeriod;
      ConstraintLayout holderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (holderPeriod == null) {
        break missingId;
      }

      id = R.id.holderPeriodLayout;
      LinearLayout holderPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderPeriodLayout == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.loadMore;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.rvGrvOrderList;
      RecyclerView rvGrvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvGrvOrderList == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      CardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.selectAllCheckbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.spinnerDistributor;
      TextView spinnerDistributor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistributor == null) {
        break missingId;
      }

      id = R.id.spinnerRoute;
      TextView spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.spinnerSr;
      TextView spinnerSr = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSr == null) {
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

      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.txtSelected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      id = R.id.txtSelectedLayout;
      LinearLayout txtSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLayout == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local holds a non-null view.
      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ConstraintLayout; a different root type throws
      // ClassCastException even when every child was found.
      return new FragmentGrvBinding((ConstraintLayout) rootView, btnBack, btnBounce, btnCollect,
          btnDatePicker, btnMenu, btnPrint, checkboxLayout, date, holderBtn, holderLoading,
          holderPeriod, holderPeriodLayout, holderSearch, layoutFilter, loadMore, rvGrvOrderList,
          search, searchCardView, selectAllCheckbox, spinnerDistributor, spinnerRoute, spinnerSr,
          topAppBar, total, tvSelectedCount, txtSelected, txtSelectedLayout, txtTotal);
    }
    // Reached only through a break, with id still set to the failing lookup; getResourceName
    // renders it in the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it passes out through either inflate overload to the caller without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
