/*
 * Binds the fragment_grv_products_dialog layout, whose root must be a ConstraintLayout, to nine
 * typed children. These include a product RecyclerView, a title, a gross-amount text and the
 * btnBounce and btnCollect buttons. inflate creates the tree from the layout resource and hands
 * its root to bind, which resolves each child by id in declared order and constructs the binding
 * only after all of them are found. Fields are final and set once, so one instance always refers
 * to the views of the tree it was bound to.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class FragmentGrvProductsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnBounce;

  @NonNull
  public final Button btnCollect;

  /**
   * Typed TextView rather than Button, so the view under this id only has to be a TextView or
   * subclass; a Button also qualifies.
   */
  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final LinearLayout holderBtn;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final TextView title;

  /**
   * A FrameLayout here, while FragmentGrvBinding types its topAppBar as LinearLayout; the id is
   * shared, and each binding casts to the class its own layout uses.
   */
  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView tvGrossAmount;

  private FragmentGrvProductsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnBounce, @NonNull Button btnCollect,
      @NonNull TextView btnSelect, @NonNull LinearLayout holderBtn,
      @NonNull RecyclerView rvOrderProducts, @NonNull TextView title,
      @NonNull FrameLayout topAppBar, @NonNull TextView tvGrossAmount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBounce = btnBounce;
    this.btnCollect = btnCollect;
    this.btnSelect = btnSelect;
    this.holderBtn = holderBtn;
    this.rvOrderProducts = rvOrderProducts;
    this.title = title;
    this.topAppBar = topAppBar;
    this.tvGrossAmount = tvGrossAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrvProductsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrvProductsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself is returned for bind. The parent supplies LayoutParams
    // and then receives the view via addView, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grv_products_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrvProductsDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBounce;
      Button btnBounce = ViewBindings.findChildViewById(rootView, id);
      if (btnBounce == null) {
        break missingId;
      }

      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      // btnSelect is looked up after btnCollect; if both btnBounce and btnSelect were missing,
      // only btnBounce would be reported.
      id = R.id.btnSelect;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.holderBtn;
      LinearLayout holderBtn = ViewBindings.findChildViewById(rootView, id);
      if (holderBtn == null) {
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

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      // Reached only with all nine children found; the ConstraintLayout cast still throws
      // ClassCastException if the root is of another class.
      return new FragmentGrvProductsDialogBinding((ConstraintLayout) rootView, btnBack, btnBounce,
          btnCollect, btnSelect, holderBtn, rvOrderProducts, title, topAppBar, tvGrossAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
