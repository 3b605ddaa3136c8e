/*
 * Gives typed access to the views of the activity_order_focus_uae layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ActivityOrderFocusUaeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to LinearLayout before it is
   * stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView listviewUae;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvSelectionCount;

  private ActivityOrderFocusUaeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCount,
      @NonNull RecyclerView listviewUae, @NonNull Button btnNext, @NonNull TextView
      tvSelectionCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.listviewUae = listviewUae;
    this.btnNext = btnNext;
    this.tvSelectionCount = tvSelectionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFocusUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is not attached and receives no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFocusUaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false; only addView below attaches, and it throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_order_focus_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFocusUaeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id first, then looks the view up; a null result breaks out with id naming
    // that view.
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.listviewUae;
      // A view under this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of being reported as missing.
      RecyclerView listviewUae = ViewBindings.findChildViewById(rootView, id);
      if (listviewUae == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvSelectionCount;
      TextView tvSelectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionCount == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; otherwise no instance is created.
      return new ActivityOrderFocusUaeBinding((LinearLayout) rootView, tvCount, listviewUae, btnNext, tvSelectionCount);
    }
    // Lookups run in field order, so if both btnNext and tvSelectionCount are absent the message
    // names only btnNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
