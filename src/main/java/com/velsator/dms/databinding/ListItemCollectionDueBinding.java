/*
 * Binds the list_item_collection_due layout to typed references for twenty-eight named child views
 * under a FrameLayout root. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves every child by id, stops at the first one that is absent and throws, and otherwise
 * hands all the views to the private constructor. An instance only holds these references and does
 * no later lookups, so the views it exposes are exactly those present at bind time.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dms.R;

/**
 * The class is final and its constructor private, so the static bind method is the only way to get
 * an instance, and every public field is assigned once there.
 */
public final class ListItemCollectionDueBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as MaterialCardView rather than a button class, so callers get card methods on it, not
   * button ones.
   */
  @NonNull
  public final MaterialCardView btnApply;

  /**
   * The only EditText in this binding; every other text field is a plain TextView.
   */
  @NonNull
  public final EditText etCollection;

  @NonNull
  public final LinearLayout holderCheckbox;

  @NonNull
  public final LinearLayout holderOtherInfo;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final ImageView ivSrIcon;

  /**
   * Despite its name this is typed as a CardView, the same type as parentCard, so code that
   * expects a LinearLayout here will not compile.
   */
  @NonNull
  public final CardView llAmountRow;

  @NonNull
  public final LinearLayout llDateRow;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryDateTitle;

  @NonNull
  public final TextView tvDeliveryTitle;

  @NonNull
  public final TextView tvDue;

  @NonNull
  public final TextView tvDueTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteAddressTitle;

  @NonNull
  public final TextView tvSiteInfo;

  @NonNull
  public final TextView tvSiteInfoTitle;

  @NonNull
  public final TextView tvSrInfo;

  @NonNull
  public final TextView tvSrTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores each argument unchanged and does no null checks of its own, because bind has already
   * rejected any missing view.
   */
  private ListItemCollectionDueBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView btnApply, @NonNull EditText etCollection,
      @NonNull LinearLayout holderCheckbox, @NonNull LinearLayout holderOtherInfo,
      @NonNull ImageView ivCheckBox, @NonNull ImageView ivSrIcon, @NonNull CardView llAmountRow,
      @NonNull LinearLayout llDateRow, @NonNull CardView parentCard, @NonNull TextView tvApply,
      @NonNull TextView tvCollection, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDeliveryDateTitle,
      @NonNull TextView tvDeliveryTitle, @NonNull TextView tvDue, @NonNull TextView tvDueTitle,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoTitle, @NonNull TextView tvOtherInfo,
      @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteAddressTitle,
      @NonNull TextView tvSiteInfo, @NonNull TextView tvSiteInfoTitle, @NonNull TextView tvSrInfo,
      @NonNull TextView tvSrTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.etCollection = etCollection;
    this.holderCheckbox = holderCheckbox;
    this.holderOtherInfo = holderOtherInfo;
    this.ivCheckBox = ivCheckBox;
    this.ivSrIcon = ivSrIcon;
    this.llAmountRow = llAmountRow;
    this.llDateRow = llDateRow;
    this.parentCard = parentCard;
    this.tvApply = tvApply;
    this.tvCollection = tvCollection;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryDateTitle = tvDeliveryDateTitle;
    this.tvDeliveryTitle = tvDeliveryTitle;
    this.tvDue = tvDue;
    this.tvDueTitle = tvDueTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvOtherInfo = tvOtherInfo;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteAddressTitle = tvSiteAddressTitle;
    this.tvSiteInfo = tvSiteInfo;
    this.tvSiteInfoTitle = tvSiteInfoTitle;
    this.tvSrInfo = tvSrInfo;
    this.tvSrTitle = tvSrTitle;
    this.tvValue = tvValue;
  }

  /**
   * Returns the same FrameLayout that bind received and cast, so repeated calls give the same
   * object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attachment, so the root gets no LayoutParams from
   * a parent and the caller must add it to a container.
   */
  @NonNull
  public static ListItemCollectionDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the view is added with
   * parent.addView; a null parent is accepted only when attachToParent is false.
   */
  @NonNull
  public static ListItemCollectionDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a real parent but attachToRoot false lets the inflater build LayoutParams
    // suited to the parent, while the actual attachment is left to the next step.
    View root = inflater.inflate(R.layout.list_item_collection_due, parent, false);
    // Attaching here, after inflation, keeps the binding's root as the inflated item itself rather
    // than the parent, which is what inflating with attachToRoot true would have returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view is still reported by bind's exception even when the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the constructor call casts it to FrameLayout, so a root of another type
   * passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static ListItemCollectionDueBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the id that failed; the block cannot end normally because it finishes with a
    // return.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; for
      // example, if both tvDue and tvValue are absent, tvDue is checked first and is the one
      // named.
      id = R.id.btnApply;
      MaterialCardView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.etCollection;
      EditText etCollection = ViewBindings.findChildViewById(rootView, id);
      if (etCollection == null) {
        break missingId;
      }

      id = R.id.holderCheckbox;
      LinearLayout holderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (holderCheckbox == null) {
        break missingId;
      }

      id = R.id.holderOtherInfo;
      LinearLayout holderOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (holderOtherInfo == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ivSrIcon;
      ImageView ivSrIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSrIcon == null) {
        break missingId;
      }

      id = R.id.llAmountRow;
      CardView llAmountRow = ViewBindings.findChildViewById(rootView, id);
      if (llAmountRow == null) {
        break missingId;
      }

      id = R.id.llDateRow;
      LinearLayout llDateRow = ViewBindings.findChildViewById(rootView, id);
      if (llDateRow == null) {
        break missingId;
      }

      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateTitle;
      TextView tvDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.tvDue;
      TextView tvDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDue == null) {
        break missingId;
      }

      id = R.id.tvDueTitle;
      TextView tvDueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDueTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNoTitle;
      TextView tvOrderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tvSiteAddressTitle;
      TextView tvSiteAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvSiteInfo;
      TextView tvSiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfo == null) {
        break missingId;
      }

      id = R.id.tvSiteInfoTitle;
      TextView tvSiteInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSrInfo;
      TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrInfo == null) {
        break missingId;
      }

      id = R.id.tvSrTitle;
      TextView tvSrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSrTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null views.
      return new ListItemCollectionDueBinding((FrameLayout) rootView, btnApply, etCollection,
          holderCheckbox, holderOtherInfo, ivCheckBox, ivSrIcon, llAmountRow, llDateRow, parentCard,
          tvApply, tvCollection, tvDate, tvDateTitle, tvDeliveryDate, tvDeliveryDateTitle,
          tvDeliveryTitle, tvDue, tvDueTitle, tvOrderNo, tvOrderNoTitle, tvOtherInfo, tvSiteAddress,
          tvSiteAddressTitle, tvSiteInfo, tvSiteInfoTitle, tvSrInfo, tvSrTitle, tvValue);
    }
    // For example, a missing etCollection leaves id equal to R.id.etCollection, and
    // getResourceName turns it into the full package:id/etCollection form; an id unknown to these
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying the resource name, so the crash points at the layout
    // entry rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
