/*
 * Gives typed access to the views of the activity_check_in_main_uae layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Each view of the layout gets one final public field, all set together by the private
 * constructor; there are fourteen views besides the root: twelve TextViews and two Buttons.
 */
public final class ActivityCheckInMainUaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names follow the layout ids exactly, so tvOutId1, TVPaymentType and textViewOverdue
   * keep the ids' own spelling and case.
   */
  @NonNull
  public final TextView tvOutId1;

  @NonNull
  public final TextView tvOutName1;

  @NonNull
  public final TextView tvOutOwnerMob;

  @NonNull
  public final TextView tvChanel;

  @NonNull
  public final TextView tvSubChanel;

  /**
   * Starts with capitals because its id, R.id.TVPaymentType, does.
   */
  @NonNull
  public final TextView TVPaymentType;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvAvail;

  @NonNull
  public final TextView tvVatTRN;

  @NonNull
  public final TextView tvOutOwner;

  @NonNull
  public final TextView textViewOverdue;

  /**
   * The two Buttons are the only clickable views this binding exposes; listeners have to be
   * attached by the code that holds the binding.
   */
  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final Button btnNonProductive;

  /**
   * Private, so instances exist only through bind, after every lookup has returned a view.
   */
  private ActivityCheckInMainUaeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOutId1,
      @NonNull TextView tvOutName1, @NonNull TextView tvOutOwnerMob, @NonNull TextView tvChanel,
      @NonNull TextView tvSubChanel, @NonNull TextView TVPaymentType, @NonNull TextView
      tvCreditLimit, @NonNull TextView tvBalance, @NonNull TextView tvAvail, @NonNull TextView
      tvVatTRN, @NonNull TextView tvOutOwner, @NonNull TextView textViewOverdue, @NonNull Button
      btnCheckIn, @NonNull Button btnNonProductive) {
    this.rootView = rootView;
    this.tvOutId1 = tvOutId1;
    this.tvOutName1 = tvOutName1;
    this.tvOutOwnerMob = tvOutOwnerMob;
    this.tvChanel = tvChanel;
    this.tvSubChanel = tvSubChanel;
    this.TVPaymentType = TVPaymentType;
    this.tvCreditLimit = tvCreditLimit;
    this.tvBalance = tvBalance;
    this.tvAvail = tvAvail;
    this.tvVatTRN = tvVatTRN;
    this.tvOutOwner = tvOutOwner;
    this.textViewOverdue = textViewOverdue;
    this.btnCheckIn = btnCheckIn;
    this.btnNonProductive = btnNonProductive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout that bind received as rootView, returned unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityCheckInMainUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not applied and the view is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInMainUaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attaching, so root is the layout's own top view and can
    // be passed to bind; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_check_in_main_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInMainUaeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it always holds the id of the last view searched for.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both tvBalance and
      // btnCheckIn are absent, the error names only tvBalance.
      id = R.id.tvOutId1;
      // The search covers the views below rootView, and the returned view is cast to TextView on
      // assignment, so a view with this id but of another class raises ClassCastException, not the
      // missing-id error.
      TextView tvOutId1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutId1 == null) {
        break missingId;
      }

      id = R.id.tvOutName1;
      TextView tvOutName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutName1 == null) {
        break missingId;
      }

      id = R.id.tvOutOwnerMob;
      TextView tvOutOwnerMob = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOwnerMob == null) {
        break missingId;
      }

      id = R.id.tvChanel;
      TextView tvChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvChanel == null) {
        break missingId;
      }

      id = R.id.tvSubChanel;
      TextView tvSubChanel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubChanel == null) {
        break missingId;
      }

      id = R.id.TVPaymentType;
      TextView TVPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (TVPaymentType == null) {
        break missingId;
      }

      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvAvail;
      TextView tvAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvAvail == null) {
        break missingId;
      }

      id = R.id.tvVatTRN;
      TextView tvVatTRN = ViewBindings.findChildViewById(rootView, id);
      if (tvVatTRN == null) {
        break missingId;
      }

      id = R.id.tvOutOwner;
      TextView tvOutOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOwner == null) {
        break missingId;
      }

      id = R.id.textViewOverdue;
      TextView textViewOverdue = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverdue == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      // A view with this id that is not a Button fails here with ClassCastException.
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btnNonProductive;
      Button btnNonProductive = ViewBindings.findChildViewById(rootView, id);
      if (btnNonProductive == null) {
        break missingId;
      }

      // The cast makes a layout whose root is not a LinearLayout fail with ClassCastException even
      // after every child was found.
      return new ActivityCheckInMainUaeBinding((LinearLayout) rootView, tvOutId1, tvOutName1, tvOutOwnerMob, tvChanel, tvSubChanel, TVPaymentType, tvCreditLimit, tvBalance, tvAvail, tvVatTRN, tvOutOwner, textViewOverdue, btnCheckIn, btnNonProductive);
    }
    // Reached only through a break, when id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the full resource name, such as com.norlavex.spro:id/btnCheckIn.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
