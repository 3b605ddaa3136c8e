/*
 * Holds typed references to the views of the damage_item layout: a CardView root, an ImageView,
 * two AppCompatTextViews, three TextInputEditTexts and a TextInputLayout. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated root to bind. Both
 * paths end in bind, which finds every required child and constructs the object only when all of
 * them are present. Once built, every public field is final and non-null, so callers can read them
 * without checks.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.work_note.R;

public final class DamageItemBinding implements ViewBinding {
  /**
   * The same CardView object as damageItem; it is kept private and reached through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView damageItem;

  @NonNull
  public final TextInputEditText dmgItemBatch;

  @NonNull
  public final AppCompatTextView dmgItemCode;

  @NonNull
  public final TextInputEditText dmgItemExpiryDate;

  @NonNull
  public final TextInputLayout dmgItemExpiryDatePicker;

  @NonNull
  public final ImageView dmgItemImg;

  @NonNull
  public final AppCompatTextView dmgItemName;

  @NonNull
  public final TextInputEditText dmgItemQnt;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * all of them were found.
   */
  private DamageItemBinding(@NonNull CardView rootView, @NonNull CardView damageItem,
      @NonNull TextInputEditText dmgItemBatch, @NonNull AppCompatTextView dmgItemCode,
      @NonNull TextInputEditText dmgItemExpiryDate,
      @NonNull TextInputLayout dmgItemExpiryDatePicker, @NonNull ImageView dmgItemImg,
      @NonNull AppCompatTextView dmgItemName, @NonNull TextInputEditText dmgItemQnt) {
    this.rootView = rootView;
    this.damageItem = damageItem;
    this.dmgItemBatch = dmgItemBatch;
    this.dmgItemCode = dmgItemCode;
    this.dmgItemExpiryDate = dmgItemExpiryDate;
    this.dmgItemExpiryDatePicker = dmgItemExpiryDatePicker;
    this.dmgItemImg = dmgItemImg;
    this.dmgItemName = dmgItemName;
    this.dmgItemQnt = dmgItemQnt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DamageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is attached nowhere, so
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, while parent is still used
    // to build matching LayoutParams. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.damage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DamageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is its own damageItem, so it needs no lookup. If the root is not a CardView, this
      // cast throws ClassCastException instead of the missing-ID error.
      CardView damageItem = (CardView) rootView;

      // Each id is assigned before its lookup so that, on break, id names exactly the view that
      // was not found. For example, if dmgItemBatch and dmgItemCode exist but dmgItemExpiryDate
      // does not, id holds R.id.dmgItemExpiryDate when control leaves the block.
      id = R.id.dmgItemBatch;
      TextInputEditText dmgItemBatch = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemBatch == null) {
        break missingId;
      }

      id = R.id.dmgItemCode;
      AppCompatTextView dmgItemCode = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemCode == null) {
        break missingId;
      }

      id = R.id.dmgItemExpiryDate;
      TextInputEditText dmgItemExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemExpiryDate == null) {
        break missingId;
      }

      id = R.id.dmgItemExpiryDatePicker;
      TextInputLayout dmgItemExpiryDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemExpiryDatePicker == null) {
        break missingId;
      }

      id = R.id.dmgItemImg;
      ImageView dmgItemImg = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemImg == null) {
        break missingId;
      }

      id = R.id.dmgItemName;
      AppCompatTextView dmgItemName = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemName == null) {
        break missingId;
      }

      id = R.id.dmgItemQnt;
      TextInputEditText dmgItemQnt = ViewBindings.findChildViewById(rootView, id);
      if (dmgItemQnt == null) {
        break missingId;
      }

      return new DamageItemBinding((CardView) rootView, damageItem, dmgItemBatch, dmgItemCode,
          dmgItemExpiryDate, dmgItemExpiryDatePicker, dmgItemImg, dmgItemName, dmgItemQnt);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // that numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
