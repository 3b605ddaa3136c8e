// Generated-style ViewBinding for the dialog_end_trip layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlavex.spro.R;

/**
 * The layout's root is the only view this binding holds; bind looks up no children.
 */
public final class DialogEndTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogEndTripBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. Attaching happens on the next lines, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_end_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndTripBinding bind(@NonNull View rootView) {
    // This check stands in for the lookups that other bindings use to fail early. Its
    // NullPointerException message is just "rootView", with no resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than LinearLayout makes this cast throw ClassCastException.
    return new DialogEndTripBinding((LinearLayout) rootView);
  }
}

