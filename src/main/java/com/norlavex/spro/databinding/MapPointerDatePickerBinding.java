/*
 * Binds the map_pointer_date_picker layout, a ScrollView root holding one TextView, to a typed
 * field. inflate builds the tree and bind looks up btnDate by id. With only one view to check,
 * bind throws directly when it is missing instead of using the labelled-block pattern of the
 * larger bindings.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class MapPointerDatePickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView despite the btn prefix, so only TextView members are available to callers.
   */
  @NonNull
  public final TextView btnDate;

  private MapPointerDatePickerBinding(@NonNull ScrollView rootView, @NonNull TextView btnDate) {
    this.rootView = rootView;
    this.btnDate = btnDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPointerDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPointerDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.map_pointer_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPointerDatePickerBinding bind(@NonNull View rootView) {
    // With one required child, a direct null check replaces the break-out block and gives the same
    // exception text.
    int id = R.id.btnDate;
    TextView btnDate = ViewBindings.findChildViewById(rootView, id);
    if (btnDate == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException when the given view is not a ScrollView.
    return new MapPointerDatePickerBinding((ScrollView) rootView, btnDate);
  }
}
