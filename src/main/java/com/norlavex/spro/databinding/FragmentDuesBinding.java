/*
 * Gives typed access to the views of the fragment_dues layout. bind, reached directly or through
 * either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the LinearLayout root of fragment_dues and its single required RecyclerView rv, both
 * assigned once in the private constructor.
 */
public final class FragmentDuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private FragmentDuesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no container layout params and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent while not attaching lets it supply layout params; addView then
    // attaches the root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no descendant of the root has this id, findChildViewById returns null and the break
      // leaves id set to R.id.rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after rv is
      // found.
      return new FragmentDuesBinding((LinearLayout) rootView, rv);
    }
    // The missing id appears in the message in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
