/*
 * Binds the fragment_all_invoice_uae layout, rooted at a ConstraintLayout, to a FrameLayout, a
 * nested ConstraintLayout and six TextViews. Both inflate overloads lead to bind, which searches
 * each id below the root in field order and either builds the binding or throws naming the first
 * missing view. The fields are final and non-null, so holders can read them without checks for as
 * long as the inflated tree is in use.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentAllInvoiceUaeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardTop;

  /**
   * Has the same type as the root but is a separate view found by its own id; it can never be the
   * root, because lookups search only below rootView.
   */
  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewOutMob;

  @NonNull
  public final TextView textViewOutName;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView tvOutletMob;

  @NonNull
  public final TextView tvOutletName;

  /**
   * The parameter order must match the call in bind: swapping tvOutletMob and tvOutletName would
   * still compile but bind each field to the other's view.
   */
  private FragmentAllInvoiceUaeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardTop, @NonNull ConstraintLayout lay1, @NonNull TextView textView4,
      @NonNull TextView textViewOutMob, @NonNull TextView textViewOutName,
      @NonNull TextView totalAmount, @NonNull TextView tvOutletMob, @NonNull TextView tvOutletName) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.lay1 = lay1;
    this.textView4 = textView4;
    this.textViewOutMob = textViewOutMob;
    this.textViewOutName = textViewOutName;
    this.totalAmount = totalAmount;
    this.tvOutletMob = tvOutletMob;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllInvoiceUaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * after inflation.
   */
  @NonNull
  public static FragmentAllInvoiceUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_invoice_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllInvoiceUaeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run from cardTop to tvOutletName. For example, if totalAmount is absent, the break
    // leaves id as R.id.totalAmount, and tvOutletMob and tvOutletName are never searched.
    missingId: {
      id = R.id.cardTop;
      FrameLayout cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The lookup uses R.id.textView_out_mob, while the field is textViewOutMob; the spellings
      // differ, so a search for one name will not find the other. textView_out_name below follows
      // the same pattern.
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

      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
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

      // Reached only when all eight lookups have succeeded. The ConstraintLayout cast fails with
      // ClassCastException if bind was passed any other root type.
      return new FragmentAllInvoiceUaeBinding((ConstraintLayout) rootView, cardTop, lay1,
          textView4, textViewOutMob, textViewOutName, totalAmount, tvOutletMob, tvOutletName);
    }
    // id still holds the failed lookup, so the message names exactly one view, the first absent
    // one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
