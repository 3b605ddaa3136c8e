/*
 * Gives typed access to the custom alert dialog layout. Its ConstraintLayout root holds a
 * MaterialButton, two Buttons, an ImageButton, a button LinearLayout, a description ScrollView, a
 * title FrameLayout, an ImageView, a message LinearLayout and three TextViews. The inflate methods
 * build the tree and pass it to bind, while bind on its own can wrap a tree built elsewhere. bind
 * resolves all twelve children before constructing, so the finished binding holds no nulls.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlavex.spro.R;

public final class CustomAlertDialogBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the incoming view to it; any other root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup result is cast on assignment. The view under R.id.btnCopy must therefore be
   * a MaterialButton or a subclass, and a plain Button there would throw ClassCastException in
   * bind.
   */
  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final Button btnDuplicate;

  @NonNull
  public final ImageButton btnExpand;

  @NonNull
  public final Button btnReplace;

  @NonNull
  public final LinearLayout holderBtn;

  @NonNull
  public final ScrollView holderDescription;

  @NonNull
  public final FrameLayout holderTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layAlertMessage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAlertInstruction;

  @NonNull
  public final TextView tvAlertMessage;

  private CustomAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCopy, @NonNull Button btnDuplicate,
      @NonNull ImageButton btnExpand, @NonNull Button btnReplace, @NonNull LinearLayout holderBtn,
      @NonNull ScrollView holderDescription, @NonNull FrameLayout holderTitle,
      @NonNull ImageView imageView, @NonNull LinearLayout layAlertMessage, @NonNull TextView title,
      @NonNull TextView tvAlertInstruction, @NonNull TextView tvAlertMessage) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnDuplicate = btnDuplicate;
    this.btnExpand = btnExpand;
    this.btnReplace = btnReplace;
    this.holderBtn = holderBtn;
    this.holderDescription = holderDescription;
    this.holderTitle = holderTitle;
    this.imageView = imageView;
    this.layAlertMessage = layAlertMessage;
    this.title = title;
    this.tvAlertInstruction = tvAlertInstruction;
    this.tvAlertMessage = tvAlertMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no container resolves the root's layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the dialog root itself; attaching,
    // if asked for, follows as a separate addView.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each step overwrites id before searching, so on a miss id holds exactly the failing id. For
    // example, with btnCopy through btnReplace found and holderBtn absent, the error names
    // holderBtn.
    missingId: {
      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDuplicate;
      Button btnDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicate == null) {
        break missingId;
      }

      id = R.id.btnExpand;
      ImageButton btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      Button btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.holderBtn;
      LinearLayout holderBtn = ViewBindings.findChildViewById(rootView, id);
      if (holderBtn == null) {
        break missingId;
      }

      id = R.id.holderDescription;
      ScrollView holderDescription = ViewBindings.findChildViewById(rootView, id);
      if (holderDescription == null) {
        break missingId;
      }

      id = R.id.holderTitle;
      FrameLayout holderTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // From here on the layout ids use underscores while the fields use camel case. A rename in
      // the layout must change these R.id references; the field names do not follow it.
      id = R.id.lay_alert_message;
      LinearLayout layAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (layAlertMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_alert_instruction;
      TextView tvAlertInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertInstruction == null) {
        break missingId;
      }

      id = R.id.tv_alert_message;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      // Reached only when all twelve children exist; the root cast is the last check.
      return new CustomAlertDialogBinding((ConstraintLayout) rootView, btnCopy, btnDuplicate,
          btnExpand, btnReplace, holderBtn, holderDescription, holderTitle, imageView,
          layAlertMessage, title, tvAlertInstruction, tvAlertMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
