/*
 * Gives typed access to the views of the fragment_signature layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.norlavex.spro.R;

/**
 * Holds, under a LinearLayout root, a SignaturePad with a save and a clear Button for each of the
 * SR and Cust sets, six views in all. The private constructor is reached only from bind, so an
 * object exists only once all six views were found, and none of its fields is null. The fields are
 * final, so a binding stays tied to the one view tree it was built from, and inflating again
 * yields a new tree and a new binding.
 */
public final class FragmentSignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SignaturePad signaturePadSR;

  @NonNull
  public final Button saveButtonSR;

  @NonNull
  public final Button clearButtonSR;

  @NonNull
  public final SignaturePad signaturePadCust;

  @NonNull
  public final Button saveButtonCust;

  @NonNull
  public final Button clearButtonCust;

  private FragmentSignatureBinding(@NonNull LinearLayout rootView, @NonNull SignaturePad
      signaturePadSR, @NonNull Button saveButtonSR, @NonNull Button clearButtonSR, @NonNull
      SignaturePad signaturePadCust, @NonNull Button saveButtonCust, @NonNull Button
      clearButtonCust) {
    this.rootView = rootView;
    this.signaturePadSR = signaturePadSR;
    this.saveButtonSR = saveButtonSR;
    this.clearButtonSR = clearButtonSR;
    this.signaturePadCust = signaturePadCust;
    this.saveButtonCust = saveButtonCust;
    this.clearButtonCust = clearButtonCust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params are generated for the root, so the root's own layout_
    // attributes from the XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the call returns the layout's own root rather than
    // parent, while parent still supplies layout params; the root is then added by hand, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the absent view, which the
    // message below reports.
    int id;
    missingId: {
      id = R.id.signaturePadSR;
      // The target type is inferred from the variable, so a view of another class under this id
      // fails here with a ClassCastException rather than giving null.
      SignaturePad signaturePadSR = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadSR == null) {
        break missingId;
      }

      id = R.id.saveButtonSR;
      Button saveButtonSR = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonSR == null) {
        break missingId;
      }

      id = R.id.clearButtonSR;
      Button clearButtonSR = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonSR == null) {
        break missingId;
      }

      id = R.id.signaturePadCust;
      SignaturePad signaturePadCust = ViewBindings.findChildViewById(rootView, id);
      if (signaturePadCust == null) {
        break missingId;
      }

      id = R.id.saveButtonCust;
      Button saveButtonCust = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonCust == null) {
        break missingId;
      }

      id = R.id.clearButtonCust;
      Button clearButtonCust = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonCust == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other root fails here after
      // all six lookups have succeeded.
      return new FragmentSignatureBinding((LinearLayout) rootView, signaturePadSR, saveButtonSR, clearButtonSR, signaturePadCust, saveButtonCust, clearButtonCust);
    }
    // Lookups stop at the first absence in the order above, so with clearButtonSR and
    // saveButtonCust both missing, the message ends in id/clearButtonSR and saveButtonCust is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
