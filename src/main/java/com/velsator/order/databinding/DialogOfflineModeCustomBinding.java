/*
 * Binds the dialog_offline_mode_custom layout, a LinearLayout root holding an OK button, a mode
 * switch, a list container, a RecyclerView, a shimmer loading layout and an included empty-state
 * layout. The inflate overloads end in bind, which resolves each child in field order. The empty
 * state is wrapped in its own LayoutEmptyThanaListBinding instead of being stored as a plain view.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.velsator.order.R;

public final class DialogOfflineModeCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * Nested binding built from the included empty-state view, giving access to that layout's
   * children through its own fields.
   */
  @NonNull
  public final LayoutEmptyThanaListBinding layoutEmptyState;

  @NonNull
  public final LinearLayout layoutShimmerLoading;

  @NonNull
  public final SwitchMaterial switchMode;

  @NonNull
  public final LinearLayout thanaListContainer;

  @NonNull
  public final RecyclerView thanaRecyclerView;

  private DialogOfflineModeCustomBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull LayoutEmptyThanaListBinding layoutEmptyState,
      @NonNull LinearLayout layoutShimmerLoading, @NonNull SwitchMaterial switchMode,
      @NonNull LinearLayout thanaListContainer, @NonNull RecyclerView thanaRecyclerView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.layoutEmptyState = layoutEmptyState;
    this.layoutShimmerLoading = layoutShimmerLoading;
    this.switchMode = switchMode;
    this.thanaListContainer = thanaListContainer;
    this.thanaRecyclerView = thanaRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfflineModeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfflineModeCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually afterwards. With attachToParent true the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_offline_mode_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfflineModeCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layoutEmptyState;
      // Looked up as a plain View since only its presence is checked here. Its inner views are
      // resolved next by the nested binding's bind, before the later ids are looked up.
      View layoutEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyState == null) {
        break missingId;
      }
      LayoutEmptyThanaListBinding binding_layoutEmptyState = LayoutEmptyThanaListBinding.bind(layoutEmptyState);

      id = R.id.layoutShimmerLoading;
      LinearLayout layoutShimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmerLoading == null) {
        break missingId;
      }

      id = R.id.switchMode;
      SwitchMaterial switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.thanaListContainer;
      LinearLayout thanaListContainer = ViewBindings.findChildViewById(rootView, id);
      if (thanaListContainer == null) {
        break missingId;
      }

      id = R.id.thanaRecyclerView;
      RecyclerView thanaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thanaRecyclerView == null) {
        break missingId;
      }

      // All six children were found. The root must be a LinearLayout for this cast to succeed.
      return new DialogOfflineModeCustomBinding((LinearLayout) rootView, btnOk,
          binding_layoutEmptyState, layoutShimmerLoading, switchMode, thanaListContainer,
          thanaRecyclerView);
    }
    // id holds the first id that failed. With btnOk present but layoutShimmerLoading and
    // thanaRecyclerView missing, the message names layoutShimmerLoading only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
