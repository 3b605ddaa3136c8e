/*
 * Connects the dms_report_sr_item layout, a button, a status image and four text views under a
 * ConstraintLayout, to typed final fields. Both inflate overloads produce the view tree and
 * delegate to bind. bind checks the six children in order and throws at the first one missing.
 * Callers read and update those views through the fields and get the whole row from getRoot.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Because the only constructor is private and is called just from bind, no object can exist with a
 * missing view.
 */
public final class DmsReportSrItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRoutes;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  private DmsReportSrItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRoutes,
      @NonNull ImageView ivStatus, @NonNull TextView tvAddress, @NonNull TextView tvCode,
      @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRoutes = btnRoutes;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmsReportSrItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmsReportSrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches the view, even when the caller
    // asked for attachment.
    View root = inflater.inflate(R.layout.dms_report_sr_item, parent, false);
    if (attachToParent) {
      // This line throws NullPointerException if attachToParent is true and no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmsReportSrItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnRoutes;
      Button btnRoutes = ViewBindings.findChildViewById(rootView, id);
      if (btnRoutes == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All six views were found. A root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new DmsReportSrItemBinding((ConstraintLayout) rootView, btnRoutes, ivStatus, tvAddress,
          tvCode, tvDistance, tvName);
    }
    // If btnRoutes is found but ivStatus is not, id is R.id.ivStatus, the remaining four lookups
    // are skipped, and the exception message names ivStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
