/*
 * Gives typed access to the views of the fragment_outlet_list_uae layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Every instance comes from bind through the private constructor, after each of the eleven lookups
 * has returned non-null, so no public field is null.
 */
public final class FragmentOutletListUaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final Button btnChangeOutlet;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOutletCount;

  @NonNull
  public final TextView tvNoData;

  /**
   * parentView is a separate LinearLayout found by id under the root. It is not the rootView that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout parentView;

  /**
   * Both switch fields are typed CheckBox. A view of another class under these ids makes the
   * assignment in bind throw ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final CheckBox tempOutletSwitch;

  @NonNull
  public final CheckBox lastVisitedOutletSwitch;

  @NonNull
  public final Button btnOutlet;

  private FragmentOutletListUaeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull Button btnAdd, @NonNull Button buttonScan, @NonNull Button btnChangeOutlet, @NonNull
      TextView tvDistance, @NonNull TextView tvOutletCount, @NonNull TextView tvNoData, @NonNull
      LinearLayout parentView, @NonNull CheckBox tempOutletSwitch, @NonNull CheckBox
      lastVisitedOutletSwitch, @NonNull Button btnOutlet) {
    this.rootView = rootView;
    this.list = list;
    this.btnAdd = btnAdd;
    this.buttonScan = buttonScan;
    this.btnChangeOutlet = btnChangeOutlet;
    this.tvDistance = tvDistance;
    this.tvOutletCount = tvOutletCount;
    this.tvNoData = tvNoData;
    this.parentView = parentView;
    this.tempOutletSwitch = tempOutletSwitch;
    this.lastVisitedOutletSwitch = lastVisitedOutletSwitch;
    this.btnOutlet = btnOutlet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletListUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, nothing is added to a container and the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletListUaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root, not parent. bind needs that
    // root to search beneath.
    View root = inflater.inflate(R.layout.fragment_outlet_list_uae, parent, false);
    if (attachToParent) {
      // A parent is required when attachToParent is true; with null, addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletListUaeBinding bind(@NonNull View rootView) {
    // id is set before each of the eleven lookups, so a break leaves it naming the view that
    // failed. The throw after the block reports it.
    int id;
    missingId: {
      // Lookups stop at the first absence, in field order. If tvNoData and btnOutlet are both
      // absent, list through tvOutletCount pass, id stays R.id.tvNoData, and btnOutlet is never
      // looked up.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.buttonScan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.btnChangeOutlet;
      Button btnChangeOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeOutlet == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvOutletCount;
      TextView tvOutletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.parentView;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.tempOutletSwitch;
      CheckBox tempOutletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tempOutletSwitch == null) {
        break missingId;
      }

      id = R.id.lastVisitedOutletSwitch;
      CheckBox lastVisitedOutletSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lastVisitedOutletSwitch == null) {
        break missingId;
      }

      id = R.id.btnOutlet;
      Button btnOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlet == null) {
        break missingId;
      }

      // Reached only with all eleven views found. The LinearLayout cast of rootView can still
      // throw ClassCastException.
      return new FragmentOutletListUaeBinding((LinearLayout) rootView, list, btnAdd, buttonScan, btnChangeOutlet, tvDistance, tvOutletCount, tvNoData, parentView, tempOutletSwitch, lastVisitedOutletSwitch, btnOutlet);
    }
    // The message carries the package:type/entry name. An id with no resource entry makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
