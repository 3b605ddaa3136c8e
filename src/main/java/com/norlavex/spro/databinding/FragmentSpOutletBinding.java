/*
 * Binds the SR's outlet list for space programs: toolbar, distance chips, outlet list, no-data
 * text, loading animation and the scroll-to-top button.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;

/**
 * Wraps a FrameLayout root whose toolbar area is a nested layout, so layToolbar holds a
 * ToolbarBinding rather than a plain view, and the other six fields are direct views. bind tries
 * seven ids in field order and converts the toolbar view as soon as it is found, before moving on.
 * The object is built only once every lookup succeeds, and the constructor is private, so each
 * instance has all seven fields non-null. Both inflate overloads end in bind.
 */
public final class FragmentSpOutletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Views inside the toolbar area are reached through this nested binding, not through fields of
   * this class.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final LinearLayout holderPreference;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView rvOutletList;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final FloatingActionButton fabScrollToTop;

  /**
   * Arguments are positional, and the two ViewGroup-like and several view fields differ in type,
   * so the compiler catches most swaps, though not one between same-typed views.
   */
  private FragmentSpOutletBinding(@NonNull FrameLayout rootView, @NonNull ToolbarBinding layToolbar, @NonNull LinearLayout holderPreference, @NonNull ChipGroup chipGroup, @NonNull RecyclerView rvOutletList, @NonNull TextView tvNoData, @NonNull LottieAnimationView loadingLottie, @NonNull FloatingActionButton fabScrollToTop) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.holderPreference = holderPreference;
    this.chipGroup = chipGroup;
    this.rvOutletList = rvOutletList;
    this.tvNoData = tvNoData;
    this.loadingLottie = loadingLottie;
    this.fabScrollToTop = fabScrollToTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is this layout's FrameLayout and not parent;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sp_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpOutletBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the code past the block can name
    // the absent view.
    int id;
    missingId: {
      id = R.id.layToolbar;
      // Fetched as a plain View because it is only passed on to ToolbarBinding.bind, not stored
      // itself.
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Runs before holderPreference is looked up, so anything thrown here leaves this method
      // before the later ids are tried, and that error does not come from the message below.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.holderPreference;
      LinearLayout holderPreference = ViewBindings.findChildViewById(rootView, id);
      if (holderPreference == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.rvOutletList;
      RecyclerView rvOutletList = ViewBindings.findChildViewById(rootView, id);
      if (rvOutletList == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      // R.id.tvNoData is one app-wide constant that other layouts use too; the search is limited
      // to views under rootView, so the sharing does not mix them up.
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.fabScrollToTop;
      FloatingActionButton fabScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollToTop == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout, or a ClassCastException is thrown after every
      // lookup has passed.
      return new FragmentSpOutletBinding((FrameLayout) rootView, binding_layToolbar, holderPreference, chipGroup, rvOutletList, tvNoData, loadingLottie, fabScrollToTop);
    }
    // For example, with loadingLottie absent the message ends in id/loadingLottie, and
    // fabScrollToTop is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
