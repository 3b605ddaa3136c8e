/*
 * Inflates R.layout.fragment_submit_pending_note and exposes its ConstraintLayout root as typed
 * final fields. Alongside it come a ViewPager, a Button, an EditText, an ImageView, a nested
 * ConstraintLayout and three TextViews. Both inflate overloads end in bind, which finds each child
 * by id in a fixed order and throws on the first one missing. drawerLayout is the root itself, not
 * a child.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norlavex.spro.R;

public final class FragmentSubmitPendingNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager IVSingleImage;

  @NonNull
  public final Button btnSave;

  /**
   * Refers to the same view as rootView, because bind fills it from the root by a cast, never by
   * id.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivCamera;

  /**
   * Unlike drawerLayout, this is a real child found by R.id.linearLayout. It is therefore a
   * different view from the root, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvLocation;

  private FragmentSubmitPendingNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager IVSingleImage, @NonNull Button btnSave,
      @NonNull ConstraintLayout drawerLayout, @NonNull EditText etText, @NonNull ImageView ivCamera,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView textView8,
      @NonNull TextView tvImage, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.IVSingleImage = IVSingleImage;
    this.btnSave = btnSave;
    this.drawerLayout = drawerLayout;
    this.etText = etText;
    this.ivCamera = ivCamera;
    this.linearLayout = linearLayout;
    this.textView8 = textView8;
    this.tvImage = tvImage;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitPendingNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitPendingNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_submit_pending_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitPendingNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.IVSingleImage;
      // The generic lookup casts its result to ViewPager on assignment. A view with this id but
      // another class raises ClassCastException instead of the missing-view message.
      ViewPager IVSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (IVSingleImage == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is reused, so the error-reporting order skips it
      // and continues with etText.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as drawerLayout, so the two fields
      // stay identical.
      return new FragmentSubmitPendingNoteBinding((ConstraintLayout) rootView, IVSingleImage,
          btnSave, drawerLayout, etText, ivCamera, linearLayout, textView8, tvImage, tvLocation);
    }
    // Reached only through a break, with id left on the first lookup that returned null. For
    // example, a missing tvImage gives a message ending in :id/tvImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
