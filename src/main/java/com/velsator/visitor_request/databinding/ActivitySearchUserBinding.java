/*
 * Binds the views of the activity_search_user layout to typed fields so callers avoid repeated
 * lookups. inflate loads the layout and passes its root to bind. bind looks up each required child
 * by id and fails at once if any is absent. The LinearLayout root is what getRoot() returns.
 */
package com.velsator.visitor_request.databinding;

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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.visitor_request.R;

public final class ActivitySearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final RecyclerView recyclerViewUsers;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoResults;

  /**
   * Private, so only bind creates instances, and every field is non-null once the object exists.
   */
  private ActivitySearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSearch, @NonNull TextInputEditText etSearch,
      @NonNull LinearProgressIndicator progressLoading,
      @NonNull RecyclerView recyclerViewUsers, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.progressLoading = progressLoading;
    this.recyclerViewUsers = recyclerViewUsers;
    this.toolbar = toolbar;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // while still letting the parent supply layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_search_user, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is stored before each lookup, so when a view is missing and the block breaks, id holds
    // the first absent view in this order.
    missingId: {
      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recyclerViewUsers;
      RecyclerView recyclerViewUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUsers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySearchUserBinding((LinearLayout) rootView, btnSearch, etSearch,
          progressLoading, recyclerViewUsers, toolbar, tvNoResults);
    }
    // Turns the numeric id into its package:id/name resource name, so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
