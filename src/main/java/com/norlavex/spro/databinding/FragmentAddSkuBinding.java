/*
 * Binds the fragment_add_sku layout, a FrameLayout root, to one ListView and one Spinner. Both
 * inflate overloads end in bind, which finds the two children by id and builds the binding, or
 * throws a NullPointerException naming the one that is missing.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentAddSkuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvLoadRequestItemList;

  @NonNull
  public final Spinner spSubCategory;

  /**
   * Private, and reached only through bind, so both views are always present when it runs.
   */
  private FragmentAddSkuBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvLoadRequestItemList, @NonNull Spinner spSubCategory) {
    this.rootView = rootView;
    this.lvLoadRequestItemList = lvLoadRequestItemList;
    this.spSubCategory = spSubCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSkuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // lvLoadRequestItemList is searched before spSubCategory, so when both are missing only the
    // list's id appears in the message.
    missingId: {
      id = R.id.lvLoadRequestItemList;
      ListView lvLoadRequestItemList = ViewBindings.findChildViewById(rootView, id);
      if (lvLoadRequestItemList == null) {
        break missingId;
      }

      id = R.id.spSubCategory;
      Spinner spSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (spSubCategory == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if bind was given another root type, even
      // when both children exist.
      return new FragmentAddSkuBinding((FrameLayout) rootView, lvLoadRequestItemList, spSubCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
