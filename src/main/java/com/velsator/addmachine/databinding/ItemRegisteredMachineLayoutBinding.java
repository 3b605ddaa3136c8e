/*
 * Holds direct references to every child view of the item_registered_machine_layout resource, so
 * callers can reach each view without looking it up again. inflate builds the view tree from the
 * layout and always hands it to bind. bind finds each child by id in a fixed order and builds the
 * object only when all sixteen are present. Otherwise it throws and names the first id it could
 * not find. The root of the tree must be a ConstraintLayout, because bind casts it to that type.
 */
package com.velsator.addmachine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.addmachine.R;

public final class ItemRegisteredMachineLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the item, exposed only through getRoot; the public fields below are all
   * descendants of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView tvBu;

  @NonNull
  public final TextView tvBuTitle;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvBuildingTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvLineTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemRegisteredMachineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivDelete, @NonNull ImageView ivLocation,
      @NonNull TextView tvBu, @NonNull TextView tvBuTitle, @NonNull TextView tvBuilding,
      @NonNull TextView tvBuildingTitle, @NonNull TextView tvLevel, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvLine, @NonNull TextView tvLineTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationTitle, @NonNull TextView tvMachineName,
      @NonNull TextView tvSection, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivDelete = ivDelete;
    this.ivLocation = ivLocation;
    this.tvBu = tvBu;
    this.tvBuTitle = tvBuTitle;
    this.tvBuilding = tvBuilding;
    this.tvBuildingTitle = tvBuildingTitle;
    this.tvLevel = tvLevel;
    this.tvLevelTitle = tvLevelTitle;
    this.tvLine = tvLine;
    this.tvLineTitle = tvLineTitle;
    this.tvLocation = tvLocation;
    this.tvLocationTitle = tvLocationTitle;
    this.tvMachineName = tvMachineName;
    this.tvSection = tvSection;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, which is the view an adapter or
    // parent should hold or add.
    return rootView;
  }

  @NonNull
  public static ItemRegisteredMachineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is attached to nothing and its layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisteredMachineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches manually below. With true,
    // LayoutInflater would return the parent instead of the item's own root, and bind would then
    // search the wrong tree.
    View root = inflater.inflate(R.layout.item_registered_machine_layout, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout that lacks an id fails here just as a
    // direct bind call would.
    return bind(root);
  }

  @NonNull
  public static ItemRegisteredMachineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the first missing view.
    int id;
    // A break from any lookup skips the constructor and jumps past the block to the error path.
    // The only way out of the block without a break is the return.
    missingId: {
      id = R.id.guideline;
      // findChildViewById searches the descendants of rootView for the id and returns null when no
      // view has it.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_bu;
      TextView tvBu = ViewBindings.findChildViewById(rootView, id);
      if (tvBu == null) {
        break missingId;
      }

      id = R.id.tv_bu_title;
      TextView tvBuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuTitle == null) {
        break missingId;
      }

      id = R.id.tv_building;
      TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tv_building_title;
      TextView tvBuildingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_title;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line_title;
      TextView tvLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The cast happens only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ItemRegisteredMachineLayoutBinding((ConstraintLayout) rootView, guideline,
          ivDelete, ivLocation, tvBu, tvBuTitle, tvBuilding, tvBuildingTitle, tvLevel,
          tvLevelTitle, tvLine, tvLineTitle, tvLocation, tvLocationTitle, tvMachineName, tvSection,
          tvSectionTitle);
    }
    // id still holds the lookup that failed. For example, if guideline and iv_delete are found but
    // iv_location is not, the message names iv_location. getResourceName returns the
    // package:type/name form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
