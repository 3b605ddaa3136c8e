/*
 * Gives typed, direct access to every required view in the damage_details_uae layout, so callers
 * do not repeat id lookups. Both inflate overloads build that layout and hand its root to bind.
 * bind resolves each id in a fixed order and calls the private constructor only when all of them
 * are present. The three dropdown areas are included layouts rather than plain widgets, and each
 * is wrapped in its own DropdownBinding. Every reference is final and set once, so an instance
 * stays tied to the one view tree it was built from.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DamageDetailsUaeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast to ConstraintLayout in bind. getRoot returns this object, so
   * adding it to a container shows every view referenced below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnItemAdd;

  @NonNull
  public final Button btnLoadHistory;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final NestedScrollView damageDetails;

  @NonNull
  public final EditText edtExpireDate;

  @NonNull
  public final EditText edtItemCartonQuantity;

  @NonNull
  public final EditText edtItemPcsQuantity;

  @NonNull
  public final EditText edtItemUnitPrice;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final ConstraintLayout lay2;

  @NonNull
  public final ConstraintLayout layInvoiceSpinner;

  @NonNull
  public final TextView lvExpireDate;

  @NonNull
  public final TextView lvItemCartonQuantity;

  @NonNull
  public final TextView lvItemCategory;

  @NonNull
  public final TextView lvItemCode;

  @NonNull
  public final TextView lvItemCompany;

  @NonNull
  public final TextView lvItemFactor;

  @NonNull
  public final TextView lvItemName;

  @NonNull
  public final TextView lvItemPcsQuantity;

  @NonNull
  public final TextView lvItemUnitPrice;

  @NonNull
  public final RadioGroup radioVat;

  /**
   * A child binding for an included layout rather than a widget; the views inside the include are
   * reached through its own fields.
   */
  @NonNull
  public final DropdownBinding spnDamageReason;

  @NonNull
  public final DropdownBinding spnDamageType;

  @NonNull
  public final DropdownBinding spnInvoiceList;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView txtItemCategory;

  @NonNull
  public final TextView txtItemCode;

  @NonNull
  public final TextView txtItemCompany;

  @NonNull
  public final TextView txtItemFactor;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtRemaining;

  /**
   * Found by id from the root like every other view, not through radioVat, so this reference does
   * not depend on how the group is read.
   */
  @NonNull
  public final RadioButton with;

  @NonNull
  public final RadioButton without;

  /**
   * Private, so bind is the only path that creates an instance. It stores what it is given without
   * checks and relies on bind having rejected every null before this call.
   */
  private DamageDetailsUaeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnItemAdd,
      @NonNull Button btnLoadHistory, @NonNull CardView cardBottom, @NonNull CardView cardTop,
      @NonNull NestedScrollView damageDetails, @NonNull EditText edtExpireDate,
      @NonNull EditText edtItemCartonQuantity, @NonNull EditText edtItemPcsQuantity,
      @NonNull EditText edtItemUnitPrice, @NonNull EditText edtNote,
      @NonNull ConstraintLayout lay1, @NonNull ConstraintLayout lay2,
      @NonNull ConstraintLayout layInvoiceSpinner, @NonNull TextView lvExpireDate,
      @NonNull TextView lvItemCartonQuantity, @NonNull TextView lvItemCategory,
      @NonNull TextView lvItemCode, @NonNull TextView lvItemCompany, @NonNull TextView lvItemFactor,
      @NonNull TextView lvItemName, @NonNull TextView lvItemPcsQuantity,
      @NonNull TextView lvItemUnitPrice, @NonNull RadioGroup radioVat,
      @NonNull DropdownBinding spnDamageReason, @NonNull DropdownBinding spnDamageType,
      @NonNull DropdownBinding spnInvoiceList, @NonNull ConstraintLayout top,
      @NonNull TextView txtItemCategory, @NonNull TextView txtItemCode,
      @NonNull TextView txtItemCompany, @NonNull TextView txtItemFactor,
      @NonNull TextView txtItemName, @NonNull TextView txtRemaining, @NonNull RadioButton with,
      @NonNull RadioButton without) {
    this.rootView = rootView;
    this.btnItemAdd = btnItemAdd;
    this.btnLoadHistory = btnLoadHistory;
    this.cardBottom = cardBottom;
    this.cardTop = cardTop;
    this.damageDetails = damageDetails;
    this.edtExpireDate = edtExpireDate;
    this.edtItemCartonQuantity = edtItemCartonQuantity;
    this.edtItemPcsQuantity = edtItemPcsQuantity;
    this.edtItemUnitPrice = edtItemUnitPrice;
    this.edtNote = edtNote;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.layInvoiceSpinner = layInvoiceSpinner;
    this.lvExpireDate = lvExpireDate;
    this.lvItemCartonQuantity = lvItemCartonQuantity;
    this.lvItemCategory = lvItemCategory;
    this.lvItemCode = lvItemCode;
    this.lvItemCompany = lvItemCompany;
    this.lvItemFactor = lvItemFactor;
    this.lvItemName = lvItemName;
    this.lvItemPcsQuantity = lvItemPcsQuantity;
    this.lvItemUnitPrice = lvItemUnitPrice;
    this.radioVat = radioVat;
    this.spnDamageReason = spnDamageReason;
    this.spnDamageType = spnDamageType;
    this.spnInvoiceList = spnInvoiceList;
    this.top = top;
    this.txtItemCategory = txtItemCategory;
    this.txtItemCode = txtItemCode;
    this.txtItemCompany = txtItemCompany;
    this.txtItemFactor = txtItemFactor;
    this.txtItemName = txtItemName;
    this.txtRemaining = txtRemaining;
    this.with = with;
    this.without = without;
  }

  /**
   * Always returns the same view that was passed to bind; nothing is copied or rebuilt here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root attributes that need a parent to resolve are not applied
   * and the view is not attached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DamageDetailsUaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DamageDetailsUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout parameters
    // against parent. It also returns the root itself, whereas attaching here would return parent,
    // so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.damage_details_uae, parent, false);
    // A true flag requires a non-null parent; with a null parent the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view already inflated from this layout elsewhere. The root must be a
   * ConstraintLayout, but the cast happens only after all lookups succeed, so a missing id is
   * reported before a wrong root type.
   */
  @NonNull
  public static DamageDetailsUaeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each step records the id before searching for it among the views under rootView, and the
    // first null breaks out, so the error names exactly one id: the earliest missing in this
    // sequence. For example, if edtNote and lay1 are both absent, the search stops at edtNote and
    // the message names only edtNote. Reordering the steps changes which id a failure reports, not
    // whether it fails.
    missingId: {
      id = R.id.btnItemAdd;
      Button btnItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnItemAdd == null) {
        break missingId;
      }

      id = R.id.btnLoadHistory;
      Button btnLoadHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadHistory == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.damageDetails;
      NestedScrollView damageDetails = ViewBindings.findChildViewById(rootView, id);
      if (damageDetails == null) {
        break missingId;
      }

      id = R.id.edtExpireDate;
      EditText edtExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (edtExpireDate == null) {
        break missingId;
      }

      id = R.id.edtItemCartonQuantity;
      EditText edtItemCartonQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtItemCartonQuantity == null) {
        break missingId;
      }

      id = R.id.edtItemPcsQuantity;
      EditText edtItemPcsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtItemPcsQuantity == null) {
        break missingId;
      }

      id = R.id.edtItemUnitPrice;
      EditText edtItemUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtItemUnitPrice == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      ConstraintLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.layInvoiceSpinner;
      ConstraintLayout layInvoiceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layInvoiceSpinner == null) {
        break missingId;
      }

      id = R.id.lvExpireDate;
      TextView lvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (lvExpireDate == null) {
        break missingId;
      }

      id = R.id.lvItemCartonQuantity;
      TextView lvItemCartonQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lvItemCartonQuantity == null) {
        break missingId;
      }

      id = R.id.lvItemCategory;
      TextView lvItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (lvItemCategory == null) {
        break missingId;
      }

      id = R.id.lvItemCode;
      TextView lvItemCode = ViewBindings.findChildViewById(rootView, id);
      if (lvItemCode == null) {
        break missingId;
      }

      id = R.id.lvItemCompany;
      TextView lvItemCompany = ViewBindings.findChildViewById(rootView, id);
      if (lvItemCompany == null) {
        break missingId;
      }

      id = R.id.lvItemFactor;
      TextView lvItemFactor = ViewBindings.findChildViewById(rootView, id);
      if (lvItemFactor == null) {
        break missingId;
      }

      id = R.id.lvItemName;
      TextView lvItemName = ViewBindings.findChildViewById(rootView, id);
      if (lvItemName == null) {
        break missingId;
      }

      id = R.id.lvItemPcsQuantity;
      TextView lvItemPcsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (lvItemPcsQuantity == null) {
        break missingId;
      }

      id = R.id.lvItemUnitPrice;
      TextView lvItemUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (lvItemUnitPrice == null) {
        break missingId;
      }

      id = R.id.radioVat;
      RadioGroup radioVat = ViewBindings.findChildViewById(rootView, id);
      if (radioVat == null) {
        break missingId;
      }

      id = R.id.spnDamageReason;
      // Fetched as a plain View because its type comes from the included layout.
      // DropdownBinding.bind runs only after this null check has passed.
      View spnDamageReason = ViewBindings.findChildViewById(rootView, id);
      if (spnDamageReason == null) {
        break missingId;
      }
      DropdownBinding binding_spnDamageReason = DropdownBinding.bind(spnDamageReason);

      id = R.id.spnDamageType;
      View spnDamageType = ViewBindings.findChildViewById(rootView, id);
      if (spnDamageType == null) {
        break missingId;
      }
      DropdownBinding binding_spnDamageType = DropdownBinding.bind(spnDamageType);

      id = R.id.spnInvoiceList;
      View spnInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (spnInvoiceList == null) {
        break missingId;
      }
      DropdownBinding binding_spnInvoiceList = DropdownBinding.bind(spnInvoiceList);

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtItemCategory;
      TextView txtItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCategory == null) {
        break missingId;
      }

      id = R.id.txtItemCode;
      TextView txtItemCode = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCode == null) {
        break missingId;
      }

      id = R.id.txtItemCompany;
      TextView txtItemCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCompany == null) {
        break missingId;
      }

      id = R.id.txtItemFactor;
      TextView txtItemFactor = ViewBindings.findChildViewById(rootView, id);
      if (txtItemFactor == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtRemaining;
      TextView txtRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtRemaining == null) {
        break missingId;
      }

      id = R.id.with;
      RadioButton with = ViewBindings.findChildViewById(rootView, id);
      if (with == null) {
        break missingId;
      }

      id = R.id.without;
      RadioButton without = ViewBindings.findChildViewById(rootView, id);
      if (without == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned a view, so every argument, plus the cast root,
      // is non-null when the constructor stores it.
      return new DamageDetailsUaeBinding((ConstraintLayout) rootView, btnItemAdd, btnLoadHistory,
          cardBottom, cardTop, damageDetails, edtExpireDate, edtItemCartonQuantity,
          edtItemPcsQuantity, edtItemUnitPrice, edtNote, lay1, lay2, layInvoiceSpinner, lvExpireDate,
          lvItemCartonQuantity, lvItemCategory, lvItemCode, lvItemCompany, lvItemFactor, lvItemName,
          lvItemPcsQuantity, lvItemUnitPrice, radioVat, binding_spnDamageReason,
          binding_spnDamageType, binding_spnInvoiceList, top, txtItemCategory, txtItemCode,
          txtItemCompany, txtItemFactor, txtItemName, txtRemaining, with, without);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // that integer into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partly filled binding is ever returned, so a caller cannot reach a
    // null field through an instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
