/*
 * Binds the server_name_list layout: the spinner of server links.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Created only through bind; holds the root and one Spinner.
 */
public final class ServerNameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner serverSpinner;

  private ServerNameListBinding(@NonNull LinearLayout rootView, @NonNull Spinner serverSpinner) {
    this.rootView = rootView;
    // bind has already checked serverSpinner for null.
    this.serverSpinner = serverSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.server_name_list, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerNameListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.serverSpinner;
      // Null if rootView is not a ViewGroup or no child has this id; a non-Spinner match throws
      // ClassCastException at this assignment.
      Spinner serverSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serverSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ServerNameListBinding((LinearLayout) rootView, serverSpinner);
    }
    // With one lookup, id is always R.id.serverSpinner when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
