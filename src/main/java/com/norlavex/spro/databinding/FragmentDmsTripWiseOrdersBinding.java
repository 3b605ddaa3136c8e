/*
 * Binds the fragment_dms_trip_wise_orders layout to thirteen typed views: two buttons, three
 * linear layouts, a Material card, the RecyclerView recycler and six text views. Its root is a
 * RelativeLayout. Both inflate overloads end in bind, which looks the ids up one by one in field
 * order and constructs the binding only once all thirteen are present. The object holds nothing
 * beyond these final references, each set once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class FragmentDmsTripWiseOrdersBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so getRoot can return RelativeLayout instead of a plain
   * View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckReturn;

  @NonNull
  public final Button btnEOT;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final MaterialCardView holderOtherCollection;

  @NonNull
  public final LinearLayout holderSummary;

  @NonNull
  public final LinearLayout linearLayout14;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvOtherCollectionAmount;

  @NonNull
  public final TextView tvTotalCollectionAmount;

  @NonNull
  public final TextView tvTotalDeliveryAmount;

  @NonNull
  public final TextView tvTotalInvoiceAmount;

  @NonNull
  public final TextView tvTotalOrderAmount;

  @NonNull
  public final TextView tvTripTotalCollectionAmount;

  /**
   * Six parameters share the TextView type, so the compiler cannot catch two of them passed in
   * swapped order; the call in bind lists them in the same order as these parameters.
   */
  private FragmentDmsTripWiseOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCheckReturn, @NonNull Button btnEOT, @NonNull LinearLayout btnHolder,
      @NonNull MaterialCardView holderOtherCollection, @NonNull LinearLayout holderSummary,
      @NonNull LinearLayout linearLayout14, @NonNull RecyclerView recycler,
      @NonNull TextView tvOtherCollectionAmount, @NonNull TextView tvTotalCollectionAmount,
      @NonNull TextView tvTotalDeliveryAmount, @NonNull TextView tvTotalInvoiceAmount,
      @NonNull TextView tvTotalOrderAmount, @NonNull TextView tvTripTotalCollectionAmount) {
    this.rootView = rootView;
    this.btnCheckReturn = btnCheckReturn;
    this.btnEOT = btnEOT;
    this.btnHolder = btnHolder;
    this.holderOtherCollection = holderOtherCollection;
    this.holderSummary = holderSummary;
    this.linearLayout14 = linearLayout14;
    this.recycler = recycler;
    this.tvOtherCollectionAmount = tvOtherCollectionAmount;
    this.tvTotalCollectionAmount = tvTotalCollectionAmount;
    this.tvTotalDeliveryAmount = tvTotalDeliveryAmount;
    this.tvTotalInvoiceAmount = tvTotalInvoiceAmount;
    this.tvTotalOrderAmount = tvTotalOrderAmount;
    this.tvTripTotalCollectionAmount = tvTripTotalCollectionAmount;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant RelativeLayout return type, so callers get the
   * concrete class without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsTripWiseOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For example, inflate(inflater, container, false) uses container only for layout params and
   * leaves attaching to the caller, whereas passing true adds the root to container at once, and
   * parent must then be non-null.
   */
  @NonNull
  public static FragmentDmsTripWiseOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than parent;
    // attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_dms_trip_wise_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsTripWiseOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these blocks decides which id is reported: with both btnEOT and recycler
      // absent, only btnEOT is named, because the block is left at its check and recycler is never
      // looked up.
      id = R.id.btnCheckReturn;
      Button btnCheckReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckReturn == null) {
        break missingId;
      }

      id = R.id.btnEOT;
      Button btnEOT = ViewBindings.findChildViewById(rootView, id);
      if (btnEOT == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.holderOtherCollection;
      MaterialCardView holderOtherCollection = ViewBindings.findChildViewById(rootView, id);
      if (holderOtherCollection == null) {
        break missingId;
      }

      id = R.id.holderSummary;
      LinearLayout holderSummary = ViewBindings.findChildViewById(rootView, id);
      if (holderSummary == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvOtherCollectionAmount;
      TextView tvOtherCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalCollectionAmount;
      TextView tvTotalCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalDeliveryAmount;
      TextView tvTotalDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalInvoiceAmount;
      TextView tvTotalInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalOrderAmount;
      TextView tvTotalOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvTripTotalCollectionAmount;
      TextView tvTripTotalCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTotalCollectionAmount == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the constructor arguments follow the same
      // order as the checks above.
      return new FragmentDmsTripWiseOrdersBinding((RelativeLayout) rootView, btnCheckReturn, btnEOT,
          btnHolder, holderOtherCollection, holderSummary, linearLayout14, recycler,
          tvOtherCollectionAmount, tvTotalCollectionAmount, tvTotalDeliveryAmount,
          tvTotalInvoiceAmount, tvTotalOrderAmount, tvTripTotalCollectionAmount);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName throws its
    // own exception if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
