/*
 * Holds typed references to the 27 views of the dealer_visit_stock_entry_item_layout layout, with
 * a ConstraintLayout root. The views are three CheckBoxes, seven TextInputEditTexts, an
 * AppCompatTextView, three TextViews, three AppCompatImageViews and several container layouts and
 * cards. Either inflate method creates the view tree and hands it to bind. bind resolves each
 * child by ID in a fixed order and stops at the first one it cannot find. The constructor is
 * private, so a returned instance always has every field set to the view bind found, and all of
 * them stay valid for as long as the root view does.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

public final class DealerVisitStockEntryItemLayoutBinding implements ViewBinding {
  /**
   * The same object as holderParent, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three CheckBoxes cbDamage, cbShortExpiry and cbSlowMoving are independent fields; nothing
   * here links their checked state to the edit fields or holders below.
   */
  @NonNull
  public final CheckBox cbDamage;

  @NonNull
  public final CheckBox cbShortExpiry;

  @NonNull
  public final CheckBox cbSlowMoving;

  /**
   * etDamageCtn, etDamagePcs, etPresentCtn, etPresentPcs, etShortExpiryCtn and etShortExpiryPcs
   * are separate TextInputEditTexts, each resolved by its own ID, so reading or writing one never
   * touches another.
   */
  @NonNull
  public final TextInputEditText etDamageCtn;

  @NonNull
  public final TextInputEditText etDamagePcs;

  /**
   * Typed as AppCompatTextView, unlike the other fields with the et prefix, so it does not offer
   * the TextInputEditText methods those fields have.
   */
  @NonNull
  public final AppCompatTextView etExpiryDate;

  @NonNull
  public final TextInputEditText etPresentCtn;

  @NonNull
  public final TextInputEditText etPresentPcs;

  @NonNull
  public final TextInputEditText etShortExpiryCtn;

  @NonNull
  public final TextInputEditText etShortExpiryPcs;

  @NonNull
  public final TextInputEditText etWhySlow;

  @NonNull
  public final ConstraintLayout extraInfo;

  @NonNull
  public final CardView holderCardView;

  @NonNull
  public final LinearLayout holderDamageQty;

  @NonNull
  public final LinearLayout holderDate;

  @NonNull
  public final ConstraintLayout holderItem;

  @NonNull
  public final CardView holderIvItem;

  /**
   * Not found by ID: it is the root view itself, so holderParent and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout holderParent;

  @NonNull
  public final LinearLayout holderQty;

  @NonNull
  public final LinearLayout holderShortExpQty;

  /**
   * image and itemImg are two distinct AppCompatImageViews with separate IDs, R.id.image and
   * R.id.itemImg; setting a picture on one leaves the other unchanged.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView itemCode;

  @NonNull
  public final AppCompatImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final AppCompatImageView ivDateIcon;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Takes 28 views in a fixed order, and bind's call must pass them in the same order. Because
   * several parameters share a type, such as TextInputEditText or LinearLayout, swapping two of
   * them would still compile and silently bind the wrong views.
   */
  private DealerVisitStockEntryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDamage, @NonNull CheckBox cbShortExpiry, @NonNull CheckBox cbSlowMoving,
      @NonNull TextInputEditText etDamageCtn, @NonNull TextInputEditText etDamagePcs,
      @NonNull AppCompatTextView etExpiryDate, @NonNull TextInputEditText etPresentCtn,
      @NonNull TextInputEditText etPresentPcs, @NonNull TextInputEditText etShortExpiryCtn,
      @NonNull TextInputEditText etShortExpiryPcs, @NonNull TextInputEditText etWhySlow,
      @NonNull ConstraintLayout extraInfo, @NonNull CardView holderCardView,
      @NonNull LinearLayout holderDamageQty, @NonNull LinearLayout holderDate,
      @NonNull ConstraintLayout holderItem, @NonNull CardView holderIvItem,
      @NonNull ConstraintLayout holderParent, @NonNull LinearLayout holderQty,
      @NonNull LinearLayout holderShortExpQty, @NonNull AppCompatImageView image,
      @NonNull TextView itemCode, @NonNull AppCompatImageView itemImg,
      @NonNull TextView itemTitle, @NonNull AppCompatImageView ivDateIcon,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.cbDamage = cbDamage;
    this.cbShortExpiry = cbShortExpiry;
    this.cbSlowMoving = cbSlowMoving;
    this.etDamageCtn = etDamageCtn;
    this.etDamagePcs = etDamagePcs;
    this.etExpiryDate = etExpiryDate;
    this.etPresentCtn = etPresentCtn;
    this.etPresentPcs = etPresentPcs;
    this.etShortExpiryCtn = etShortExpiryCtn;
    this.etShortExpiryPcs = etShortExpiryPcs;
    this.etWhySlow = etWhySlow;
    this.extraInfo = extraInfo;
    this.holderCardView = holderCardView;
    this.holderDamageQty = holderDamageQty;
    this.holderDate = holderDate;
    this.holderItem = holderItem;
    this.holderIvItem = holderIvItem;
    this.holderParent = holderParent;
    this.holderQty = holderQty;
    this.holderShortExpQty = holderShortExpQty;
    this.image = image;
    this.itemCode = itemCode;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
    this.ivDateIcon = ivDateIcon;
    this.tvCodeTitle = tvCodeTitle;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerVisitStockEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container LayoutParams and is attached nowhere;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerVisitStockEntryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout root rather than the parent.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dealer_visit_stock_entry_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerVisitStockEntryItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block and skips the return, so control reaches the exception with id
    // still holding the ID that failed.
    missingId: {
      // findChildViewById searches the descendants of the root, so views nested inside other
      // containers are found too. The order of these lookups decides which ID is reported when
      // several are missing. For example, if both etWhySlow and tv_quantity are absent, the error
      // names etWhySlow, because it is checked first.
      id = R.id.cb_damage;
      CheckBox cbDamage = ViewBindings.findChildViewById(rootView, id);
      if (cbDamage == null) {
        break missingId;
      }

      id = R.id.cb_short_expiry;
      CheckBox cbShortExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cbShortExpiry == null) {
        break missingId;
      }

      id = R.id.cb_slow_moving;
      CheckBox cbSlowMoving = ViewBindings.findChildViewById(rootView, id);
      if (cbSlowMoving == null) {
        break missingId;
      }

      id = R.id.etDamageCtn;
      TextInputEditText etDamageCtn = ViewBindings.findChildViewById(rootView, id);
      if (etDamageCtn == null) {
        break missingId;
      }

      id = R.id.etDamagePcs;
      TextInputEditText etDamagePcs = ViewBindings.findChildViewById(rootView, id);
      if (etDamagePcs == null) {
        break missingId;
      }

      id = R.id.etExpiryDate;
      AppCompatTextView etExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (etExpiryDate == null) {
        break missingId;
      }

      id = R.id.etPresentCtn;
      TextInputEditText etPresentCtn = ViewBindings.findChildViewById(rootView, id);
      if (etPresentCtn == null) {
        break missingId;
      }

      id = R.id.etPresentPcs;
      TextInputEditText etPresentPcs = ViewBindings.findChildViewById(rootView, id);
      if (etPresentPcs == null) {
        break missingId;
      }

      id = R.id.etShortExpiryCtn;
      TextInputEditText etShortExpiryCtn = ViewBindings.findChildViewById(rootView, id);
      if (etShortExpiryCtn == null) {
        break missingId;
      }

      id = R.id.etShortExpiryPcs;
      TextInputEditText etShortExpiryPcs = ViewBindings.findChildViewById(rootView, id);
      if (etShortExpiryPcs == null) {
        break missingId;
      }

      id = R.id.etWhySlow;
      TextInputEditText etWhySlow = ViewBindings.findChildViewById(rootView, id);
      if (etWhySlow == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      ConstraintLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.holder_card_view;
      CardView holderCardView = ViewBindings.findChildViewById(rootView, id);
      if (holderCardView == null) {
        break missingId;
      }

      id = R.id.holderDamageQty;
      LinearLayout holderDamageQty = ViewBindings.findChildViewById(rootView, id);
      if (holderDamageQty == null) {
        break missingId;
      }

      id = R.id.holderDate;
      LinearLayout holderDate = ViewBindings.findChildViewById(rootView, id);
      if (holderDate == null) {
        break missingId;
      }

      id = R.id.holder_item;
      ConstraintLayout holderItem = ViewBindings.findChildViewById(rootView, id);
      if (holderItem == null) {
        break missingId;
      }

      id = R.id.holder_iv_item;
      CardView holderIvItem = ViewBindings.findChildViewById(rootView, id);
      if (holderIvItem == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, without touching id. A root that is
      // not a ConstraintLayout therefore fails with ClassCastException, and only after all earlier
      // lookups have succeeded.
      ConstraintLayout holderParent = (ConstraintLayout) rootView;

      id = R.id.holder_qty;
      LinearLayout holderQty = ViewBindings.findChildViewById(rootView, id);
      if (holderQty == null) {
        break missingId;
      }

      id = R.id.holderShortExpQty;
      LinearLayout holderShortExpQty = ViewBindings.findChildViewById(rootView, id);
      if (holderShortExpQty == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemCode;
      TextView itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.itemImg;
      AppCompatImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.iv_date_icon;
      AppCompatImageView ivDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDateIcon == null) {
        break missingId;
      }

      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Runs only when all 26 lookups returned non-null. The root is cast again for the private
      // rootView field, which is the same object as holderParent.
      return new DealerVisitStockEntryItemLayoutBinding((ConstraintLayout) rootView, cbDamage,
          cbShortExpiry, cbSlowMoving, etDamageCtn, etDamagePcs, etExpiryDate, etPresentCtn,
          etPresentPcs, etShortExpiryCtn, etShortExpiryPcs, etWhySlow, extraInfo, holderCardView,
          holderDamageQty, holderDate, holderItem, holderIvItem, holderParent, holderQty,
          holderShortExpQty, image, itemCode, itemImg, itemTitle, ivDateIcon, tvCodeTitle,
          tvQuantity);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // exception type is NullPointerException even though this is a lookup failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
