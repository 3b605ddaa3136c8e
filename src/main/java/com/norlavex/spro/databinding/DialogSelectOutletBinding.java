/*
 * Gives typed access to the views of the dialog_select_outlet layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the dialog root, a RecyclerView, a search field and two TextViews. All four are required,
 * and bind fails on the first one it cannot find.
 */
public final class DialogSelectOutletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvError;

  private DialogSelectOutletBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView
      recyclerView, @NonNull EditText etSearch, @NonNull TextView tvCount, @NonNull TextView
      tvError) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.etSearch = etSearch;
    this.tvCount = tvCount;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params during inflation. Adding to it is a separate step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectOutletBinding bind(@NonNull View rootView) {
    // id follows the lookup order recyclerView, etSearch, tvCount, tvError, and the exception
    // reports whichever of these is first found absent.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches the views below rootView, so the root's own id never satisfies
      // any of these lookups.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogSelectOutletBinding((LinearLayout) rootView, recyclerView, etSearch, tvCount, tvError);
    }
    // getResourceName gives a readable name, for example one ending in id/tvError, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
