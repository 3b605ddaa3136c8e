/*
 * Holds typed references to the views of the fragment_visitor_request_form layout, so callers read
 * fields instead of calling findViewById. Control enters through inflate, which builds the view
 * tree and hands its root to bind, or directly through bind for a tree inflated elsewhere. bind
 * looks up each view in a fixed order and either returns a fully populated instance or throws,
 * naming the first ID it could not find. Every field is final and assigned once in the private
 * constructor, so an instance never holds a null view reference.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.visitor_request.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing which
 * layout it came from.
 */
public final class FragmentVisitorRequestFormBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to NestedScrollView; it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSelectContact;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CheckBox cbDinner;

  @NonNull
  public final CheckBox cbLunch;

  @NonNull
  public final CheckBox cbSnacks;

  /**
   * Each text field and its TextInputLayout below (etCompany with tilCompany, and so on) is looked
   * up by its own ID and stored independently; nothing here ties a field to its layout, so each
   * must exist in the layout on its own.
   */
  @NonNull
  public final TextInputEditText etCompany;

  @NonNull
  public final TextInputEditText etDateTime;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etHostUser;

  @NonNull
  public final TextInputEditText etMobileNumber;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etNumberOfVisitors;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final LinearLayout layoutSpecialRequirementsOptions;

  @NonNull
  public final LinearProgressIndicator progressLoading;

  @NonNull
  public final MaterialSwitch switchSpecialRequirements;

  @NonNull
  public final TextInputLayout tilCompany;

  @NonNull
  public final TextInputLayout tilDateTime;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilHostUser;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNumberOfVisitors;

  @NonNull
  public final TextInputLayout tilRemarks;

  @NonNull
  public final TextView tvHostUserExplanation;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument for null; the argument order in bind must match this parameter list exactly,
   * since many parameters share a type and a swap would still compile.
   */
  private FragmentVisitorRequestFormBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSelectContact, @NonNull MaterialButton btnSubmit,
      @NonNull CheckBox cbDinner, @NonNull CheckBox cbLunch, @NonNull CheckBox cbSnacks,
      @NonNull TextInputEditText etCompany, @NonNull TextInputEditText etDateTime,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etHostUser,
      @NonNull TextInputEditText etMobileNumber, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etNumberOfVisitors, @NonNull TextInputEditText etRemarks,
      @NonNull LinearLayout layoutSpecialRequirementsOptions,
      @NonNull LinearProgressIndicator progressLoading,
      @NonNull MaterialSwitch switchSpecialRequirements, @NonNull TextInputLayout tilCompany,
      @NonNull TextInputLayout tilDateTime, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilHostUser, @NonNull TextInputLayout tilMobileNumber,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNumberOfVisitors,
      @NonNull TextInputLayout tilRemarks, @NonNull TextView tvHostUserExplanation) {
    this.rootView = rootView;
    this.btnSelectContact = btnSelectContact;
    this.btnSubmit = btnSubmit;
    this.cbDinner = cbDinner;
    this.cbLunch = cbLunch;
    this.cbSnacks = cbSnacks;
    this.etCompany = etCompany;
    this.etDateTime = etDateTime;
    this.etEmail = etEmail;
    this.etHostUser = etHostUser;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etNumberOfVisitors = etNumberOfVisitors;
    this.etRemarks = etRemarks;
    this.layoutSpecialRequirementsOptions = layoutSpecialRequirementsOptions;
    this.progressLoading = progressLoading;
    this.switchSpecialRequirements = switchSpecialRequirements;
    this.tilCompany = tilCompany;
    this.tilDateTime = tilDateTime;
    this.tilEmail = tilEmail;
    this.tilHostUser = tilHostUser;
    this.tilMobileNumber = tilMobileNumber;
    this.tilName = tilName;
    this.tilNumberOfVisitors = tilNumberOfVisitors;
    this.tilRemarks = tilRemarks;
    this.tvHostUserExplanation = tvHostUserExplanation;
  }

  /**
   * Returns the same object bind received; the covariant NestedScrollView return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams generated from a container; use the
   * three-argument form when a parent is known.
   */
  @NonNull
  public static FragmentVisitorRequestFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorRequestFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root, which
    // bind needs; passing true would make inflate return the parent instead, and the cast in bind
    // would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_visitor_request_form, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a NestedScrollView; a root of another type
   * passes all the lookups and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentVisitorRequestFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is reported below.
    int id;
    // id is reassigned before every lookup, so at a break it still holds the ID that failed;
    // because the checks run in field order, only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.btnSelectContact;
      // The result type is inferred from the local variable, so a view that has this ID but a
      // different class throws ClassCastException here instead of being reported as missing.
      MaterialButton btnSelectContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectContact == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbDinner;
      CheckBox cbDinner = ViewBindings.findChildViewById(rootView, id);
      if (cbDinner == null) {
        break missingId;
      }

      id = R.id.cbLunch;
      CheckBox cbLunch = ViewBindings.findChildViewById(rootView, id);
      if (cbLunch == null) {
        break missingId;
      }

      id = R.id.cbSnacks;
      CheckBox cbSnacks = ViewBindings.findChildViewById(rootView, id);
      if (cbSnacks == null) {
        break missingId;
      }

      id = R.id.etCompany;
      TextInputEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etDateTime;
      TextInputEditText etDateTime = ViewBindings.findChildViewById(rootView, id);
      if (etDateTime == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etHostUser;
      TextInputEditText etHostUser = ViewBindings.findChildViewById(rootView, id);
      if (etHostUser == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      TextInputEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etNumberOfVisitors;
      TextInputEditText etNumberOfVisitors = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfVisitors == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      // The container is required like every other view, so removing it from the layout makes bind
      // throw even though callers may never touch this field.
      id = R.id.layoutSpecialRequirementsOptions;
      LinearLayout layoutSpecialRequirementsOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecialRequirementsOptions == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      LinearProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.switchSpecialRequirements;
      MaterialSwitch switchSpecialRequirements = ViewBindings.findChildViewById(rootView, id);
      if (switchSpecialRequirements == null) {
        break missingId;
      }

      id = R.id.tilCompany;
      TextInputLayout tilCompany = ViewBindings.findChildViewById(rootView, id);
      if (tilCompany == null) {
        break missingId;
      }

      id = R.id.tilDateTime;
      TextInputLayout tilDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tilDateTime == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilHostUser;
      TextInputLayout tilHostUser = ViewBindings.findChildViewById(rootView, id);
      if (tilHostUser == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNumberOfVisitors;
      TextInputLayout tilNumberOfVisitors = ViewBindings.findChildViewById(rootView, id);
      if (tilNumberOfVisitors == null) {
        break missingId;
      }

      id = R.id.tilRemarks;
      TextInputLayout tilRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tilRemarks == null) {
        break missingId;
      }

      // Last required view; only when this lookup also succeeds does control reach the constructor
      // call below.
      id = R.id.tvHostUserExplanation;
      TextView tvHostUserExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvHostUserExplanation == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what makes the @NonNull
      // annotations on the fields hold.
      return new FragmentVisitorRequestFormBinding((NestedScrollView) rootView, btnSelectContact,
          btnSubmit, cbDinner, cbLunch, cbSnacks, etCompany, etDateTime, etEmail, etHostUser,
          etMobileNumber, etName, etNumberOfVisitors, etRemarks, layoutSpecialRequirementsOptions,
          progressLoading, switchSpecialRequirements, tilCompany, tilDateTime, tilEmail, tilHostUser,
          tilMobileNumber, tilName, tilNumberOfVisitors, tilRemarks, tvHostUserExplanation);
    }
    // getResourceName returns a "package:type/entry" string, so a missing etEmail yields "Missing
    // required view with ID: com.velsator.visitor_request:id/etEmail"; it throws
    // Resources.NotFoundException itself if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
