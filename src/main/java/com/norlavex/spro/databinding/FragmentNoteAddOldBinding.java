/*
 * Gives typed access to the views of the fragment_note_add_old layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norlavex.spro.R;

/**
 * Instances are built only by bind, through the private constructor, once all thirteen lookups
 * succeed. Every public field is therefore set.
 */
public final class FragmentNoteAddOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so assigning its result to a ViewPager inserts a cast. A view of
   * another class under this id throws ClassCastException in bind rather than breaking to the
   * missing-id path.
   */
  @NonNull
  public final ViewPager IVSingleImage;

  /**
   * This holds a nested DropdownBinding built from the view under R.id.spVisitType, not the view
   * itself.
   */
  @NonNull
  public final DropdownBinding spVisitType;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearchOutlet;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ImageView ivSearchAssign;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvAssignTo;

  @NonNull
  public final TextView tvImage;

  private FragmentNoteAddOldBinding(@NonNull LinearLayout rootView, @NonNull ViewPager
      IVSingleImage, @NonNull DropdownBinding spVisitType, @NonNull TextView tvLocation, @NonNull
      EditText etSearch, @NonNull ImageView ivSearchOutlet, @NonNull ImageView ivCamera, @NonNull
      Button btnScan, @NonNull ImageView ivSearchAssign, @NonNull Button btnSave, @NonNull EditText
      etText, @NonNull TextView tvOutletName, @NonNull TextView tvAssignTo, @NonNull TextView
      tvImage) {
    this.rootView = rootView;
    this.IVSingleImage = IVSingleImage;
    this.spVisitType = spVisitType;
    this.tvLocation = tvLocation;
    this.etSearch = etSearch;
    this.ivSearchOutlet = ivSearchOutlet;
    this.ivCamera = ivCamera;
    this.btnScan = btnScan;
    this.ivSearchAssign = ivSearchAssign;
    this.btnSave = btnSave;
    this.etText = etText;
    this.tvOutletName = tvOutletName;
    this.tvAssignTo = tvAssignTo;
    this.tvImage = tvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteAddOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteAddOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; true would return parent and
    // bind would search the wrong hierarchy.
    View root = inflater.inflate(R.layout.fragment_note_add_old, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteAddOldBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so after a break this names the first view
    // found missing.
    int id;
    missingId: {
      // Order matters for reporting. If ivCamera and tvImage are both absent, the five lookups
      // before ivCamera succeed, id is left at R.id.ivCamera, and tvImage is never searched for.
      id = R.id.IVSingleImage;
      ViewPager IVSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (IVSingleImage == null) {
        break missingId;
      }

      id = R.id.spVisitType;
      View spVisitType = ViewBindings.findChildViewById(rootView, id);
      if (spVisitType == null) {
        break missingId;
      }
      // The nested binding is made right after its view passes the null check. Anything
      // DropdownBinding.bind throws propagates uncaught, before any later view is looked up.
      DropdownBinding binding_spVisitType = DropdownBinding.bind(spVisitType);

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchOutlet;
      ImageView ivSearchOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchOutlet == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.ivSearchAssign;
      ImageView ivSearchAssign = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchAssign == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvAssignTo;
      TextView tvAssignTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignTo == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. Casting rootView to LinearLayout still
      // fails with ClassCastException for any other root type.
      return new FragmentNoteAddOldBinding((LinearLayout) rootView, IVSingleImage, binding_spVisitType, tvLocation, etSearch, ivSearchOutlet, ivCamera, btnScan, ivSearchAssign, btnSave, etText, tvOutletName, tvAssignTo, tvImage);
    }
    // The resource name, in package:type/entry form, goes into the message. An id with no entry
    // makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
