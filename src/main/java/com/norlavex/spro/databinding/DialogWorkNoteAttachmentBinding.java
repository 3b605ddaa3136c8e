/*
 * Binds the dialog_work_note_attachment layout: a LinearLayout root holding a ViewPager, an
 * add-attachment image, a title and a sample image. inflate builds the tree and gives its root to
 * bind. bind resolves the four children by id and returns a binding only when all of them exist,
 * throwing with the name of the first missing id otherwise.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norlavex.spro.R;

public final class DialogWorkNoteAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ViewPager, and bind sets no PagerAdapter, so it shows no pages until the caller
   * supplies one.
   */
  @NonNull
  public final ViewPager IVSingleImage;

  @NonNull
  public final ImageView btnAddAttachemnt;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView ivSample;

  private DialogWorkNoteAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager IVSingleImage, @NonNull ImageView btnAddAttachemnt,
      @NonNull TextView itemTitle, @NonNull ImageView ivSample) {
    this.rootView = rootView;
    this.IVSingleImage = IVSingleImage;
    this.btnAddAttachemnt = btnAddAttachemnt;
    this.itemTitle = itemTitle;
    this.ivSample = ivSample;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkNoteAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkNoteAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns this layout's root, not parent; bind then casts
    // that root to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_work_note_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkNoteAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The pager is looked up first, so if it and itemTitle are both absent the message names
      // IVSingleImage.
      id = R.id.IVSingleImage;
      ViewPager IVSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (IVSingleImage == null) {
        break missingId;
      }

      id = R.id.btnAddAttachemnt;
      ImageView btnAddAttachemnt = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAttachemnt == null) {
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

      return new DialogWorkNoteAttachmentBinding((LinearLayout) rootView, IVSingleImage,
          btnAddAttachemnt, itemTitle, ivSample);
    }
    // The message carries the entry name, so a layout that does not match this binding can be
    // traced to the exact view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
