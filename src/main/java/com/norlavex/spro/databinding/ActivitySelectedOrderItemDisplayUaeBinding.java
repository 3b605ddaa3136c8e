/*
 * Binds the activity_selected_order_item_display_uae layout to typed fields: nine buttons, a
 * RelativeLayout holder, a RecyclerView and nine TextViews under a ConstraintLayout root. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves each child by id
 * in declaration order and throws on the first one that is absent. The private constructor only
 * stores what bind found, and the fields stay fixed afterwards.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ActivitySelectedOrderItemDisplayUaeBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot as a ConstraintLayout; the children below are all
   * found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnCollection;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnFinalize;

  @NonNull
  public final Button btnInvoiceDis;

  @NonNull
  public final Button btnMemo;

  @NonNull
  public final Button btnNote;

  /**
   * The field name is the id btn_Spacial_FOC with its underscores dropped and camel-cased; bind
   * looks it up under the underscored id.
   */
  @NonNull
  public final Button btnSpacialFOC;

  /**
   * A RelativeLayout child, so its lookup is typed as RelativeLayout rather than Button or
   * TextView. A view of another class under that id would fail when assigned.
   */
  @NonNull
  public final RelativeLayout holderNoteExit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryDateTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvUtId;

  @NonNull
  public final TextView tvUtMob;

  /**
   * Only bind calls this, and only once all twenty child lookups have succeeded, so no argument is
   * null.
   */
  private ActivitySelectedOrderItemDisplayUaeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddMore, @NonNull Button btnCollection, @NonNull Button btnConfirm,
      @NonNull Button btnExit, @NonNull Button btnFinalize, @NonNull Button btnInvoiceDis,
      @NonNull Button btnMemo, @NonNull Button btnNote, @NonNull Button btnSpacialFOC,
      @NonNull RelativeLayout holderNoteExit, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDeliveryDateTitle,
      @NonNull TextView tvDiscount, @NonNull TextView tvGrossAmount, @NonNull TextView tvGst,
      @NonNull TextView tvPayableAmount, @NonNull TextView tvTotalCount, @NonNull TextView tvUtId,
      @NonNull TextView tvUtMob) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnCollection = btnCollection;
    this.btnConfirm = btnConfirm;
    this.btnExit = btnExit;
    this.btnFinalize = btnFinalize;
    this.btnInvoiceDis = btnInvoiceDis;
    this.btnMemo = btnMemo;
    this.btnNote = btnNote;
    this.btnSpacialFOC = btnSpacialFOC;
    this.holderNoteExit = holderNoteExit;
    this.recyclerView = recyclerView;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryDateTitle = tvDeliveryDateTitle;
    this.tvDiscount = tvDiscount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvGst = tvGst;
    this.tvPayableAmount = tvPayableAmount;
    this.tvTotalCount = tvTotalCount;
    this.tvUtId = tvUtId;
    this.tvUtMob = tvUtMob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedOrderItemDisplayUaeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, which leaves the root's layout_ attributes unapplied
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedOrderItemDisplayUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the inflater call and done by addView below. This means a null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_selected_order_item_display_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root is checked by bind, so a missing child surfaces at inflate time rather
    // than on first use.
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedOrderItemDisplayUaeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each lookup sets id first, so a break leaves id naming the child that failed. For example,
    // if all nineteen views before tvUtMob are found but tvUtMob is not, id is R.id.tvUtMob and
    // the message names that entry.
    missingId: {
      id = R.id.btnAddMore;
      Button btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnCollection;
      Button btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnFinalize;
      Button btnFinalize = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalize == null) {
        break missingId;
      }

      id = R.id.btnInvoiceDis;
      Button btnInvoiceDis = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceDis == null) {
        break missingId;
      }

      id = R.id.btnMemo;
      Button btnMemo = ViewBindings.findChildViewById(rootView, id);
      if (btnMemo == null) {
        break missingId;
      }

      id = R.id.btnNote;
      Button btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      // The id does not match the field name; renaming either one in the layout or here has to
      // keep this pairing.
      id = R.id.btn_Spacial_FOC;
      Button btnSpacialFOC = ViewBindings.findChildViewById(rootView, id);
      if (btnSpacialFOC == null) {
        break missingId;
      }

      id = R.id.holderNoteExit;
      RelativeLayout holderNoteExit = ViewBindings.findChildViewById(rootView, id);
      if (holderNoteExit == null) {
        break missingId;
      }

      // The list is called recyclerView here, so code shared with the non-UAE layout, whose field
      // is recycler, cannot use one name for both.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      id = R.id.tvGst;
      TextView tvGst = ViewBindings.findChildViewById(rootView, id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvUtId;
      TextView tvUtId = ViewBindings.findChildViewById(rootView, id);
      if (tvUtId == null) {
        break missingId;
      }

      id = R.id.tvUtMob;
      TextView tvUtMob = ViewBindings.findChildViewById(rootView, id);
      if (tvUtMob == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout top element; any other type throws
      // ClassCastException.
      return new ActivitySelectedOrderItemDisplayUaeBinding((ConstraintLayout) rootView, btnAddMore,
          btnCollection, btnConfirm, btnExit, btnFinalize, btnInvoiceDis, btnMemo, btnNote,
          btnSpacialFOC, holderNoteExit, recyclerView, tvDeliveryDate, tvDeliveryDateTitle,
          tvDiscount, tvGrossAmount, tvGst, tvPayableAmount, tvTotalCount, tvUtId, tvUtMob);
    }
    // Runs only after a break. It converts the failed int id into its package:type/name string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
