/*
 * Gives typed access to the views of the activity_npro layout. bind, reached directly or through
 * either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ActivityNproBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the supplied view to LinearLayout, which throws
   * ClassCastException for any other top-level type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView rvLast5Npro;

  @NonNull
  public final TextView tvCount;

  private ActivityNproBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar,
      @NonNull RecyclerView rvLast5Npro, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.rvLast5Npro = rvLast5Npro;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNproBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNproBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached only by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_npro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNproBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates from here, so rvLast5Npro and tvCount are
      // never checked in that case.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.rvLast5Npro;
      RecyclerView rvLast5Npro = ViewBindings.findChildViewById(rootView, id);
      if (rvLast5Npro == null) {
        break missingId;
      }

      id = R.id.tvCount;
      // The generic result is cast to TextView here, so a different view class under this id
      // raises ClassCastException rather than yielding null.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeeded, so none of the @NonNull fields is left
      // null.
      return new ActivityNproBinding((LinearLayout) rootView, binding_layToolbar, rvLast5Npro, tvCount);
    }
    // id still holds the failing step's value; a missing tvCount gives a message ending in a name
    // of the form package:id/tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
