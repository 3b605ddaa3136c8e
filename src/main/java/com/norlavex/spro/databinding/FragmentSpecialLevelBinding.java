/*
 * Gives typed access to the views of the fragment_special_level layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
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
 * Wraps a LinearLayout root holding a RecyclerView named listview and a submit and a cancel
 * Button. bind resolves the three ids in field order and calls the private constructor only when
 * all are found, so every field of an instance is non-null. Both inflate overloads end in bind.
 */
public final class FragmentSpecialLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RecyclerView despite its name, so list code written for ListView does not apply to
   * it.
   */
  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnCancel;

  private FragmentSpecialLevelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      listview, @NonNull Button btnSubmit, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.listview = listview;
    this.btnSubmit = btnSubmit;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the LinearLayout root comes back; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_special_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // R.id.btnSubmit is shared with other layouts, but the search stays under rootView.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw a ClassCastException.
      return new FragmentSpecialLevelBinding((LinearLayout) rootView, listview, btnSubmit, btnCancel);
    }
    // If listview is absent the message names it, and both buttons go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
