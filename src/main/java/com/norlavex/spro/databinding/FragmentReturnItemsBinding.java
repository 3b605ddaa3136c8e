/*
 * Gives typed access to a Button, a RecyclerView and a TextView in the fragment_return_items
 * layout, whose root is a ConstraintLayout. inflate produces the view tree and hands it to bind.
 * bind checks the ids in the order btnAccept, recycler, tvNoData and builds the binding only when
 * all three are present; otherwise it throws, naming the first missing one.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentReturnItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private so that only bind, after its checks, can create instances; the argument order must
   * match the construction call in bind.
   */
  private FragmentReturnItemsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull RecyclerView recycler, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.recycler = recycler;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentReturnItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done explicitly below so that bind receives the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_return_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnItemsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null from any of the three lookups breaks out with id set to the failing
    // id.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root cast to ConstraintLayout happens
      // only at this point.
      return new FragmentReturnItemsBinding((ConstraintLayout) rootView, btnAccept, recycler,
          tvNoData);
    }
    // Turns the failing numeric id into its full resource name so the exception reports, for
    // example, id/recycler instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
