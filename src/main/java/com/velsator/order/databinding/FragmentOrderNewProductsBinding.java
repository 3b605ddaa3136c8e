/*
 * Holds typed references to the children of the fragment_order_new_products layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up every required child by ID under that root and calls
 * the private constructor only after all of them are found. The root must be a ConstraintLayout,
 * and each field then points into that single tree for the life of the instance. If a child is
 * missing, construction stops with a NullPointerException that names the absent ID.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;

/**
 * Instances are created only through bind, so holding one means every listed view was found; no
 * field is reassigned after the constructor.
 */
public final class FragmentOrderNewProductsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which meets the ViewBinding contract with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to the view that bind found under the matching ID; the declared
   * types must agree with the layout and with the local variables in bind.
   */
  @NonNull
  public final TextView all;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnEyeHidden;

  @NonNull
  public final ImageButton btnEyeVisible;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageButton btnToolbarGridView;

  @NonNull
  public final ImageButton btnToolbarListView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView cbs;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final LinearLayout layoutHideOrderedToggle;

  @NonNull
  public final LinearLayout layoutNormalToolbarView;

  @NonNull
  public final LinearLayout llCat;

  @NonNull
  public final TextView marginPercent;

  @NonNull
  public final TextView marginValue;

  @NonNull
  public final TextView mos;

  @NonNull
  public final TextView msp;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView outletName;

  /**
   * Nothing in this class sets an adapter or layout manager on this list, so the caller must
   * supply them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final LinearLayout tabInfo;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final RelativeLayout toolbarProductFiltersContainer;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout totalHolder;

  @NonNull
  public final TextView tvCategoryRight;

  @NonNull
  public final LinearLayout tvCategoryRightLayout;

  private FragmentOrderNewProductsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnEyeHidden,
      @NonNull ImageButton btnEyeVisible, @NonNull TextView btnNext,
      @NonNull ImageButton btnToolbarGridView, @NonNull ImageButton btnToolbarListView,
      @NonNull TextView category, @NonNull TextView cbs, @NonNull CardView infoCard,
      @NonNull LinearLayout layoutHideOrderedToggle, @NonNull LinearLayout layoutNormalToolbarView,
      @NonNull LinearLayout llCat, @NonNull TextView marginPercent, @NonNull TextView marginValue,
      @NonNull TextView mos, @NonNull TextView msp, @NonNull TextView offer,
      @NonNull TextView outletName, @NonNull RecyclerView recyclerView, @NonNull EditText search,
      @NonNull CardView searchLayout, @NonNull LinearLayout tabInfo, @NonNull LinearLayout toolbar,
      @NonNull RelativeLayout toolbarProductFiltersContainer, @NonNull TextView total,
      @NonNull LinearLayout totalHolder, @NonNull TextView tvCategoryRight,
      @NonNull LinearLayout tvCategoryRightLayout) {
    this.rootView = rootView;
    this.all = all;
    this.btnBack = btnBack;
    this.btnEyeHidden = btnEyeHidden;
    this.btnEyeVisible = btnEyeVisible;
    this.btnNext = btnNext;
    this.btnToolbarGridView = btnToolbarGridView;
    this.btnToolbarListView = btnToolbarListView;
    this.category = category;
    this.cbs = cbs;
    this.infoCard = infoCard;
    this.layoutHideOrderedToggle = layoutHideOrderedToggle;
    this.layoutNormalToolbarView = layoutNormalToolbarView;
    this.llCat = llCat;
    this.marginPercent = marginPercent;
    this.marginValue = marginValue;
    this.mos = mos;
    this.msp = msp;
    this.offer = offer;
    this.outletName = outletName;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchLayout = searchLayout;
    this.tabInfo = tabInfo;
    this.toolbar = toolbar;
    this.toolbarProductFiltersContainer = toolbarProductFiltersContainer;
    this.total = total;
    this.totalHolder = totalHolder;
    this.tvCategoryRight = tvCategoryRight;
    this.tvCategoryRightLayout = tvCategoryRightLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderNewProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call below throws
   * a NullPointerException.
   */
  @NonNull
  public static FragmentOrderNewProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and the view is added below instead, so the inflater returns the
    // layout's own root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_order_new_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing-ID failure leaves the new root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one inflated elsewhere; every lookup is
   * required, so a layout variant that lacks any of these IDs fails here.
   */
  @NonNull
  public static FragmentOrderNewProductsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, when a break leaves this block, it still holds the ID
    // that failed. The lookups run in the fixed order below, so the first missing child is the one
    // reported.
    missingId: {
      // For example, if all through btnEyeVisible are found but btnNext is absent, id equals
      // R.id.btnNext at the break, and the exception message names that ID.
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEyeHidden;
      ImageButton btnEyeHidden = ViewBindings.findChildViewById(rootView, id);
      if (btnEyeHidden == null) {
        break missingId;
      }

      id = R.id.btnEyeVisible;
      ImageButton btnEyeVisible = ViewBindings.findChildViewById(rootView, id);
      if (btnEyeVisible == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnToolbarGridView;
      ImageButton btnToolbarGridView = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarGridView == null) {
        break missingId;
      }

      id = R.id.btnToolbarListView;
      ImageButton btnToolbarListView = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarListView == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cbs;
      TextView cbs = ViewBindings.findChildViewById(rootView, id);
      if (cbs == null) {
        break missingId;
      }

      id = R.id.infoCard;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.layoutHideOrderedToggle;
      LinearLayout layoutHideOrderedToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideOrderedToggle == null) {
        break missingId;
      }

      id = R.id.layoutNormalToolbarView;
      LinearLayout layoutNormalToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormalToolbarView == null) {
        break missingId;
      }

      id = R.id.llCat;
      LinearLayout llCat = ViewBindings.findChildViewById(rootView, id);
      if (llCat == null) {
        break missingId;
      }

      id = R.id.marginPercent;
      TextView marginPercent = ViewBindings.findChildViewById(rootView, id);
      if (marginPercent == null) {
        break missingId;
      }

      id = R.id.marginValue;
      TextView marginValue = ViewBindings.findChildViewById(rootView, id);
      if (marginValue == null) {
        break missingId;
      }

      id = R.id.mos;
      TextView mos = ViewBindings.findChildViewById(rootView, id);
      if (mos == null) {
        break missingId;
      }

      id = R.id.msp;
      TextView msp = ViewBindings.findChildViewById(rootView, id);
      if (msp == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.outletName;
      TextView outletName = ViewBindings.findChildViewById(rootView, id);
      if (outletName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tabInfo;
      LinearLayout tabInfo = ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarProductFiltersContainer;
      RelativeLayout toolbarProductFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProductFiltersContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The resource ID here is total_holder, while the local variable and field are named
      // totalHolder, so renaming the ID in the layout means changing this line.
      id = R.id.total_holder;
      LinearLayout totalHolder = ViewBindings.findChildViewById(rootView, id);
      if (totalHolder == null) {
        break missingId;
      }

      id = R.id.tvCategoryRight;
      TextView tvCategoryRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRight == null) {
        break missingId;
      }

      id = R.id.tvCategoryRightLayout;
      LinearLayout tvCategoryRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRightLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentOrderNewProductsBinding((ConstraintLayout) rootView, all, btnBack,
          btnEyeHidden, btnEyeVisible, btnNext, btnToolbarGridView, btnToolbarListView, category,
          cbs, infoCard, layoutHideOrderedToggle, layoutNormalToolbarView, llCat, marginPercent,
          marginValue, mos, msp, offer, outletName, recyclerView, search, searchLayout, tabInfo,
          toolbar, toolbarProductFiltersContainer, total, totalHolder, tvCategoryRight,
          tvCategoryRightLayout);
    }
    // Reached only through a break. getResourceName returns the ID in package:type/entry form and
    // throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, and the message carries the resource name resolved
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
