/*
 * Gives typed access to the fragment_location_info layout: a Volley NetworkImageView, an ImageView
 * and eight TextViews under a FrameLayout root. inflate creates the tree and passes its root to
 * bind. bind looks up each child in a fixed order and throws on the first id it cannot find. It
 * constructs the binding only once all ten are present.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.volley.toolbox.NetworkImageView;
import com.norlavex.spro.R;

public final class FragmentLocationInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Volley NetworkImageView, so callers load its picture through that library's request API
   * rather than a plain ImageView setter.
   */
  @NonNull
  public final NetworkImageView ivSiteImage;

  @NonNull
  public final TextView txtArea;

  /**
   * Declared and looked up as an ImageView, not a TextView, so TextView methods cannot be called
   * on it.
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
   * Private; bind is the sole caller, and it passes each view only after checking it is non-null.
   */
  private FragmentLocationInfoBinding(@NonNull FrameLayout rootView,
      @NonNull NetworkImageView ivSiteImage, @NonNull TextView txtArea,
      @NonNull ImageView txtDirection, @NonNull TextView txtDistance, @NonNull TextView txtMobile1,
      @NonNull TextView txtMobile2, @NonNull TextView txtSiteAddress,
      @NonNull TextView txtSiteCode, @NonNull TextView txtSiteName, @NonNull TextView txtType) {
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. Attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a FrameLayout holding all ten ids beneath it, or this throws
   * NullPointerException for a missing view or ClassCastException for the wrong root type.
   */
  @NonNull
  public static FragmentLocationInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every search, so a null result breaks out with the id of the view
    // just sought. If txtMobile2 is missing, for example, the first five views pass and the error
    // names txtMobile2.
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

      // Reached only when all ten lookups returned views.
      return new FragmentLocationInfoBinding((FrameLayout) rootView, ivSiteImage, txtArea,
          txtDirection, txtDistance, txtMobile1, txtMobile2, txtSiteAddress, txtSiteCode,
          txtSiteName, txtType);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
