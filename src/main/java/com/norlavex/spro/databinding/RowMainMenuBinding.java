/*
 * Holds typed references into the row_main_menu layout: a ConstraintLayout root with one ImageView
 * and one TextView. inflate builds the views and delegates to bind. bind resolves both children by
 * ID and throws if either is absent, so the fields are set once and never null.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class RowMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gridMainMenuImage;

  @NonNull
  public final TextView gridMainMenuText;

  private RowMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gridMainMenuImage, @NonNull TextView gridMainMenuText) {
    this.rootView = rootView;
    this.gridMainMenuImage = gridMainMenuImage;
    this.gridMainMenuText = gridMainMenuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed deliberately even when attaching, because an attached inflate would return
    // parent instead of the row.
    View root = inflater.inflate(R.layout.row_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // Both children must be found before the constructor runs. The labeled block lets either
    // failed lookup skip the constructor and reach the error path with id still naming that child.
    missingId: {
      id = R.id.gridMainMenuImage;
      ImageView gridMainMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (gridMainMenuImage == null) {
        break missingId;
      }

      id = R.id.gridMainMenuText;
      TextView gridMainMenuText = ViewBindings.findChildViewById(rootView, id);
      if (gridMainMenuText == null) {
        break missingId;
      }

      return new RowMainMenuBinding((ConstraintLayout) rootView, gridMainMenuImage,
          gridMainMenuText);
    }
    // getResourceName turns the numeric ID into its package, type and entry name, so the message
    // names the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
