/*
 * Binds the fragment_damage_selected layout, rooted at a ConstraintLayout, to eleven typed fields:
 * a Button, two EditTexts, a RecyclerView and seven TextViews. inflate creates the tree and passes
 * its root to bind. bind finds each child by id in declaration order and calls the private
 * constructor only when all eleven exist. Otherwise it throws with the name of the first missing
 * id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDamageSelectedBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; the cast in bind ensures that type before any
   * instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtGrvDate;

  @NonNull
  public final EditText edtGrvNumber;

  /**
   * A RecyclerView despite the field name, which matches the layout id. This class sets no adapter
   * or layout manager on it, so the caller must attach them before items appear.
   */
  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final TextView lvGrvDate;

  @NonNull
  public final TextView lvGrvNumber;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvGst;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvVat;

  /**
   * Private, so instances come only from bind; the eleven children are passed positionally in
   * field order.
   */
  private FragmentDamageSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edtGrvDate, @NonNull EditText edtGrvNumber,
      @NonNull RecyclerView listview, @NonNull TextView lvGrvDate, @NonNull TextView lvGrvNumber,
      @NonNull TextView tvDiscount, @NonNull TextView tvGrossAmount, @NonNull TextView tvGst,
      @NonNull TextView tvPayableAmount, @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtGrvDate = edtGrvDate;
    this.edtGrvNumber = edtGrvNumber;
    this.listview = listview;
    this.lvGrvDate = lvGrvDate;
    this.lvGrvNumber = lvGrvNumber;
    this.tvDiscount = tvDiscount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvGst = tvGst;
    this.tvPayableAmount = tvPayableAmount;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false; attachToParent is honoured by the explicit addView below, which
    // needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_damage_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageSelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // id is updated before every lookup, so on a break it holds the first absent id. For example,
    // if edtGrvNumber is absent, btnSubmit and edtGrvDate are found, id becomes R.id.edtGrvNumber,
    // and the block exits.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtGrvDate;
      EditText edtGrvDate = ViewBindings.findChildViewById(rootView, id);
      if (edtGrvDate == null) {
        break missingId;
      }

      id = R.id.edtGrvNumber;
      EditText edtGrvNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtGrvNumber == null) {
        break missingId;
      }

      id = R.id.listview;
      // The generic result is cast to RecyclerView here, so a view of another type carrying this
      // id throws ClassCastException rather than producing null.
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.lvGrvDate;
      TextView lvGrvDate = ViewBindings.findChildViewById(rootView, id);
      if (lvGrvDate == null) {
        break missingId;
      }

      id = R.id.lvGrvNumber;
      TextView lvGrvNumber = ViewBindings.findChildViewById(rootView, id);
      if (lvGrvNumber == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      id = R.id.tvGst;
      TextView tvGst = ViewBindings.findChildViewById(rootView, id);
      if (tvGst == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different root type fails here after
      // all eleven lookups succeeded.
      return new FragmentDamageSelectedBinding((ConstraintLayout) rootView, btnSubmit, edtGrvDate,
          edtGrvNumber, listview, lvGrvDate, lvGrvNumber, tvDiscount, tvGrossAmount, tvGst,
          tvPayableAmount, tvVat);
    }
    // Runs only after a break, converting the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
