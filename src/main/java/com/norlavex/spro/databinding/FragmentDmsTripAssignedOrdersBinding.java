/*
 * Binds the fragment_dms_trip_assigned_orders layout to seven typed views: two buttons, a floating
 * action button, a Material card, an image, a text view and the RecyclerView recycler. The inflate
 * overloads only create the view tree, and bind does every lookup. bind is the single place that
 * decides whether the binding can be built. Either every field is filled or the call throws
 * NullPointerException naming the first id that was not found, so a partial binding never reaches
 * callers.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;

public final class FragmentDmsTripAssignedOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnSendTripToDm;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final MaterialCardView holderEmpty;

  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final TextView noOrderAssigned;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so instances come only from bind, which has already found each argument in the
   * layout.
   */
  private FragmentDmsTripAssignedOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnSendTripToDm,
      @NonNull FloatingActionButton fabAdd, @NonNull MaterialCardView holderEmpty,
      @NonNull ImageView ivPrint, @NonNull TextView noOrderAssigned,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSendTripToDm = btnSendTripToDm;
    this.fabAdd = fabAdd;
    this.holderEmpty = holderEmpty;
    this.ivPrint = ivPrint;
    this.noOrderAssigned = noOrderAssigned;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast from its argument, the view whose descendants
    // the public fields refer to.
    return rootView;
  }

  @NonNull
  public static FragmentDmsTripAssignedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsTripAssignedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching and makes it return the inflated root
    // itself; parent, when given, is used only for layout params here.
    View root = inflater.inflate(R.layout.fragment_dms_trip_assigned_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsTripAssignedOrdersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      // findChildViewById searches the views beneath rootView and returns null on no match instead
      // of throwing, which is what each null check below relies on.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSendTripToDm;
      Button btnSendTripToDm = ViewBindings.findChildViewById(rootView, id);
      if (btnSendTripToDm == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      // The lookup is generic, so the result is assigned to FloatingActionButton without a written
      // cast; a view of another class under this id would fail with ClassCastException at this
      // assignment.
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.holderEmpty;
      MaterialCardView holderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (holderEmpty == null) {
        break missingId;
      }

      id = R.id.ivPrint;
      ImageView ivPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivPrint == null) {
        break missingId;
      }

      id = R.id.noOrderAssigned;
      TextView noOrderAssigned = ViewBindings.findChildViewById(rootView, id);
      if (noOrderAssigned == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new FragmentDmsTripAssignedOrdersBinding((ConstraintLayout) rootView, btnAdd,
          btnSendTripToDm, fabAdd, holderEmpty, ivPrint, noOrderAssigned, recycler);
    }
    // Reached only through a break, with id still holding the lookup that failed, for example
    // R.id.ivPrint if that image was the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
