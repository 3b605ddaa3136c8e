// Generated-style ViewBinding for the leader_profile_list_item layout, written like the committed bindings.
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
 * Holds the root LinearLayout and four child views found once by bind. The constructor is private,
 * so instances come only from the static factories.
 */
public final class LeaderProfileListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  /**
   * This field is declared as a TextView, so bind requires the view with id ivStatus to be a
   * TextView. Any other view type there fails at the assignment with a ClassCastException.
   */
  @NonNull
  public final TextView ivStatus;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvStaffId;

  private LeaderProfileListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProfileImage, @NonNull TextView ivStatus, @NonNull TextView tvProfileName, @NonNull TextView tvStaffId) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.ivStatus = ivStatus;
    this.tvProfileName = tvProfileName;
    this.tvStaffId = tvStaffId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, narrowed from the View type the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static LeaderProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // that parent without adding the view. The addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.leader_profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderProfileListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view in
    // lookup order. With both ivStatus and tvStaffId absent, the message names ivStatus.
    int id;
    missingId: {
      id = R.id.ivProfileImage;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      TextView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvStaffId;
      TextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type ends in a
      // ClassCastException here, after all four lookups succeeded.
      return new LeaderProfileListItemBinding((LinearLayout) rootView, ivProfileImage, ivStatus, tvProfileName, tvStaffId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

