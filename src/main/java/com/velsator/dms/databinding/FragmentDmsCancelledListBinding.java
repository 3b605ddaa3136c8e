/*
 * Binds the views of the fragment_dms_cancelled_list layout to sixteen typed final fields under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind; bind resolves
 * every field by id and calls the private constructor only once all are found. The result is that
 * a binding either exists with every field non-null or is never created, because the first absent
 * view causes an exception. Apart from these references, the binding has no mutable state.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class FragmentDmsCancelledListBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUndoCancel;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout holderBtn;

  @NonNull
  public final LinearLayout holderLoading;

  @NonNull
  public final ConstraintLayout holderPeriod;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final TextView spinnerDistributor;

  @NonNull
  public final TextView spinnerRoute;

  @NonNull
  public final TextView spinnerSr;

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
   * Reachable only through bind, which guarantees each argument is non-null; the body only assigns
   * fields.
   */
  private FragmentDmsCancelledListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnUndoCancel, @NonNull TextView date, @NonNull LinearLayout holderBtn,
      @NonNull LinearLayout holderLoading, @NonNull ConstraintLayout holderPeriod,
      @NonNull TextView loadMore, @NonNull RecyclerView rvOrder,
      @NonNull CheckBox selectAllCheckbox, @NonNull TextView spinnerDistributor,
      @NonNull TextView spinnerRoute, @NonNull TextView spinnerSr, @NonNull TextView total,
      @NonNull TextView tvSelectedCount, @NonNull TextView txtSelected,
      @NonNull LinearLayout txtSelectedLayout, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnUndoCancel = btnUndoCancel;
    this.date = date;
    this.holderBtn = holderBtn;
    this.holderLoading = holderLoading;
    this.holderPeriod = holderPeriod;
    this.loadMore = loadMore;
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

  /**
   * Returns the LinearLayout held in rootView, the same object on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with a null parent and no attach, so the new view
   * tree is returned detached.
   */
  @NonNull
  public static FragmentDmsCancelledListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for LayoutParams while inflating, because the inflater is always told not
   * to attach. The view is added to parent here only when attachToParent is true, and in that case
   * a null parent makes parent.addView throw a NullPointerException before bind is reached.
   */
  @NonNull
  public static FragmentDmsCancelledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dms_cancelled_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is recorded in id before its lookup, and a null result breaks out of the
   * labeled block, so id still names the view that was missing. For example, if rvOrder is absent,
   * btnUndoCancel through loadMore are found, the seventh lookup fails, and the exception names
   * rvOrder; selectAllCheckbox and every later view are never searched for.
   */
  @NonNull
  public static FragmentDmsCancelledListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the statements after this block means a break happened; a complete set of views
    // always returns from inside it.
    missingId: {
      id = R.id.btnUndoCancel;
      Button btnUndoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoCancel == null) {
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
      ConstraintLayout holderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (holderPeriod == null) {
        break missingId;
      }

      id = R.id.loadMore;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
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

      // The cast to LinearLayout comes last. A root of another type fails with ClassCastException
      // even if every child view was found.
      return new FragmentDmsCancelledListBinding((LinearLayout) rootView, btnUndoCancel, date,
          holderBtn, holderLoading, holderPeriod, loadMore, rvOrder, selectAllCheckbox,
          spinnerDistributor, spinnerRoute, spinnerSr, total, tvSelectedCount, txtSelected,
          txtSelectedLayout, txtTotal);
    }
    // Resolves the id left by the failed lookup to a resource name, so the thrown message names
    // the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
