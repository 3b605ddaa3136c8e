/*
 * Binds the collection screen layout. bind resolves twenty-four views below the root LinearLayout.
 * These cover the toolbar with back and menu controls, the period and search holders, and the
 * distributor, route and second spinner fields. They also include a RecyclerView with a select-all
 * checkbox, selection and total labels, a collection total input, a loading holder and a
 * collection button. Both inflate overloads end in bind, which walks the ids in a fixed order and
 * either builds the object with every field set or throws on the first missing id. Callers read
 * views straight from the public final fields; the class keeps no other state.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.google.android.material.card.MaterialCardView;
import com.velsator.core.ui.spinner.SearchableSpinnerDms;
import com.velsator.dms.R;

public final class FragmentCollectionDmsBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnCollection;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final TextView date;

  @NonNull
  public final EditText etCollectionTotal;

  @NonNull
  public final CardView holderBtn;

  @NonNull
  public final LinearLayout holderLoading;

  @NonNull
  public final ConstraintLayout holderPeriod;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final EditText search;

  @NonNull
  public final CheckBox selectAllCheckbox;

  /**
   * spinnerDistributor is bound as a plain TextView, while spinnerRoute and spinnerSr2 below are
   * SearchableSpinnerDms, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView spinnerDistributor;

  @NonNull
  public final SearchableSpinnerDms spinnerRoute;

  @NonNull
  public final SearchableSpinnerDms spinnerSr2;

  /**
   * tilCollectionTotal is looked up and typed as a TextView, separate from the etCollectionTotal
   * input above.
   */
  @NonNull
  public final TextView tilCollectionTotal;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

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
   * Only bind calls this constructor, after every lookup has returned non-null, so the NonNull
   * annotations hold for all twenty-five arguments.
   */
  private FragmentCollectionDmsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialCardView btnCollection,
      @NonNull ImageButton btnMenu, @NonNull TextView date, @NonNull EditText etCollectionTotal,
      @NonNull CardView holderBtn, @NonNull LinearLayout holderLoading,
      @NonNull ConstraintLayout holderPeriod, @NonNull LinearLayout holderSearch,
      @NonNull TextView loadMore, @NonNull RecyclerView rvOrder, @NonNull EditText search,
      @NonNull CheckBox selectAllCheckbox, @NonNull TextView spinnerDistributor,
      @NonNull SearchableSpinnerDms spinnerRoute, @NonNull SearchableSpinnerDms spinnerSr2,
      @NonNull TextView tilCollectionTotal, @NonNull TextView title, @NonNull LinearLayout toolbar,
      @NonNull TextView total, @NonNull TextView tvSelectedCount, @NonNull TextView txtSelected,
      @NonNull LinearLayout txtSelectedLayout, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCollection = btnCollection;
    this.btnMenu = btnMenu;
    this.date = date;
    this.etCollectionTotal = etCollectionTotal;
    this.holderBtn = holderBtn;
    this.holderLoading = holderLoading;
    this.holderPeriod = holderPeriod;
    this.holderSearch = holderSearch;
    this.loadMore = loadMore;
    this.rvOrder = rvOrder;
    this.search = search;
    this.selectAllCheckbox = selectAllCheckbox;
    this.spinnerDistributor = spinnerDistributor;
    this.spinnerRoute = spinnerRoute;
    this.spinnerSr2 = spinnerSr2;
    this.tilCollectionTotal = tilCollectionTotal;
    this.title = title;
    this.toolbar = toolbar;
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
  public static FragmentCollectionDmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attach, so the root
    // carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent is only used to build the root's
    // layout params, and attaching follows separately.
    View root = inflater.inflate(R.layout.fragment_collection_dms, parent, false);
    // Setting attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionDmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // All twenty-four lookups share one id variable, so when the block is left early, id still
    // holds the id that failed. For instance, if rvOrder is absent, the chain stops right after
    // loadMore succeeds and id equals R.id.rvOrder.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCollection;
      MaterialCardView btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.etCollectionTotal;
      EditText etCollectionTotal = ViewBindings.findChildViewById(rootView, id);
      if (etCollectionTotal == null) {
        break missingId;
      }

      id = R.id.holderBtn;
      CardView holderBtn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.loadMore;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      // This code attaches no adapter or layout manager to the RecyclerView; whoever uses the
      // binding has to set those.
      RecyclerView rvOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvOrder == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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
      // findChildViewById returns a generic type, so this assignment checks the found view's type.
      // A view with this id of another kind would raise a ClassCastException here.
      SearchableSpinnerDms spinnerRoute = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRoute == null) {
        break missingId;
      }

      id = R.id.spinnerSr2;
      SearchableSpinnerDms spinnerSr2 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSr2 == null) {
        break missingId;
      }

      id = R.id.tilCollectionTotal;
      TextView tilCollectionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tilCollectionTotal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Reached only after the last lookup, txtTotal, succeeds; the root cast requires
      // fragment_collection_dms to have a LinearLayout root.
      return new FragmentCollectionDmsBinding((LinearLayout) rootView, btnBack, btnCollection,
          btnMenu, date, etCollectionTotal, holderBtn, holderLoading, holderPeriod, holderSearch,
          loadMore, rvOrder, search, selectAllCheckbox, spinnerDistributor, spinnerRoute, spinnerSr2,
          tilCollectionTotal, title, toolbar, total, tvSelectedCount, txtSelected, txtSelectedLayout,
          txtTotal);
    }
    // Builds the message from the resource name of the failing id, for example one ending in
    // id/rvOrder. It throws a NullPointerException rather than returning null, so callers never
    // receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
