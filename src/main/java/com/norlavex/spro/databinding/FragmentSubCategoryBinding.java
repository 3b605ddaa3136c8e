/*
 * Inflates R.layout.fragment_sub_category and binds its FrameLayout root plus its one GridView
 * child, gvSubCategoryList, throwing if that child is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSubCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView gvSubCategoryList;

  private FragmentSubCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull GridView gvSubCategoryList) {
    this.rootView = rootView;
    this.gvSubCategoryList = gvSubCategoryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at inflation. Attachment is left to addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubCategoryBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labelled block has a single exit: id is always
    // R.id.gvSubCategoryList when the error path runs.
    missingId: {
      id = R.id.gvSubCategoryList;
      GridView gvSubCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (gvSubCategoryList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a FrameLayout
      // fails here with ClassCastException.
      return new FragmentSubCategoryBinding((FrameLayout) rootView, gvSubCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
