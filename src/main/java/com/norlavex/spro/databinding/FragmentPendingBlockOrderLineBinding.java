/*
 * Holds typed references to the cancel and release buttons, the LinearLayout holding them and a
 * RecyclerView from one pending block order line layout. inflate builds the tree and passes it to
 * bind, which checks the four children in declaration order and throws on the first one that is
 * absent; otherwise it wraps them with the ConstraintLayout root.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentPendingBlockOrderLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRelease;

  @NonNull
  public final LinearLayout holderButtons;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private FragmentPendingBlockOrderLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnRelease, @NonNull LinearLayout holderButtons,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRelease = btnRelease;
    this.holderButtons = holderButtons;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingBlockOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingBlockOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the view is attached below so bind gets the layout
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pending_block_order_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingBlockOrderLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if btnCancel exists but btnRelease is missing, id stays R.id.btnRelease,
      // holderButtons and rv are never searched, and the message names btnRelease.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRelease;
      Button btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.holderButtons;
      LinearLayout holderButtons = ViewBindings.findChildViewById(rootView, id);
      if (holderButtons == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentPendingBlockOrderLineBinding((ConstraintLayout) rootView, btnCancel,
          btnRelease, holderButtons, rv);
    }
    // Reached only by a break; getResourceName turns the id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
