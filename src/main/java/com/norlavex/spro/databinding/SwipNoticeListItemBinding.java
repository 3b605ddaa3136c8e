/*
 * Binds the swip_notice_list_item layout: a notice's status bar, picture, title, text and date.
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

import com.norlavex.spro.R;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private.
 * Each holds the row root plus five children found beneath it.
 */
public final class SwipNoticeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Here ivStatus must be an ImageView: a view of another class under that id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNotificationBody;

  @NonNull
  public final TextView tvNotificationTitle;

  private SwipNoticeListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNotification, @NonNull ImageView ivStatus, @NonNull TextView tvDate, @NonNull TextView tvNotificationBody, @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvNotificationBody = tvNotificationBody;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipNoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipNoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater take layout params from it while
    // attaching stays with the check below. That check calls addView, so it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.swip_notice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipNoticeListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break leaves it on the absent view. The order
    // ivNotification, ivStatus, tvDate, tvNotificationBody, tvNotificationTitle decides which one
    // is reported when several are missing.
    missingId: {
      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNotificationBody;
      TextView tvNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationBody == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // All five children were found; the root must still be a LinearLayout for this cast to pass.
      return new SwipNoticeListItemBinding((LinearLayout) rootView, ivNotification, ivStatus, tvDate, tvNotificationBody, tvNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
