/*
 * Wraps the views of the fragment_locate layout so callers reach them as typed fields instead of
 * repeated lookups. inflate turns the layout resource into a view tree and hands its root to bind.
 * bind looks up each required child by id, casts the root and builds one immutable instance, or
 * throws naming the first view it cannot find. getRoot returns that root for use as the screen's
 * content view.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.core.R;

public final class FragmentLocateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLine;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialButton btnSaveLocation;

  /**
   * cameraSheet is not a separate child view: bind fills it with the root itself, so it and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cameraSheet;

  @NonNull
  public final LottieAnimationView marker;

  @NonNull
  public final MaterialCardView viewBottom;

  @NonNull
  public final MaterialCardView viewTop;

  private FragmentLocateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressLine,
      @NonNull LinearLayout btnBack, @NonNull MaterialButton btnSaveLocation,
      @NonNull ConstraintLayout cameraSheet, @NonNull LottieAnimationView marker,
      @NonNull MaterialCardView viewBottom, @NonNull MaterialCardView viewTop) {
    this.rootView = rootView;
    this.addressLine = addressLine;
    this.btnBack = btnBack;
    this.btnSaveLocation = btnSaveLocation;
    this.cameraSheet = cameraSheet;
    this.marker = marker;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout params; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_locate, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return; id still holds the
    // id that was not found, so the throw below names the first missing view in lookup order.
    missingId: {
      id = R.id.addressLine;
      TextView addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSaveLocation;
      MaterialButton btnSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLocation == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child lookup searches only beneath
      // rootView; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout cameraSheet = (ConstraintLayout) rootView;

      id = R.id.marker;
      LottieAnimationView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      MaterialCardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      MaterialCardView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new FragmentLocateBinding((ConstraintLayout) rootView, addressLine, btnBack,
          btnSaveLocation, cameraSheet, marker, viewBottom, viewTop);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
