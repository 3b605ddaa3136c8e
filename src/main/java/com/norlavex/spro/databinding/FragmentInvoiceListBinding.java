/*
 * Keeps typed references to the views of the fragment_invoice_list layout so callers need no
 * repeated lookups. Callers either call inflate, which creates the layout and hands it to bind, or
 * call bind on a view that is already inflated. bind finds each required child and builds the
 * holder only when all six are present; otherwise it throws. Every field is final and set once in
 * the private constructor, so the holder never changes after bind returns.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * View binding for {@code fragment_invoice_list.xml}.
 */
public final class FragmentInvoiceListBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holderTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvCreditSpend;

  @NonNull
  public final TextView tvPersonalCredit;

  private FragmentInvoiceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout holderTop, @NonNull RecyclerView recycler,
      @NonNull TextView tvAvailable, @NonNull TextView tvCreditLimit,
      @NonNull TextView tvCreditSpend, @NonNull TextView tvPersonalCredit) {
    this.rootView = rootView;
    this.holderTop = holderTop;
    this.recycler = recycler;
    this.tvAvailable = tvAvailable;
    this.tvCreditLimit = tvCreditLimit;
    this.tvCreditSpend = tvCreditSpend;
    this.tvPersonalCredit = tvPersonalCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps root as the inflated layout itself, because
    // with attachToRoot true the inflater returns the parent instead; parent is still passed so
    // the root gets layout params that suit it. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_invoice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view: if
    // holderTop is found but recycler is not, id equals R.id.recycler and only recycler is named.
    missingId: {
      id = R.id.holderTop;
      LinearLayout holderTop = ViewBindings.findChildViewById(rootView, id);
      if (holderTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvCreditSpend;
      TextView tvCreditSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditSpend == null) {
        break missingId;
      }

      id = R.id.tvPersonalCredit;
      TextView tvPersonalCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalCredit == null) {
        break missingId;
      }

      return new FragmentInvoiceListBinding((LinearLayout) rootView, holderTop, recycler,
          tvAvailable, tvCreditLimit, tvCreditSpend, tvPersonalCredit);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
