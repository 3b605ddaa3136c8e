/*
 * Binds the fragment_main_menu layout, whose root is a CoordinatorLayout. It holds a nested
 * binding for an included layout, a floating action button, a toolbar and a second reference to
 * the root. inflate creates the tree and hands it to bind. bind resolves the children in order,
 * delegates the included layout to ContentMainMenuBinding.bind, and throws on the first missing
 * id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;

public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Stored as a ContentMainMenuBinding rather than a raw View, so callers reach the included
   * layout's views through that binding.
   */
  @NonNull
  public final ContentMainMenuBinding contentMain;

  @NonNull
  public final FloatingActionButton fabOrderModule;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot refer to the
   * same object.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentMainMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainMenuBinding contentMain,
      @NonNull FloatingActionButton fabOrderModule,
      @NonNull CoordinatorLayout rootCoordinatorLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.fabOrderModule = fabOrderModule;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // id tracks the current lookup. If toolbar is missing, for example, the first two lookups pass
    // and the error names toolbar.
    missingId: {
      id = R.id.contentMain;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // Runs only after the included view was found. ContentMainMenuBinding.bind is given that
      // view, not rootView.
      ContentMainMenuBinding binding_contentMain = ContentMainMenuBinding.bind(contentMain);

      id = R.id.fabOrderModule;
      FloatingActionButton fabOrderModule = ViewBindings.findChildViewById(rootView, id);
      if (fabOrderModule == null) {
        break missingId;
      }

      // Needs no lookup and cannot fail. id is left unchanged here, so the next failure that can
      // be reported is toolbar's.
      CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as rootCoordinatorLayout.
      return new FragmentMainMenuBinding((CoordinatorLayout) rootView, binding_contentMain,
          fabOrderModule, rootCoordinatorLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
