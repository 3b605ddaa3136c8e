/*
 * Gives typed access to the views of the activity_order_from layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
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

public final class ActivityOrderFromBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holderCategory;

  /**
   * Not a Spinner: a nested binding built by DropdownBinding.bind from the view found under the
   * spnCategory id.
   */
  @NonNull
  public final DropdownBinding spnCategory;

  @NonNull
  public final RecyclerView listviewUae;

  @NonNull
  public final Button btnNext;

  private ActivityOrderFromBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      holderCategory, @NonNull DropdownBinding spnCategory, @NonNull RecyclerView listviewUae,
      @NonNull Button btnNext) {
    this.rootView = rootView;
    this.holderCategory = holderCategory;
    this.spnCategory = spnCategory;
    this.listviewUae = listviewUae;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFromBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFromBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the addView below attaches the root; it throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.activity_order_from, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFromBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is preceded by setting id, so breaking out of this block leaves id naming the
    // view that was absent.
    missingId: {
      id = R.id.holderCategory;
      LinearLayout holderCategory = ViewBindings.findChildViewById(rootView, id);
      if (holderCategory == null) {
        break missingId;
      }

      id = R.id.spnCategory;
      View spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates, so listviewUae and btnNext are not looked
      // up in that case.
      DropdownBinding binding_spnCategory = DropdownBinding.bind(spnCategory);

      id = R.id.listviewUae;
      // A view under this id that is not a RecyclerView causes ClassCastException here rather than
      // a missing-view error.
      RecyclerView listviewUae = ViewBindings.findChildViewById(rootView, id);
      if (listviewUae == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new ActivityOrderFromBinding((LinearLayout) rootView, holderCategory, binding_spnCategory, listviewUae, btnNext);
    }
    // Only the first gap is reported; with holderCategory missing, the message names it even if
    // later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
