/*
 * Binds the promotion layout, rooted in a NestedScrollView, to typed fields for an add button, a
 * buy-item LinearLayout and a set of title and value TextViews. Both inflate overloads end in
 * bind, and bind can also wrap a view that is already inflated. bind searches for each required ID
 * in field order. It returns a binding only if every view is found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;

public final class FragmentNewOrderPromotionPragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view under this ID must be a Button, or the generic lookup's cast fails on assignment.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout layBuyItem;

  @NonNull
  public final TextView tvBuyItemTitle;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvOffer;

  @NonNull
  public final TextView tvOfferTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPromoName;

  @NonNull
  public final TextView tvQuantityTitle;

  @NonNull
  public final TextView tvSlab;

  @NonNull
  public final TextView tvSlabTitle;

  private FragmentNewOrderPromotionPragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAdd, @NonNull LinearLayout layBuyItem, @NonNull TextView tvBuyItemTitle,
      @NonNull TextView tvItemTitle, @NonNull TextView tvOffer, @NonNull TextView tvOfferTitle,
      @NonNull TextView tvProductName, @NonNull TextView tvPromoName,
      @NonNull TextView tvQuantityTitle, @NonNull TextView tvSlab, @NonNull TextView tvSlabTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.layBuyItem = layBuyItem;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvItemTitle = tvItemTitle;
    this.tvOffer = tvOffer;
    this.tvOfferTitle = tvOfferTitle;
    this.tvProductName = tvProductName;
    this.tvPromoName = tvPromoName;
    this.tvQuantityTitle = tvQuantityTitle;
    this.tvSlab = tvSlab;
    this.tvSlabTitle = tvSlabTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderPromotionPragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderPromotionPragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching stays false so the call returns the root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_order_promotion_pragment, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderPromotionPragmentBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that is not found.
    int id;
    // The labeled block gives every failed lookup one shared exit. A break skips the constructor
    // call and falls through to the exception code after the block.
    missingId: {
      // id is assigned before each lookup, so after any break it identifies the view that was not
      // found.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.layBuyItem;
      LinearLayout layBuyItem = ViewBindings.findChildViewById(rootView, id);
      if (layBuyItem == null) {
        break missingId;
      }

      id = R.id.tvBuyItemTitle;
      TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvOffer;
      TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tvOfferTitle;
      TextView tvOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPromoName;
      TextView tvPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoName == null) {
        break missingId;
      }

      id = R.id.tvQuantityTitle;
      TextView tvQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      id = R.id.tvSlab;
      TextView tvSlab = ViewBindings.findChildViewById(rootView, id);
      if (tvSlab == null) {
        break missingId;
      }

      id = R.id.tvSlabTitle;
      TextView tvSlabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlabTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. If the root is not a NestedScrollView, the
      // cast throws ClassCastException instead of the missing-view exception.
      return new FragmentNewOrderPromotionPragmentBinding((NestedScrollView) rootView, btnAdd,
          layBuyItem, tvBuyItemTitle, tvItemTitle, tvOffer, tvOfferTitle, tvProductName,
          tvPromoName, tvQuantityTitle, tvSlab, tvSlabTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. For example, if layBuyItem is absent,
    // the text names layBuyItem, because the btnAdd lookup just before it succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
