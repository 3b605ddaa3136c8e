/*
 * Wraps the inflated dialog_sort_options layout, whose root is a LinearLayout. It exposes a
 * toolbar, two MaterialButtons, four RadioGroups and eight MaterialRadioButtons as non-null public
 * fields. inflate creates the view tree and forwards its root to bind. bind resolves all fifteen
 * children in a fixed order and constructs the binding only when every one is found; otherwise it
 * throws for the first missing id. The instance holds no state beyond these references. Reading or
 * changing which radio button is checked is left to the caller through the exposed fields.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.velsator.visitor_request.R;

public final class DialogSortOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final MaterialRadioButton radioCompanyAZ;

  @NonNull
  public final MaterialRadioButton radioCompanyZA;

  @NonNull
  public final MaterialRadioButton radioDateNewest;

  @NonNull
  public final MaterialRadioButton radioDateOldest;

  @NonNull
  public final RadioGroup radioGroupCompany;

  @NonNull
  public final RadioGroup radioGroupDate;

  @NonNull
  public final RadioGroup radioGroupName;

  @NonNull
  public final RadioGroup radioGroupVisitedDate;

  @NonNull
  public final MaterialRadioButton radioNameAZ;

  @NonNull
  public final MaterialRadioButton radioNameZA;

  @NonNull
  public final MaterialRadioButton radioVisitedDateNewest;

  @NonNull
  public final MaterialRadioButton radioVisitedDateOldest;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Many parameters share a type, so the compiler cannot catch a swapped argument. The order here
   * must match the call in bind exactly, or a field such as radioNameAZ would silently point at
   * another radio button.
   */
  private DialogSortOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonApply, @NonNull MaterialButton buttonReset,
      @NonNull MaterialRadioButton radioCompanyAZ, @NonNull MaterialRadioButton radioCompanyZA,
      @NonNull MaterialRadioButton radioDateNewest, @NonNull MaterialRadioButton radioDateOldest,
      @NonNull RadioGroup radioGroupCompany, @NonNull RadioGroup radioGroupDate,
      @NonNull RadioGroup radioGroupName, @NonNull RadioGroup radioGroupVisitedDate,
      @NonNull MaterialRadioButton radioNameAZ, @NonNull MaterialRadioButton radioNameZA,
      @NonNull MaterialRadioButton radioVisitedDateNewest,
      @NonNull MaterialRadioButton radioVisitedDateOldest, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonReset = buttonReset;
    this.radioCompanyAZ = radioCompanyAZ;
    this.radioCompanyZA = radioCompanyZA;
    this.radioDateNewest = radioDateNewest;
    this.radioDateOldest = radioDateOldest;
    this.radioGroupCompany = radioGroupCompany;
    this.radioGroupDate = radioGroupDate;
    this.radioGroupName = radioGroupName;
    this.radioGroupVisitedDate = radioGroupVisitedDate;
    this.radioNameAZ = radioNameAZ;
    this.radioNameZA = radioNameZA;
    this.radioVisitedDateNewest = radioVisitedDateNewest;
    this.radioVisitedDateOldest = radioVisitedDateOldest;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root its layout params while keeping the
    // returned view as the LinearLayout itself, which the cast in bind depends on. Attaching
    // happens afterwards, and only when asked. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_sort_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in the order written, and only the first missing view is reported. For
    // example, if both radioNameAZ and toolbar are absent, the exception names radioNameAZ, and
    // toolbar is never searched.
    missingId: {
      id = R.id.buttonApply;
      // findChildViewById returns a generic type, so the cast to the declared type happens at this
      // assignment. If the id belongs to a view of a different class, this line throws
      // ClassCastException rather than reaching the missing-view path.
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.radioCompanyAZ;
      MaterialRadioButton radioCompanyAZ = ViewBindings.findChildViewById(rootView, id);
      if (radioCompanyAZ == null) {
        break missingId;
      }

      id = R.id.radioCompanyZA;
      MaterialRadioButton radioCompanyZA = ViewBindings.findChildViewById(rootView, id);
      if (radioCompanyZA == null) {
        break missingId;
      }

      id = R.id.radioDateNewest;
      MaterialRadioButton radioDateNewest = ViewBindings.findChildViewById(rootView, id);
      if (radioDateNewest == null) {
        break missingId;
      }

      id = R.id.radioDateOldest;
      MaterialRadioButton radioDateOldest = ViewBindings.findChildViewById(rootView, id);
      if (radioDateOldest == null) {
        break missingId;
      }

      id = R.id.radioGroupCompany;
      // The RadioGroups are looked up on their own, separately from the radio buttons. Nothing
      // here checks that a given button actually sits inside a given group; that follows only from
      // the layout.
      RadioGroup radioGroupCompany = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCompany == null) {
        break missingId;
      }

      id = R.id.radioGroupDate;
      RadioGroup radioGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDate == null) {
        break missingId;
      }

      id = R.id.radioGroupName;
      RadioGroup radioGroupName = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupName == null) {
        break missingId;
      }

      id = R.id.radioGroupVisitedDate;
      RadioGroup radioGroupVisitedDate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupVisitedDate == null) {
        break missingId;
      }

      id = R.id.radioNameAZ;
      MaterialRadioButton radioNameAZ = ViewBindings.findChildViewById(rootView, id);
      if (radioNameAZ == null) {
        break missingId;
      }

      id = R.id.radioNameZA;
      MaterialRadioButton radioNameZA = ViewBindings.findChildViewById(rootView, id);
      if (radioNameZA == null) {
        break missingId;
      }

      id = R.id.radioVisitedDateNewest;
      MaterialRadioButton radioVisitedDateNewest = ViewBindings.findChildViewById(rootView, id);
      if (radioVisitedDateNewest == null) {
        break missingId;
      }

      id = R.id.radioVisitedDateOldest;
      MaterialRadioButton radioVisitedDateOldest = ViewBindings.findChildViewById(rootView, id);
      if (radioVisitedDateOldest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last lookup. Getting past it means all fifteen views were found, so the return
      // below always receives non-null arguments.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's top-level LinearLayout; binding any other
      // view throws ClassCastException.
      return new DialogSortOptionsBinding((LinearLayout) rootView, buttonApply, buttonReset,
          radioCompanyAZ, radioCompanyZA, radioDateNewest, radioDateOldest, radioGroupCompany,
          radioGroupDate, radioGroupName, radioGroupVisitedDate, radioNameAZ, radioNameZA,
          radioVisitedDateNewest, radioVisitedDateOldest, toolbar);
    }
    // id still holds the value from the lookup that broke out, so getResourceName reports exactly
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
