/*
 * Binds the pocopy_upload_layout screen: a ConstraintLayout root with a button, an EditText, a
 * MaterialCardView, a LinearLayout, a TextView, an ImageButton and a RecyclerView. inflate builds
 * the tree and hands its root to bind. bind looks up all seven ids in order and creates the holder
 * only when every view exists; otherwise it throws, naming the first id not found.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class PocopyUploadLayoutBinding implements ViewBinding {
  /**
   * This is returned by getRoot. The view passed to bind must be a ConstraintLayout for the cast
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpload;

  /**
   * The field is camel-cased while its resource id is edt_poNo. A missing-view message shows the
   * resource name, not the field name.
   */
  @NonNull
  public final EditText edtPoNo;

  @NonNull
  public final MaterialCardView holderTop;

  @NonNull
  public final LinearLayout linearLayout21;

  /**
   * Like edtPoNo, the field name differs from its id, po_no.
   */
  @NonNull
  public final TextView poNo;

  @NonNull
  public final ImageButton pofile;

  @NonNull
  public final RecyclerView rvLoadList;

  private PocopyUploadLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpload,
      @NonNull EditText edtPoNo, @NonNull MaterialCardView holderTop,
      @NonNull LinearLayout linearLayout21, @NonNull TextView poNo, @NonNull ImageButton pofile,
      @NonNull RecyclerView rvLoadList) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.edtPoNo = edtPoNo;
    this.holderTop = holderTop;
    this.linearLayout21 = linearLayout21;
    this.poNo = poNo;
    this.pofile = pofile;
    this.rvLoadList = rvLoadList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PocopyUploadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PocopyUploadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root. Attaching is done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pocopy_upload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PocopyUploadLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btnUpload;
      // findChildViewById returns a typed view. If the view under an id is of a different class,
      // assigning it here fails with ClassCastException rather than taking the missing-view path.
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      // The lookup uses the underscored id, so renaming the id in the layout requires this line to
      // match.
      id = R.id.edt_poNo;
      EditText edtPoNo = ViewBindings.findChildViewById(rootView, id);
      if (edtPoNo == null) {
        break missingId;
      }

      id = R.id.holderTop;
      MaterialCardView holderTop = ViewBindings.findChildViewById(rootView, id);
      if (holderTop == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout21 == null) {
        break missingId;
      }

      id = R.id.po_no;
      TextView poNo = ViewBindings.findChildViewById(rootView, id);
      if (poNo == null) {
        break missingId;
      }

      id = R.id.pofile;
      ImageButton pofile = ViewBindings.findChildViewById(rootView, id);
      if (pofile == null) {
        break missingId;
      }

      id = R.id.rvLoadList;
      RecyclerView rvLoadList = ViewBindings.findChildViewById(rootView, id);
      if (rvLoadList == null) {
        break missingId;
      }

      // This is reached only when all seven views were found.
      return new PocopyUploadLayoutBinding((ConstraintLayout) rootView, btnUpload, edtPoNo,
          holderTop, linearLayout21, poNo, pofile, rvLoadList);
    }
    // The id of the first failed lookup becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
