/*
 * Binds one inflated report-list item layout to typed, non-null references for each child the
 * adapter code fills in. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up 44 children by id, stops at the first one that is absent, and reports that id in
 * its exception. Only when every lookup succeeds does the private constructor run, so a built
 * binding never holds a null view. Each instance owns nothing beyond these references and is tied
 * to the single view tree it was bound from.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.work_note.R;

/**
 * Holds the looked-up views of one item. It keeps no other state, so a holder that rebinds data
 * can reuse it for as long as its root view lives.
 */
public final class ItemWorkNoteReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the root it is given to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDetailsExpand;

  @NonNull
  public final LinearLayout holderAssignFrom;

  @NonNull
  public final LinearLayout holderAssignTo;

  @NonNull
  public final LinearLayout holderBu;

  @NonNull
  public final LinearLayout holderDate;

  @NonNull
  public final LinearLayout holderLocation;

  @NonNull
  public final LinearLayout holderOutlet;

  @NonNull
  public final LinearLayout holderOutletAddress;

  @NonNull
  public final LinearLayout holderSection;

  @NonNull
  public final LinearLayout holderStatus;

  @NonNull
  public final LinearLayout holderTitle;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final ImageView i2;

  @NonNull
  public final ImageView i3;

  @NonNull
  public final ImageView i4;

  @NonNull
  public final ImageView i5;

  @NonNull
  public final ImageView i6;

  @NonNull
  public final ImageView i7;

  @NonNull
  public final ImageView i8;

  @NonNull
  public final AppCompatImageView iconExpend;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MaterialCardView mapIcon;

  @NonNull
  public final MaterialCardView noteTag;

  @NonNull
  public final MaterialCardView parentHolder;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TextView tvAssignForm;

  @NonNull
  public final TextView tvAssignTo;

  @NonNull
  public final TextView tvBU;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteType;

  @NonNull
  public final TextView tvOutlet;

  @NonNull
  public final TextView tvOutletAddress;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleAssignForm;

  @NonNull
  public final TextView tvTitleAssignTo;

  @NonNull
  public final TextView tvTitleBu;

  @NonNull
  public final TextView tvTitleLocation;

  @NonNull
  public final TextView tvTitleNote;

  @NonNull
  public final TextView tvTitleOutlet;

  @NonNull
  public final TextView tvTitleOutletAddress;

  @NonNull
  public final TextView tvTitleSection;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already passed its
   * null check there, which is what makes the NonNull markers on the fields hold.
   */
  private ItemWorkNoteReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDetailsExpand, @NonNull LinearLayout holderAssignFrom,
      @NonNull LinearLayout holderAssignTo, @NonNull LinearLayout holderBu,
      @NonNull LinearLayout holderDate, @NonNull LinearLayout holderLocation,
      @NonNull LinearLayout holderOutlet, @NonNull LinearLayout holderOutletAddress,
      @NonNull LinearLayout holderSection, @NonNull LinearLayout holderStatus,
      @NonNull LinearLayout holderTitle, @NonNull ImageView i1, @NonNull ImageView i2,
      @NonNull ImageView i3, @NonNull ImageView i4, @NonNull ImageView i5, @NonNull ImageView i6,
      @NonNull ImageView i7, @NonNull ImageView i8, @NonNull AppCompatImageView iconExpend,
      @NonNull ImageView ivArrow, @NonNull MaterialCardView mapIcon,
      @NonNull MaterialCardView noteTag, @NonNull MaterialCardView parentHolder,
      @NonNull RecyclerView rvDetails, @NonNull TextView tvAssignForm, @NonNull TextView tvAssignTo,
      @NonNull TextView tvBU, @NonNull TextView tvDate, @NonNull TextView tvLocation,
      @NonNull TextView tvNote, @NonNull TextView tvNoteType, @NonNull TextView tvOutlet,
      @NonNull TextView tvOutletAddress, @NonNull TextView tvSection, @NonNull TextView tvStatus,
      @NonNull TextView tvTitleAssignForm, @NonNull TextView tvTitleAssignTo,
      @NonNull TextView tvTitleBu, @NonNull TextView tvTitleLocation,
      @NonNull TextView tvTitleNote, @NonNull TextView tvTitleOutlet,
      @NonNull TextView tvTitleOutletAddress, @NonNull TextView tvTitleSection) {
    this.rootView = rootView;
    this.btnDetailsExpand = btnDetailsExpand;
    this.holderAssignFrom = holderAssignFrom;
    this.holderAssignTo = holderAssignTo;
    this.holderBu = holderBu;
    this.holderDate = holderDate;
    this.holderLocation = holderLocation;
    this.holderOutlet = holderOutlet;
    this.holderOutletAddress = holderOutletAddress;
    this.holderSection = holderSection;
    this.holderStatus = holderStatus;
    this.holderTitle = holderTitle;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.i4 = i4;
    this.i5 = i5;
    this.i6 = i6;
    this.i7 = i7;
    this.i8 = i8;
    this.iconExpend = iconExpend;
    this.ivArrow = ivArrow;
    this.mapIcon = mapIcon;
    this.noteTag = noteTag;
    this.parentHolder = parentHolder;
    this.rvDetails = rvDetails;
    this.tvAssignForm = tvAssignForm;
    this.tvAssignTo = tvAssignTo;
    this.tvBU = tvBU;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.tvNote = tvNote;
    this.tvNoteType = tvNoteType;
    this.tvOutlet = tvOutlet;
    this.tvOutletAddress = tvOutletAddress;
    this.tvSection = tvSection;
    this.tvStatus = tvStatus;
    this.tvTitleAssignForm = tvTitleAssignForm;
    this.tvTitleAssignTo = tvTitleAssignTo;
    this.tvTitleBu = tvTitleBu;
    this.tvTitleLocation = tvTitleLocation;
    this.tvTitleNote = tvTitleNote;
    this.tvTitleOutlet = tvTitleOutlet;
    this.tvTitleOutletAddress = tvTitleOutletAddress;
    this.tvTitleSection = tvTitleSection;
  }

  /**
   * Satisfies ViewBinding. It returns the same root that was passed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has no parent to build layout params from, so the
   * root's layout_ attributes are not applied until some container adds the view.
   */
  @NonNull
  public static ItemWorkNoteReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkNoteReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. The parent still lets the inflater build
    // matching layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_work_note_report, parent, false);
    // A true flag with a null parent fails on the addView call, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // An inflated layout that lacks any expected id ends in the NullPointerException thrown by
    // bind, not in a partly filled binding.
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, for example a view a RecyclerView recycles.
   * The ids are searched under rootView. Lookups run in field order, and only the first missing id
   * is reported, even if several are absent.
   */
  @NonNull
  public static ItemWorkNoteReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets every null check jump to the same error path. Reaching the end of the
    // block means all 44 lookups succeeded and the method returns from inside it.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that
      // failed. For example, if holder_bu is absent, the three earlier lookups succeed, id is left
      // as R.id.holder_bu, and that name appears in the message.
      id = R.id.btnDetailsExpand;
      LinearLayout btnDetailsExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailsExpand == null) {
        break missingId;
      }

      id = R.id.holder_assign_from;
      LinearLayout holderAssignFrom = ViewBindings.findChildViewById(rootView, id);
      if (holderAssignFrom == null) {
        break missingId;
      }

      id = R.id.holder_assign_to;
      LinearLayout holderAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (holderAssignTo == null) {
        break missingId;
      }

      id = R.id.holder_bu;
      LinearLayout holderBu = ViewBindings.findChildViewById(rootView, id);
      if (holderBu == null) {
        break missingId;
      }

      id = R.id.holderDate;
      LinearLayout holderDate = ViewBindings.findChildViewById(rootView, id);
      if (holderDate == null) {
        break missingId;
      }

      id = R.id.holder_location;
      LinearLayout holderLocation = ViewBindings.findChildViewById(rootView, id);
      if (holderLocation == null) {
        break missingId;
      }

      id = R.id.holder_outlet;
      LinearLayout holderOutlet = ViewBindings.findChildViewById(rootView, id);
      if (holderOutlet == null) {
        break missingId;
      }

      id = R.id.holder_outlet_address;
      LinearLayout holderOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (holderOutletAddress == null) {
        break missingId;
      }

      id = R.id.holder_section;
      LinearLayout holderSection = ViewBindings.findChildViewById(rootView, id);
      if (holderSection == null) {
        break missingId;
      }

      id = R.id.holderStatus;
      LinearLayout holderStatus = ViewBindings.findChildViewById(rootView, id);
      if (holderStatus == null) {
        break missingId;
      }

      id = R.id.holder_title;
      LinearLayout holderTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTitle == null) {
        break missingId;
      }

      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i2;
      ImageView i2 = ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      id = R.id.i3;
      ImageView i3 = ViewBindings.findChildViewById(rootView, id);
      if (i3 == null) {
        break missingId;
      }

      id = R.id.i4;
      ImageView i4 = ViewBindings.findChildViewById(rootView, id);
      if (i4 == null) {
        break missingId;
      }

      id = R.id.i5;
      ImageView i5 = ViewBindings.findChildViewById(rootView, id);
      if (i5 == null) {
        break missingId;
      }

      id = R.id.i6;
      ImageView i6 = ViewBindings.findChildViewById(rootView, id);
      if (i6 == null) {
        break missingId;
      }

      id = R.id.i7;
      ImageView i7 = ViewBindings.findChildViewById(rootView, id);
      if (i7 == null) {
        break missingId;
      }

      id = R.id.i8;
      ImageView i8 = ViewBindings.findChildViewById(rootView, id);
      if (i8 == null) {
        break missingId;
      }

      id = R.id.iconExpend;
      // The generic lookup is cast to the declared type on assignment. A view that exists under
      // this id but has another class raises ClassCastException here, not the missing-view error.
      AppCompatImageView iconExpend = ViewBindings.findChildViewById(rootView, id);
      if (iconExpend == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.mapIcon;
      MaterialCardView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.noteTag;
      MaterialCardView noteTag = ViewBindings.findChildViewById(rootView, id);
      if (noteTag == null) {
        break missingId;
      }

      id = R.id.parent_holder;
      MaterialCardView parentHolder = ViewBindings.findChildViewById(rootView, id);
      if (parentHolder == null) {
        break missingId;
      }

      id = R.id.rvDetails;
      // Only the list view is bound here. No adapter or layout manager is attached to it in this
      // class.
      RecyclerView rvDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.tvAssignForm;
      TextView tvAssignForm = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignForm == null) {
        break missingId;
      }

      id = R.id.tvAssignTo;
      TextView tvAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTo == null) {
        break missingId;
      }

      id = R.id.tvBU;
      TextView tvBU = ViewBindings.findChildViewById(rootView, id);
      if (tvBU == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteType;
      TextView tvNoteType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteType == null) {
        break missingId;
      }

      id = R.id.tvOutlet;
      TextView tvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet == null) {
        break missingId;
      }

      id = R.id.tvOutletAddress;
      TextView tvOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletAddress == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleAssignForm;
      TextView tvTitleAssignForm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssignForm == null) {
        break missingId;
      }

      id = R.id.tvTitleAssignTo;
      TextView tvTitleAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssignTo == null) {
        break missingId;
      }

      id = R.id.tvTitleBu;
      TextView tvTitleBu = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBu == null) {
        break missingId;
      }

      id = R.id.tvTitleLocation;
      TextView tvTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLocation == null) {
        break missingId;
      }

      id = R.id.tvTitleNote;
      TextView tvTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNote == null) {
        break missingId;
      }

      id = R.id.tvTitleOutlet;
      TextView tvTitleOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutlet == null) {
        break missingId;
      }

      id = R.id.tvTitleOutletAddress;
      TextView tvTitleOutletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOutletAddress == null) {
        break missingId;
      }

      id = R.id.tvTitleSection;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found. A root that is not a
      // LinearLayout therefore fails with ClassCastException, and only when every child is
      // present.
      return new ItemWorkNoteReportBinding((LinearLayout) rootView, btnDetailsExpand,
          holderAssignFrom, holderAssignTo, holderBu, holderDate, holderLocation, holderOutlet,
          holderOutletAddress, holderSection, holderStatus, holderTitle, i1, i2, i3, i4, i5, i6, i7,
          i8, iconExpend, ivArrow, mapIcon, noteTag, parentHolder, rvDetails, tvAssignForm,
          tvAssignTo, tvBU, tvDate, tvLocation, tvNote, tvNoteType, tvOutlet, tvOutletAddress,
          tvSection, tvStatus, tvTitleAssignForm, tvTitleAssignTo, tvTitleBu, tvTitleLocation,
          tvTitleNote, tvTitleOutlet, tvTitleOutletAddress, tvTitleSection);
    }
    // getResourceName turns the numeric id into its full package-qualified resource name. That
    // makes the message readable, and it throws Resources.NotFoundException if the id is not known
    // to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required view was not found, carrying the first missing
    // id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
