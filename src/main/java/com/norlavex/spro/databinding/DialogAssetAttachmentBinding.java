// Generated-style ViewBinding for the dialog_asset_attachment layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds the views of the dialog_asset_attachment layout: three buttons, an ImageView and a
 * RecyclerView under a LinearLayout root. The private constructor means instances come only from
 * bind.
 */
public final class DialogAssetAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field and id keep the spelling btnAddAttachemnt; the layout must use exactly this id, or
   * bind throws.
   */
  @NonNull
  public final Button btnAddAttachemnt;

  @NonNull
  public final Button btnCancelDialog;

  @NonNull
  public final Button btnSubmitDialog;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final RecyclerView rvImgView;

  /**
   * Private; bind reaches it only after all five lookups have succeeded.
   */
  private DialogAssetAttachmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddAttachemnt, @NonNull Button btnCancelDialog, @NonNull Button btnSubmitDialog, @NonNull ImageView ivSample, @NonNull RecyclerView rvImgView) {
    this.rootView = rootView;
    this.btnAddAttachemnt = btnAddAttachemnt;
    this.btnCancelDialog = btnCancelDialog;
    this.btnSubmitDialog = btnSubmitDialog;
    this.ivSample = ivSample;
    this.rvImgView = rvImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssetAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssetAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_asset_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssetAttachmentBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. For example, if both buttons before it exist but
    // btnSubmitDialog is missing, the error reports R.id.btnSubmitDialog.
    int id;
    missingId: {
      id = R.id.btnAddAttachemnt;
      Button btnAddAttachemnt = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachemnt == null) {
        break missingId;
      }

      id = R.id.btnCancelDialog;
      Button btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btnSubmitDialog;
      Button btnSubmitDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDialog == null) {
        break missingId;
      }

      id = R.id.ivSample;
      ImageView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.rvImgView;
      RecyclerView rvImgView = ViewBindings.findChildViewById(rootView, id);
      if (rvImgView == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the root is not a LinearLayout.
      return new DialogAssetAttachmentBinding((LinearLayout) rootView, btnAddAttachemnt, btnCancelDialog, btnSubmitDialog, ivSample, rvImgView);
    }
    // Resolves the id to package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

