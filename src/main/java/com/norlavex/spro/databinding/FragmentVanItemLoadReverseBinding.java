/*
 * Gives typed access to the views of the fragment_van_item_load_reverse layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Exposes btnSubmit and the RecyclerView rv from a LinearLayout-rooted layout. Instances exist
 * only through bind, since the constructor is private.
 */
public final class FragmentVanItemLoadReverseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rv;

  private FragmentVanItemLoadReverseBinding(@NonNull LinearLayout rootView, @NonNull Button
      btnSubmit, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVanItemLoadReverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root is
    // detached and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVanItemLoadReverseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_van_item_load_reverse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVanItemLoadReverseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnSubmit is looked up before rv, so if both are absent the exception names btnSubmit.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root throws
      // ClassCastException here, after both lookups have succeeded.
      return new FragmentVanItemLoadReverseBinding((LinearLayout) rootView, btnSubmit, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception carrying its resource name rather than left as a
    // null field, which is why every field can be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
