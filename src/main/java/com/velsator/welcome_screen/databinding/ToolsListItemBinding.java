/*
 * Binds the tools_list_item layout, a ConstraintLayout holding an image and two plain views named
 * ringView and separatorView, to typed fields. inflate creates the tree, optionally adds it to a
 * parent, then calls bind, which resolves all three children or throws with the first absent id.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.welcome_screen.R;

public final class ToolsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as View, so only View methods are available on ringView and separatorView without a
   * cast.
   */
  @NonNull
  public final View ringView;

  @NonNull
  public final View separatorView;

  private ToolsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull View ringView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ringView = ringView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached, if at all, by addView below, so the item root is what bind receives.
    View root = inflater.inflate(R.layout.tools_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsListItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its ID.
    int id;
    // Lookup order is imageView, ringView, separatorView; the first null ends the search and sets
    // the reported id.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ringView;
      View ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new ToolsListItemBinding((ConstraintLayout) rootView, imageView, ringView,
          separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
