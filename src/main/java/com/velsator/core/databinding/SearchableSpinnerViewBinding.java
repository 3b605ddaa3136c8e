/*
 * Binds a layout that is inflated straight into an existing container, so the container becomes
 * the root and the one required child is the text view showing the selected name.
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

public final class SearchableSpinnerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView selectedName;

  private SearchableSpinnerViewBinding(@NonNull View rootView, @NonNull TextView selectedName) {
    this.rootView = rootView;
    this.selectedName = selectedName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the annotated non-null parent explicitly, since inflation into it is required and
    // there is no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent, so getRoot returns the caller's container rather than a view created here.
    inflater.inflate(R.layout.searchable_spinner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchableSpinnerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.selectedName;
      TextView selectedName = ViewBindings.findChildViewById(rootView, id);
      if (selectedName == null) {
        break missingId;
      }

      return new SearchableSpinnerViewBinding(rootView, selectedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
