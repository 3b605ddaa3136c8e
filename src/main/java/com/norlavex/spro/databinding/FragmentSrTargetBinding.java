/*
 * Wraps the fragment_sr_target layout, a FrameLayout holding the ListView lvSrTarget and the
 * TextView textView6, in a typed object. inflate builds the tree and passes it to bind. bind
 * requires both children and throws a NullPointerException for the first one it cannot find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSrTargetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvSrTarget;

  @NonNull
  public final TextView textView6;

  private FragmentSrTargetBinding(@NonNull FrameLayout rootView, @NonNull ListView lvSrTarget,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.lvSrTarget = lvSrTarget;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root as the layout's FrameLayout; the optional
    // parent only provides layout params. Attaching happens separately below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sr_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrTargetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lvSrTarget;
      ListView lvSrTarget = ViewBindings.findChildViewById(rootView, id);
      if (lvSrTarget == null) {
        break missingId;
      }

      // This lookup runs only after lvSrTarget was found, so if both views are missing the error
      // names lvSrTarget.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise.
      return new FragmentSrTargetBinding((FrameLayout) rootView, lvSrTarget, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
