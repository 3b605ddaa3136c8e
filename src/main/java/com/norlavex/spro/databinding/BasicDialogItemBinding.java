/*
 * Connects the basic_dialog_item layout, a RelativeLayout root with one required TextView, to a
 * binding object built by bind. inflate builds the tree and passes it to bind. bind throws a
 * NullPointerException naming tv_basic_dialog_item_text when that view is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class BasicDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBasicDialogItemText;

  private BasicDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBasicDialogItemText) {
    this.rootView = rootView;
    this.tvBasicDialogItemText = tvBasicDialogItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the root that bind expects; with attachToParent
   * true, parent must not be null or addView throws.
   */
  @NonNull
  public static BasicDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.basic_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only carry R.id.tv_basic_dialog_item_text to the
    // exception below.
    missingId: {
      id = R.id.tv_basic_dialog_item_text;
      TextView tvBasicDialogItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvBasicDialogItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new BasicDialogItemBinding((RelativeLayout) rootView, tvBasicDialogItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
