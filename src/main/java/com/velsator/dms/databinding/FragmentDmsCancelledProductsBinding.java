/*
 * Binds the fifteen views of the fragment_dms_cancelled_products layout to typed final fields,
 * with a ConstraintLayout as root. The path is the same for every instance: inflate builds the
 * tree and calls bind, bind resolves each id in turn and builds the binding through the private
 * constructor. bind throws on the first view it cannot find, so no binding with an empty field is
 * ever returned. The binding shares nothing between instances and holds only the view references
 * it was constructed with.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsator.dms.R;

public final class FragmentDmsCancelledProductsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it is cast to ConstraintLayout; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final TextView btnSelect;

  /**
   * Typed as MaterialButton, unlike the plain TextView in btnSelect, so Material button methods
   * are usable directly.
   */
  @NonNull
  public final MaterialButton btnUndoBounce;

  @NonNull
  public final ConstraintLayout holderTotal;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvExciseAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPayableAmountBeforeRound;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvVat;

  /**
   * Only bind calls this, after checking every view for null; it assigns the fields and nothing
   * more.
   */
  private FragmentDmsCancelledProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnHolder, @NonNull TextView btnSelect,
      @NonNull MaterialButton btnUndoBounce, @NonNull ConstraintLayout holderTotal,
      @NonNull RecyclerView rvOrderProducts, @NonNull TextView title, @NonNull FrameLayout topAppBar,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvExciseAmount,
      @NonNull TextView tvGrossAmount, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvPayableAmountBeforeRound, @NonNull TextView tvRound,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHolder = btnHolder;
    this.btnSelect = btnSelect;
    this.btnUndoBounce = btnUndoBounce;
    this.holderTotal = holderTotal;
    this.rvOrderProducts = rvOrderProducts;
    this.title = title;
    this.topAppBar = topAppBar;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExciseAmount = tvExciseAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
    this.tvRound = tvRound;
    this.tvVat = tvVat;
  }

  /**
   * Always returns the same ConstraintLayout stored in rootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, giving a detached view tree whose root
   * gets no LayoutParams from a container.
   */
  @NonNull
  public static FragmentDmsCancelledProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false; attaching is done here by
   * parent.addView when attachToParent is true. That path needs a non-null parent, otherwise it
   * throws a NullPointerException before bind.
   */
  @NonNull
  public static FragmentDmsCancelledProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dms_cancelled_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are searched for in a fixed order, and id is set before each search, so a null
   * result followed by break leaves id pointing at the absent view. For example, if tvRound is
   * missing, the first thirteen lookups succeed, the fourteenth fails, tvVat is never looked up,
   * and the message names tvRound.
   */
  @NonNull
  public static FragmentDmsCancelledProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break jumps past this block and skips the constructor call, so the two statements after
    // the block are reached only on a missing view.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnUndoBounce;
      MaterialButton btnUndoBounce = ViewBindings.findChildViewById(rootView, id);
      if (btnUndoBounce == null) {
        break missingId;
      }

      id = R.id.holderTotal;
      ConstraintLayout holderTotal = ViewBindings.findChildViewById(rootView, id);
      if (holderTotal == null) {
        break missingId;
      }

      id = R.id.rvOrderProducts;
      RecyclerView rvOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvExciseAmount;
      TextView tvExciseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExciseAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvPayableAmountBeforeRound;
      TextView tvPayableAmountBeforeRound = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmountBeforeRound == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after all fifteen lookups, so a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentDmsCancelledProductsBinding((ConstraintLayout) rootView, btnBack, btnHolder,
          btnSelect, btnUndoBounce, holderTotal, rvOrderProducts, title, topAppBar,
          tvDiscountAmount, tvExciseAmount, tvGrossAmount, tvPayableAmount,
          tvPayableAmountBeforeRound, tvRound, tvVat);
    }
    // getResourceName maps the id from the failed lookup to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
