/*
 * Binds the fragment_backstack layout, whose LinearLayout root also serves as the side sheet and
 * contains a clear-all MaterialButton and a RecyclerView list. inflate() creates the tree and
 * passes it to bind(), which looks up the button and the list by id. It throws a
 * NullPointerException naming the first of them that is absent.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velsator.dashboard.R;

public final class FragmentBackstackBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnClearAll;

  public final RecyclerView list;

  public final LinearLayout sideSheet;

  private FragmentBackstackBinding(LinearLayout rootView,
      MaterialButton btnClearAll, RecyclerView list,
      LinearLayout sideSheet) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.list = list;
    this.sideSheet = sideSheet;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBackstackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBackstackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_backstack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBackstackBinding bind(View rootView) {
    // The first child that is missing ends the lookup; its id is then reported.
    int id;
    missingId: {
      id = R.id.btnClearAll;
      MaterialButton btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root view itself is the side sheet.
      LinearLayout sideSheet = (LinearLayout) rootView;

      // rootView and sideSheet receive the same object, so the two fields always point at one
      // LinearLayout. A root of another type throws ClassCastException at the earlier cast.
      return new FragmentBackstackBinding((LinearLayout) rootView, btnClearAll, list, sideSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
