/*
 * Connects the machine visit screen's layout to typed view references, so other code can reach its
 * views without looking each one up by id. A binding is made in one of two ways. inflate creates
 * the view tree from R.layout.fragment_machine_visit and passes it to bind, or bind is called on a
 * tree that already exists. bind finds every required view below the root and only then calls the
 * private constructor, which stores each reference in a public final field. If even one id cannot
 * be found, bind throws and no binding object exists. Every field of a returned binding is
 * therefore non-null.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.core.ui.edittext.NoCopyPasteEditText;
import com.velsator.work_note.R;

/**
 * Holds references to the views and nothing else. It reads no data and sets up no listeners,
 * adapters or state, so the screen's own code must do all of that through the public fields.
 */
public final class FragmentMachineVisitBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor and is never null in a
   * built binding, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout assignUserHolder;

  @NonNull
  public final ImageView btnAssign;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final FrameLayout btnReset;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final LinearLayout commonHolder;

  /**
   * The declared type is NoCopyPasteEditText. The view with id etCommonNote must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final NoCopyPasteEditText etCommonNote;

  /**
   * A ConstraintLayout Guideline is a helper view that other children position against. It is
   * still treated as required, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView ivAssignedArrow;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout machineBUHolder;

  @NonNull
  public final TextView machineBu;

  @NonNull
  public final TextView machineBuTitle;

  @NonNull
  public final TextView machineBuilding;

  @NonNull
  public final LinearLayout machineBuildingHolder;

  @NonNull
  public final TextView machineBuildingTitle;

  @NonNull
  public final TextView machineCode;

  @NonNull
  public final TextView machineDetails;

  /**
   * Typed as a plain CardView, unlike the MaterialCardView fields. A MaterialCardView with this id
   * would still satisfy it, since it is a CardView subclass.
   */
  @NonNull
  public final CardView machineDetailsHolder;

  @NonNull
  public final LinearLayout machineIdHolder;

  @NonNull
  public final TextView machineIdTitle;

  @NonNull
  public final TextView machineInfo;

  @NonNull
  public final TextView machineLevel;

  @NonNull
  public final LinearLayout machineLevelHolder;

  @NonNull
  public final TextView machineLevelTitle;

  @NonNull
  public final TextView machineLine;

  @NonNull
  public final LinearLayout machineLineHolder;

  @NonNull
  public final TextView machineLineTitle;

  @NonNull
  public final TextView machineLocation;

  @NonNull
  public final LinearLayout machineLocationHolder;

  @NonNull
  public final TextView machineLocationTitle;

  @NonNull
  public final TextView machineName;

  @NonNull
  public final LinearLayout machineNameHolder;

  @NonNull
  public final TextView machineNameTitle;

  @NonNull
  public final TextView machineSection;

  @NonNull
  public final LinearLayout machineSectionHolder;

  @NonNull
  public final TextView machineSectionTitle;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  @NonNull
  public final TextView otherInfo;

  /**
   * Only the reference is provided. Any adapter or layout manager must be attached by the code
   * that uses this binding.
   */
  @NonNull
  public final RecyclerView rvAssignedUser;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as a plain View, so a view of any class with id separetor satisfies the lookup.
   */
  @NonNull
  public final View separetor;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvAssignCount;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build a binding, which ensures every argument was
   * checked for null first. The argument order must match the order of the new call in bind
   * exactly, because many arguments share a type and a swap would still compile.
   */
  private FragmentMachineVisitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout assignUserHolder, @NonNull ImageView btnAssign,
      @NonNull LinearLayout btnBack, @NonNull MaterialCardView btnCaptureImage,
      @NonNull FrameLayout btnReset, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialCardView cardImage1, @NonNull MaterialCardView cardImage2,
      @NonNull LinearLayout commonHolder, @NonNull NoCopyPasteEditText etCommonNote,
      @NonNull Guideline guideline, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView ivAssignedArrow, @NonNull ImageView ivShare,
      @NonNull LinearLayout machineBUHolder, @NonNull TextView machineBu,
      @NonNull TextView machineBuTitle, @NonNull TextView machineBuilding,
      @NonNull LinearLayout machineBuildingHolder, @NonNull TextView machineBuildingTitle,
      @NonNull TextView machineCode, @NonNull TextView machineDetails,
      @NonNull CardView machineDetailsHolder, @NonNull LinearLayout machineIdHolder,
      @NonNull TextView machineIdTitle, @NonNull TextView machineInfo,
      @NonNull TextView machineLevel, @NonNull LinearLayout machineLevelHolder,
      @NonNull TextView machineLevelTitle, @NonNull TextView machineLine,
      @NonNull LinearLayout machineLineHolder, @NonNull TextView machineLineTitle,
      @NonNull TextView machineLocation, @NonNull LinearLayout machineLocationHolder,
      @NonNull TextView machineLocationTitle, @NonNull TextView machineName,
      @NonNull LinearLayout machineNameHolder, @NonNull TextView machineNameTitle,
      @NonNull TextView machineSection, @NonNull LinearLayout machineSectionHolder,
      @NonNull TextView machineSectionTitle, @NonNull MaterialCardView otherImagesHolder,
      @NonNull TextView otherInfo, @NonNull RecyclerView rvAssignedUser,
      @NonNull ScrollView scrollView, @NonNull View separetor, @NonNull LinearLayout toolbar,
      @NonNull TextView tvAssignCount, @NonNull TextView tvExtraCount, @NonNull TextView tvTitle) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.assignUserHolder = assignUserHolder;
    this.btnAssign = btnAssign;
    this.btnBack = btnBack;
    this.btnCaptureImage = btnCaptureImage;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.commonHolder = commonHolder;
    this.etCommonNote = etCommonNote;
    this.guideline = guideline;
    this.image1 = image1;
    this.image2 = image2;
    this.ivAssignedArrow = ivAssignedArrow;
    this.ivShare = ivShare;
    this.machineBUHolder = machineBUHolder;
    this.machineBu = machineBu;
    this.machineBuTitle = machineBuTitle;
    this.machineBuilding = machineBuilding;
    this.machineBuildingHolder = machineBuildingHolder;
    this.machineBuildingTitle = machineBuildingTitle;
    this.machineCode = machineCode;
    this.machineDetails = machineDetails;
    this.machineDetailsHolder = machineDetailsHolder;
    this.machineIdHolder = machineIdHolder;
    this.machineIdTitle = machineIdTitle;
    this.machineInfo = machineInfo;
    this.machineLevel = machineLevel;
    this.machineLevelHolder = machineLevelHolder;
    this.machineLevelTitle = machineLevelTitle;
    this.machineLine = machineLine;
    this.machineLineHolder = machineLineHolder;
    this.machineLineTitle = machineLineTitle;
    this.machineLocation = machineLocation;
    this.machineLocationHolder = machineLocationHolder;
    this.machineLocationTitle = machineLocationTitle;
    this.machineName = machineName;
    this.machineNameHolder = machineNameHolder;
    this.machineNameTitle = machineNameTitle;
    this.machineSection = machineSection;
    this.machineSectionHolder = machineSectionHolder;
    this.machineSectionTitle = machineSectionTitle;
    this.otherImagesHolder = otherImagesHolder;
    this.otherInfo = otherInfo;
    this.rvAssignedUser = rvAssignedUser;
    this.scrollView = scrollView;
    this.separetor = separetor;
    this.toolbar = toolbar;
    this.tvAssignCount = tvAssignCount;
    this.tvExtraCount = tvExtraCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout to satisfy the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent, LayoutInflater does not turn
   * the root's layout_ attributes into LayoutParams, so the caller must attach the root somewhere
   * that supplies its own.
   */
  @NonNull
  public static FragmentMachineVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachineVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. The parent is
    // still passed so the root gets LayoutParams generated for that parent, and this call returns
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_machine_visit, parent, false);
    // Attaching is done here by hand instead. When attachToParent is true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same checks as any other root, so a layout
    // missing a required id fails here.
    return bind(root);
  }

  /**
   * Builds a binding from an existing tree. Each field's view is found by its R.id in a fixed
   * order, and the method either returns a complete binding or throws. rootView must be a
   * ConstraintLayout, or the cast before the constructor call throws ClassCastException after all
   * lookups have succeeded.
   */
  @NonNull
  public static FragmentMachineVisitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The labelled block exists only so that break can skip the return and fall through to the
    // throw below. Normal completion is impossible, because the block ends in a return.
    missingId: {
      // id is set before each lookup, so when a lookup returns null, id still names the view that
      // failed. When several views are missing, only the first in this order is reported.
      id = R.id.assign_user_holder;
      // The generic findChildViewById casts its result to the declared local type. It searches the
      // views below rootView, not rootView itself.
      LinearLayout assignUserHolder = ViewBindings.findChildViewById(rootView, id);
      if (assignUserHolder == null) {
        break missingId;
      }

      id = R.id.btnAssign;
      ImageView btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCaptureImage;
      MaterialCardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.btnReset;
      FrameLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardImage1;
      MaterialCardView cardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage1 == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      MaterialCardView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.commonHolder;
      LinearLayout commonHolder = ViewBindings.findChildViewById(rootView, id);
      if (commonHolder == null) {
        break missingId;
      }

      id = R.id.etCommonNote;
      NoCopyPasteEditText etCommonNote = ViewBindings.findChildViewById(rootView, id);
      if (etCommonNote == null) {
        break missingId;
      }

      // The Guideline lookup works like the others. A layout that drops the guideline fails at
      // this point, even though nothing is displayed for it.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.ivAssignedArrow;
      ImageView ivAssignedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignedArrow == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.machine_BU_holder;
      LinearLayout machineBUHolder = ViewBindings.findChildViewById(rootView, id);
      if (machineBUHolder == null) {
        break missingId;
      }

      id = R.id.machine_bu;
      TextView machineBu = ViewBindings.findChildViewById(rootView, id);
      if (machineBu == null) {
        break missingId;
      }

      id = R.id.machine_bu_title;
      TextView machineBuTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineBuTitle == null) {
        break missingId;
      }

      id = R.id.machine_building;
      TextView machineBuilding = ViewBindings.findChildViewById(rootView, id);
      if (machineBuilding == null) {
        break missingId;
      }

      id = R.id.machine_Building_holder;
      LinearLayout machineBuildingHolder = ViewBindings.findChildViewById(rootView, id);
      if (machineBuildingHolder == null) {
        break missingId;
      }

      id = R.id.machine_building_title;
      TextView machineBuildingTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineBuildingTitle == null) {
        break missingId;
      }

      id = R.id.machine_code;
      TextView machineCode = ViewBindings.findChildViewById(rootView, id);
      if (machineCode == null) {
        break missingId;
      }

      id = R.id.machine_details;
      TextView machineDetails = ViewBindings.findChildViewById(rootView, id);
      if (machineDetails == null) {
        break missingId;
      }

      // This lookup checks the id only. If the view is a card of another class that is not a
      // CardView, the failure is a ClassCastException, not the missing-id message.
      id = R.id.machine_details_holder;
      CardView machineDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (machineDetailsHolder == null) {
        break missingId;
      }

      id = R.id.machine_id_holder;
      LinearLayout machineIdHolder = ViewBindings.findChildViewById(rootView, id);
      if (machineIdHolder == null) {
        break missingId;
      }

      id = R.id.machine_id_title;
      TextView machineIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineIdTitle == null) {
        break missingId;
      }

      id = R.id.machine_info;
      TextView machineInfo = ViewBindings.findChildViewById(rootView, id);
      if (machineInfo == null) {
        break missingId;
      }

      id = R.id.machine_level;
      TextView machineLevel = ViewBindings.findChildViewById(rootView, id);
      if (machineLevel == null) {
        break missingId;
      }

      id = R.id.machine_level_holder;
      LinearLayout machineLevelHolder = ViewBindings.findChildViewById(rootView, id);
      if (machineLevelHolder == null) {
        break missingId;
      }

      id = R.id.machine_level_title;
      TextView machineLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineLevelTitle == null) {
        break missingId;
      }

      id = R.id.machine_line;
      TextView machineLine = ViewBindings.findChildViewById(rootView, id);
      if (machineLine == null) {
        break missingId;
      }

      id = R.id.machine_Line_holder;
      LinearLayout machineLineHolder = ViewBindings.findChildViewById(rootView, id);
      if (machineLineHolder == null) {
        break missingId;
      }

      id = R.id.machine_line_title;
      TextView machineLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineLineTitle == null) {
        break missingId;
      }

      id = R.id.machine_location;
      TextView machineLocation = ViewBindings.findChildViewById(rootView, id);
      if (machineLocation == null) {
        break missingId;
      }

      id = R.id.machine_location_holder;
      LinearLayout machineLocationHolder = ViewBindings.findChildViewById(rootView, id);
      if (machineLocationHolder == null) {
        break missingId;
      }

      id = R.id.machine_location_title;
      TextView machineLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineLocationTitle == null) {
        break missingId;
      }

      id = R.id.machine_name;
      TextView machineName = ViewBindings.findChildViewById(rootView, id);
      if (machineName == null) {
        break missingId;
      }

      id = R.id.machine_name_holder;
      LinearLayout machineNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (machineNameHolder == null) {
        break missingId;
      }

      id = R.id.machine_name_title;
      TextView machineNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineNameTitle == null) {
        break missingId;
      }

      id = R.id.machine_section;
      TextView machineSection = ViewBindings.findChildViewById(rootView, id);
      if (machineSection == null) {
        break missingId;
      }

      id = R.id.machine_section_holder;
      LinearLayout machineSectionHolder = ViewBindings.findChildViewById(rootView, id);
      if (machineSectionHolder == null) {
        break missingId;
      }

      id = R.id.machine_section_title;
      TextView machineSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (machineSectionTitle == null) {
        break missingId;
      }

      // Lookups for the image holder, the info text and the list follow the same pattern. Renaming
      // any of these ids in the layout without changing them here makes bind throw.
      id = R.id.otherImagesHolder;
      MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolder == null) {
        break missingId;
      }

      id = R.id.other_info;
      TextView otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.rvAssignedUser;
      RecyclerView rvAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedUser == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The id keeps its odd spelling. It must match the layout's id exactly, or this lookup
      // returns null.
      id = R.id.separetor;
      View separetor = ViewBindings.findChildViewById(rootView, id);
      if (separetor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssignCount;
      TextView tvAssignCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignCount == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below means all fifty-two views were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no break occurred. The cast of rootView is the one step that can still
      // fail, and it fails with ClassCastException.
      return new FragmentMachineVisitBinding((ConstraintLayout) rootView, assignUserHolder,
          btnAssign, btnBack, btnCaptureImage, btnReset, btnSubmit, cardImage1, cardImage2,
          commonHolder, etCommonNote, guideline, image1, image2, ivAssignedArrow, ivShare,
          machineBUHolder, machineBu, machineBuTitle, machineBuilding, machineBuildingHolder,
          machineBuildingTitle, machineCode, machineDetails, machineDetailsHolder, machineIdHolder,
          machineIdTitle, machineInfo, machineLevel, machineLevelHolder, machineLevelTitle,
          machineLine, machineLineHolder, machineLineTitle, machineLocation, machineLocationHolder,
          machineLocationTitle, machineName, machineNameHolder, machineNameTitle, machineSection,
          machineSectionHolder, machineSectionTitle, otherImagesHolder, otherInfo, rvAssignedUser,
          scrollView, separetor, toolbar, tvAssignCount, tvExtraCount, tvTitle);
    }
    // Turns the numeric id into a readable resource name. For example, if the btnAssign lookup
    // returned null, id still holds R.id.btnAssign, and the message ends with that id's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null or a partial binding. A caller therefore never sees a
    // binding with an unset field, and a layout mismatch shows up the first time bind or inflate
    // runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
