/*
 * Binds the item_route_with_checkmark layout to a typed holder. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind finds the ImageView and TextView children
 * by id and stores them, together with the root, in final fields. Since bind is the only way to
 * build a holder, every field is non-null once a holder exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ItemRouteWithCheckmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvRouteName;

  /**
   * Private, so that bind is the only way to create an instance, and only after every child has
   * been found.
   */
  private ItemRouteWithCheckmarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteWithCheckmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteWithCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always done separately below, so the one-argument inflate, which passes a null
    // parent, returns a detached root.
    View root = inflater.inflate(R.layout.item_route_with_checkmark, parent, false);
    if (attachToParent) {
      // A caller that passes attachToParent as true must also pass a non-null parent, because
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteWithCheckmarkBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, a layout lacking tvRouteName reaches the throw with id equal to R.id.tvRouteName.
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvRouteName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemRouteWithCheckmarkBinding((LinearLayout) rootView, ivCheck, tvRouteName);
    }
    // Reached only through a break, so the resource name put in the message is that of the first
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
