/*
 * Binds the views of fragment_dms_order_list into typed, final fields, using the same
 * inflate-then-bind flow. inflate creates the tree and passes its root to bind, which checks each
 * required id in declaration order and either throws for the first missing one or builds the
 * object through the private constructor. The root must be a LinearLayout, and all eighteen child
 * views must exist beneath it.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class FragmentDmsOrderListBinding implements ViewBinding {
  /**
   * Holds the root given to bind; bind casts it to LinearLayout only after every child lookup
   * succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBounce;

  @NonNull
  public final Button btnDeliver;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout holderBtn;

  @NonNull
  public final LinearLayout holderLoading;

  @NonNull
  public final ConstraintLayout holderPeriod;

  /**
   * A TextView rather than a Button; this class attaches no listener to it.
   */
  @NonNull
  public final TextView loadMore;

  @NonNull
  public final ImageView noDataFound;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final CheckBox selectAllCheckbox;

  /**
   * spinnerDistributor, spinnerRoute and spinnerSr are bound as TextViews despite their names, so
   * Spinner methods such as setAdapter are not available on them.
   */
  @NonNull
  public final TextView spinnerDistributor;

  @NonNull
  public final TextView spinnerRoute;

  @NonNull
  public final TextView spinnerSr;

  /**
   * total and txtTotal are distinct ids, and both must exist for bind to succeed.
   */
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
   * Private, so instances come only from bind. The argument order must match the call there,
   * because many parameters share the TextView or LinearLayout type and a swap would still
   * compile.
   */
  private FragmentDmsOrderListBinding(@NonNull LinearLayout rootView, @NonNull Button btnBounce,
      @NonNull Button btnDeliver, @NonNull TextView date, @NonNull LinearLayout holderBtn,
      @NonNull LinearLayout holderLoading, @NonNull ConstraintLayout holderPeriod,
      @NonNull TextView loadMore, @NonNull ImageView noDataFound, @NonNull RecyclerView rvOrder,
      @NonNull CheckBox selectAllCheckbox, @NonNull TextView spinnerDistributor,
      @NonNull TextView spinnerRoute, @NonNull TextView spinnerSr, @NonNull TextView total,
      @NonNull TextView tvSelectedCount, @NonNull TextView txtSelected,
      @NonNull LinearLayout txtSelectedLayout, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBounce = btnBounce;
    this.btnDeliver = btnDeliver;
    this.date = date;
    this.holderBtn = holderBtn;
    this.holderLoading = holderLoading;
    this.holderPeriod = holderPeriod;
    this.loadMore = loadMore;
    this.noDataFound = noDataFound;
    this.rvOrder = rvOrder;
    this.selectAllCheckbox = selectAllCheckbox;
    this.spinnerDistributor = spinnerDistributor;
    this.spinnerRoute = spinnerRoute;
    this.spinnerSr = spinnerSr;
    this.total = total;
    this.tvSelectedCount = tvSelectedCount;
    this.txtSelected = txtSelected;
    this.txtSelectedLayout = txtSelectedLayout;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; otherwise
   * parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentDmsOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_dms_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose LinearLayout root has these ids among its descendants, not only one
   * produced by inflate.
   */
  @NonNull
  public static FragmentDmsOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always names the last lookup tried; for example, if btnBounce and btnDeliver are found
    // but date is missing, id is R.id.date at the break.
    missingId: {
      id = R.id.btnBounce;
      Button btnBounce = ViewBindings.findChildViewById(rootView, id);
      if (btnBounce == null) {
        break missingId;
      }

      id = R.id.btnDeliver;
      Button btnDeliver = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliver == null) {
        break missingId;
      }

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
      // The found view is cast to ConstraintLayout on this line, so a different container class in
      // the layout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout holderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (holderPeriod == null) {
        break missingId;
      }

      id = R.id.loadMore;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      ImageView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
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

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast happens here.
      return new FragmentDmsOrderListBinding((LinearLayout) rootView, btnBounce, btnDeliver, date,
          holderBtn, holderLoading, holderPeriod, loadMore, noDataFound, rvOrder, selectAllCheckbox,
          spinnerDistributor, spinnerRoute, spinnerSr, total, tvSelectedCount, txtSelected,
          txtSelectedLayout, txtTotal);
    }
    // Reports only the first missing id, turned into its resource name; any later missing views
    // surface one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
