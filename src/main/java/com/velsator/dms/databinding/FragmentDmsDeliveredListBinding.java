/*
 * Gives typed access to the views of the fragment_dms_delivered_list layout through public final
 * fields, so callers don't have to look up ids themselves. Callers either call inflate, which
 * builds the view tree and passes it to bind, or call bind on a tree inflated elsewhere. bind
 * looks up every required child id in a fixed order and constructs the object only when all
 * fourteen are found, so every field of a returned instance is non-null. An instance holds nothing
 * but these final references to views it did not create.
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

/**
 * The root must be a LinearLayout; getRoot narrows the ViewBinding return type to that class.
 */
public final class FragmentDmsDeliveredListBinding implements ViewBinding {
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
  public final TextView txtTotal;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * null-checked every argument.
   */
  private FragmentDmsDeliveredListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBounce, @NonNull Button btnDeliver, @NonNull TextView date,
      @NonNull LinearLayout holderBtn, @NonNull LinearLayout holderLoading,
      @NonNull ConstraintLayout holderPeriod, @NonNull TextView loadMore,
      @NonNull RecyclerView rvOrder, @NonNull CheckBox selectAllCheckbox,
      @NonNull TextView spinnerDistributor, @NonNull TextView spinnerRoute,
      @NonNull TextView spinnerSr, @NonNull TextView total, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBounce = btnBounce;
    this.btnDeliver = btnDeliver;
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
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsDeliveredListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root gets
    // none until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsDeliveredListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // always false here, so the call returns the inflated root rather than the parent, and bind
    // receives the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_dms_delivered_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; the view is added before bind
      // runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsDeliveredListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return; the code after the block runs
    // only when a view is missing.
    missingId: {
      // Setting id before each lookup is how the exception names the right view; if both date and
      // total were absent, the search would stop at date and report only its name.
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

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // The cast expects the layout's own root; passing any view that is not a LinearLayout throws
      // ClassCastException even if every child is found.
      return new FragmentDmsDeliveredListBinding((LinearLayout) rootView, btnBounce, btnDeliver,
          date, holderBtn, holderLoading, holderPeriod, loadMore, rvOrder, selectAllCheckbox,
          spinnerDistributor, spinnerRoute, spinnerSr, total, txtTotal);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
