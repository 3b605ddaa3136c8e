/*
 * Binds the fragment_order_new_selected_product_list layout to final, typed fields, so callers
 * reach its eighteen required children directly. inflate builds the view tree and passes it to
 * bind. bind finds each child by ID under the root and only then calls the private constructor.
 * The root is cast to ConstraintLayout and returned by getRoot. If any child is absent, bind
 * throws a NullPointerException naming the first missing ID instead of returning a partly filled
 * binding.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Only bind creates instances, so every field is non-null once an instance exists.
 */
public final class FragmentOrderNewSelectedProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSection;

  @NonNull
  public final TextView btnAddMore;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final TextView btnConfirmOrder;

  @NonNull
  public final TextView btnDiscount;

  @NonNull
  public final CardView dealerInfoCard;

  /**
   * No adapter or layout manager is set on this list here; the caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerViewSelectedProducts;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGross;

  @NonNull
  public final TextView tvMarginPercent;

  @NonNull
  public final TextView tvMarginValue;

  @NonNull
  public final TextView tvOutletAddress;

  @NonNull
  public final TextView tvOutletContact;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The arguments must arrive in the same order as the call in bind. Most of them are TextView, so
   * a swap would compile and bind the wrong views.
   */
  private FragmentOrderNewSelectedProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSection, @NonNull TextView btnAddMore,
      @NonNull LinearLayout btnBack, @NonNull TextView btnConfirmOrder,
      @NonNull TextView btnDiscount, @NonNull CardView dealerInfoCard,
      @NonNull RecyclerView recyclerViewSelectedProducts, @NonNull TextView title,
      @NonNull LinearLayout toolbar, @NonNull TextView tvDiscount, @NonNull TextView tvGross,
      @NonNull TextView tvMarginPercent, @NonNull TextView tvMarginValue,
      @NonNull TextView tvOutletAddress, @NonNull TextView tvOutletContact,
      @NonNull TextView tvOutletName, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.btnAddMore = btnAddMore;
    this.btnBack = btnBack;
    this.btnConfirmOrder = btnConfirmOrder;
    this.btnDiscount = btnDiscount;
    this.dealerInfoCard = dealerInfoCard;
    this.recyclerViewSelectedProducts = recyclerViewSelectedProducts;
    this.title = title;
    this.toolbar = toolbar;
    this.tvDiscount = tvDiscount;
    this.tvGross = tvGross;
    this.tvMarginPercent = tvMarginPercent;
    this.tvMarginValue = tvMarginValue;
    this.tvOutletAddress = tvOutletAddress;
    this.tvOutletContact = tvOutletContact;
    this.tvOutletName = tvOutletName;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderNewSelectedProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderNewSelectedProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the inflater returns the layout root itself; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_order_new_selected_product_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after attaching, so if a child is missing, the root stays in parent even though the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderNewSelectedProductListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it holds the failing ID. For example, if
    // bottomSection and btnAddMore are found but btnBack is not, id equals R.id.btnBack and the
    // message names it.
    missingId: {
      id = R.id.bottomSection;
      LinearLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.btnAddMore;
      TextView btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      // Lookups search only under this root, so the IDs btnBack and toolbar, which also appear in
      // the products layout, cannot pick up views from that other layout.
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirmOrder;
      TextView btnConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrder == null) {
        break missingId;
      }

      id = R.id.btnDiscount;
      TextView btnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscount == null) {
        break missingId;
      }

      id = R.id.dealerInfoCard;
      CardView dealerInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (dealerInfoCard == null) {
        break missingId;
      }

      id = R.id.recyclerViewSelectedProducts;
      RecyclerView recyclerViewSelectedProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSelectedProducts == null) {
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

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGross;
      TextView tvGross = ViewBindings.findChildViewById(rootView, id);
      if (tvGross == null) {
        break missingId;
      }

      id = R.id.tvMarginPercent;
      TextView tvMarginPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginPercent == null) {
        break missingId;
      }

      id = R.id.tvMarginValue;
      TextView tvMarginValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginValue == null) {
        break missingId;
      }

      id = R.id.tvOutletAddress;
      TextView tvOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletAddress == null) {
        break missingId;
      }

      id = R.id.tvOutletContact;
      TextView tvOutletContact = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletContact == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout, after all the
      // lookups have already succeeded.
      return new FragmentOrderNewSelectedProductListBinding((ConstraintLayout) rootView,
          bottomSection, btnAddMore, btnBack, btnConfirmOrder, btnDiscount, dealerInfoCard,
          recyclerViewSelectedProducts, title, toolbar, tvDiscount, tvGross, tvMarginPercent,
          tvMarginValue, tvOutletAddress, tvOutletContact, tvOutletName, tvTotalAmount,
          tvTotalPrice);
    }
    // Only a break reaches this line. getResourceName gives the ID in package:type/entry form and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Construction is all-or-nothing, so no binding is returned when any single child is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
