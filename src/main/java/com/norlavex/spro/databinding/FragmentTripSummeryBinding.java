// Generated-style ViewBinding for the fragment_trip_summery layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Binds twelve views under a FrameLayout root; bind must find all of them, and a single absent id
 * makes the whole bind fail.
 */
public final class FragmentTripSummeryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCollection;

  @NonNull
  public final Button btnEot;

  @NonNull
  public final Button btnSummary;

  @NonNull
  public final Button btnTrip;

  @NonNull
  public final MaterialCardView cardOutlet;

  @NonNull
  public final MaterialCardView cardProduct;

  @NonNull
  public final MaterialCardView cardSR;

  /**
   * contentGroup is a LinearLayout found beneath the root, separate from the FrameLayout root
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final TextView noDataLayout;

  @NonNull
  public final TextView tvOutlet;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSR;

  /**
   * The constructor takes four Buttons, three MaterialCardViews and four TextViews in runs of the
   * same type, and Button also extends TextView, so a swapped pair would compile and bind the
   * wrong view; keep the order identical to bind's call.
   */
  private FragmentTripSummeryBinding(@NonNull FrameLayout rootView, @NonNull Button btnCollection, @NonNull Button btnEot, @NonNull Button btnSummary, @NonNull Button btnTrip, @NonNull MaterialCardView cardOutlet, @NonNull MaterialCardView cardProduct, @NonNull MaterialCardView cardSR, @NonNull LinearLayout contentGroup, @NonNull TextView noDataLayout, @NonNull TextView tvOutlet, @NonNull TextView tvProduct, @NonNull TextView tvSR) {
    this.rootView = rootView;
    this.btnCollection = btnCollection;
    this.btnEot = btnEot;
    this.btnSummary = btnSummary;
    this.btnTrip = btnTrip;
    this.cardOutlet = cardOutlet;
    this.cardProduct = cardProduct;
    this.cardSR = cardSR;
    this.contentGroup = contentGroup;
    this.noDataLayout = noDataLayout;
    this.tvOutlet = tvOutlet;
    this.tvProduct = tvProduct;
    this.tvSR = tvSR;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation, so the view returned here is the layout root
    // whichever way attachToParent is set, and that is what bind checks.
    View root = inflater.inflate(R.layout.fragment_trip_summery, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripSummeryBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order and id is updated before each, so the first absent view in
    // that order is the one named; if cardProduct and tvSR are both missing, the four buttons and
    // cardOutlet pass, the break at cardProduct fires, and tvSR is never checked.
    int id;
    missingId: {
      id = R.id.btnCollection;
      Button btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btnEot;
      Button btnEot = ViewBindings.findChildViewById(rootView, id);
      if (btnEot == null) {
        break missingId;
      }

      id = R.id.btnSummary;
      Button btnSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnSummary == null) {
        break missingId;
      }

      id = R.id.btnTrip;
      Button btnTrip = ViewBindings.findChildViewById(rootView, id);
      if (btnTrip == null) {
        break missingId;
      }

      id = R.id.cardOutlet;
      MaterialCardView cardOutlet = ViewBindings.findChildViewById(rootView, id);
      if (cardOutlet == null) {
        break missingId;
      }

      id = R.id.cardProduct;
      MaterialCardView cardProduct = ViewBindings.findChildViewById(rootView, id);
      if (cardProduct == null) {
        break missingId;
      }

      id = R.id.cardSR;
      MaterialCardView cardSR = ViewBindings.findChildViewById(rootView, id);
      if (cardSR == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      // Each lookup's target type must match the view actually in the layout; a view with this id
      // that is not a LinearLayout throws ClassCastException here rather than breaking to the
      // missing-id message.
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      TextView noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.tvOutlet;
      TextView tvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvSR;
      TextView tvSR = ViewBindings.findChildViewById(rootView, id);
      if (tvSR == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout and happens only after all twelve
      // lookups succeed.
      return new FragmentTripSummeryBinding((FrameLayout) rootView, btnCollection, btnEot, btnSummary, btnTrip, cardOutlet, cardProduct, cardSR, contentGroup, noDataLayout, tvOutlet, tvProduct, tvSR);
    }
    // getResourceName renders id as package:type/entry, so the message ends with, for instance,
    // id/cardProduct.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

