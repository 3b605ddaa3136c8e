/*
 * Gives typed access to the views of the activity_order_form_main layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norlavex.spro.R;

public final class ActivityOrderFormMainBinding implements ViewBinding {
  /**
   * Private root exposed by getRoot; bind's cast to LinearLayout throws ClassCastException if the
   * layout's top view is another type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both toolbar holders are looked up unconditionally, so the layout must contain each of them
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout holderOldToolbar;

  @NonNull
  public final LinearLayout holderNewToolbar;

  @NonNull
  public final EditText search;

  /**
   * Held as a FrameLayout, not a Button; bind's assignment casts the found view to that class.
   */
  @NonNull
  public final FrameLayout btnGridList;

  @NonNull
  public final ImageView ivGridOrList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityOrderFormMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      holderOldToolbar, @NonNull LinearLayout holderNewToolbar, @NonNull EditText search, @NonNull
      FrameLayout btnGridList, @NonNull ImageView ivGridOrList, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.holderOldToolbar = holderOldToolbar;
    this.holderNewToolbar = holderNewToolbar;
    this.search = search;
    this.btnGridList = btnGridList;
    this.ivGridOrList = ivGridOrList;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFormMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFormMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate never attaches here; addView does so when asked, and needs parent to be non-null in
    // that case.
    View root = inflater.inflate(R.layout.activity_order_form_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFormMainBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven steps sets id before its lookup, so a break leaves id naming the first
    // view not found.
    missingId: {
      id = R.id.holderOldToolbar;
      LinearLayout holderOldToolbar = ViewBindings.findChildViewById(rootView, id);
      if (holderOldToolbar == null) {
        break missingId;
      }

      id = R.id.holderNewToolbar;
      LinearLayout holderNewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (holderNewToolbar == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.btnGridList;
      FrameLayout btnGridList = ViewBindings.findChildViewById(rootView, id);
      if (btnGridList == null) {
        break missingId;
      }

      id = R.id.ivGridOrList;
      ImageView ivGridOrList = ViewBindings.findChildViewById(rootView, id);
      if (ivGridOrList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // This is the Material TabLayout; a view of another class under this id throws
      // ClassCastException at this assignment.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The search covers rootView's descendants only, so the root itself can never match this id.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Every lookup succeeded, so all seven public fields are non-null.
      return new ActivityOrderFormMainBinding((LinearLayout) rootView, holderOldToolbar, holderNewToolbar, search, btnGridList, ivGridOrList, tabLayout, viewpager);
    }
    // Example: with all else present and viewpager missing, id holds the viewpager id and the
    // message ends in a name of the form package:id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
