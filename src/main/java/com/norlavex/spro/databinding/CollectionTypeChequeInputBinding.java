// Generated-style ViewBinding for the collection_type_cheque_input layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the eleven views of the collection_type_cheque_input layout as final fields. The
 * constructor is private, so instances come only from bind, and a binding keeps the same views for
 * its whole life.
 */
public final class CollectionTypeChequeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnUploadPdf;

  @NonNull
  public final EditText edtChequeNo;

  @NonNull
  public final EditText edtSelectedDate;

  @NonNull
  public final TextView holderOr;

  @NonNull
  public final ImageView imageBtn;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Spinner spBankName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPdfPath;

  @NonNull
  public final TextView txtChequeDate;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the stored
   * fields is null.
   */
  private CollectionTypeChequeInputBinding(@NonNull LinearLayout rootView, @NonNull Button btnImage, @NonNull Button btnUploadPdf, @NonNull EditText edtChequeNo, @NonNull EditText edtSelectedDate, @NonNull TextView holderOr, @NonNull ImageView imageBtn, @NonNull ImageView ivImage, @NonNull Spinner spBankName, @NonNull TextView tvAmount, @NonNull TextView tvPdfPath, @NonNull TextView txtChequeDate) {
    this.rootView = rootView;
    this.btnImage = btnImage;
    this.btnUploadPdf = btnUploadPdf;
    this.edtChequeNo = edtChequeNo;
    this.edtSelectedDate = edtSelectedDate;
    this.holderOr = holderOr;
    this.imageBtn = imageBtn;
    this.ivImage = ivImage;
    this.spBankName = spBankName;
    this.tvAmount = tvAmount;
    this.tvPdfPath = tvPdfPath;
    this.txtChequeDate = txtChequeDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionTypeChequeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionTypeChequeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collection_type_cheque_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Missing views are detected here, after inflation has succeeded, not by the inflater.
    return bind(root);
  }

  @NonNull
  public static CollectionTypeChequeInputBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still names the view that failed. For
    // example, if btnImage is found and btnUploadPdf is not, id is R.id.btnUploadPdf when control
    // reaches the error path.
    int id;
    // A break leaves this block and skips the return, so reaching the constructor call means all
    // eleven lookups succeeded.
    missingId: {
      id = R.id.btnImage;
      Button btnImage = ViewBindings.findChildViewById(rootView, id);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btnUploadPdf;
      Button btnUploadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadPdf == null) {
        break missingId;
      }

      id = R.id.edtChequeNo;
      EditText edtChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (edtChequeNo == null) {
        break missingId;
      }

      id = R.id.edtSelectedDate;
      EditText edtSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectedDate == null) {
        break missingId;
      }

      id = R.id.holderOr;
      TextView holderOr = ViewBindings.findChildViewById(rootView, id);
      if (holderOr == null) {
        break missingId;
      }

      id = R.id.imageBtn;
      ImageView imageBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageBtn == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.spBankName;
      Spinner spBankName = ViewBindings.findChildViewById(rootView, id);
      if (spBankName == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvPdfPath;
      TextView tvPdfPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPdfPath == null) {
        break missingId;
      }

      id = R.id.txtChequeDate;
      TextView txtChequeDate = ViewBindings.findChildViewById(rootView, id);
      if (txtChequeDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a LinearLayout, such as the root of
      // a different layout.
      return new CollectionTypeChequeInputBinding((LinearLayout) rootView, btnImage, btnUploadPdf, edtChequeNo, edtSelectedDate, holderOr, imageBtn, ivImage, spBankName, tvAmount, tvPdfPath, txtChequeDate);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

