/*
 * Links the invoice layout fragment_dms_invoice_uae to typed fields for its ConstraintLayout root
 * and twenty-five required child views. Callers get an instance from inflate, which builds the
 * view tree and passes it to bind, or they call bind directly on a tree that already exists. bind
 * looks up each child by ID in a fixed order. It either returns an instance with every field
 * filled or throws at the first ID it cannot find, so no field of a returned instance is ever
 * null. The instance holds view references only and keeps no data of its own.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every instance
 * refers to views in a single inflated tree.
 */
public final class FragmentDmsInvoiceUaeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBelowHolder;

  @NonNull
  public final Button btnDelivery;

  @NonNull
  public final Button btnPrintDraft;

  @NonNull
  public final Button btnPrintFinal;

  @NonNull
  public final Button btnPrintPreview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final LinearLayout holderPrintPrevAndCollection;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets an adapter or layout
   * manager, so the caller must attach both before the list shows any rows.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout recyclerHolder;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewOutMob;

  @NonNull
  public final TextView textViewOutName;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvExciseAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvOutletMob;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPayableAmountBeforeRound;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvVat;

  /**
   * The parameter order must match the argument order in bind exactly. Many parameters share a
   * type, such as fourteen TextViews and five Buttons, so a swapped pair would still compile but
   * would bind the wrong view to a field.
   */
  private FragmentDmsInvoiceUaeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBelowHolder, @NonNull Button btnDelivery,
      @NonNull Button btnPrintDraft, @NonNull Button btnPrintFinal, @NonNull Button btnPrintPreview,
      @NonNull Button btnSubmit, @NonNull CardView cardTop,
      @NonNull LinearLayout holderPrintPrevAndCollection, @NonNull ConstraintLayout lay1,
      @NonNull LinearLayout linearLayout9, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout recyclerHolder, @NonNull TextView textView4,
      @NonNull TextView textViewOutMob, @NonNull TextView textViewOutName,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvExciseAmount,
      @NonNull TextView tvGrossAmount, @NonNull TextView tvOutletMob, @NonNull TextView tvOutletName,
      @NonNull TextView tvOwner, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvPayableAmountBeforeRound, @NonNull TextView tvRound,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBelowHolder = btnBelowHolder;
    this.btnDelivery = btnDelivery;
    this.btnPrintDraft = btnPrintDraft;
    this.btnPrintFinal = btnPrintFinal;
    this.btnPrintPreview = btnPrintPreview;
    this.btnSubmit = btnSubmit;
    this.cardTop = cardTop;
    this.holderPrintPrevAndCollection = holderPrintPrevAndCollection;
    this.lay1 = lay1;
    this.linearLayout9 = linearLayout9;
    this.recycler = recycler;
    this.recyclerHolder = recyclerHolder;
    this.textView4 = textView4;
    this.textViewOutMob = textViewOutMob;
    this.textViewOutName = textViewOutName;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExciseAmount = tvExciseAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvOutletMob = tvOutletMob;
    this.tvOutletName = tvOutletName;
    this.tvOwner = tvOwner;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
    this.tvRound = tvRound;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, not a parent or a copy.
    return rootView;
  }

  @NonNull
  public static FragmentDmsInvoiceUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params for the root, and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsInvoiceUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. When LayoutInflater attaches, it returns the parent
    // instead of the new root, and bind needs the layout's own root. The parent is still passed so
    // the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_dms_invoice_uae, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true; otherwise addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsInvoiceUaeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control leaves the block, id still
    // holds the ID that was not found.
    int id;
    // A break from this labeled block skips the return and falls through to the error path below.
    // The only normal exit from the block is the return, so code after the block runs only on
    // failure.
    missingId: {
      id = R.id.btnBelowHolder;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no descendant has the ID. The assignment also casts the result to LinearLayout,
      // so a view of another class with this ID throws ClassCastException instead of reaching the
      // null check.
      LinearLayout btnBelowHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnBelowHolder == null) {
        break missingId;
      }

      id = R.id.btnDelivery;
      Button btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btnPrintDraft;
      Button btnPrintDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintDraft == null) {
        break missingId;
      }

      id = R.id.btnPrintFinal;
      Button btnPrintFinal = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintFinal == null) {
        break missingId;
      }

      id = R.id.btnPrintPreview;
      Button btnPrintPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintPreview == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.holderPrintPrevAndCollection;
      LinearLayout holderPrintPrevAndCollection = ViewBindings.findChildViewById(rootView, id);
      if (holderPrintPrevAndCollection == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerHolder;
      RelativeLayout recyclerHolder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHolder == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The layout ID is written with underscores as textView_out_mob, while the field is
      // textViewOutMob; both refer to the same view.
      id = R.id.textView_out_mob;
      TextView textViewOutMob = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutMob == null) {
        break missingId;
      }

      id = R.id.textView_out_name;
      TextView textViewOutName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutName == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvExciseAmount;
      TextView tvExciseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExciseAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      id = R.id.tvOutletMob;
      TextView tvOutletMob = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletMob == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvPayableAmountBeforeRound;
      TextView tvPayableAmountBeforeRound = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmountBeforeRound == null) {
        break missingId;
      }

      // The lookups run in declaration order, so if both tvRound and tvVat are missing, only
      // tvRound is reported.
      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout. If bind receives a tree with a
      // different root class, it throws ClassCastException, and it does so only after all
      // twenty-five lookups have succeeded.
      return new FragmentDmsInvoiceUaeBinding((ConstraintLayout) rootView, btnBelowHolder,
          btnDelivery, btnPrintDraft, btnPrintFinal, btnPrintPreview, btnSubmit, cardTop,
          holderPrintPrevAndCollection, lay1, linearLayout9, recycler, recyclerHolder, textView4,
          textViewOutMob, textViewOutName, tvDiscountAmount, tvExciseAmount, tvGrossAmount,
          tvOutletMob, tvOutletName, tvOwner, tvPayableAmount, tvPayableAmountBeforeRound, tvRound,
          tvVat);
    }
    // Reached only after a break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry. Example: if tvRound, the twenty-fourth lookup, is absent, the first
    // twenty-three lookups succeed, id holds R.id.tvRound, and the message ends with
    // ":id/tvRound".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, which keeps the @NonNull return promise. The
    // local variable missingId does not clash with the label of the same name, because Java keeps
    // labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
