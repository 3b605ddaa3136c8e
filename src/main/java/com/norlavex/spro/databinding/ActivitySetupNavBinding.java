/*
 * Binds the activity_setup_nav layout. The ConstraintLayout root holds a FragmentContainerView, an
 * included toolbar and a StateProgressBarView. The toolbar is exposed as its own ToolbarBinding
 * rather than a raw view, so its children are reached through that nested object. The inflate
 * overloads feed the root to bind, which checks the three children in order and throws on the
 * first one missing.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;
import com.velsator.core.utils.StateProgressBarView;

public final class ActivitySetupNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * A nested binding for the included toolbar layout, built by ToolbarBinding.bind from the view
   * with id layToolbar.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final StateProgressBarView stateBar1;

  private ActivitySetupNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull ToolbarBinding layToolbar,
      @NonNull StateProgressBarView stateBar1) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.layToolbar = layToolbar;
    this.stateBar1 = stateBar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupNavBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      // Found as a plain View because only the nested binding built from it is stored.
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped before state_bar1 is looked up, so anything thrown by
      // ToolbarBinding.bind comes ahead of the progress bar check.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      // The field stateBar1 comes from the underscored id state_bar1.
      id = R.id.state_bar1;
      StateProgressBarView stateBar1 = ViewBindings.findChildViewById(rootView, id);
      if (stateBar1 == null) {
        break missingId;
      }

      return new ActivitySetupNavBinding((ConstraintLayout) rootView, fragmentContainerView,
          binding_layToolbar, stateBar1);
    }
    // The id last assigned before the break names the missing child in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
