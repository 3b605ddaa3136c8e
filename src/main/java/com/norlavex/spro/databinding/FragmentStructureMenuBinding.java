/*
 * Inflates R.layout.fragment_structure_menu and exposes its ScrollView root plus four CardViews
 * and seventeen TextViews as typed final fields. Both inflate overloads funnel into bind, which
 * looks up each child by id in a fixed order and stops at the first one absent. Only a binding
 * with every field resolved is ever returned; otherwise an exception naming the missing id is
 * thrown. lyOutletInfo is not a separate child but the root itself, so it and getRoot() refer to
 * the same view.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentStructureMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView carBottome;

  @NonNull
  public final CardView cardCheckout;

  @NonNull
  public final CardView cardPhnOrder;

  @NonNull
  public final CardView cardReturn;

  /**
   * Same object as rootView, because bind takes it from the root by a cast rather than by an id
   * lookup. Anything done through either field acts on the one view.
   */
  @NonNull
  public final ScrollView lyOutletInfo;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewOutCnl;

  @NonNull
  public final TextView textViewOutId;

  @NonNull
  public final TextView textViewOutMob;

  @NonNull
  public final TextView textViewOutName;

  @NonNull
  public final TextView textViewOutStanding;

  @NonNull
  public final TextView textViewOutSubCnl;

  @NonNull
  public final TextView tvChanel;

  @NonNull
  public final TextView tvOutletId;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvOutstanding;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerMobile;

  @NonNull
  public final TextView tvSubChanel;

  @NonNull
  public final TextView txtCheckout;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtReturn;

  /**
   * Private and only called from bind. The argument order must match the call there exactly,
   * because seventeen TextView parameters would accept a swapped pair without a compile error.
   */
  private FragmentStructureMenuBinding(@NonNull ScrollView rootView, @NonNull CardView carBottome,
      @NonNull CardView cardCheckout, @NonNull CardView cardPhnOrder, @NonNull CardView cardReturn,
      @NonNull ScrollView lyOutletInfo, @NonNull TextView textView4,
      @NonNull TextView textViewOutCnl, @NonNull TextView textViewOutId,
      @NonNull TextView textViewOutMob, @NonNull TextView textViewOutName,
      @NonNull TextView textViewOutStanding, @NonNull TextView textViewOutSubCnl,
      @NonNull TextView tvChanel, @NonNull TextView tvOutletId, @NonNull TextView tvOutletName,
      @NonNull TextView tvOutstanding, @NonNull TextView tvOwner, @NonNull TextView tvOwnerMobile,
      @NonNull TextView tvSubChanel, @NonNull TextView txtCheckout, @NonNull TextView txtOrder,
      @NonNull TextView txtReturn) {
    this.rootView = rootView;
    this.carBottome = carBottome;
    this.cardCheckout = cardCheckout;
    this.cardPhnOrder = cardPhnOrder;
    this.cardReturn = cardReturn;
    this.lyOutletInfo = lyOutletInfo;
    this.textView4 = textView4;
    this.textViewOutCnl = textViewOutCnl;
    this.textViewOutId = textViewOutId;
    this.textViewOutMob = textViewOutMob;
    this.textViewOutName = textViewOutName;
    this.textViewOutStanding = textViewOutStanding;
    this.textViewOutSubCnl = textViewOutSubCnl;
    this.tvChanel = tvChanel;
    this.tvOutletId = tvOutletId;
    this.tvOutletName = tvOutletName;
    this.tvOutstanding = tvOutstanding;
    this.tvOwner = tvOwner;
    this.tvOwnerMobile = tvOwnerMobile;
    this.tvSubChanel = tvSubChanel;
    this.txtCheckout = txtCheckout;
    this.txtOrder = txtOrder;
    this.txtReturn = txtReturn;
  }

  /**
   * Typed as ScrollView rather than View, so callers can use the root's scrolling methods without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left detached
   * for the caller to add.
   */
  @NonNull
  public static FragmentStructureMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStructureMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is done separately by
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_structure_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStructureMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id in id, so a break out of this labelled block leaves id
    // holding exactly the id that was not found. The checks run in declaration order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.carBottome;
      // findChildViewById is generic, so its result is cast to CardView on assignment. A view with
      // this id but another class raises ClassCastException here instead of the missing-view
      // error.
      CardView carBottome = ViewBindings.findChildViewById(rootView, id);
      if (carBottome == null) {
        break missingId;
      }

      id = R.id.cardCheckout;
      CardView cardCheckout = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckout == null) {
        break missingId;
      }

      id = R.id.cardPhnOrder;
      CardView cardPhnOrder = ViewBindings.findChildViewById(rootView, id);
      if (cardPhnOrder == null) {
        break missingId;
      }

      id = R.id.cardReturn;
      CardView cardReturn = ViewBindings.findChildViewById(rootView, id);
      if (cardReturn == null) {
        break missingId;
      }

      // Taken straight from the root, with no null check and no update to id. If the root is not a
      // ScrollView, this cast throws ClassCastException before any later lookup runs.
      ScrollView lyOutletInfo = (ScrollView) rootView;

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView_out_cnl;
      TextView textViewOutCnl = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutCnl == null) {
        break missingId;
      }

      id = R.id.textView_out_id;
      TextView textViewOutId = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutId == null) {
        break missingId;
      }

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

      id = R.id.textView_outStanding;
      TextView textViewOutStanding = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutStanding == null) {
        break missingId;
      }

      id = R.id.textView_out_sub_cnl;
      TextView textViewOutSubCnl = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutSubCnl == null) {
        break missingId;
      }

      id = R.id.tvChanel;
      TextView tvChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvChanel == null) {
        break missingId;
      }

      id = R.id.tvOutletId;
      TextView tvOutletId = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletId == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvOutstanding;
      TextView tvOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstanding == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerMobile;
      TextView tvOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tvSubChanel;
      TextView tvSubChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChanel == null) {
        break missingId;
      }

      id = R.id.txtCheckout;
      TextView txtCheckout = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckout == null) {
        break missingId;
      }

      id = R.id.txtOrder;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txtReturn;
      TextView txtReturn = ViewBindings.findChildViewById(rootView, id);
      if (txtReturn == null) {
        break missingId;
      }

      // The root is cast to ScrollView a second time and also passed as lyOutletInfo, so both
      // fields end up pointing at the same view.
      return new FragmentStructureMenuBinding((ScrollView) rootView, carBottome, cardCheckout,
          cardPhnOrder, cardReturn, lyOutletInfo, textView4, textViewOutCnl, textViewOutId,
          textViewOutMob, textViewOutName, textViewOutStanding, textViewOutSubCnl, tvChanel,
          tvOutletId, tvOutletName, tvOutstanding, tvOwner, tvOwnerMobile, tvSubChanel, txtCheckout,
          txtOrder, txtReturn);
    }
    // getResourceName returns the package:type/entry form, so a missing txtReturn produces a
    // message ending in :id/txtReturn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
