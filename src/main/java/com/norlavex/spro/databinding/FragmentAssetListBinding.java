/*
 * Holds typed references to the fragment_asset_list layout: a LinearLayout root with a submit
 * button, a multi-asset text field and five text labels. Callers either inflate the layout through
 * an inflate overload, which always ends in bind, or call bind on a view that is already inflated.
 * bind looks up each required child by id and builds the holder only when all seven are found.
 * Otherwise it throws, so an instance never exists with a null public field.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentAssetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText multiAssets;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvOutletCode;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvOwnerName;

  /**
   * Only bind reaches this constructor, after every argument has been found, so it just stores the
   * views.
   */
  private FragmentAssetListBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText multiAssets, @NonNull TextView tvAddress, @NonNull TextView tvAssets,
      @NonNull TextView tvOutletCode, @NonNull TextView tvOutletName,
      @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.multiAssets = multiAssets;
    this.tvAddress = tvAddress;
    this.tvAssets = tvAssets;
    this.tvOutletCode = tvOutletCode;
    this.tvOutletName = tvOutletName;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached, so
    // the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though false is given for attaching, so the inflater can build the
    // root's layout params from it. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_asset_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.multiAssets;
      EditText multiAssets = ViewBindings.findChildViewById(rootView, id);
      if (multiAssets == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAssets;
      TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tvOutletCode;
      TextView tvOutletCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCode == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException, even after all seven children were found.
      return new FragmentAssetListBinding((LinearLayout) rootView, btnSubmit, multiAssets,
          tvAddress, tvAssets, tvOutletCode, tvOutletName, tvOwnerName);
    }
    // getResourceName returns the full name, for example com.norlavex.spro:id/tvAssets. If
    // tvAssets and tvOwnerName are both absent, the message names only tvAssets, the earlier one
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
