/*
 * View binding for item_timeline.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

/**
 * Typed references to the twelve views bind finds in item_timeline: a MaterialCardView, a
 * LinearLayout, three ImageViews, a RecyclerView and six TextViews, all required.
 */
public final class ItemTimelineBinding implements ViewBinding {
  /**
   * The root bind receives, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardDuration;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout holderOutlet;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivLocationButton;

  @NonNull
  public final ImageView ivOutlet;

  /**
   * The binding only holds this list; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView photoListRv;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOutletName;

  /**
   * Twelve views plus the root, all non-null; the order here matches the order of the lookups in
   * bind.
   */
  private ItemTimelineBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardDuration, @NonNull TextView description, @NonNull TextView duration, @NonNull LinearLayout holderOutlet, @NonNull ImageView icon, @NonNull ImageView ivLocationButton, @NonNull ImageView ivOutlet, @NonNull RecyclerView photoListRv, @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvLocation, @NonNull TextView tvOutletName) {
    this.rootView = rootView;
    this.cardDuration = cardDuration;
    this.description = description;
    this.duration = duration;
    this.holderOutlet = holderOutlet;
    this.icon = icon;
    this.ivLocationButton = ivLocationButton;
    this.ivOutlet = ivOutlet;
    this.photoListRv = photoListRv;
    this.time = time;
    this.title = title;
    this.tvLocation = tvLocation;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: nothing is attached and no parent layout params apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true, the addView below needs it.
    View root = inflater.inflate(R.layout.item_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Twelve lookups in field order, none optional; a layout lacking any one, say tvLocation,
    // fails at that lookup and the later ones are not tried.
    missingId: {
      id = R.id.cardDuration;
      MaterialCardView cardDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardDuration == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.holderOutlet;
      LinearLayout holderOutlet = ViewBindings.findChildViewById(rootView, id);
      if (holderOutlet == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivLocationButton;
      ImageView ivLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationButton == null) {
        break missingId;
      }

      id = R.id.ivOutlet;
      ImageView ivOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivOutlet == null) {
        break missingId;
      }

      id = R.id.photoListRv;
      // The RecyclerView is found the same way as the plain views; nothing about it is configured
      // here.
      RecyclerView photoListRv = ViewBindings.findChildViewById(rootView, id);
      if (photoListRv == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ItemTimelineBinding((LinearLayout) rootView, cardDuration, description, duration, holderOutlet, icon, ivLocationButton, ivOutlet, photoListRv, time, title, tvLocation, tvOutletName);
    }
    // getResourceName gives the package:type/name form of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException stands for a required view the layout lacks; the caller gets no
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
