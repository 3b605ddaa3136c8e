/*
 * Holds typed references to the views of the dm_add_grv_fragment layout, so callers can reach them
 * without findViewById. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds every required child, stops at the first one that is absent, and hands the rest to
 * the private constructor. The resulting object never changes after that, and getRoot returns the
 * ConstraintLayout that must be at the top of the layout.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Objects are created only through bind, so once one exists every public field is non-null.
 */
public final class DmAddGrvFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView textViewOutName;

  @NonNull
  public final TextView tvOutletName;

  private DmAddGrvFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull CardView cardTop, @NonNull ConstraintLayout lay1, @NonNull RecyclerView listview,
      @NonNull TextView textViewOutName, @NonNull TextView tvOutletName) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.cardTop = cardTop;
    this.lay1 = lay1;
    this.listview = listview;
    this.textViewOutName = textViewOutName;
    this.tvOutletName = tvOutletName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmAddGrvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root gets no layout parameters from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmAddGrvFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only supplies layout parameters,
    // and the view is attached by hand below, so both cases share one path.
    View root = inflater.inflate(R.layout.dm_add_grv_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmAddGrvFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_Add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.textView_out_name;
      TextView textViewOutName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutName == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example when bind is given a child view instead of the layout root.
      return new DmAddGrvFragmentBinding((ConstraintLayout) rootView, btnAdd, cardTop, lay1,
          listview, textViewOutName, tvOutletName);
    }
    // id still holds the ID that failed. If btn_Add was found but cardTop was not, id is
    // R.id.cardTop, and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
