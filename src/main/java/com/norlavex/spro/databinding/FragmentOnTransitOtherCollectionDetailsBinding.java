/*
 * Binds the fragment_on_transit_other_collection_details layout, whose root must be a
 * RelativeLayout, to three required children: a summary LinearLayout, a RecyclerView and a text
 * view. inflate creates the view tree and passes its root to bind. bind looks each child up by id,
 * in that order, and constructs the binding only when all three are present; otherwise it throws,
 * naming the first absent id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentOnTransitOtherCollectionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout holderSummary;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTripTotalCollectionAmount;

  private FragmentOnTransitOtherCollectionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout holderSummary, @NonNull RecyclerView recycler,
      @NonNull TextView tvTripTotalCollectionAmount) {
    this.rootView = rootView;
    this.holderSummary = holderSummary;
    this.recycler = recycler;
    this.tvTripTotalCollectionAmount = tvTripTotalCollectionAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnTransitOtherCollectionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnTransitOtherCollectionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_on_transit_other_collection_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnTransitOtherCollectionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last looked-up value, so after a break it is the id of the missing view: a
    // layout lacking only recycler gets an error naming recycler.
    missingId: {
      id = R.id.holderSummary;
      LinearLayout holderSummary = ViewBindings.findChildViewById(rootView, id);
      if (holderSummary == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvTripTotalCollectionAmount;
      TextView tvTripTotalCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTripTotalCollectionAmount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all
      // three children were found.
      return new FragmentOnTransitOtherCollectionDetailsBinding((RelativeLayout) rootView,
          holderSummary, recycler, tvTripTotalCollectionAmount);
    }
    // Reached only via break; the numeric id becomes its resource name so the exception text names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
