/*
 * Binds the item_bucket layout to four typed views: two text views, a CheckBox and a status image.
 * Both inflate overloads end in bind. bind looks up each view by ID and builds an immutable
 * binding, or throws NullPointerException naming the first missing ID.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ItemBucketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bucketName;

  /**
   * Typed as CheckBox, so the layout element with this ID must be a CheckBox or a subclass; any
   * other type fails with ClassCastException in bind.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tripCode;

  /**
   * bucketName and tripCode are both TextViews, so their order in bind's call decides which text
   * lands in which view.
   */
  private ItemBucketBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bucketName,
      @NonNull CheckBox checkbox, @NonNull ImageView ivStatus, @NonNull TextView tripCode) {
    this.rootView = rootView;
    this.bucketName = bucketName;
    this.checkbox = checkbox;
    this.ivStatus = ivStatus;
    this.tripCode = tripCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached only through addView after inflation. A true attachToParent with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static ItemBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bucket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is bucketName, checkbox, ivStatus, tripCode. If checkbox and tripCode are both
   * missing, the exception names checkbox.
   */
  @NonNull
  public static ItemBucketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its ID in id for the error message.
    int id;
    missingId: {
      id = R.id.bucketName;
      TextView bucketName = ViewBindings.findChildViewById(rootView, id);
      if (bucketName == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tripCode;
      TextView tripCode = ViewBindings.findChildViewById(rootView, id);
      if (tripCode == null) {
        break missingId;
      }

      return new ItemBucketBinding((ConstraintLayout) rootView, bucketName, checkbox, ivStatus,
          tripCode);
    }
    // id holds the failing ID, whose resource name in package:type/entry form goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
