/*
 * Gives typed, final references to the views of the fragment_timeline layout, rooted in a
 * ConstraintLayout. The inflate overloads build the view tree and pass it to bind. bind checks
 * thirteen ids in a fixed order and constructs the object only when every one resolves. A tree
 * inflated elsewhere can be handed straight to bind. Nothing is shared between instances, and
 * every field is set once in the private constructor.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.velsator.dashboard.R;

public final class FragmentTimelineBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with a different root type fails with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnHeatMap;

  @NonNull
  public final MaterialCardView btnOrderSummary;

  @NonNull
  public final FlexboxLayout dataLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderCount;

  /**
   * A plain RecyclerView held apart from veilRecyclerView below; the layout must contain both for
   * bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalNote;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView uniqueVisit;

  /**
   * A VeilRecyclerFrameView from the androidveil library, typed differently from recyclerView even
   * though both names mention a recycler.
   */
  @NonNull
  public final VeilRecyclerFrameView veilRecyclerView;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling this.
   */
  private FragmentTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnHeatMap, @NonNull MaterialCardView btnOrderSummary,
      @NonNull FlexboxLayout dataLayout, @NonNull TextView date,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull TextView orderAmount, @NonNull TextView orderCount,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalNote, @NonNull TextView txtDate,
      @NonNull TextView uniqueVisit, @NonNull VeilRecyclerFrameView veilRecyclerView) {
    this.rootView = rootView;
    this.btnHeatMap = btnHeatMap;
    this.btnOrderSummary = btnOrderSummary;
    this.dataLayout = dataLayout;
    this.date = date;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.orderAmount = orderAmount;
    this.orderCount = orderCount;
    this.recyclerView = recyclerView;
    this.totalNote = totalNote;
    this.txtDate = txtDate;
    this.uniqueVisit = uniqueVisit;
    this.veilRecyclerView = veilRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent leaves the root's layout parameters unresolved until the caller
    // attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw. Only the first missing id in this order is named, so a layout lacking both date and
    // txtDate reports date.
    missingId: {
      id = R.id.btnHeatMap;
      AppCompatImageView btnHeatMap = ViewBindings.findChildViewById(rootView, id);
      if (btnHeatMap == null) {
        break missingId;
      }

      id = R.id.btnOrderSummary;
      MaterialCardView btnOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderSummary == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      FlexboxLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.orderCount;
      TextView orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.totalNote;
      TextView totalNote = ViewBindings.findChildViewById(rootView, id);
      if (totalNote == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.uniqueVisit;
      TextView uniqueVisit = ViewBindings.findChildViewById(rootView, id);
      if (uniqueVisit == null) {
        break missingId;
      }

      id = R.id.veilRecyclerView;
      VeilRecyclerFrameView veilRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (veilRecyclerView == null) {
        break missingId;
      }

      // The arguments are positional, and several share the type TextView, so swapping two of them
      // still compiles but binds the wrong views.
      return new FragmentTimelineBinding((ConstraintLayout) rootView, btnHeatMap, btnOrderSummary,
          dataLayout, date, imageView, linearLayout, orderAmount, orderCount, recyclerView,
          totalNote, txtDate, uniqueVisit, veilRecyclerView);
    }
    // getResourceName expands the numeric id into its package:type/entry form so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
