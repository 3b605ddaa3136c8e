/*
 * Binds the activity_password_change layout: the toolbar include, the user's name and id, the three password fields and the button.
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

/**
 * Exposes the password change screen's views as final fields that only bind fills. It is created
 * through inflate, or through bind on a view that has already been inflated.
 */
public final class ActivityPasswordChangeBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot for setContentView or for adding to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final EditText etRepeatPassword;

  /**
   * Toolbar include, wrapped in its own binding so its inner views are typed too.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtUserName;

  private ActivityPasswordChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnChangePassword, @NonNull EditText etNewPassword, @NonNull EditText etOldPassword, @NonNull EditText etRepeatPassword, @NonNull ToolbarBinding layToolbar, @NonNull TextView txtName, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.layToolbar = layToolbar;
    this.txtName = txtName;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately so that the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_password_change, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordChangeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that failed.
    int id;
    // Falling out of this block means some view was missing; completing it returns the new
    // binding.
    missingId: {
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.etRepeatPassword;
      EditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include's root is found as a plain View and bound by the nested binding, which handles
      // that layout's own children.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outermost element is a LinearLayout.
      return new ActivityPasswordChangeBinding((LinearLayout) rootView, btnChangePassword, etNewPassword, etOldPassword, etRepeatPassword, binding_layToolbar, txtName, txtUserName);
    }
    // If, say, txtName is absent, id holds R.id.txtName, whose full resource name is placed in the
    // NullPointerException message. A later missing view such as txtUserName is not reported until
    // the earlier one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
