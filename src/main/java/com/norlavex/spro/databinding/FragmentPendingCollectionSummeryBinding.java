/*
 * Exposes the views of the pending collection summary layout: three CardViews, a LinearLayout, an
 * ImageView, a TabLayout, a ViewPager2 and ten TextViews for titles and totals, all under a
 * ConstraintLayout root. Nothing here connects the TabLayout to the ViewPager2 or sets any text;
 * the binding only finds the views and keeps references to them. inflate creates the tree and
 * feeds it to bind, which looks up seventeen ids in a fixed order and either constructs the
 * binding or throws, naming the first id not found.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norlavex.spro.R;

/**
 * The constructor is private, so every instance comes from bind with all public fields set and
 * non-null.
 */
public final class FragmentPendingCollectionSummeryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardOutlet;

  @NonNull
  public final CardView cardSR;

  @NonNull
  public final LinearLayout holderTotal;

  /**
   * Declared as a CardView, while holderTotal above is a LinearLayout; the layout must use
   * matching classes under these ids, or bind throws ClassCastException.
   */
  @NonNull
  public final CardView holderTotalDue;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvOutlet;

  @NonNull
  public final TextView tvOutletTitle;

  @NonNull
  public final TextView tvSR;

  /**
   * The field keeps the exact spelling of its id, R.id.tvSRtTitle, which bind uses to look it up.
   */
  @NonNull
  public final TextView tvSRtTitle;

  @NonNull
  public final TextView tvTotalCashCollection;

  @NonNull
  public final TextView tvTotalChequeCollection;

  @NonNull
  public final TextView tvTotalCollection;

  @NonNull
  public final TextView tvTotalDepositedInHo;

  @NonNull
  public final TextView tvTotalDue;

  @NonNull
  public final TextView tvTotalOnlineCollection;

  /**
   * This is the androidx ViewPager2, which is paged with a RecyclerView adapter rather than the
   * older PagerAdapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order must match the call at the end of bind; with ten TextView parameters in a row,
   * a swap would still compile and silently point a field at the wrong view.
   */
  private FragmentPendingCollectionSummeryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardOutlet, @NonNull CardView cardSR, @NonNull LinearLayout holderTotal,
      @NonNull CardView holderTotalDue, @NonNull ImageView imageView3,
      @NonNull TabLayout tabLayout, @NonNull TextView tvOutlet, @NonNull TextView tvOutletTitle,
      @NonNull TextView tvSR, @NonNull TextView tvSRtTitle,
      @NonNull TextView tvTotalCashCollection, @NonNull TextView tvTotalChequeCollection,
      @NonNull TextView tvTotalCollection, @NonNull TextView tvTotalDepositedInHo,
      @NonNull TextView tvTotalDue, @NonNull TextView tvTotalOnlineCollection,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardOutlet = cardOutlet;
    this.cardSR = cardSR;
    this.holderTotal = holderTotal;
    this.holderTotalDue = holderTotalDue;
    this.imageView3 = imageView3;
    this.tabLayout = tabLayout;
    this.tvOutlet = tvOutlet;
    this.tvOutletTitle = tvOutletTitle;
    this.tvSR = tvSR;
    this.tvSRtTitle = tvSRtTitle;
    this.tvTotalCashCollection = tvTotalCashCollection;
    this.tvTotalChequeCollection = tvTotalChequeCollection;
    this.tvTotalCollection = tvTotalCollection;
    this.tvTotalDepositedInHo = tvTotalDepositedInHo;
    this.tvTotalDue = tvTotalDue;
    this.tvTotalOnlineCollection = tvTotalOnlineCollection;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingCollectionSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingCollectionSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root rather than parent;
    // attaching below needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pending_collection_summery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingCollectionSummeryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field declaration order, and id is updated before each one so that the
    // failure path can report it.
    missingId: {
      id = R.id.cardOutlet;
      CardView cardOutlet = ViewBindings.findChildViewById(rootView, id);
      if (cardOutlet == null) {
        break missingId;
      }

      id = R.id.cardSR;
      CardView cardSR = ViewBindings.findChildViewById(rootView, id);
      if (cardSR == null) {
        break missingId;
      }

      id = R.id.holderTotal;
      LinearLayout holderTotal = ViewBindings.findChildViewById(rootView, id);
      if (holderTotal == null) {
        break missingId;
      }

      id = R.id.holderTotalDue;
      CardView holderTotalDue = ViewBindings.findChildViewById(rootView, id);
      if (holderTotalDue == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // TabLayout is the Material Components class; if the layout declares a different class under
      // this id, the implicit cast throws ClassCastException instead of reaching the missing-id
      // path.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvOutlet;
      TextView tvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet == null) {
        break missingId;
      }

      id = R.id.tvOutletTitle;
      TextView tvOutletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletTitle == null) {
        break missingId;
      }

      id = R.id.tvSR;
      TextView tvSR = ViewBindings.findChildViewById(rootView, id);
      if (tvSR == null) {
        break missingId;
      }

      id = R.id.tvSRtTitle;
      TextView tvSRtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSRtTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCashCollection;
      TextView tvTotalCashCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCashCollection == null) {
        break missingId;
      }

      id = R.id.tvTotalChequeCollection;
      TextView tvTotalChequeCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChequeCollection == null) {
        break missingId;
      }

      // Example: if the first twelve lookups succeed and tvTotalCollection is absent, id holds
      // R.id.tvTotalCollection, the last four ids are never searched, and the message names
      // tvTotalCollection.
      id = R.id.tvTotalCollection;
      TextView tvTotalCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCollection == null) {
        break missingId;
      }

      id = R.id.tvTotalDepositedInHo;
      TextView tvTotalDepositedInHo = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDepositedInHo == null) {
        break missingId;
      }

      id = R.id.tvTotalDue;
      TextView tvTotalDue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDue == null) {
        break missingId;
      }

      id = R.id.tvTotalOnlineCollection;
      TextView tvTotalOnlineCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOnlineCollection == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new FragmentPendingCollectionSummeryBinding((ConstraintLayout) rootView, cardOutlet,
          cardSR, holderTotal, holderTotalDue, imageView3, tabLayout, tvOutlet, tvOutletTitle, tvSR,
          tvSRtTitle, tvTotalCashCollection, tvTotalChequeCollection, tvTotalCollection,
          tvTotalDepositedInHo, tvTotalDue, tvTotalOnlineCollection, viewPager);
    }
    // Runs only after a break; the package-qualified resource name points the exception at the
    // exact id that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
