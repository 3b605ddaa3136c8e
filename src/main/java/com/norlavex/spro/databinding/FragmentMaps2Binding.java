/*
 * Binds the fragment_maps_2 layout, exposing the map container and a nested binding for the
 * included bottom sheet. inflate builds the tree and hands its root to bind. bind finds the
 * include's root and builds the nested binding from it, then finds the map container, and throws
 * with the first id it cannot find.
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

public final class FragmentMaps2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetMapBinding includeBottomNote;

  @NonNull
  public final FragmentContainerView map;

  private FragmentMaps2Binding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetMapBinding includeBottomNote, @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.includeBottomNote = includeBottomNote;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaps2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaps2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maps_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaps2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.includeBottomNote;
      View includeBottomNote = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomNote == null) {
        break missingId;
      }
      // The included layout's root goes to BottomSheetMapBinding.bind, which runs before map is
      // looked up, so anything it throws surfaces here ahead of a missing-map error.
      BottomSheetMapBinding binding_includeBottomNote = BottomSheetMapBinding.bind(includeBottomNote);

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FragmentMaps2Binding((ConstraintLayout) rootView, binding_includeBottomNote, map);
    }
    // id still holds whichever lookup failed, either includeBottomNote or map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
