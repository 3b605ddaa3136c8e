/*
 * Binds a product card from item_at_risk_product, with typed access to a checkbox, code, image,
 * inner image card, title and selected date. inflate builds the tree and hands it to bind. bind
 * casts the root first, then resolves six children by id in order, and throws naming the first one
 * it cannot find. Fields are final and point into that single tree, so the binding should live
 * only as long as the views it was built from.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

public final class ItemAtRiskProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * itemCard is the outer root card itself, the same object getRoot returns, set in bind by
   * casting rootView.
   */
  @NonNull
  public final CardView itemCard;

  @NonNull
  public final AppCompatCheckBox productCheck;

  @NonNull
  public final TextView productCode;

  @NonNull
  public final AppCompatImageView productImg;

  /**
   * productImgCard is a separate, nested CardView found by id. It must not be confused with
   * itemCard, which is the root.
   */
  @NonNull
  public final CardView productImgCard;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView selectedDate;

  private ItemAtRiskProductBinding(@NonNull CardView rootView, @NonNull CardView itemCard,
      @NonNull AppCompatCheckBox productCheck, @NonNull TextView productCode,
      @NonNull AppCompatImageView productImg, @NonNull CardView productImgCard,
      @NonNull TextView productTitle, @NonNull TextView selectedDate) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.productCheck = productCheck;
    this.productCode = productCode;
    this.productImg = productImg;
    this.productImgCard = productImgCard;
    this.productTitle = productTitle;
    this.selectedDate = selectedDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtRiskProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root takes no layout params from a container. Use the three-argument
    // form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtRiskProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater pick layout params for the root without adding
    // it. Adding happens below, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_at_risk_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtRiskProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root cast runs before any id is assigned, so a root that is not a CardView throws
      // ClassCastException rather than the missing-view error.
      CardView itemCard = (CardView) rootView;

      // From here each lookup sets id first, so a break always reports the child that was absent.
      // For example, with productImg missing, the checkbox and code are found and the message
      // names productImg.
      id = R.id.productCheck;
      AppCompatCheckBox productCheck = ViewBindings.findChildViewById(rootView, id);
      if (productCheck == null) {
        break missingId;
      }

      id = R.id.productCode;
      TextView productCode = ViewBindings.findChildViewById(rootView, id);
      if (productCode == null) {
        break missingId;
      }

      id = R.id.productImg;
      AppCompatImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productImgCard;
      CardView productImgCard = ViewBindings.findChildViewById(rootView, id);
      if (productImgCard == null) {
        break missingId;
      }

      id = R.id.productTitle;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.selectedDate;
      TextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The constructor receives the root twice, once
      // as rootView and once as itemCard.
      return new ItemAtRiskProductBinding((CardView) rootView, itemCard, productCheck, productCode,
          productImg, productImgCard, productTitle, selectedDate);
    }
    // The resource name is fetched from the root's Resources, so the id must exist in the app's
    // resources for the message to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
