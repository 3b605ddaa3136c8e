/*
 * Binds the dialog_work_note_attachment2 layout: a LinearLayout root with an add-attachment image,
 * cancel and submit buttons, a title, a sample image and a RecyclerView. inflate creates the tree
 * and passes its root to bind. bind resolves the six children by id in declaration order and
 * builds the binding only when every one of them exists, throwing with the first missing name
 * otherwise.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class DialogWorkNoteAttachment2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so only ImageView members are reachable on it without a cast.
   */
  @NonNull
  public final ImageView btnAddAttachemnt;

  @NonNull
  public final Button btnCancelDialog;

  @NonNull
  public final Button btnSubmitDialog;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivSample;

  /**
   * A bare reference; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvImgView;

  /**
   * Private; bind is the only caller and passes the views in the same order as its lookups.
   */
  private DialogWorkNoteAttachment2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddAttachemnt, @NonNull Button btnCancelDialog,
      @NonNull Button btnSubmitDialog, @NonNull TextView itemTitle, @NonNull ImageView ivSample,
      @NonNull RecyclerView rvImgView) {
    this.rootView = rootView;
    this.btnAddAttachemnt = btnAddAttachemnt;
    this.btnCancelDialog = btnCancelDialog;
    this.btnSubmitDialog = btnSubmitDialog;
    this.itemTitle = itemTitle;
    this.ivSample = ivSample;
    this.rvImgView = rvImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkNoteAttachment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkNoteAttachment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root. When attachToParent
    // is true, the root is added afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.dialog_work_note_attachment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkNoteAttachment2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ivSample and rvImgView are both missing, the break at ivSample fires first and id still
    // holds R.id.ivSample, so only that name appears in the message.
    missingId: {
      id = R.id.btnAddAttachemnt;
      ImageView btnAddAttachemnt = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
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

      // The LinearLayout cast runs last, so a root of a different type fails with
      // ClassCastException rather than with the missing-view error.
      return new DialogWorkNoteAttachment2Binding((LinearLayout) rootView, btnAddAttachemnt,
          btnCancelDialog, btnSubmitDialog, itemTitle, ivSample, rvImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
