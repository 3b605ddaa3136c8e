/*
 * Holds the inflated fragment_sos_request layout, whose root is a FrameLayout, and returns that
 * root. Both inflate overloads end in bind, which rejects null and casts the view.
 */
package com.velsator.sos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.velsator.sos.R;

/**
 * A view binding class for the layout: res/layout/fragment_sos_request.xml.
 */
public final class FragmentSosRequestBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentSosRequestBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSosRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSosRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can give the root its layout parameters, but the view is never
    // attached here.
    View root = inflater.inflate(R.layout.fragment_sos_request, parent, false);
    // If this flag is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSosRequestBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a FrameLayout, this cast throws ClassCastException.
    return new FragmentSosRequestBinding((FrameLayout) rootView);
  }
}
