// Generated-style ViewBinding for the fragment_grv_block_order_line layout, written like the committed bindings.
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
 * Binds a LinearLayout root and three children, a RecyclerView between two Buttons named cancel
 * and submit; bind looks them up in that order and builds the instance only when all are found.
 */
public final class FragmentGrvBlockOrderLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button submit;

  private FragmentGrvBlockOrderLineBinding(@NonNull LinearLayout rootView, @NonNull Button cancel, @NonNull RecyclerView recycler, @NonNull Button submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.recycler = recycler;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrvBlockOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrvBlockOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives its own root; attaching, when
    // requested, is done afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_grv_block_order_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrvBlockOrderLineBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block, where id still holds the id that was not
    // found.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id; the result is cast to Button on assignment, so a view of another type throws
      // ClassCastException.
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      return new FragmentGrvBlockOrderLineBinding((LinearLayout) rootView, cancel, recycler, submit);
    }
    // Example: cancel and recycler present but submit absent leaves id at R.id.submit, so the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

