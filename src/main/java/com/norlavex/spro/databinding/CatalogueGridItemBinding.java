// Generated-style ViewBinding for the catalogue_grid_item layout, written like the committed bindings.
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

/**
 * Typed access to one catalogue_grid_item cell: two ImageViews and four TextViews under a
 * LinearLayout root. bind builds it only after finding all six.
 */
public final class CatalogueGridItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast to LinearLayout rejects any other root type with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivFavorite and ivItemImage are both ImageViews, so swapping their ids in the layout would bind
   * each to the other without any error.
   */
  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFoc;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private. Instances come only from bind, so every field is a view that was found.
   */
  private CatalogueGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavorite, @NonNull ImageView ivItemImage, @NonNull TextView tvAmount, @NonNull TextView tvCode, @NonNull TextView tvFoc, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivItemImage = ivItemImage;
    this.tvAmount = tvAmount;
    this.tvCode = tvCode;
    this.tvFoc = tvFoc;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the cell root, not the parent. A given parent still
    // decides the root's layout parameters.
    View root = inflater.inflate(R.layout.catalogue_grid_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogueGridItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out to the throw with id left on it. For example, a layout
    // lacking tvFoc passes the two images, tvAmount and tvCode, then stops at tvFoc.
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivItemImage;
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvFoc;
      TextView tvFoc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoc == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new CatalogueGridItemBinding((LinearLayout) rootView, ivFavorite, ivItemImage, tvAmount, tvCode, tvFoc, tvItemName);
    }
    // getResourceName expands the id into a full resource name for the message. An id the
    // resources do not know would throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

