/*
 * Gives typed access to the views of the fragment_dms_delivered_products layout, including a
 * RecyclerView, button and card controls, and a group of amount TextViews. Construction always
 * goes through bind, which looks up twenty-two required child views by id in a fixed order and
 * throws on the first one it cannot find. inflate is only a convenience that creates the tree from
 * the layout and then calls bind, so both paths apply the same checks. The resulting object stores
 * only final references. Filling in text, adapters and listeners is left to the caller.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.dms.R;

/**
 * Each field's type mirrors the element class declared in the layout, so changing a view's class
 * there changes the field type here and breaks callers that use methods of the old type. For
 * example, btnBack is a LinearLayout rather than a Button.
 */
public final class FragmentDmsDeliveredProductsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, whose return type is narrowed to ConstraintLayout, the
   * class bind casts the root view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialButton btnSelect;

  /**
   * captureImage is a MaterialCardView rather than a button, so any click handling goes on the
   * card itself.
   */
  @NonNull
  public final MaterialCardView captureImage;

  @NonNull
  public final LinearLayout holderAkg;

  @NonNull
  public final ConstraintLayout holderImageSelected;

  @NonNull
  public final ConstraintLayout holderTotal;

  @NonNull
  public final ImageView ivAkg;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final TextView title;

  /**
   * topAppBar is a plain FrameLayout, not a toolbar class, so it has no toolbar-specific API.
   */
  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView tvAkg;

  /**
   * The amount fields from here through tvVat are plain TextViews; this class stores no numbers,
   * and callers must set every displayed value as text.
   */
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
   * Private, so the only path to an instance is bind, which passes views it has already checked to
   * be non-null.
   */
  private FragmentDmsDeliveredProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialButton btnCancel,
      @NonNull LinearLayout btnHolder, @NonNull ImageButton btnMenu,
      @NonNull MaterialButton btnSelect, @NonNull MaterialCardView captureImage,
      @NonNull LinearLayout holderAkg, @NonNull ConstraintLayout holderImageSelected,
      @NonNull ConstraintLayout holderTotal, @NonNull ImageView ivAkg,
      @NonNull MaterialCardView materialCardView2, @NonNull RecyclerView rvOrderProducts,
      @NonNull TextView title, @NonNull FrameLayout topAppBar, @NonNull TextView tvAkg,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvExciseAmount,
      @NonNull TextView tvGrossAmount, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvPayableAmountBeforeRound, @NonNull TextView tvRound,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnHolder = btnHolder;
    this.btnMenu = btnMenu;
    this.btnSelect = btnSelect;
    this.captureImage = captureImage;
    this.holderAkg = holderAkg;
    this.holderImageSelected = holderImageSelected;
    this.holderTotal = holderTotal;
    this.ivAkg = ivAkg;
    this.materialCardView2 = materialCardView2;
    this.rvOrderProducts = rvOrderProducts;
    this.title = title;
    this.topAppBar = topAppBar;
    this.tvAkg = tvAkg;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExciseAmount = tvExciseAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
    this.tvRound = tvRound;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsDeliveredProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsDeliveredProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always returns the layout's own root. Passing true would return
    // the parent instead, and bind would then search the wrong tree and cast it.
    View root = inflater.inflate(R.layout.fragment_dms_delivered_products, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent. The root is added before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsDeliveredProductsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Control leaves this block in one of two ways: return with a complete binding, or break with
    // id holding the first missing view.
    missingId: {
      // Lookups run in field order, so when several views are missing the first one listed is
      // reported. For example, if btnHolder and tvVat are both absent, only btnHolder is named.
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches below rootView, so each id must sit under this
      // root in the inflated tree.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.captureImage;
      MaterialCardView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.holderAkg;
      LinearLayout holderAkg = ViewBindings.findChildViewById(rootView, id);
      if (holderAkg == null) {
        break missingId;
      }

      id = R.id.holderImageSelected;
      ConstraintLayout holderImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (holderImageSelected == null) {
        break missingId;
      }

      id = R.id.holderTotal;
      ConstraintLayout holderTotal = ViewBindings.findChildViewById(rootView, id);
      if (holderTotal == null) {
        break missingId;
      }

      id = R.id.ivAkg;
      ImageView ivAkg = ViewBindings.findChildViewById(rootView, id);
      if (ivAkg == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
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

      id = R.id.tvAkg;
      TextView tvAkg = ViewBindings.findChildViewById(rootView, id);
      if (tvAkg == null) {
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

      // All twenty-two lookups have succeeded here. The cast still requires the root to be a
      // ConstraintLayout, and any other type throws ClassCastException.
      return new FragmentDmsDeliveredProductsBinding((ConstraintLayout) rootView, btnBack,
          btnCancel, btnHolder, btnMenu, btnSelect, captureImage, holderAkg, holderImageSelected,
          holderTotal, ivAkg, materialCardView2, rvOrderProducts, title, topAppBar, tvAkg,
          tvDiscountAmount, tvExciseAmount, tvGrossAmount, tvPayableAmount,
          tvPayableAmountBeforeRound, tvRound, tvVat);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown at bind time, not later. A fragment whose layout lacks any
    // of these ids fails as soon as its views are created, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
