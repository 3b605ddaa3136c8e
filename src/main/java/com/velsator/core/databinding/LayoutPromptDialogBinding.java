/*
 * Provides typed fields for the views of layout_prompt_dialog: title and content text, positive
 * and negative text buttons, a list, a logo and several LinearLayout groups. inflate creates the
 * tree and calls bind, which resolves each child by id and builds one immutable instance, or
 * throws naming the first id it cannot find. getRoot hands back the root LinearLayout for use as
 * the dialog's content.
 */
package com.velsator.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.core.R;

public final class LayoutPromptDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final LinearLayout llBtnGroup;

  @NonNull
  public final LinearLayout llTop;

  /**
   * loading is not a distinct child: bind assigns it the root LinearLayout, so it is the same
   * object getRoot() returns, and hiding it, for instance, hides the whole layout.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutPromptDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull LinearLayout llBtnGroup, @NonNull LinearLayout llTop,
      @NonNull LinearLayout loading, @NonNull ImageView logoIv,
      @NonNull RecyclerView recyclerViewList, @NonNull LinearLayout topLayout,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.llBtnGroup = llBtnGroup;
    this.llTop = llTop;
    this.loading = loading;
    this.logoIv = logoIv;
    this.recyclerViewList = recyclerViewList;
    this.topLayout = topLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root instead of parent, while parent
    // still provides layout params; attachment is handled on the next line.
    View root = inflater.inflate(R.layout.layout_prompt_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromptDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnNegative, btnPositive, llBtnGroup, llTop, logoIv,
    // recyclerViewList, topLayout, tvContent, tvTitle; the first null breaks out with id still set
    // to that view's id, so the throw below reports it.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.llBtnGroup;
      LinearLayout llBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (llBtnGroup == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The root is cast instead of looked up, since the child search covers only views beneath
      // rootView; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view is passed twice, as rootView and as loading, so both fields hold the same
      // object.
      return new LayoutPromptDialogBinding((LinearLayout) rootView, btnNegative, btnPositive,
          llBtnGroup, llTop, loading, logoIv, recyclerViewList, topLayout, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
