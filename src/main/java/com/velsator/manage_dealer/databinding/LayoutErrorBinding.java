/*
 * Binds the layout_error layout, whose root LinearLayout is itself the error container, with a
 * try-again button inside. inflate builds the view tree and hands it to bind, which looks up only
 * the button by id. The layoutError field is not searched for: it is the root view again.
 */
package com.velsator.manage_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsator.manage_dealer.R;

/**
 * Translates an instance of a layout into a View object.
 */
public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final LinearLayout layoutError;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnTryAgain,
      @NonNull LinearLayout layoutError) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. When attachToParent is set, the
    // root is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // layoutError and rootView refer to the same object, so showing or hiding layoutError acts
      // on the whole inflated layout.
      LinearLayout layoutError = (LinearLayout) rootView;

      return new LayoutErrorBinding((LinearLayout) rootView, btnTryAgain, layoutError);
    }
    // Only the button can be missing here, so this message always names the btnTryAgain resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
