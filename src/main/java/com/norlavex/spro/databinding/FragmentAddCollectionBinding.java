/*
 * Binds the fragment_add_collection layout, rooted at a FrameLayout, to a Button, an EditText, a
 * ListView, two Spinners and four TextViews held as typed, final fields. Both inflate overloads
 * lead to bind. bind searches each id below the root in field order, and either returns a fully
 * populated binding or throws a NullPointerException naming the first absent id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentAddCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etTotalAmount;

  @NonNull
  public final ListView lvInvoiceList;

  @NonNull
  public final Spinner spCollectionType;

  @NonNull
  public final Spinner spPaymentType;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtChequeDate;

  @NonNull
  public final TextView txtChequeNo;

  /**
   * Arguments arrive from bind in field order. The four TextViews share one type, so a misordered
   * call would compile and silently swap, for example, txtChequeDate and txtChequeNo.
   */
  private FragmentAddCollectionBinding(@NonNull FrameLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etTotalAmount, @NonNull ListView lvInvoiceList,
      @NonNull Spinner spCollectionType, @NonNull Spinner spPaymentType,
      @NonNull TextView txtBalance, @NonNull TextView txtBank, @NonNull TextView txtChequeDate,
      @NonNull TextView txtChequeNo) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etTotalAmount = etTotalAmount;
    this.lvInvoiceList = lvInvoiceList;
    this.spCollectionType = spCollectionType;
    this.spPaymentType = spPaymentType;
    this.txtBalance = txtBalance;
    this.txtBank = txtBank;
    this.txtChequeDate = txtChequeDate;
    this.txtChequeNo = txtChequeNo;
  }

  /**
   * Returns the FrameLayout passed to bind; this is the view a caller attaches for display.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without being attached, so LayoutParams come from parent when there is
   * one. If attachToParent is true with a null parent, the addView call fails with
   * NullPointerException.
   */
  @NonNull
  public static FragmentAddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout for the final cast to succeed. Because the nine lookups run
   * first, a missing child is reported before a wrong root type would be.
   */
  @NonNull
  public static FragmentAddCollectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run from btnSave to txtChequeNo. For example, if spCollectionType is absent, the
    // break leaves id as R.id.spCollectionType, and the four later ids are never searched.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etTotalAmount;
      EditText etTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTotalAmount == null) {
        break missingId;
      }

      id = R.id.lvInvoiceList;
      ListView lvInvoiceList = ViewBindings.findChildViewById(rootView, id);
      if (lvInvoiceList == null) {
        break missingId;
      }

      id = R.id.spCollectionType;
      Spinner spCollectionType = ViewBindings.findChildViewById(rootView, id);
      if (spCollectionType == null) {
        break missingId;
      }

      id = R.id.spPaymentType;
      Spinner spPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtChequeDate;
      TextView txtChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChequeDate == null) {
        break missingId;
      }

      id = R.id.txtChequeNo;
      TextView txtChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (txtChequeNo == null) {
        break missingId;
      }

      return new FragmentAddCollectionBinding((FrameLayout) rootView, btnSave, etTotalAmount,
          lvInvoiceList, spCollectionType, spPaymentType, txtBalance, txtBank, txtChequeDate,
          txtChequeNo);
    }
    // This runs only after a break, because a full pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
