/*
 * Wraps the item_note_details layout and exposes twenty-one required child views: LinearLayout
 * holders for a business unit, location, machine and section, question and topic containers,
 * content and answer views, and a set of title and value TextViews. inflate creates the view tree
 * and passes it to bind. bind looks up every child by ID in declaration order and builds the
 * binding only if all are found. The first missing ID stops the lookup and is reported in a
 * NullPointerException. The root must be a LinearLayout, because both the field type and the casts
 * in bind require it.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.work_note.R;

public final class ItemNoteDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * holderBu, holderLocation, holderMachine and holderSection are typed as LinearLayout
   * containers, so callers reach them separately from the TextViews carrying the matching values.
   */
  @NonNull
  public final LinearLayout holderBu;

  @NonNull
  public final LinearLayout holderLocation;

  @NonNull
  public final LinearLayout holderMachine;

  @NonNull
  public final LinearLayout holderSection;

  /**
   * noteQuestion and noteTopic are LinearLayout containers, not text views. Only ViewGroup and
   * View operations apply to them.
   */
  @NonNull
  public final LinearLayout noteQuestion;

  @NonNull
  public final LinearLayout noteTopic;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvBu;

  /**
   * Typed LinearLayout despite its name. Callers get ViewGroup methods on it, not setText.
   */
  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMachine;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSection;

  /**
   * The tvTitle fields are TextViews distinct from the value views such as tvBu or tvSection. Both
   * kinds are required and checked in bind.
   */
  @NonNull
  public final TextView tvTitleAssignForm;

  @NonNull
  public final TextView tvTitleAssignTo;

  @NonNull
  public final TextView tvTitleBU;

  @NonNull
  public final TextView tvTitleLocation;

  @NonNull
  public final TextView tvTitleMachine;

  @NonNull
  public final TextView tvTitleNote;

  @NonNull
  public final TextView tvTitleSection;

  @NonNull
  public final TextView tvTopic;

  /**
   * Sixteen TextView and seven LinearLayout parameters share types. A swapped argument in bind
   * still compiles and binds the wrong view, so bind's call must keep exactly this order.
   */
  private ItemNoteDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout holderBu,
      @NonNull LinearLayout holderLocation, @NonNull LinearLayout holderMachine,
      @NonNull LinearLayout holderSection, @NonNull LinearLayout noteQuestion,
      @NonNull LinearLayout noteTopic, @NonNull TextView tvAnswer, @NonNull TextView tvBu,
      @NonNull LinearLayout tvContent, @NonNull TextView tvLocation, @NonNull TextView tvMachine,
      @NonNull TextView tvQuestion, @NonNull TextView tvSection, @NonNull TextView tvTitleAssignForm,
      @NonNull TextView tvTitleAssignTo, @NonNull TextView tvTitleBU,
      @NonNull TextView tvTitleLocation, @NonNull TextView tvTitleMachine,
      @NonNull TextView tvTitleNote, @NonNull TextView tvTitleSection, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.holderBu = holderBu;
    this.holderLocation = holderLocation;
    this.holderMachine = holderMachine;
    this.holderSection = holderSection;
    this.noteQuestion = noteQuestion;
    this.noteTopic = noteTopic;
    this.tvAnswer = tvAnswer;
    this.tvBu = tvBu;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvMachine = tvMachine;
    this.tvQuestion = tvQuestion;
    this.tvSection = tvSection;
    this.tvTitleAssignForm = tvTitleAssignForm;
    this.tvTitleAssignTo = tvTitleAssignTo;
    this.tvTitleBU = tvTitleBU;
    this.tvTitleLocation = tvTitleLocation;
    this.tvTitleMachine = tvTitleMachine;
    this.tvTitleNote = tvTitleNote;
    this.tvTitleSection = tvTitleSection;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The returned view is the item root, as bind's
    // LinearLayout cast needs, and parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_note_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteDetailsBinding bind(@NonNull View rootView) {
    // Each looked-up ID is kept so that a missing view can be named in the exception.
    int id;
    // With twenty-one lookups, a tree missing several IDs still reports only the first in this
    // order. For example, if tvAnswer and tvTopic are both absent, the message names tvAnswer,
    // because tvTopic is checked last and is never reached.
    missingId: {
      id = R.id.holderBu;
      LinearLayout holderBu = ViewBindings.findChildViewById(rootView, id);
      if (holderBu == null) {
        break missingId;
      }

      id = R.id.holderLocation;
      LinearLayout holderLocation = ViewBindings.findChildViewById(rootView, id);
      if (holderLocation == null) {
        break missingId;
      }

      id = R.id.holderMachine;
      LinearLayout holderMachine = ViewBindings.findChildViewById(rootView, id);
      if (holderMachine == null) {
        break missingId;
      }

      id = R.id.holderSection;
      LinearLayout holderSection = ViewBindings.findChildViewById(rootView, id);
      if (holderSection == null) {
        break missingId;
      }

      id = R.id.noteQuestion;
      LinearLayout noteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (noteQuestion == null) {
        break missingId;
      }

      id = R.id.noteTopic;
      LinearLayout noteTopic = ViewBindings.findChildViewById(rootView, id);
      if (noteTopic == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvBu;
      TextView tvBu = ViewBindings.findChildViewById(rootView, id);
      if (tvBu == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the cast to LinearLayout happens at this
      // assignment. A view of another type under this ID throws ClassCastException rather than the
      // missing-view exception.
      id = R.id.tvContent;
      LinearLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMachine;
      TextView tvMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvMachine == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // The title lookups from here to tvTitleSection follow the same break-on-null rule. id is
      // updated before each search, so the report names the exact title view missing.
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

      id = R.id.tvTitleBU;
      TextView tvTitleBU = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBU == null) {
        break missingId;
      }

      id = R.id.tvTitleLocation;
      TextView tvTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLocation == null) {
        break missingId;
      }

      id = R.id.tvTitleMachine;
      TextView tvTitleMachine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMachine == null) {
        break missingId;
      }

      id = R.id.tvTitleNote;
      TextView tvTitleNote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNote == null) {
        break missingId;
      }

      id = R.id.tvTitleSection;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      // The final lookup. Passing this check means all twenty-one children were found.
      id = R.id.tvTopic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // rootView is cast here only after every child is found. A non-LinearLayout root with all
      // children present therefore fails with ClassCastException at this point.
      return new ItemNoteDetailsBinding((LinearLayout) rootView, holderBu, holderLocation,
          holderMachine, holderSection, noteQuestion, noteTopic, tvAnswer, tvBu, tvContent,
          tvLocation, tvMachine, tvQuestion, tvSection, tvTitleAssignForm, tvTitleAssignTo,
          tvTitleBU, tvTitleLocation, tvTitleMachine, tvTitleNote, tvTitleSection, tvTopic);
    }
    // Reached only through a break, with id naming the first missing view, for example
    // com.velsator.work_note:id/holderBu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
