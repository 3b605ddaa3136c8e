// Generated-style ViewBinding for the fragment_bucket_verify layout, written like the committed bindings.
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
 * Holds the root, an accept button and a RecyclerView. Both children must be present or bind
 * throws.
 */
public final class FragmentBucketVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final RecyclerView rv;

  private FragmentBucketVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBucketVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBucketVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bucket_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBucketVerifyBinding bind(@NonNull View rootView) {
    // id follows the order btnAccept then rv, so with both missing only btnAccept is reported.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.rv;
      // findChildViewById looks only below rootView, so the root's own id never counts as rv.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root class throws ClassCastException.
      return new FragmentBucketVerifyBinding((LinearLayout) rootView, btnAccept, rv);
    }
    // The message names the view by resource name, for example one ending in id/btnAccept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

