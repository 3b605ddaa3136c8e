/*
 * Gives typed access to a titled searchable spinner made of a title, the current item text, an
 * arrow image and a separator view. The layout is inflated into a caller-given container that
 * becomes the root, and bind requires all four children, failing on the first one missing.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.core.R;

public final class SearchableSpinnerViewWithTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Held as a plain View, so only View operations such as visibility are available without a cast.
   */
  @NonNull
  public final View separetorBusiness;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvTitle;

  private SearchableSpinnerViewWithTitleBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull View separetorBusiness, @NonNull TextView tvItem, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.separetorBusiness = separetorBusiness;
    this.tvItem = tvItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchableSpinnerViewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches to parent, and bind is given parent rather than an inflated root, so
    // getRoot returns the caller's container.
    inflater.inflate(R.layout.searchable_spinner_view_with_title, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchableSpinnerViewWithTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go ivArrow, separetorBusiness, tvItem, tvTitle; when two are missing, the exception
    // names only the first of them in that order.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.separetorBusiness;
      View separetorBusiness = ViewBindings.findChildViewById(rootView, id);
      if (separetorBusiness == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SearchableSpinnerViewWithTitleBinding(rootView, ivArrow, separetorBusiness,
          tvItem, tvTitle);
    }
    // Reports the missing view by resource name; the exception thrown is a NullPointerException,
    // not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
