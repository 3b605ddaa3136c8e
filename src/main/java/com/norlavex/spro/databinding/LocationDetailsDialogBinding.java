/*
 * Binds the location_details_dialog layout to ten typed child views under a LinearLayout root. It
 * has the same path as the other bindings: inflate creates the tree, and bind resolves every id in
 * a fixed order before the private constructor stores the results. One of these children is a
 * Volley NetworkImageView, so the layout must declare that widget class for the id ivSiteImage.
 * The ids all resolve before any field is exposed, so a caller either receives a fully populated
 * binding or gets a NullPointerException naming the first missing id.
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

import com.android.volley.toolbox.NetworkImageView;
import com.norlavex.spro.R;

public final class LocationDetailsDialogBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so the dialog layout must keep that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup result is cast at this assignment, so if the layout declares a plain
   * ImageView under this id, bind throws ClassCastException rather than NullPointerException.
   */
  @NonNull
  public final NetworkImageView ivSiteImage;

  @NonNull
  public final TextView txtArea;

  /**
   * Typed as ImageView despite the txt prefix, so text setters are not available on it; callers
   * can only set images or listeners.
   */
  @NonNull
  public final ImageView txtDirection;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtMobile1;

  @NonNull
  public final TextView txtMobile2;

  @NonNull
  public final TextView txtSiteAddress;

  @NonNull
  public final TextView txtSiteCode;

  @NonNull
  public final TextView txtSiteName;

  @NonNull
  public final TextView txtType;

  /**
   * Reached only through bind, after all ten lookups succeeded.
   */
  private LocationDetailsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull NetworkImageView ivSiteImage, @NonNull TextView txtArea,
      @NonNull ImageView txtDirection, @NonNull TextView txtDistance, @NonNull TextView txtMobile1,
      @NonNull TextView txtMobile2, @NonNull TextView txtSiteAddress, @NonNull TextView txtSiteCode,
      @NonNull TextView txtSiteName, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.ivSiteImage = ivSiteImage;
    this.txtArea = txtArea;
    this.txtDirection = txtDirection;
    this.txtDistance = txtDistance;
    this.txtMobile1 = txtMobile1;
    this.txtMobile2 = txtMobile2;
    this.txtSiteAddress = txtSiteAddress;
    this.txtSiteCode = txtSiteCode;
    this.txtSiteName = txtSiteName;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-based layout params, which suits content later
    // handed to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false still lets the inflater derive layout params from
    // parent. A true attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.location_details_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ten lookups follow field order; for example, a missing txtMobile2 leaves id at
    // R.id.txtMobile2, and the checks for address, code, name and type are skipped.
    missingId: {
      id = R.id.ivSiteImage;
      NetworkImageView ivSiteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteImage == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtDirection;
      ImageView txtDirection = ViewBindings.findChildViewById(rootView, id);
      if (txtDirection == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtMobile1;
      TextView txtMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile1 == null) {
        break missingId;
      }

      id = R.id.txtMobile2;
      TextView txtMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile2 == null) {
        break missingId;
      }

      id = R.id.txtSiteAddress;
      TextView txtSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteAddress == null) {
        break missingId;
      }

      id = R.id.txtSiteCode;
      TextView txtSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteCode == null) {
        break missingId;
      }

      id = R.id.txtSiteName;
      TextView txtSiteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteName == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a view that is not a LinearLayout.
      return new LocationDetailsDialogBinding((LinearLayout) rootView, ivSiteImage, txtArea,
          txtDirection, txtDistance, txtMobile1, txtMobile2, txtSiteAddress, txtSiteCode,
          txtSiteName, txtType);
    }
    // Resolves the id stored at the break into its package:id/name form so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
