/*
 * Gives typed access to the views of the fragment_special_block_order_line layout. bind, reached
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
 * Wraps a LinearLayout root holding one RecyclerView and a submit and a cancel Button. bind
 * resolves the three ids in field order and builds the object only when all exist, so every field
 * of an instance is non-null. Both inflate overloads reach bind.
 */
public final class FragmentSpecialBlockOrderLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button submit;

  @NonNull
  public final Button cancel;

  /**
   * submit and cancel share the Button type, so swapping them in this positional call would
   * compile and silently bind each field to the other button.
   */
  private FragmentSpecialBlockOrderLineBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      recycler, @NonNull Button submit, @NonNull Button cancel) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.submit = submit;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialBlockOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialBlockOrderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned root belongs to this layout; addView below needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_special_block_order_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialBlockOrderLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.recycler is one app-wide id used by other layouts as well; the lookup covers only
      // views under rootView.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentSpecialBlockOrderLineBinding((LinearLayout) rootView, recycler, submit, cancel);
    }
    // If submit is missing, the message ends in id/submit and cancel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
