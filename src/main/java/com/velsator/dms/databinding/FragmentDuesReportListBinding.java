/*
 * Binds the fragment_dues_report_list layout to 14 typed final fields, resolving them once so
 * callers skip repeated lookups. The inflate overloads expand the layout and delegate to bind.
 * bind checks each required id in order and throws, naming the first one it cannot find. Only a
 * fully resolved layout reaches the private constructor, and getRoot returns the root that was
 * bound.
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

public final class FragmentDuesReportListBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast to ConstraintLayout in bind, so the layout's top element must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnCalander;

  @NonNull
  public final ImageButton btnRetry;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchLayout;

  /**
   * This field, spinnerRoute and spinnerSr are TextViews despite their names, so only text APIs
   * are available on them, not Spinner selection.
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
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNoData;

  /**
   * Reached only from bind once all 14 lookups have succeeded; it stores the references without
   * checks.
   */
  private FragmentDuesReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnCalander,
      @NonNull ImageButton btnRetry, @NonNull LinearLayout holderSearch,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView recyclerview,
      @NonNull EditText search, @NonNull CardView searchLayout,
      @NonNull TextView spinnerDistributor, @NonNull TextView spinnerRoute,
      @NonNull TextView spinnerSr, @NonNull LinearLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCalander = btnCalander;
    this.btnRetry = btnRetry;
    this.holderSearch = holderSearch;
    this.llFilter = llFilter;
    this.recyclerview = recyclerview;
    this.search = search;
    this.searchLayout = searchLayout;
    this.spinnerDistributor = spinnerDistributor;
    this.spinnerRoute = spinnerRoute;
    this.spinnerSr = spinnerSr;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent, so the layout file alone supplies its layout params.
   */
  @NonNull
  public static FragmentDuesReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent true requires a non-null parent, since addView is then invoked on it.
   */
  @NonNull
  public static FragmentDuesReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes LayoutInflater return the layout root for bind, while the
    // parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.fragment_dues_report_list, parent, false);
    // A manual addView gives the attached result but keeps the root, not the parent, as the value
    // passed on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first required id not found under rootView; it never returns a binding with a
   * null field.
   */
  @NonNull
  public static FragmentDuesReportListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Control leaves this block without returning only through a break, with id set to the lookup
    // that failed.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCalander;
      ImageButton btnCalander = ViewBindings.findChildViewById(rootView, id);
      if (btnCalander == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      ImageButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      // The resource id is ll_filter, while the field is llFilter.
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

      id = R.id.searchLayout;
      CardView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast with ClassCastException after all the
      // lookups have passed.
      return new FragmentDuesReportListBinding((ConstraintLayout) rootView, btnBack, btnCalander,
          btnRetry, holderSearch, llFilter, recyclerview, search, searchLayout, spinnerDistributor,
          spinnerRoute, spinnerSr, toolbar, toolbarTitle, tvNoData);
    }
    // getResourceName yields a package:type/entry name, such as one ending in id/tvNoData, so the
    // thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
