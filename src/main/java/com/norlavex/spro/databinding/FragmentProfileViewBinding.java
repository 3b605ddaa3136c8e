/*
 * Binds the profile layout's root FrameLayout to one image view and nine text views, exposed as
 * final fields so callers skip repeated lookups. The inflate methods inflate the layout and hand
 * its root to bind, and callers that already hold an inflated view can call bind directly. bind
 * fetches each child by id in a fixed order and builds the object only when all ten are found, so
 * an instance never holds a null field.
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

import com.norlavex.spro.R;

public final class FragmentProfileViewBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout, so getRoot returns it with that type rather than as a plain
   * View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivProfileImage;

  @NonNull
  public final TextView txtCompany;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtManager;

  @NonNull
  public final TextView txtManagerEmail;

  @NonNull
  public final TextView txtManagerMobile;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStaffid;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed its
   * null check.
   */
  private FragmentProfileViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivProfileImage, @NonNull TextView txtCompany, @NonNull TextView txtEmail,
      @NonNull TextView txtGroup, @NonNull TextView txtManager, @NonNull TextView txtManagerEmail,
      @NonNull TextView txtManagerMobile, @NonNull TextView txtMobile, @NonNull TextView txtName,
      @NonNull TextView txtStaffid) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.txtCompany = txtCompany;
    this.txtEmail = txtEmail;
    this.txtGroup = txtGroup;
    this.txtManager = txtManager;
    this.txtManagerEmail = txtManagerEmail;
    this.txtManagerMobile = txtManagerMobile;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtStaffid = txtStaffid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout params during inflation. Attaching
    // happens on the next lines, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Any failed lookup breaks out of this block past the constructor call, leaving id set to the
    // view that was missing. Example: if txtEmail is absent, ivProfileImage and txtCompany are
    // found, and the third check breaks with id equal to R.id.txtEmail. The message then ends with
    // that id's resource name in package:id/txtEmail form.
    missingId: {
      id = R.id.ivProfileImage;
      ImageView ivProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.txtCompany;
      TextView txtCompany = ViewBindings.findChildViewById(rootView, id);
      if (txtCompany == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtGroup;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txtManager;
      TextView txtManager = ViewBindings.findChildViewById(rootView, id);
      if (txtManager == null) {
        break missingId;
      }

      id = R.id.txtManagerEmail;
      TextView txtManagerEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtManagerEmail == null) {
        break missingId;
      }

      id = R.id.txtManagerMobile;
      TextView txtManagerMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtManagerMobile == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtStaffid;
      TextView txtStaffid = ViewBindings.findChildViewById(rootView, id);
      if (txtStaffid == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout, and any other root type throws
      // ClassCastException here.
      return new FragmentProfileViewBinding((FrameLayout) rootView, ivProfileImage, txtCompany,
          txtEmail, txtGroup, txtManager, txtManagerEmail, txtManagerMobile, txtMobile, txtName,
          txtStaffid);
    }
    // Reached only through a break, so id is the first id in lookup order whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
