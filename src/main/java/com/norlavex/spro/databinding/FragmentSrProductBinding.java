/*
 * Gives typed access to the fragment_sr_product layout: a back image, three buttons, a date
 * section, a ListView, a toolbar, a SearchView and six TextViews under a FrameLayout root.
 * Creation always runs from inflate to bind to the private constructor. bind resolves all fourteen
 * children in declaration order and either returns a binding with every field set or throws a
 * NullPointerException that names the first missing id. The binding keeps no other state; its
 * final fields only point into the view tree that getRoot returns.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSrProductBinding implements ViewBinding {
  /**
   * Fixed at construction from the view passed to bind. If that view is not a FrameLayout, the
   * cast in bind throws before any binding exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final ConstraintLayout datePickerSection;

  @NonNull
  public final ListView lvSrProduct;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvStartDateTitle;

  @NonNull
  public final TextView txtNetAmount;

  @NonNull
  public final TextView txtOrderTotalAmount;

  @NonNull
  public final SearchView txtSearch;

  @NonNull
  public final TextView txtSpDiscount;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView userName;

  private FragmentSrProductBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnEndDate, @NonNull Button btnPrint, @NonNull Button btnStartDate,
      @NonNull ConstraintLayout datePickerSection, @NonNull ListView lvSrProduct,
      @NonNull LinearLayout toolbar, @NonNull TextView tvStartDateTitle,
      @NonNull TextView txtNetAmount, @NonNull TextView txtOrderTotalAmount,
      @NonNull SearchView txtSearch, @NonNull TextView txtSpDiscount,
      @NonNull TextView txtTotalAmount, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEndDate = btnEndDate;
    this.btnPrint = btnPrint;
    this.btnStartDate = btnStartDate;
    this.datePickerSection = datePickerSection;
    this.lvSrProduct = lvSrProduct;
    this.toolbar = toolbar;
    this.tvStartDateTitle = tvStartDateTitle;
    this.txtNetAmount = txtNetAmount;
    this.txtOrderTotalAmount = txtOrderTotalAmount;
    this.txtSearch = txtSearch;
    this.txtSpDiscount = txtSpDiscount;
    this.txtTotalAmount = txtTotalAmount;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root's own layout attributes are not applied, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentSrProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always this layout's root, which bind
    // needs. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_sr_product, parent, false);
    // Attaching is done by hand after inflation, which requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrProductBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every lookup, so a break leaves it holding the view that was
    // not found. For example, if btnBack, btnEndDate and btnPrint are present but btnStartDate is
    // absent, the message names btnStartDate and nothing after it is checked.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns the type of the variable it is assigned to. A view at this id
      // that is not an ImageView therefore fails here with a ClassCastException rather than being
      // reported as missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.datePickerSection;
      ConstraintLayout datePickerSection = ViewBindings.findChildViewById(rootView, id);
      if (datePickerSection == null) {
        break missingId;
      }

      id = R.id.lvSrProduct;
      ListView lvSrProduct = ViewBindings.findChildViewById(rootView, id);
      if (lvSrProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStartDateTitle;
      TextView tvStartDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      id = R.id.txtNetAmount;
      TextView txtNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNetAmount == null) {
        break missingId;
      }

      id = R.id.txtOrderTotalAmount;
      TextView txtOrderTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      // txtSearch is an androidx SearchView, not a TextView. The layout must use that exact class
      // at this id, or the assignment throws a ClassCastException.
      SearchView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtSpDiscount;
      TextView txtSpDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtSpDiscount == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, so every constructor argument is
      // non-null, as the annotations require.
      return new FragmentSrProductBinding((FrameLayout) rootView, btnBack, btnEndDate, btnPrint,
          btnStartDate, datePickerSection, lvSrProduct, toolbar, tvStartDateTitle, txtNetAmount,
          txtOrderTotalAmount, txtSearch, txtSpDiscount, txtTotalAmount, userName);
    }
    // Converts the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
