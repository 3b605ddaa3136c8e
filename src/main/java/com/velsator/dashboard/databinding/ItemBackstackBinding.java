/*
 * View binding for item_backstack.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dashboard.R;

/**
 * Binds item_backstack, a MaterialCardView holding five looked-up children, and gives typed access
 * to them; instances are made only through bind.
 */
public final class ItemBackstackBinding implements ViewBinding {
  /**
   * Top card of the layout, exposed through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Plain View reference, so only View methods are available on it.
   */
  @NonNull
  public final View bar;

  /**
   * A container inside the card, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView userName;

  /**
   * Reachable only from bind, after all five children have been found.
   */
  private ItemBackstackBinding(@NonNull MaterialCardView rootView, @NonNull View bar, @NonNull LinearLayout bg, @NonNull TextView des, @NonNull TextView name, @NonNull TextView userName) {
    this.rootView = rootView;
    this.bar = bar;
    this.bg = bg;
    this.des = des;
    this.name = name;
    this.userName = userName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Gives a root with no parent and nothing attached.
   */
  @NonNull
  public static ItemBackstackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackstackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so addView below is the only step that can place the root in
    // parent.
    View root = inflater.inflate(R.layout.item_backstack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bar, bg, des, name and userName in that order and fails on the first one absent.
   */
  @NonNull
  public static ItemBackstackBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this block goes to the exception built after it, never to the return.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bg;
      LinearLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; otherwise ClassCastException is
      // thrown even if every child was found.
      return new ItemBackstackBinding((MaterialCardView) rootView, bar, bg, des, name, userName);
    }
    // id still holds the lookup that failed; if only userName is absent, the message ends with the
    // name of R.id.userName.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports that the tree lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
