/*
 * Gives typed access to the views of the fragment_new_note layout through public final fields.
 * Instances come only from inflate or bind. inflate builds the view tree and passes its root to
 * bind, which looks up every required child by id and hands them all to the private constructor.
 * If a child is absent, bind throws a NullPointerException naming that id, so every instance that
 * exists has all of its fields set.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentNewNoteBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnQRCode;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final Button ivHistory;

  @NonNull
  public final Button ivSave;

  @NonNull
  public final GridView lvImage;

  @NonNull
  public final TextView txtBarCode;

  @NonNull
  public final TextView txtLatLon;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null.
   */
  private FragmentNewNoteBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnQRCode,
      @NonNull EditText etText, @NonNull ImageView imageBtn, @NonNull Button ivHistory,
      @NonNull Button ivSave, @NonNull GridView lvImage, @NonNull TextView txtBarCode,
      @NonNull TextView txtLatLon) {
    this.rootView = rootView;
    this.btnQRCode = btnQRCode;
    this.etText = etText;
    this.imageBtn = imageBtn;
    this.ivHistory = ivHistory;
    this.ivSave = ivSave;
    this.lvImage = lvImage;
    this.txtBarCode = txtBarCode;
    this.txtLatLon = txtLatLon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, which leaves placing the root view to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent, and bind would then receive the wrong view. The
    // parent still supplies layout params, and the root is added to it below.
    View root = inflater.inflate(R.layout.fragment_new_note, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null; a null parent
      // throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewNoteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup. When a lookup returns null, the break therefore
      // leaves id holding exactly that view's id. Lookups run in this fixed order, so the first
      // gap is the one reported.
      id = R.id.btnQRCode;
      ImageView btnQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQRCode == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.imageBtn;
      ImageView imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      Button ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivSave;
      Button ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.lvImage;
      GridView lvImage = ViewBindings.findChildViewById(rootView, id);
      if (lvImage == null) {
        break missingId;
      }

      id = R.id.txtBarCode;
      TextView txtBarCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarCode == null) {
        break missingId;
      }

      id = R.id.txtLatLon;
      TextView txtLatLon = ViewBindings.findChildViewById(rootView, id);
      if (txtLatLon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, for example when bind
      // is given the root of a different layout.
      return new FragmentNewNoteBinding((FrameLayout) rootView, btnQRCode, etText, imageBtn,
          ivHistory, ivSave, lvImage, txtBarCode, txtLatLon);
    }
    // Reached only through a break. Example: btnQRCode is found but etText is not, so id still
    // holds R.id.etText, and the message ends with a name of the form package:id/etText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
