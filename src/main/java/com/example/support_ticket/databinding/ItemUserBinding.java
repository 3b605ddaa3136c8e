/*
 * View binding for item_user.xml: typed references to the views the code uses.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.support_ticket.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the root LinearLayout of item_user with the profile picture and the name and staff-ID text
 * views. All three are required and are found once in bind.
 */
public final class ItemUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStaffId;

  private ItemUserBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivProfile, @NonNull TextView tvName, @NonNull TextView tvStaffId) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvStaffId = tvStaffId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind gets the layout root. The parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null despite its @Nullable annotation, or
      // addView throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress. After a break it names the view that was
    // not found.
    int id;
    // The lookups run in the order ivProfile, tvName, tvStaffId, and the first miss ends the
    // block. If tvName is missing, tvStaffId is never searched and the error names tvName.
    missingId: {
      id = R.id.ivProfile;
      CircleImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStaffId;
      TextView tvStaffId = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffId == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ItemUserBinding((LinearLayout) rootView, ivProfile, tvName, tvStaffId);
    }
    // The full resource name, for example "com.example.support_ticket:id/tvStaffId", goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
