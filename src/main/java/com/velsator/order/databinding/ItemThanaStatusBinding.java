/*
 * Gives typed, final references to the ten child views of one status card built from
 * R.layout.item_thana_status. These are two buttons, a progress group with its bar and two labels,
 * and four text fields. inflate creates the tree, and bind resolves every child by id, failing on
 * the first one that is absent. The private constructor stores the results, and the card root is
 * returned by getRoot. The binding keeps no other state, so its fields point at the same views for
 * as long as it exists.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.order.R;

public final class ItemThanaStatusBinding implements ViewBinding {
  /**
   * The root here is a MaterialCardView, not a plain CardView; bind's cast enforces that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBarDownload;

  @NonNull
  public final TextView textLastDownload;

  @NonNull
  public final TextView textOutletCount;

  @NonNull
  public final TextView textProgressPercent;

  @NonNull
  public final TextView textProgressStatus;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textThanaName;

  /**
   * Private, so instances exist only after bind has confirmed all ten views are present; the
   * constructor only assigns.
   */
  private ItemThanaStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDownload, @NonNull MaterialButton btnRefresh,
      @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressBarDownload,
      @NonNull TextView textLastDownload, @NonNull TextView textOutletCount,
      @NonNull TextView textProgressPercent, @NonNull TextView textProgressStatus,
      @NonNull TextView textStatus, @NonNull TextView textThanaName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnRefresh = btnRefresh;
    this.layoutProgress = layoutProgress;
    this.progressBarDownload = progressBarDownload;
    this.textLastDownload = textLastDownload;
    this.textOutletCount = textOutletCount;
    this.textProgressPercent = textProgressPercent;
    this.textProgressStatus = textProgressStatus;
    this.textStatus = textStatus;
    this.textThanaName = textThanaName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the card detached and unparented, so its root layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ItemThanaStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemThanaStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and never attaches; attaching there too
    // would make addView fail because the card would already have a parent.
    View root = inflater.inflate(R.layout.item_thana_status, parent, false);
    if (attachToParent) {
      // Added before bind runs, so the card stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten views in a fixed order from btnDownload to textThanaName, stopping at the
   * first null, so only the earliest missing view in that order is reported.
   */
  @NonNull
  public static ItemThanaStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the one that is missing.
    int id;
    missingId: {
      id = R.id.btnDownload;
      // Lookups search below rootView, not rootView itself; a non-ViewGroup root makes every
      // lookup return null, so btnDownload is reported.
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.textLastDownload;
      TextView textLastDownload = ViewBindings.findChildViewById(rootView, id);
      if (textLastDownload == null) {
        break missingId;
      }

      id = R.id.textOutletCount;
      TextView textOutletCount = ViewBindings.findChildViewById(rootView, id);
      if (textOutletCount == null) {
        break missingId;
      }

      id = R.id.textProgressPercent;
      TextView textProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (textProgressPercent == null) {
        break missingId;
      }

      id = R.id.textProgressStatus;
      TextView textProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (textProgressStatus == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textThanaName;
      TextView textThanaName = ViewBindings.findChildViewById(rootView, id);
      if (textThanaName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a MaterialCardView.
      return new ItemThanaStatusBinding((MaterialCardView) rootView, btnDownload, btnRefresh,
          layoutProgress, progressBarDownload, textLastDownload, textOutletCount,
          textProgressPercent, textProgressStatus, textStatus, textThanaName);
    }
    // Example: if progressBarDownload is absent, id holds R.id.progressBarDownload at the break,
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
