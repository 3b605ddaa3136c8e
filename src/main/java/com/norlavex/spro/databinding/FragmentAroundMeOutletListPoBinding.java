/*
 * Binds the fragment_around_me_outlet_list_po layout, giving typed access to its thirteen child
 * views under a ConstraintLayout root. inflate builds the view tree, optionally attaches it to a
 * parent and passes the root to bind. bind looks up each id in turn and either returns a filled
 * instance or throws an exception naming the first id it could not find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentAroundMeOutletListPoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same ids btnAdd, btnChangeOutlet, btn_outlet and button_scan as
   * FragmentAroundMeOutletListBinding, but here each must be a plain Button. Because of this, the
   * two bindings cannot be used on the same layout.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnChangeOutlet;

  @NonNull
  public final Button btnOutlet;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final RecyclerView list;

  /**
   * The view with id toggleSwitch must be an android.widget.Switch or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNonProductive;

  @NonNull
  public final TextView tvNonVisit;

  @NonNull
  public final TextView tvOutletCount;

  @NonNull
  public final TextView tvProductive;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and reached only from bind once all lookups succeed. Seven TextView parameters run in
   * sequence, so their order must follow the call in bind exactly.
   */
  private FragmentAroundMeOutletListPoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnChangeOutlet, @NonNull Button btnOutlet,
      @NonNull Button buttonScan, @NonNull RecyclerView list, @NonNull Switch toggleSwitch,
      @NonNull TextView tvDistance, @NonNull TextView tvNoData, @NonNull TextView tvNonProductive,
      @NonNull TextView tvNonVisit, @NonNull TextView tvOutletCount, @NonNull TextView tvProductive,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnChangeOutlet = btnChangeOutlet;
    this.btnOutlet = btnOutlet;
    this.buttonScan = buttonScan;
    this.list = list;
    this.toggleSwitch = toggleSwitch;
    this.tvDistance = tvDistance;
    this.tvNoData = tvNoData;
    this.tvNonProductive = tvNonProductive;
    this.tvNonVisit = tvNonVisit;
    this.tvOutletCount = tvOutletCount;
    this.tvProductive = tvProductive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, already typed, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentAroundMeOutletListPoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAroundMeOutletListPoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the LayoutParams come from the parent while
    // the returned view is still the layout's own root. If attachToParent is true, parent must not
    // be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_around_me_outlet_list_po, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all thirteen ids below it. Lookups start at
   * btnAdd and stop at the first id not found, and id still holds that value when the block is
   * left.
   */
  @NonNull
  public static FragmentAroundMeOutletListPoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnChangeOutlet;
      Button btnChangeOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeOutlet == null) {
        break missingId;
      }

      id = R.id.btn_outlet;
      Button btnOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlet == null) {
        break missingId;
      }

      id = R.id.button_scan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNonProductive;
      TextView tvNonProductive = ViewBindings.findChildViewById(rootView, id);
      if (tvNonProductive == null) {
        break missingId;
      }

      id = R.id.tvNonVisit;
      TextView tvNonVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvNonVisit == null) {
        break missingId;
      }

      id = R.id.tvOutletCount;
      TextView tvOutletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCount == null) {
        break missingId;
      }

      id = R.id.tvProductive;
      TextView tvProductive = ViewBindings.findChildViewById(rootView, id);
      if (tvProductive == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's class is checked only once all lookups pass, so a wrong root class shows up as
      // ClassCastException rather than as the missing-view message.
      return new FragmentAroundMeOutletListPoBinding((ConstraintLayout) rootView, btnAdd,
          btnChangeOutlet, btnOutlet, buttonScan, list, toggleSwitch, tvDistance, tvNoData,
          tvNonProductive, tvNonVisit, tvOutletCount, tvProductive, tvTitle);
    }
    // Turns the failing id into its full resource name for the message. For example, an absent
    // toggleSwitch is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
