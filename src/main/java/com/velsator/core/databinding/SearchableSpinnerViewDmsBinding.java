/*
 * Works like the searchable spinner binding but for the searchable_spinner_view_dms layout. Its
 * views are inflated into a caller-supplied container, which serves as the root, and one text view
 * for the selected name is required.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.core.R;

public final class SearchableSpinnerViewDmsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView selectedName;

  private SearchableSpinnerViewDmsBinding(@NonNull View rootView, @NonNull TextView selectedName) {
    this.rootView = rootView;
    this.selectedName = selectedName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableSpinnerViewDmsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent directly, so there is no separate layout root;
    // bind(parent) then finds selectedName among the container's descendants.
    inflater.inflate(R.layout.searchable_spinner_view_dms, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchableSpinnerViewDmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If selectedName is absent, id still holds its id and the exception message names it.
    missingId: {
      id = R.id.selectedName;
      TextView selectedName = ViewBindings.findChildViewById(rootView, id);
      if (selectedName == null) {
        break missingId;
      }

      return new SearchableSpinnerViewDmsBinding(rootView, selectedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
