/*
 * Gives typed access to the views of the activity_order_from_uae layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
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

public final class ActivityOrderFromUaeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the supplied view to LinearLayout, failing with
   * ClassCastException for another type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding produced by DropdownBinding.bind from the view under the spnCategory id,
   * rather than a widget.
   */
  @NonNull
  public final DropdownBinding spnCategory;

  @NonNull
  public final RecyclerView listviewUae;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSelectionCount;

  private ActivityOrderFromUaeBinding(@NonNull LinearLayout rootView, @NonNull DropdownBinding
      spnCategory, @NonNull RecyclerView listviewUae, @NonNull Button btnNext, @NonNull TextView
      tvCount, @NonNull TextView tvSelectionCount) {
    this.rootView = rootView;
    this.spnCategory = spnCategory;
    this.listviewUae = listviewUae;
    this.btnNext = btnNext;
    this.tvCount = tvCount;
    this.tvSelectionCount = tvSelectionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFromUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container the root is not attached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFromUaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is always told not to attach; the addView below does it and needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_from_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFromUaeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every one of the five lookups, so after a break it names the view not
    // found.
    missingId: {
      id = R.id.spnCategory;
      View spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }
      // The nested bind runs before the other lookups, so an exception from it ends this method
      // first.
      DropdownBinding binding_spnCategory = DropdownBinding.bind(spnCategory);

      id = R.id.listviewUae;
      RecyclerView listviewUae = ViewBindings.findChildViewById(rootView, id);
      if (listviewUae == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tvCount;
      // The found view is cast to TextView on assignment; another class under this id throws
      // ClassCastException instead of being reported missing.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSelectionCount;
      TextView tvSelectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionCount == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityOrderFromUaeBinding((LinearLayout) rootView, binding_spnCategory, listviewUae, btnNext, tvCount, tvSelectionCount);
    }
    // Example: with only tvSelectionCount absent, id holds its id and the message ends in a name
    // of the form package:id/tvSelectionCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
