// Generated-style ViewBinding for the fragment_check_form layout, written like the committed bindings.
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
 * Wraps a layout whose root is a LinearLayout and names no child views, so the binding holds only
 * that root and hands it back from getRoot.
 */
public final class FragmentCheckFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentCheckFormBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root, and addView then attaches it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckFormBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this check is the only guard on a null root; the cast below
    // throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentCheckFormBinding((LinearLayout) rootView);
  }
}

