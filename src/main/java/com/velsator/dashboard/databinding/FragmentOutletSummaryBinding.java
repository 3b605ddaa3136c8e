/*
 * View binding for fragment_outlet_summary.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.velsator.dashboard.R;

/**
 * Inflates the outlet summary layout or wraps an existing view tree of it, and looks up five child
 * views by id: two image buttons, a date label, a veiled list and a text field for searching.
 * inflate builds the tree and passes it to bind. bind checks each id in turn and either returns an
 * instance with all fields set or throws for the first absent view.
 */
public final class FragmentOutletSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final TextView date;

  @NonNull
  public final VeilRecyclerFrameView recyclerView;

  /**
   * An EditText rather than a dedicated search widget, so reading or watching its text goes
   * through the EditText API.
   */
  @NonNull
  public final EditText searchBar;

  private FragmentOutletSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnMenu, @NonNull TextView date, @NonNull VeilRecyclerFrameView recyclerView, @NonNull EditText searchBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.date = date;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout's own root for bind; it
    // is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_outlet_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out on a null result leaves the failing id
    // in id.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VeilRecyclerFrameView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root is cast to ConstraintLayout
      // here and throws if it is another type.
      return new FragmentOutletSummaryBinding((ConstraintLayout) rootView, btnBack, btnMenu, date, recyclerView, searchBar);
    }
    // Only reached by a break; the id's resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
