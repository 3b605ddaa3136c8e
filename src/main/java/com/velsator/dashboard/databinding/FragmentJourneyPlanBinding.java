/*
 * View binding for fragment_journey_plan.xml: typed references to the views the code uses.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dashboard.R;

/**
 * Inflates the journey plan layout or wraps an existing view tree of it, and looks up its two
 * image buttons and its list by id. Callers go through inflate or bind; inflate builds the tree
 * and hands it to bind. bind either returns an instance with all three views set or throws naming
 * the first id it could not find.
 */
public final class FragmentJourneyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, once all three lookups have returned non-null views.
   */
  private FragmentJourneyPlanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnMenu, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJourneyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJourneyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns the layout's root for bind, then
    // added to the parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_journey_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJourneyPlanBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order; the first null one breaks out with its id still held in id
    // for the error below.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentJourneyPlanBinding((ConstraintLayout) rootView, btnBack, btnMenu, recyclerView);
    }
    // Only reached by a break, turning the missing id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
