/*
 * Gives typed access to the views of the activity_msporder_form_uae layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the activity_msporder_form_uae views: the toolbar binding, a RecyclerView and one button.
 * The private constructor leaves bind, directly or through either inflate, as the only source of
 * instances.
 */
public final class ActivityMsporderFormUaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the nested binding built from the included toolbar view.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * Bound from the resource id listview_uae_msp. The field name differs from the id, which matters
   * when searching the layout for it.
   */
  @NonNull
  public final RecyclerView listviewUaeMsp;

  /**
   * Bound from the resource id btn_Add_MSP. The field name differs from the id.
   */
  @NonNull
  public final Button btnAddMSP;

  private ActivityMsporderFormUaeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull RecyclerView listviewUaeMsp, @NonNull Button btnAddMSP) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.listviewUaeMsp = listviewUaeMsp;
    this.btnAddMSP = btnAddMSP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsporderFormUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsporderFormUaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false means the inflater only reads layout params from parent. The addView on the next lines
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msporder_form_uae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsporderFormUaeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Looks up layToolbar, listview_uae_msp and btn_Add_MSP in that order, and stops at the first
    // missing one.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Wraps the toolbar view in its nested binding before the list and button lookups.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.listview_uae_msp;
      RecyclerView listviewUaeMsp = ViewBindings.findChildViewById(rootView, id);
      if (listviewUaeMsp == null) {
        break missingId;
      }

      id = R.id.btn_Add_MSP;
      Button btnAddMSP = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMSP == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMsporderFormUaeBinding((LinearLayout) rootView, binding_layToolbar, listviewUaeMsp, btnAddMSP);
    }
    // The failure message carries the resource name of the missing id, such as the one for
    // btn_Add_MSP when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
