// Generated-style ViewBinding for the fragment_catalouge_details layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * The root here is a ScrollView, and it holds one ImageView and six TextViews. All seven children
 * are required.
 */
public final class FragmentCatalougeDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivItemImage;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvItemFactor;

  @NonNull
  public final TextView tvItemFoc;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRate;

  /**
   * Private, so only bind creates instances, and each argument has already passed its null check.
   */
  private FragmentCatalougeDetailsBinding(@NonNull ScrollView rootView, @NonNull ImageView ivItemImage, @NonNull TextView tvCategory, @NonNull TextView tvCode, @NonNull TextView tvItemFactor, @NonNull TextView tvItemFoc, @NonNull TextView tvItemName, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
    this.tvCategory = tvCategory;
    this.tvCode = tvCode;
    this.tvItemFactor = tvItemFactor;
    this.tvItemFoc = tvItemFoc;
    this.tvItemName = tvItemName;
    this.tvRate = tvRate;
  }

  /**
   * The return type narrows to ScrollView, so callers can use scrolling methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalougeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalougeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. Adding to parent afterwards
    // needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_catalouge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalougeDetailsBinding bind(@NonNull View rootView) {
    // id is set before each of the seven lookups, which run from ivItemImage to tvRate. If tvCode
    // and tvRate are both absent, tvCode is reported.
    int id;
    missingId: {
      id = R.id.ivItemImage;
      // findChildViewById searches the views below rootView, so the root's own id never matches
      // any of these lookups.
      ImageView ivItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemImage == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvItemFactor;
      TextView tvItemFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFactor == null) {
        break missingId;
      }

      id = R.id.tvItemFoc;
      TextView tvItemFoc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFoc == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException when the inflated or supplied root is of
      // any other class.
      return new FragmentCatalougeDetailsBinding((ScrollView) rootView, ivItemImage, tvCategory, tvCode, tvItemFactor, tvItemFoc, tvItemName, tvRate);
    }
    // Reached only through a break, so id is the lookup that returned null, shown by resource
    // name, for example one ending in id/tvRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

