/*
 * Binds the activity_q_r_code_genaretor layout: the toolbar include, the text field, the button and the QR code with its text.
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

import com.norlavex.spro.R;

/**
 * Holds the views found by bind; the constructor is private and only bind calls it, so every
 * instance has each field set to a view found under the root.
 */
public final class ActivityQRCodeGenaretorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * The toolbar include is kept as its own ToolbarBinding, so its inner views are reached through
   * that object rather than through this class.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final EditText svQRText;

  @NonNull
  public final TextView txtQrCode;

  private ActivityQRCodeGenaretorBinding(@NonNull LinearLayout rootView, @NonNull Button btnGenerate, @NonNull ImageView ivQrCode, @NonNull ToolbarBinding layToolbar, @NonNull EditText svQRText, @NonNull TextView txtQrCode) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.ivQrCode = ivQrCode;
    this.layToolbar = layToolbar;
    this.svQRText = svQRText;
    this.txtQrCode = txtQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQRCodeGenaretorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQRCodeGenaretorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while false keeps it
    // unattached; attaching is left to addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_q_r_code_genaretor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQRCodeGenaretorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the missing view,
    // and only a full run reaches the return; e.g. if btnGenerate is found but ivQrCode is not, id
    // holds R.id.ivQrCode and later lookups are skipped.
    missingId: {
      id = R.id.btnGenerate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.svQRText;
      EditText svQRText = ViewBindings.findChildViewById(rootView, id);
      if (svQRText == null) {
        break missingId;
      }

      id = R.id.txtQrCode;
      TextView txtQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtQrCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityQRCodeGenaretorBinding((LinearLayout) rootView, btnGenerate, ivQrCode, binding_layToolbar, svQRText, txtQrCode);
    }
    // getResourceName turns the int id into its resource name so the message shows which layout id
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
