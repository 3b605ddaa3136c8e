/*
 * Gives typed access to the views of the fragment_note_add layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Only bind calls the private constructor, after every lookup has passed, so no field of a built
 * instance is null.
 */
public final class FragmentNoteAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvWorkTasks;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final Button btnAddTask;

  /**
   * spVisitType and spVisitType2 hold nested DropdownBinding objects rather than views. Each wraps
   * the view found under the matching id.
   */
  @NonNull
  public final DropdownBinding spVisitType;

  @NonNull
  public final DropdownBinding spVisitType2;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView ivSearchOutlet;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnSave;

  private FragmentNoteAddBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvWorkTasks,
      @NonNull NestedScrollView nestedScroll, @NonNull Button btnAddTask, @NonNull DropdownBinding
      spVisitType, @NonNull DropdownBinding spVisitType2, @NonNull TextView tvLocation, @NonNull
      ImageView ivSearchOutlet, @NonNull EditText etSearch, @NonNull Button btnScan, @NonNull Button
      btnSave) {
    this.rootView = rootView;
    this.rvWorkTasks = rvWorkTasks;
    this.nestedScroll = nestedScroll;
    this.btnAddTask = btnAddTask;
    this.spVisitType = spVisitType;
    this.spVisitType2 = spVisitType2;
    this.tvLocation = tvLocation;
    this.ivSearchOutlet = ivSearchOutlet;
    this.etSearch = etSearch;
    this.btnScan = btnScan;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflater has no container to derive layout params
    // for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, which bind needs.
    // Passing parent still lets it shape the root's layout params.
    View root = inflater.inflate(R.layout.fragment_note_add, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteAddBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // of the view that was not found. The throw after the block reads it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absence. If tvLocation and btnSave are
      // both missing, the first five pass, id becomes R.id.tvLocation, and only that name is
      // reported.
      id = R.id.rvWorkTasks;
      RecyclerView rvWorkTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkTasks == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.btnAddTask;
      Button btnAddTask = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTask == null) {
        break missingId;
      }

      id = R.id.spVisitType;
      View spVisitType = ViewBindings.findChildViewById(rootView, id);
      if (spVisitType == null) {
        break missingId;
      }
      // DropdownBinding.bind runs only after the null check, so it never receives null. Any
      // exception it raises is not caught here and leaves this method.
      DropdownBinding binding_spVisitType = DropdownBinding.bind(spVisitType);

      id = R.id.spVisitType2;
      View spVisitType2 = ViewBindings.findChildViewById(rootView, id);
      if (spVisitType2 == null) {
        break missingId;
      }
      DropdownBinding binding_spVisitType2 = DropdownBinding.bind(spVisitType2);

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.ivSearchOutlet;
      ImageView ivSearchOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchOutlet == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // All ten lookups have passed by this point. The cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentNoteAddBinding((LinearLayout) rootView, rvWorkTasks, nestedScroll, btnAddTask, binding_spVisitType, binding_spVisitType2, tvLocation, ivSearchOutlet, etSearch, btnScan, btnSave);
    }
    // getResourceName gives the name in package:type/entry form. If the id has no resource entry,
    // it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
