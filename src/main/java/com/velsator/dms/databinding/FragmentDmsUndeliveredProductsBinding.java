/*
 * Binds the fragment_dms_undelivered_products layout to an object whose 23 final fields point at
 * its child views, including Material Components buttons and cards, a RecyclerView and a set of
 * amount TextViews. The inflate overloads expand the layout and then call bind. bind resolves each
 * id in turn, records in id which one it is trying, and builds the object only after all have been
 * found. If any id is absent, the shared id variable carries that view's id to the code after the
 * labelled block, where it becomes the text of the thrown exception. Instances never exist with a
 * missing view, and getRoot hands back the ConstraintLayout that bind received.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentDmsUndeliveredProductsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It holds the same object bind was called with, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  /**
   * Material buttons; this field and btnDeliver are typed as MaterialButton, so Material-specific
   * styling calls need no cast.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDeliver;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final MaterialCardView captureImage;

  @NonNull
  public final LinearLayout holderAkg;

  /**
   * Nested ConstraintLayouts such as this one and holderTotal are looked up by id like any leaf
   * view. A caller hiding one of them hides all its children as well.
   */
  @NonNull
  public final ConstraintLayout holderImageSelected;

  @NonNull
  public final LinearLayout holderSelectCheckbox;

  @NonNull
  public final ConstraintLayout holderTotal;

  @NonNull
  public final ImageView ivAkg;

  @NonNull
  public final ImageView ivCheckBox;

  /**
   * The field name keeps the layout id materialCardView2 as written; renaming the id renames the
   * field and breaks callers that use it.
   */
  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView tvAkg;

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

  private FragmentDmsUndeliveredProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDeliver, @NonNull LinearLayout btnHolder,
      @NonNull MaterialCardView captureImage, @NonNull LinearLayout holderAkg,
      @NonNull ConstraintLayout holderImageSelected,
      @NonNull LinearLayout holderSelectCheckbox, @NonNull ConstraintLayout holderTotal,
      @NonNull ImageView ivAkg, @NonNull ImageView ivCheckBox,
      @NonNull MaterialCardView materialCardView2, @NonNull RecyclerView rvOrderProducts,
      @NonNull TextView title, @NonNull FrameLayout topAppBar, @NonNull TextView tvAkg,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvExciseAmount,
      @NonNull TextView tvGrossAmount, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvPayableAmountBeforeRound, @NonNull TextView tvRound,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDeliver = btnDeliver;
    this.btnHolder = btnHolder;
    this.captureImage = captureImage;
    this.holderAkg = holderAkg;
    this.holderImageSelected = holderImageSelected;
    this.holderSelectCheckbox = holderSelectCheckbox;
    this.holderTotal = holderTotal;
    this.ivAkg = ivAkg;
    this.ivCheckBox = ivCheckBox;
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

  /**
   * Returns the view to attach or to return from onCreateView; the child fields are views inside
   * this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params come from the layout file alone, since no container
   * supplies any.
   */
  @NonNull
  public static FragmentDmsUndeliveredProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A caller passing attachToParent true with a null parent gets a NullPointerException from the
   * addView call below.
   */
  @NonNull
  public static FragmentDmsUndeliveredProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes LayoutInflater return the layout root itself, which bind needs.
    // Passing the parent still lets it build fitting layout params for that root.
    View root = inflater.inflate(R.layout.fragment_dms_undelivered_products, parent, false);
    // Adding the root afterwards matches inflating with attach set, but keeps a reference to the
    // root rather than to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any view given to bind directly.
    return bind(root);
  }

  /**
   * Each of the 23 ids must be present somewhere under rootView. The first one missing, in the
   * order below, decides the error message.
   */
  @NonNull
  public static FragmentDmsUndeliveredProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The only normal exit from this block is the return at its end. Any break skips it and falls
    // to the throw after the block, with id naming the failed lookup.
    missingId: {
      // Order matters only for error reporting. If ivAkg and tvVat are both absent, the break at
      // ivAkg happens first, so the message names ivAkg.
      id = R.id.btnBack;
      // The search covers descendants of rootView; a root whose own id matched would not count as
      // found.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDeliver;
      MaterialButton btnDeliver = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliver == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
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

      id = R.id.holderSelectCheckbox;
      LinearLayout holderSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (holderSelectCheckbox == null) {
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

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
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

      // This plain title id must be unique within the layout, because the lookup takes the first
      // view it finds with that id.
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

      // The cast requires the layout root to be a ConstraintLayout. A different root type throws
      // ClassCastException here, even though every child lookup succeeded.
      return new FragmentDmsUndeliveredProductsBinding((ConstraintLayout) rootView, btnBack,
          btnCancel, btnDeliver, btnHolder, captureImage, holderAkg, holderImageSelected,
          holderSelectCheckbox, holderTotal, ivAkg, ivCheckBox, materialCardView2,
          rvOrderProducts, title, topAppBar, tvAkg, tvDiscountAmount, tvExciseAmount,
          tvGrossAmount, tvPayableAmount, tvPayableAmountBeforeRound, tvRound, tvVat);
    }
    // Converts the numeric id of the failed lookup into its package:type/entry name, for example
    // one ending in id/btnDeliver, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partial binding keeps every public field non-null for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
