/*
 * Collects the fourteen required child views of the fragment_asset_tracking layout, whose root is
 * a FrameLayout, into one holder with final fields. The views cover a toolbar with a back control,
 * an outlet selection card with its image, arrow and close icon, and an asset question list. They
 * also include a submit button, an error text, a Lottie no-data animation and an add-asset button
 * with its label. The inflate overloads end in bind, which searches the children in declaration
 * order and either returns a fully populated instance or throws naming the first absent id.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.velsator.work_note.R;

public final class FragmentAssetTrackingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addAssetText;

  @NonNull
  public final ImageButton btnAddAsset;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ExtendedFloatingActionButton btnSubmit;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final MaterialCardView holderSelectOutlet;

  @NonNull
  public final ImageView imageViewOutlet;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivCloseOutlet;

  @NonNull
  public final LottieAnimationView noDataFound;

  @NonNull
  public final RecyclerView rvAssetQuestion;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvOutlet;

  @NonNull
  public final TextView tvTempView;

  /**
   * Takes all fourteen views plus the root. It is private so that its only caller is bind, after
   * every argument has been found.
   */
  private FragmentAssetTrackingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addAssetText, @NonNull ImageButton btnAddAsset,
      @NonNull LinearLayout btnBack, @NonNull ExtendedFloatingActionButton btnSubmit,
      @NonNull TextView errorMessage, @NonNull MaterialCardView holderSelectOutlet,
      @NonNull ImageView imageViewOutlet, @NonNull ImageView ivArrowDown,
      @NonNull AppCompatImageView ivCloseOutlet, @NonNull LottieAnimationView noDataFound,
      @NonNull RecyclerView rvAssetQuestion, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvOutlet, @NonNull TextView tvTempView) {
    this.rootView = rootView;
    this.addAssetText = addAssetText;
    this.btnAddAsset = btnAddAsset;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.errorMessage = errorMessage;
    this.holderSelectOutlet = holderSelectOutlet;
    this.imageViewOutlet = imageViewOutlet;
    this.ivArrowDown = ivArrowDown;
    this.ivCloseOutlet = ivCloseOutlet;
    this.noDataFound = noDataFound;
    this.rvAssetQuestion = rvAssetQuestion;
    this.toolbar = toolbar;
    this.tvOutlet = tvOutlet;
    this.tvTempView = tvTempView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the root is left unattached for the
    // caller to add or hand on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_asset_tracking, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The view joins it only after inflation, because inflate was told
      // not to attach so that it would return the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in a fixed order, and each first overwrites id. The first null
    // jumps out of the block with id still naming that view, and no later view is searched.
    missingId: {
      // Ids may use underscores, as add_asset_text and error_message do, while the fields use
      // camel case. The lookup must use the R.id constant, not the field name.
      id = R.id.add_asset_text;
      TextView addAssetText = ViewBindings.findChildViewById(rootView, id);
      if (addAssetText == null) {
        break missingId;
      }

      id = R.id.btnAddAsset;
      ImageButton btnAddAsset = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAsset == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ExtendedFloatingActionButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.holderSelectOutlet;
      MaterialCardView holderSelectOutlet = ViewBindings.findChildViewById(rootView, id);
      if (holderSelectOutlet == null) {
        break missingId;
      }

      id = R.id.imageViewOutlet;
      ImageView imageViewOutlet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOutlet == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivCloseOutlet;
      // Declared as AppCompatImageView, while imageViewOutlet and ivArrowDown are plain ImageView.
      // Each declared type must match, or be a supertype of, the class the layout creates for that
      // id, or the assignment throws ClassCastException.
      AppCompatImageView ivCloseOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOutlet == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      // The layout must contain this animation view even when nothing is shown. Lookup ignores
      // visibility and fails only when the view is absent.
      LottieAnimationView noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.rvAssetQuestion;
      RecyclerView rvAssetQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetQuestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOutlet;
      TextView tvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet == null) {
        break missingId;
      }

      id = R.id.tvTempView;
      TextView tvTempView = ViewBindings.findChildViewById(rootView, id);
      if (tvTempView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's top
      // element to be a FrameLayout.
      return new FragmentAssetTrackingBinding((FrameLayout) rootView, addAssetText, btnAddAsset,
          btnBack, btnSubmit, errorMessage, holderSelectOutlet, imageViewOutlet, ivArrowDown,
          ivCloseOutlet, noDataFound, rvAssetQuestion, toolbar, tvOutlet, tvTempView);
    }
    // Example: if every view through toolbar is found but tvOutlet is absent, id equals
    // R.id.tvOutlet here. The message names tvOutlet's full resource name, and tvTempView is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
