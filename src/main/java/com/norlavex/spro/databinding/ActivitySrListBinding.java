/*
 * Binds the activity_sr_list layout: a LinearLayout root holding an included toolbar, a TabLayout
 * and a ViewPager2. inflate creates the views and passes the root to bind. bind resolves each view
 * in order and throws, naming the first missing id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norlavex.spro.R;

/**
 * Binding holding the views of the sr list activity.
 */
public final class ActivitySrListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a view but the nested binding of the included toolbar layout, so the toolbar's own views
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivitySrListBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySrListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layToolbar;
      // The include is first found as a plain View, since its concrete type comes from the toolbar
      // layout, and is then handed to ToolbarBinding.bind.
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // This nested bind runs before tabLayout and viewpager are checked, so any failure inside
      // ToolbarBinding.bind surfaces from there first.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivitySrListBinding((LinearLayout) rootView, binding_layToolbar, tabLayout,
          viewpager);
    }
    // id still holds the last id assigned before the break, so the message names the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
