/*
 * Binds the promotion layout, whose root is a NestedScrollView, to a button, a LinearLayout and
 * nine text views held as final fields. Both inflate overloads inflate the layout and pass the
 * root to bind, while code holding an inflated view may call bind itself. bind looks up the eleven
 * children in field order and calls the private constructor only when every one exists. Otherwise
 * it throws before any instance exists, so a caller never receives a partly filled binding.
 */
package com.norlavex.spro.databinding;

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

import com.norlavex.spro.R;

public final class FragmentPromotionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the NestedScrollView type so callers can use its
   * scroll methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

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

  private FragmentPromotionBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout layBuyItem, @NonNull TextView tvBuyItemTitle,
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
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups run in a fixed order and the first null breaks out here, so only one id is reported.
    // Example: if tvOffer and tvSlab are both absent, the check after the tvOffer lookup breaks
    // first, id stays R.id.tvOffer, and tvSlab is never looked up.
    missingId: {
      id = R.id.btnAdd;
      // The result type is inferred from the assignment, so a view with this id that is not a
      // Button throws ClassCastException here rather than producing null.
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

      // The cast assumes the root is a NestedScrollView, and a layout with another root type fails
      // here.
      return new FragmentPromotionBinding((NestedScrollView) rootView, btnAdd, layBuyItem,
          tvBuyItemTitle, tvItemTitle, tvOffer, tvOfferTitle, tvProductName, tvPromoName,
          tvQuantityTitle, tvSlab, tvSlabTitle);
    }
    // Turns the numeric id into its resource name, so in the example above the message ends with
    // id/tvOffer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
