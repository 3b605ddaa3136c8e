/*
 * Binds the item_block_order_line layout to typed fields: a CardView, four ImageViews and six
 * TextViews. The inflate overloads build the layout and pass its root to bind, which finds each
 * view by ID in the order the fields are declared. If every view is found, bind returns a binding
 * whose fields never change. Otherwise it throws NullPointerException naming the first ID that is
 * absent, so nothing is ever half-bound.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * All eleven child fields are final and non-null once the constructor runs, since bind is the only
 * caller and checks each one first.
 */
public final class ItemBlockOrderLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the androidx.cardview CardView, not the MaterialCardView used elsewhere, so casting it
   * to the Material type would fail.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgMinus;

  @NonNull
  public final ImageView ivCheckFoc;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCodeName;

  @NonNull
  public final TextView tvFocInfo;

  @NonNull
  public final TextView tvPds;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRate;

  /**
   * The four ImageView parameters (imgAdd, imgMinus, ivCheckFoc, ivStatus) and the six TextViews
   * are each interchangeable in type. The order in bind's call is the only thing that ties each
   * view to its field.
   */
  private ItemBlockOrderLineBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imgAdd, @NonNull ImageView imgMinus, @NonNull ImageView ivCheckFoc,
      @NonNull ImageView ivStatus, @NonNull TextView tvAmount, @NonNull TextView tvCodeName,
      @NonNull TextView tvFocInfo, @NonNull TextView tvPds, @NonNull TextView tvQuantity,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.ivCheckFoc = ivCheckFoc;
    this.ivStatus = ivStatus;
    this.tvAmount = tvAmount;
    this.tvCodeName = tvCodeName;
    this.tvFocInfo = tvFocInfo;
    this.tvPds = tvPds;
    this.tvQuantity = tvQuantity;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemBlockOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself; addView does so afterwards when attachToParent is
   * true, which requires parent to be non-null.
   */
  @NonNull
  public static ItemBlockOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_block_order_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves eleven IDs under rootView, one at a time. The first miss ends the search, so a layout
   * lacking both imgAdd and tvRate is reported as missing imgAdd.
   */
  @NonNull
  public static ItemBlockOrderLineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      ImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.ivCheckFoc;
      ImageView ivCheckFoc = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckFoc == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCodeName;
      TextView tvCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeName == null) {
        break missingId;
      }

      id = R.id.tvFocInfo;
      TextView tvFocInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFocInfo == null) {
        break missingId;
      }

      id = R.id.tvPds;
      TextView tvPds = ViewBindings.findChildViewById(rootView, id);
      if (tvPds == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemBlockOrderLineBinding((ConstraintLayout) rootView, cardView, imgAdd, imgMinus,
          ivCheckFoc, ivStatus, tvAmount, tvCodeName, tvFocInfo, tvPds, tvQuantity, tvRate);
    }
    // Converts the failing integer ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
