/*
 * Binds the fragment_all_outlets layout, a ConstraintLayout root containing three MaterialButtons,
 * a MaterialButtonToggleGroup and an outlet RecyclerView. The inflate overloads end in bind, which
 * resolves the five children in field order and constructs the binding only once all are found.
 * The buttons and the group are held as separate fields, so callers can reach each button
 * directly.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.velsator.order.R;

public final class FragmentAllOutletsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButtonToggleGroup buttonGroup;

  @NonNull
  public final RecyclerView rvOutlet;

  private FragmentAllOutletsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull MaterialButton button3, @NonNull MaterialButtonToggleGroup buttonGroup,
      @NonNull RecyclerView rvOutlet) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonGroup = buttonGroup;
    this.rvOutlet = rvOutlet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllOutletsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllOutletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so attachment depends solely on attachToParent. A true
    // value calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_all_outlets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllOutletsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the labeled block. id was set just before it, so the error path
    // knows which view was missing.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // The toggle group is checked after its three buttons, so a layout lacking both button3 and
      // buttonGroup reports button3.
      id = R.id.buttonGroup;
      MaterialButtonToggleGroup buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.rvOutlet;
      RecyclerView rvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlet == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentAllOutletsBinding((ConstraintLayout) rootView, button1, button2, button3,
          buttonGroup, rvOutlet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
