/*
 * Binds the dropdown_menu_item layout, a ConstraintLayout root with one TextView, through an
 * inflate-then-bind path, failing if that TextView is absent.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.order.R;

public final class DropdownMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMenuItem;

  private DropdownMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMenuItem) {
    this.rootView = rootView;
    this.tvMenuItem = tvMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when asked. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dropdown_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the snake_case id tv_menu_item, stored under the field tvMenuItem.
      id = R.id.tv_menu_item;
      TextView tvMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DropdownMenuItemBinding((ConstraintLayout) rootView, tvMenuItem);
    }
    // With only one required child, a failure here always names tv_menu_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
