// Generated-style ViewBinding for the fragment_cheque_pending layout, written like the committed bindings.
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
 * Holds the LinearLayout root of fragment_cheque_pending and the one RecyclerView it must contain;
 * the layout id and view id differ from the cheque bounce binding only in the layout inflated.
 */
public final class FragmentChequePendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentChequePendingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChequePendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root carries no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChequePendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root; attaching happens in
    // the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cheque_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChequePendingBinding bind(@NonNull View rootView) {
    int id;
    // If findChildViewById finds no descendant with this id, the break skips the constructor and
    // the code after the block reports the id still held in id.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentChequePendingBinding((LinearLayout) rootView, recyclerview);
    }
    // The resource name of the missing id, in package:type/name form, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

