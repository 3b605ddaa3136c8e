/*
 * Gives typed access to the views of the fragment_outlet_wise_note layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * bind is the only caller of the private constructor, and it calls it only after both views are
 * found. tvNoData and rvNotes are therefore never null.
 */
public final class FragmentOutletWiseNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RecyclerView rvNotes;

  private FragmentOutletWiseNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoData,
      @NonNull RecyclerView rvNotes) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
    this.rvNotes = rvNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletWiseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false adds nothing to any container and gives the root no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletWiseNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attach false makes inflate return the layout root for bind; true would return
    // parent.
    View root = inflater.inflate(R.layout.fragment_outlet_wise_note, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletWiseNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvNoData is absent, the break leaves id at R.id.tvNoData and rvNotes is never searched
      // for.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      // Both lookups passed. The LinearLayout cast still throws ClassCastException for any other
      // root type.
      return new FragmentOutletWiseNoteBinding((LinearLayout) rootView, tvNoData, rvNotes);
    }
    // The message uses the package:type/entry name. An id without a resource entry makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
