/*
 * Binds the views of the fragment_oc_list layout: a toolbar with a back control, a date picker
 * row, a search box, three filter text views, a RecyclerView, a no-data label and total labels.
 * The two inflate overloads build the layout from resources and pass its root to bind. bind
 * resolves all eighteen children by id in a fixed order and returns an immutable holder only when
 * every one exists. The first missing child stops the lookup and turns into an exception that
 * names it. Apart from the root, no view is optional, so a layout variant that leaves out any of
 * these ids cannot be bound.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentOcListBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack is a LinearLayout, not a Button, so click handling goes through the View listener on
   * the container.
   */
  @NonNull
  public final LinearLayout btnBack;

  /**
   * An ImageButton; the field name keeps the spelling of its resource id, so renaming one needs
   * the other to match.
   */
  @NonNull
  public final ImageButton btnCalander;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout datePickerHolder;

  /**
   * A nested ConstraintLayout found by id; it is a separate view from rootView even though both
   * share the type.
   */
  @NonNull
  public final ConstraintLayout holderPeriod;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final CardView holderSearchCardView;

  /**
   * The resource id is ll_filter; the field drops the underscore and camel-cases the name, so
   * searching the layout needs the underscored form.
   */
  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText search;

  /**
   * The three spinner* fields are plain TextViews, so only TextView methods are reachable through
   * them, not any Spinner adapter API.
   */
  @NonNull
  public final TextView spinnerDistributor;

  @NonNull
  public final TextView spinnerRoute;

  @NonNull
  public final TextView spinnerSr;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView total;

  /**
   * Always bound, so showing or hiding it is a visibility change on an existing view, never a null
   * check.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final LinearLayout txtTotalLayout;

  /**
   * Private, so instances come only from bind; it stores what it is given and does no checks of
   * its own, relying on bind having rejected nulls.
   */
  private FragmentOcListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnBack,
      @NonNull ImageButton btnCalander, @NonNull TextView date,
      @NonNull LinearLayout datePickerHolder, @NonNull ConstraintLayout holderPeriod,
      @NonNull LinearLayout holderSearch, @NonNull CardView holderSearchCardView,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView recyclerview, @NonNull EditText search,
      @NonNull TextView spinnerDistributor, @NonNull TextView spinnerRoute,
      @NonNull TextView spinnerSr, @NonNull LinearLayout toolbar, @NonNull TextView total,
      @NonNull TextView tvNoData, @NonNull TextView txtTotal,
      @NonNull LinearLayout txtTotalLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalander = btnCalander;
    this.date = date;
    this.datePickerHolder = datePickerHolder;
    this.holderPeriod = holderPeriod;
    this.holderSearch = holderSearch;
    this.holderSearchCardView = holderSearchCardView;
    this.llFilter = llFilter;
    this.recyclerview = recyclerview;
    this.search = search;
    this.spinnerDistributor = spinnerDistributor;
    this.spinnerRoute = spinnerRoute;
    this.spinnerSr = spinnerSr;
    this.toolbar = toolbar;
    this.total = total;
    this.tvNoData = tvNoData;
    this.txtTotal = txtTotal;
    this.txtTotalLayout = txtTotalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root's layout params then come only from
    // the inflater's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, whatever attachToParent is; the parent, if any,
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_oc_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnBack;
      // Lookups follow the constructor's parameter order; each null check jumps past the return,
      // leaving id set to the child not found.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCalander;
      ImageButton btnCalander = ViewBindings.findChildViewById(rootView, id);
      if (btnCalander == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.datePickerHolder;
      LinearLayout datePickerHolder = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHolder == null) {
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

      id = R.id.holderSearchCardView;
      CardView holderSearchCardView = ViewBindings.findChildViewById(rootView, id);
      if (holderSearchCardView == null) {
        break missingId;
      }

      // The ll_filter id maps to the llFilter local and field.
      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalLayout;
      LinearLayout txtTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentOcListBinding((ConstraintLayout) rootView, btnBack, btnCalander, date,
          datePickerHolder, holderPeriod, holderSearch, holderSearchCardView, llFilter, recyclerview,
          search, spinnerDistributor, spinnerRoute, spinnerSr, toolbar, total, tvNoData, txtTotal,
          txtTotalLayout);
    }
    // Resolves the last id tried to its full resource name; for example, if search exists but
    // spinnerDistributor does not, the message names spinnerDistributor.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it and bind never
    // returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
