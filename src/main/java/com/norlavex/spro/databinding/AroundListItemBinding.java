/*
 * Connects the around_list_item layout, whose root is a RelativeLayout, to ten typed child views.
 * inflate builds the tree and hands it to bind. bind looks up each child under the root in a fixed
 * order. It either returns a binding that holds all of them or throws a NullPointerException
 * naming the first id it could not find. The binding keeps no other state; its fields are final
 * and set once by the private constructor.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class AroundListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow the ids with underscores removed, so List_layout becomes ListLayout and
   * Visited_Status becomes VisitedStatus, keeping their capital first letter.
   */
  @NonNull
  public final LinearLayout ListLayout;

  @NonNull
  public final TextView VisitedStatus;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iicon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvZone;

  /**
   * Reached only from bind, so every argument has already been checked for null; values are stored
   * unchanged.
   */
  private AroundListItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ListLayout,
      @NonNull TextView VisitedStatus, @NonNull ImageView icon, @NonNull ImageView iicon,
      @NonNull TextView text, @NonNull TextView text1, @NonNull TextView text3,
      @NonNull TextView tvBase, @NonNull TextView tvGroup, @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.ListLayout = ListLayout;
    this.VisitedStatus = VisitedStatus;
    this.icon = icon;
    this.iicon = iicon;
    this.text = text;
    this.text1 = text1;
    this.text3 = text3;
    this.tvBase = tvBase;
    this.tvGroup = tvGroup;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself; a requested
    // attach is done by addView below, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.around_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block with id still set to the failed id; falling
    // through to the return means all ten views were found.
    missingId: {
      // First lookup: if List_layout is absent, the exception names it, whatever else is also
      // absent.
      id = R.id.List_layout;
      LinearLayout ListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ListLayout == null) {
        break missingId;
      }

      id = R.id.Visited_Status;
      TextView VisitedStatus = ViewBindings.findChildViewById(rootView, id);
      if (VisitedStatus == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // icon and iicon are distinct ids looked up separately; both must be present.
      id = R.id.iicon;
      ImageView iicon = ViewBindings.findChildViewById(rootView, id);
      if (iicon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_zone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new AroundListItemBinding((RelativeLayout) rootView, ListLayout, VisitedStatus, icon,
          iicon, text, text1, text3, tvBase, tvGroup, tvZone);
    }
    // Converts the failed int id to its resource name so the message is readable; an id unknown to
    // these resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
