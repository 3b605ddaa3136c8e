/*
 * Binds the main_screen_list_item layout to four typed children under a RelativeLayout root: a
 * button, an image and two text views. inflate creates the tree and passes its root to bind. bind
 * resolves the ids in a fixed order and constructs the binding only when all four are found.
 * Otherwise it throws NullPointerException naming the first id it could not find, so a caller
 * never sees a partly filled binding.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class MainScreenListItemBinding implements ViewBinding {
  /**
   * bind casts the incoming view to RelativeLayout, which ties this binding to that layout root
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Button lookup; if the layout declares a different widget type under this id, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Button btTestConnect;

  @NonNull
  public final ImageView ivOperationItem;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOperationItem;

  /**
   * Only bind calls this, and only with non-null views.
   */
  private MainScreenListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btTestConnect, @NonNull ImageView ivOperationItem, @NonNull TextView tvInfo,
      @NonNull TextView tvOperationItem) {
    this.rootView = rootView;
    this.btTestConnect = btTestConnect;
    this.ivOperationItem = ivOperationItem;
    this.tvInfo = tvInfo;
    this.tvOperationItem = tvOperationItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater only borrows layout params from parent; a true
    // attachToParent then adds the view, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is btTestConnect, ivOperationItem, tvInfo, tvOperationItem; if tvInfo alone is
    // missing, the first two succeed, id ends at R.id.tvInfo, and tvOperationItem is not checked.
    missingId: {
      id = R.id.btTestConnect;
      Button btTestConnect = ViewBindings.findChildViewById(rootView, id);
      if (btTestConnect == null) {
        break missingId;
      }

      id = R.id.ivOperationItem;
      ImageView ivOperationItem = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationItem == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvOperationItem;
      TextView tvOperationItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationItem == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a view that is not a RelativeLayout.
      return new MainScreenListItemBinding((RelativeLayout) rootView, btTestConnect, ivOperationItem,
          tvInfo, tvOperationItem);
    }
    // Turns the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
