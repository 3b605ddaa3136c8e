/*
 * Binds the activity_asset layout: a ConstraintLayout root holding a FragmentContainerView and an
 * included toolbar. inflate creates the view tree and hands it to bind. bind finds both children
 * by id, wraps the toolbar in its own ToolbarBinding and returns one holder with typed references.
 * If either child is absent, bind throws a NullPointerException naming the missing id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ActivityAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView assetFragmentContainerView;

  @NonNull
  public final ToolbarBinding layToolbar;

  private ActivityAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView assetFragmentContainerView,
      @NonNull ToolbarBinding layToolbar) {
    this.rootView = rootView;
    this.assetFragmentContainerView = assetFragmentContainerView;
    this.layToolbar = layToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // only layToolbar is missing, the message names layToolbar.
    missingId: {
      id = R.id.assetFragmentContainerView;
      FragmentContainerView assetFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (assetFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new ActivityAssetBinding((ConstraintLayout) rootView, assetFragmentContainerView,
          binding_layToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
