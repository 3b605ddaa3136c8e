/*
 * Links the layout fragment_dms_order_selected to its RelativeLayout root and four required
 * children: two buttons, their holder and a list. inflate builds the view tree and passes it to
 * bind. bind returns a fully populated instance or throws, naming the first child it could not
 * find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDmsOrderSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private FragmentDmsOrderSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddMore, @NonNull LinearLayout btnHolder, @NonNull Button btnSubmit,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnHolder = btnHolder;
    this.btnSubmit = btnSubmit;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmsOrderSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsOrderSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root, not the parent, is what bind receives.
    // Attaching is done by hand afterwards, and this requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dms_order_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsOrderSelectedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. Example: if btnSubmit is
    // missing, id holds R.id.btnSubmit and the recycler lookup never runs.
    missingId: {
      id = R.id.btnAddMore;
      Button btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new FragmentDmsOrderSelectedBinding((RelativeLayout) rootView, btnAddMore, btnHolder,
          btnSubmit, recycler);
    }
    // Converts the numeric ID into a package:id/entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
