/*
 * Binds the fragment_npro layout, whose only required child is the rvLast5Npro RecyclerView under
 * a ConstraintLayout root. inflate passes the new root to bind, which returns the instance or
 * throws a NullPointerException naming the missing id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentNproBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLast5Npro;

  private FragmentNproBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLast5Npro) {
    this.rootView = rootView;
    this.rvLast5Npro = rvLast5Npro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNproBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNproBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the ConstraintLayout, not the parent; attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_npro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNproBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvLast5Npro;
      RecyclerView rvLast5Npro = ViewBindings.findChildViewById(rootView, id);
      if (rvLast5Npro == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentNproBinding((ConstraintLayout) rootView, rvLast5Npro);
    }
    // Reached only when rvLast5Npro is absent, so the message always names R.id.rvLast5Npro in the
    // form package:id/rvLast5Npro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
