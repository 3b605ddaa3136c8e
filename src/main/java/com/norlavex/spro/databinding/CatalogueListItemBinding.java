// Generated-style ViewBinding for the catalogue_list_item layout, written like the committed bindings.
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
 * Typed access to one catalogue_list_item row: two ImageViews and five TextViews, including
 * separate carton and piece amount fields, under a LinearLayout root.
 */
public final class CatalogueListItemBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so a differently rooted layout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCode;

  /**
   * tvCtnAmount and tvPcsAmount are distinct ids. Swapping them in the layout would put each value
   * in the other field silently.
   */
  @NonNull
  public final TextView tvCtnAmount;

  @NonNull
  public final TextView tvFoc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPcsAmount;

  /**
   * Private. bind is its only caller and passes only found views.
   */
  private CatalogueListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavorite, @NonNull ImageView ivImage, @NonNull TextView tvCode, @NonNull TextView tvCtnAmount, @NonNull TextView tvFoc, @NonNull TextView tvItemName, @NonNull TextView tvPcsAmount) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivImage = ivImage;
    this.tvCode = tvCode;
    this.tvCtnAmount = tvCtnAmount;
    this.tvFoc = tvFoc;
    this.tvItemName = tvItemName;
    this.tvPcsAmount = tvPcsAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row root is returned detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind needs. Any attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.catalogue_list_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogueListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Seven lookups run in order. With tvCode and tvPcsAmount both missing, tvCode is reported
    // because it is checked first.
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCtnAmount;
      TextView tvCtnAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCtnAmount == null) {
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

      id = R.id.tvPcsAmount;
      TextView tvPcsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPcsAmount == null) {
        break missingId;
      }

      // Reached only after all seven views were found.
      return new CatalogueListItemBinding((LinearLayout) rootView, ivFavorite, ivImage, tvCode, tvCtnAmount, tvFoc, tvItemName, tvPcsAmount);
    }
    // For example, a row layout without tvPcsAmount produces a name ending in id/tvPcsAmount,
    // which the message below includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

