/*
 * Holds typed references to the views of the asset_add_dialog layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds each required child by id in a fixed order and stops at the first absent one
 * with a NullPointerException naming that id. A successful bind yields an object whose fields are
 * all non-null and never reassigned, and getRoot returns the ConstraintLayout that holds them all.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velsator.work_note.R;

public final class AssetAddDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout assetMenu;

  @NonNull
  public final AutoCompleteTextView assetMenuText;

  @NonNull
  public final TextView assetOwnerTitle;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextInputLayout groupMenu;

  @NonNull
  public final AutoCompleteTextView groupMenuText;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ConstraintLayout headerTitleLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private AssetAddDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout assetMenu, @NonNull AutoCompleteTextView assetMenuText,
      @NonNull TextView assetOwnerTitle, @NonNull ImageView cancelButton,
      @NonNull TextInputLayout groupMenu, @NonNull AutoCompleteTextView groupMenuText,
      @NonNull TextView headerTitle, @NonNull ConstraintLayout headerTitleLayout,
      @NonNull RadioGroup radioGroup, @NonNull TextView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.assetMenu = assetMenu;
    this.assetMenuText = assetMenuText;
    this.assetOwnerTitle = assetOwnerTitle;
    this.cancelButton = cancelButton;
    this.groupMenu = groupMenu;
    this.groupMenuText = groupMenuText;
    this.headerTitle = headerTitle;
    this.headerTitleLayout = headerTitleLayout;
    this.radioGroup = radioGroup;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetAddDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetAddDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and that
    // root is what bind needs. Passing parent still lets the root's layout params be built. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.asset_add_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetAddDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order and each stores its id first. If assetMenu and assetMenuText
    // are found but asset_owner_title is not, the error names R.id.asset_owner_title and the later
    // lookups never run.
    missingId: {
      id = R.id.assetMenu;
      TextInputLayout assetMenu = ViewBindings.findChildViewById(rootView, id);
      if (assetMenu == null) {
        break missingId;
      }

      id = R.id.assetMenuText;
      AutoCompleteTextView assetMenuText = ViewBindings.findChildViewById(rootView, id);
      if (assetMenuText == null) {
        break missingId;
      }

      id = R.id.asset_owner_title;
      TextView assetOwnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (assetOwnerTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.groupMenu;
      TextInputLayout groupMenu = ViewBindings.findChildViewById(rootView, id);
      if (groupMenu == null) {
        break missingId;
      }

      id = R.id.groupMenuText;
      AutoCompleteTextView groupMenuText = ViewBindings.findChildViewById(rootView, id);
      if (groupMenuText == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_title_layout;
      ConstraintLayout headerTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleLayout == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException after all lookups succeed.
      return new AssetAddDialogBinding((ConstraintLayout) rootView, assetMenu, assetMenuText,
          assetOwnerTitle, cancelButton, groupMenu, groupMenuText, headerTitle, headerTitleLayout,
          radioGroup, submit, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
